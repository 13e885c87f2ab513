package com.demo.kuting.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.demo.kuting.view.dialog.LoadingDialog;

/**
 * Fragment base for pages in a ViewPager. lazyLoad runs once the view exists and the page is
 * visible to the user, and again only after the view has been destroyed and rebuilt.
 */
public abstract class LazyFragment extends Fragment {

    protected Context mContext;
    private Dialog progressDialog;
    /**
     * True between onCreateView and onDestroyView.
     */
    private boolean isPrepared;
    /**
     * True once lazyLoad has run for the current view.
     */
    private boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = doCreateView(inflater, container, savedInstanceState);
        isPrepared = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists; onResume then picks the load up.
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    private void tryLazyLoad() {
        if (isPrepared && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    protected abstract View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void lazyLoad();

    protected void showProgressDialog(String message) {
        // As in BaseToolBarActivity the dialog is reused, so the message only applies when no
        // dialog exists yet.
        if (progressDialog == null)
            progressDialog = LoadingDialog.createLoadingDialog(mContext, message);
        if (getActivity() != null && !getActivity().isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    protected void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
