/*
 * Sends free-text feedback through FeedbackPresenter and closes the screen once the submission
 * succeeds.
 */
package com.demo.kuting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvppresenter.feedback.FeedbackPresenter;
import com.demo.kuting.mvpview.feedback.IFeedbackView;
import com.demo.kuting.util.ToastUtil;

public class FeedBackActivity extends BaseToolBarActivity implements IFeedbackView {

    @Bind(R.id.edit)
    EditText mEdit;

    /**
     * Built with this activity as its view, so submit results come back to submitSuccess or
     * submitFailed.
     */
    FeedbackPresenter mPresenter = new FeedbackPresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.submit)
    void OnSubmitClick(View view) {
        // Empty text only shows a toast. Otherwise the progress dialog opens before the submit,
        // and one of the two callbacks must close it.
        if (TextUtils.isEmpty(mEdit.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.content_error));
        } else {
            showProgressDialog();
            // Needs a signed-in user in Constant.mCurrentUser for uid and token.
            mPresenter.submit(Constant.mCurrentUser.getUid(), Constant.mCurrentUser.getToken(), mEdit.getText().toString());
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feedback;
    }


    @Override
    public void submitSuccess(BaseBean bean) {
        closeProgressDialog();
        ToastUtil.showToast(this, getString(R.string.submit_success));
        finish();
    }

    @Override
    public void submitFailed(String errorMsg) {
        closeProgressDialog();
    }
}
