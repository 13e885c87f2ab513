/*
 * Settings menu whose rows open other screens; a non-null Constant.mCurrentUser counts as logged
 * in, and actions that need an account send a logged-out user to LoginRegistActivity instead.
 */
package com.demo.kuting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.util.AbSharedUtil;

public class SetActivity extends BaseToolBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.news_know)
    void onNewsKnowClick(View v) {
        Intent i = new Intent(this, UserAgreementActivity.class);
        // Same target as the about row, told apart only by the type extra: 3 here, 4 there.
        i.putExtra("type", 3);
        startActivity(i);
    }

    @OnClick(R.id.change_pwd)
    void onChangeClick(View v) {
        if (Constant.mCurrentUser != null) {
            Intent i = new Intent(this, ForgetActivity.class);
            // The password change goes through ForgetActivity, given the logged-in user's phone
            // under the same phone extra key used elsewhere.
            i.putExtra("phone", Constant.mCurrentUser.getTelephone());
            startActivity(i);
        } else {
            startActivity(new Intent(this, LoginRegistActivity.class));
        }
    }


    @OnClick(R.id.feedback)
    void onFeedBackClick(View v) {
        // Feedback is sent with the current user's uid and token, so without one it goes to login.
        Intent i = new Intent(this, Constant.mCurrentUser != null ? FeedBackActivity.class : LoginRegistActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.about_us)
    void onAboutClick(View v) {
        Intent i = new Intent(this, UserAgreementActivity.class);
        i.putExtra("type", 4);
        startActivity(i);
    }

    @OnClick(R.id.login_out)
    void onLogoutClick(View v) {
        Intent i = new Intent(this, LoginRegistActivity.class);
        startActivity(i);
        // Clears the in-memory user and overwrites the stored user entry with an empty string,
        // then finishes so back does not return to settings.
        Constant.mCurrentUser = null;
        AbSharedUtil.putString(this,"user","");
        finish();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set;
    }
}
