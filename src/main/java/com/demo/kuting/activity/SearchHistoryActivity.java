/*
 * Search screen that keeps past search terms as a JSON string array in shared preferences under
 * the key search, shows them in a RecyclerView, and returns the chosen term to the caller. A term
 * reaches goSearch either from the keyboard's search action or from a tapped history row; goSearch
 * records it, sets it as the result and closes the screen. The adapter and goSearch share the data
 * list, so a change to it needs notifyDataSetChanged to show.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.ToastUtil;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryActivity extends BaseToolBarActivity {

    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    @Bind(R.id.clear_history)
    TextView mClear;
    @Bind(R.id.search_edit)
    EditText mSearchEdit;
    @Bind(R.id.cancel)
    TextView mCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing or empty stored string, including the one written by OnClearClick, yields a
        // fresh empty list and leaves mClear's visibility unchanged.
        String search = AbSharedUtil.getString(this, "search");
        if (!TextUtils.isEmpty(search)) {
            data = JSON.parseArray(search, String.class);
            mClear.setVisibility(View.VISIBLE);
        } else {
            data = new ArrayList<>();
        }
        mAdapter = new CommonAdapter<String>(this, R.layout.search_history_item, data) {
            @Override
            public void convert(ViewHolder holder, final String o) {
                holder.setText(R.id.search, o);
                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row searches that term again, so it is added to the history
                        // once more.
                        mSearchEdit.setText(o);
                        goSearch(o);

                    }
                });

            }
        };
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mCancel.setVisibility(View.VISIBLE);
                } else {
                    mCancel.setVisibility(View.INVISIBLE);
                }
            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //去搜索
                    String search = mSearchEdit.getText().toString();
                    // An empty search consumes the action with a toast and stays on screen; a
                    // non-empty one ends the screen through goSearch.
                    if (TextUtils.isEmpty(search)) {
                        ToastUtil.showToast(SearchHistoryActivity.this, getString(R.string.park_map_name));
                        return true;
                    }
                    goSearch(search);
                }
                return false;
            }
        });

        recyclerView.setAdapter(mAdapter);

    }

    private void goSearch(String search) {
        // New terms go to the front and duplicates are kept: history [a, b] searched with a
        // becomes [a, a, b].
        data.add(0, search);
        AbSharedUtil.putString(this, "search", JSON.toJSON(data).toString());
        Intent i = new Intent();
        i.putExtra("data", search);
        // The caller receives result code 1000 with the term under the extra data.
        setResult(1000, i);
        finish();
    }

    List<String> data;
    CommonAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search_history;
    }

    @OnClick(R.id.clear_history)
    void OnClearClick(View v) {
        AbSharedUtil.putString(this, "search", "");
        data.clear();
        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.cancel)
    void OnCancelClick(View v) {
        // Emptying the box fires the TextWatcher above, which hides the cancel button.
        mSearchEdit.setText("");
    }
}
