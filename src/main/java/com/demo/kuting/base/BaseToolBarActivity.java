/*
 * Base screen for activities. A subclass supplies its layout through getLayoutResource, and
 * onCreate sets that layout and finds the shared toolbar, title and RotateLoading views by fixed
 * ids. It also sets the status bar mode and makes the toolbar's navigation button finish the
 * activity. It manages a single lazily built progress dialog and the spinner for its subclasses.
 */
package com.demo.kuting.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.kuting.R;
import com.demo.kuting.util.MyUtil;
import com.demo.kuting.view.dialog.LoadingDialog;
import com.demo.kuting.view.loading.RotateLoading;

public abstract class BaseToolBarActivity extends AppCompatActivity {

    public RelativeLayout toolbarRelView;
    public TextView titleToolbar;
    protected Context mContext;
    private Dialog progressDialog;
    RotateLoading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must hold these ids. toolbar_view is null-checked, but loading is used
        // unchecked by showLoadingView and hideLoadingView.
        setContentView(getLayoutResource());

        toolbarRelView = (RelativeLayout) findViewById(R.id.toolbar);
        Toolbar toolbar_view = (Toolbar) findViewById(R.id.toolbar_view);
        loading = (RotateLoading) findViewById(R.id.loading);
        titleToolbar = (TextView) findViewById(R.id.title_toolbar);
        MyUtil.StatusBarLightMode(this);
        if (toolbar_view != null) {
            toolbar_view.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // mContext stays null until the end of onCreate.
        mContext = this;
    }

    protected void showProgressDialog(String message) {
        // The dialog is built only once, so a different message passed while it exists is ignored.
        if (progressDialog == null)
            progressDialog = LoadingDialog.createLoadingDialog(this, message);
        // Skips showing a window for an activity that is finishing, and avoids a second show.
        if (!isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    protected void showProgressDialog() {
        showProgressDialog(getString(R.string.loading));
    }

    //显示转轮
    protected void showLoadingView() {
        loading.start();
    }

    //隐藏转轮
    protected void hideLoadingView() {
        loading.stop();
    }

    protected void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field after dismiss lets the next show build a fresh dialog with the new
            // message.
            progressDialog = null;
        }
    }

    protected abstract int getLayoutResource();

    @Override
    protected void onResume() {
        super.onResume();
    }
}
