/*
 * Shows the current user's account balance and links to the pay screen, the transaction record
 * screen and a put-forward request. The presenter answers through the IPutForwardView callbacks:
 * getAccountSuccess writes the balance into mWallet, and the balance is fetched on every resume
 * and again after a successful put-forward. Both requests read uid and token from
 * Constant.mCurrentUser, so that user must be set before this screen opens.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.AccountBean;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.mvppresenter.putforward.PutForwardPresenter;
import com.demo.kuting.mvpview.putforward.IPutForwardView;
import com.demo.kuting.util.ToastUtil;
import com.demo.kuting.view.dialog.PutforwardDialog;
import com.demo.kuting.view.dialog.inter.DialogBaseInterface;

public class WalletActivity extends BaseToolBarActivity implements IPutForwardView {

    @Bind(R.id.right_title)
    TextView mRight;
    @Bind(R.id.wallet)
    TextView mWallet;

    /**
     * The presenter is built with this activity as its view and delivers its results to the
     * callback methods below.
     */
    PutForwardPresenter mPresenter = new PutForwardPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before mRight is touched on the next line, otherwise the field is
        // still null.
        ButterKnife.bind(this);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(getString(R.string.transaction_record));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the balance each time the user comes
        // back from the pay or record screens.
        mPresenter.getAccount(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wallet;
    }

    @OnClick(R.id.pay)
    void OnPayClick(View v) {
        startActivity(new Intent(this, PayActivity.class));
    }

    @OnClick(R.id.put_forward)
    void OnPutForwardClick(View v) {
        PutforwardDialog dialog = new PutforwardDialog(this);
        dialog.setButtonInterface(new DialogBaseInterface() {
            @Override
            public void sure(String type) {
                // The type passed to sure is ignored; confirming sends the same request with the
                // user's uid and token.
                mPresenter.putforward(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();
    }

    @OnClick(R.id.right_title)
    void OnRightClick(View v) {
        startActivity(new Intent(this, PayRecordActivity.class));
    }


    @Override
    public void putforwardSuccess(BaseBean baseBean) {
        ToastUtil.showToast(this, R.string.put_forward_success);
        // Reloads the balance so the displayed amount reflects the completed put-forward.
        mPresenter.getAccount(Constant.mCurrentUser.getUid(),Constant.mCurrentUser.getToken());
    }

    @Override
    public void putforwardFailed(String errorMsg) {

    }

    @Override
    public void getAccountSuccess(AccountBean bean) {
        // Prefixes the yuan sign to the value as a string; for example an account value of 12.5
        // shows as ¥12.5.
        mWallet.setText("¥"+bean.getAccount());
    }

    @Override
    public void getAccountFailed(String errorMsg) {

    }
}
