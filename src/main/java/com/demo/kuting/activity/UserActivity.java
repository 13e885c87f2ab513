/*
 * User center screen. Each onResume fills the head image, account and nickname from
 * Constant.mCurrentUser, or hides those rows when nobody is logged in, so coming back from login
 * shows the new user at once. The wallet, head, car number and order entries open their screens
 * only for a logged-in user and send anyone else to LoginRegistActivity. Settings opens for
 * everyone.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.util.display.ImageLoader;

public class UserActivity extends BaseToolBarActivity {
    @Bind(R.id.account_value)
    TextView mAccountValue;
    @Bind(R.id.nickname_value)
    TextView mNicknameValue;
    @Bind(R.id.account)
    TextView mAccount;
    @Bind(R.id.nickname)
    TextView mNickname;
    @Bind(R.id.head)
    ImageView mHead;

    @Bind(R.id.head_rel)
    RelativeLayout mPhoneRel;
    @Bind(R.id.nick_rel)
    RelativeLayout mNickRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only binds views. All data is filled in onResume, which runs after it and again
        // on every return to this screen.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When logged out (also after a log out made from the settings above this screen), the
        // default head shows and the two rows are hidden, as the layout starts them.
        if (Constant.mCurrentUser != null) {
            ImageLoader.displayHeadImage(this,
                    Constant.mCurrentUser.getImg(), mHead);
            mAccountValue.setText(Constant.mCurrentUser.getTelephone());
            mNicknameValue.setText(Constant.mCurrentUser.getName());
            mPhoneRel.setVisibility(View.VISIBLE);
            mNickRel.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.displayHeadImage(this, null, mHead);
            mPhoneRel.setVisibility(View.GONE);
            mNickRel.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.wallet)
    void OnWalletClick(View v) {
        Intent intent;
        // Same login check as head, car number and order: a logged-in user gets the target screen,
        // anyone else gets login.
        if (Constant.mCurrentUser != null) {
            intent = new Intent(this, WalletActivity.class);
        } else {
            intent = new Intent(this, LoginRegistActivity.class);
        }

        startActivity(intent);
    }

    @OnClick(R.id.head)
    void OnHeadClick(View v) {
        Intent intent;
        if (Constant.mCurrentUser != null) {
            intent = new Intent(this, MyActivity.class);
        } else {
            intent = new Intent(this, LoginRegistActivity.class);
        }
        startActivity(intent);
    }

    @OnClick(R.id.car_number)
    void OnCarNumberClick(View v) {
        Intent intent;
        if (Constant.mCurrentUser != null) {
            intent = new Intent(this, CarNumberActivity.class);
        } else {
            intent = new Intent(this, LoginRegistActivity.class);
        }
        startActivity(intent);
    }

    // The orders are loaded with the current user's uid, so without one it goes to login.
    @OnClick(R.id.order)
    void OnOrderClick(View v) {
        Intent intent = new Intent(this, Constant.mCurrentUser != null ? OrderActivity.class : LoginRegistActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.set)
    void OnSetClick(View v) {
        // Settings is reachable while logged out too, since there is no user check here.
        Intent intent = new Intent(this, SetActivity.class);
        startActivity(intent);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user;
    }

}
