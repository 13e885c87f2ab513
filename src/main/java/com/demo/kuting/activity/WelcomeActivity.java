/*
 * Acts as the entry screen: a stored first_enter flag decides whether to go straight to
 * MainActivity or show a three-page introduction. On a first run onCreate builds three dot
 * indicators and three inflated pages, hands the pages to MyAdapter through mImageViews, and keeps
 * the dots in step with the selected page. The last page hides the dots and shows the enter
 * button; tapping it clears the flag and saves the version code, so later launches skip the intro.
 * Permission results go to MPermissions, which calls the request-code-1 handlers.
 */
package com.demo.kuting.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.AbViewUtil;
import com.demo.kuting.util.MyUtil;
import com.demo.kuting.view.viewpagerfix.ViewPagerFixed;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class WelcomeActivity extends BaseToolBarActivity {

    @Bind(R.id.viewpager)
    ViewPagerFixed mViewPager;//页卡内容
    @Bind(R.id.circles)
    ViewGroup mGroup;

    /**
     * One dot per page; a dot's index matches its page position.
     */
    private View[] mImagePointViews = null;
    /**
     * Drawable ids for the pages; its length is the page count MyAdapter reports.
     */
    private int[] imgIdArray;
    /**
     * Pages inflated once in onCreate; MyAdapter adds and removes these same views instead of
     * creating new ones per position.
     */
    private View[] mImageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The default of true means a fresh install with no stored value shows the intro.
        boolean  isFirst = AbSharedUtil.getBoolean(WelcomeActivity.this,"first_enter",true);
        if(!isFirst){
            Intent i = new Intent(WelcomeActivity.this,MainActivity.class);
            // This branch runs only when the flag is already false, so the write leaves it
            // unchanged.
            AbSharedUtil.putBoolean(WelcomeActivity.this,"first_enter",false);
            startActivity(i);
            // finish takes this screen off the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }else{
            // Clears whatever the layout put in the group so it ends up holding exactly the three
            // dots.
            mGroup.removeAllViews();
            mImagePointViews = new View[3];
            for (int i = 0; i < 3; i++) {
                // 循环新建底部点点
                View mImageView = new View(mContext);
                // Each dot is 10dp square with 8dp margins left and right, so neighbouring dots
                // sit 16dp apart.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) AbViewUtil.dip2px(mContext, 10), (int) AbViewUtil.dip2px(mContext, 10));
                params.setMargins((int) AbViewUtil.dip2px(mContext, 8), 0, (int) AbViewUtil.dip2px(mContext, 8), 0);
                mImageView.setLayoutParams(params);
                mImagePointViews[i] = mImageView;
                // The first dot starts focused to match page 0, which is on screen before any page
                // change is reported.
                if (i == 0) {
                    mImagePointViews[i].setBackgroundResource(R.drawable.welcome_dot_focus);
                } else {
                    mImagePointViews[i].setBackgroundResource(R.drawable.welcome_dot_normal);
                }
                mGroup.addView(mImagePointViews[i]);
            }
            imgIdArray = new int[]{R.drawable.welcome_1, R.drawable.welcome_2, R.drawable.welcome_3};
            // title, msg and imgIdArray are indexed together by page, so all three must keep the
            // same length and order.
            String []title = {"传统停车",  "智慧停车",getString(R.string.app_name)};
            String []msg = {"车位大海捞针，停车麻烦低效。", "车位近在眼前，停车一手掌握。", "智慧停车，轻松出行。"};
            mImageViews = new View[imgIdArray.length];
            for (int i = 0; i < mImageViews.length; i++) {
                View v = View.inflate(this, R.layout.welcome_item, null);
                ImageView imageView = (ImageView) v.findViewById(R.id.image);
                TextView titleView = (TextView)v.findViewById(R.id.title);
                TextView msgView = (TextView)v.findViewById(R.id.msg);
                // Only the final page shows the enter button and wires it to onEnterClick.
                if(i == mImageViews.length - 1){
                    TextView enterView = (TextView) v.findViewById(R.id.enter);
                    enterView.setVisibility(View.VISIBLE);
                    enterView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onEnterClick();
                        }
                    });
                }
                titleView.setText(title[i]);
                msgView.setText(msg[i]);
                imageView.setImageResource(imgIdArray[i]);
                mImageViews[i] = v;
            }

            // MyAdapter reads imgIdArray and mImageViews, so both are filled before the adapter is
            // set.
            mViewPager.setAdapter(new MyAdapter());
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {
                    // INVISIBLE rather than GONE keeps the group's space, so the layout does not
                    // shift on the last page.
                    if(arg0 == mImagePointViews.length - 1){
                        mGroup.setVisibility(View.INVISIBLE);
                    }else{
                        mGroup.setVisibility(View.VISIBLE);
                    }

                    // With three pages arg0 runs 0 to 2, so the modulo leaves it unchanged; for
                    // example page 2 focuses dot 2 and resets dots 0 and 1 to normal.
                    int newPosition = arg0 % mImagePointViews.length;
                    mImagePointViews[newPosition].setBackgroundResource(R.drawable.welcome_dot_focus);
                    for (int i = 0; i < mImagePointViews.length; i++) {
                        if (newPosition != i) {
                            mImagePointViews[i].setBackgroundResource(R.drawable.welcome_dot_normal);
                        }
                    }
                }
            });
            // Request code 1 ties this request to the handlers annotated with code 1; it is made
            // only on the intro path.
            MPermissions.requestPermissions(this, 1, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.READ_CONTACTS,Manifest.permission.CALL_PHONE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @PermissionGrant(1)
    public void requestSdcardSuccess()
    {

    }

    @PermissionDenied(1)
    public void requestSdcardFailed()
    {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches the result to requestSdcardSuccess or requestSdcardFailed
        // through WelcomeActivity$$PermissionProxy before the base class handles it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onEnterClick(){
        AbSharedUtil.putBoolean(this,"first_enter",false);
        // Stores the running version code under vercode together with the cleared flag.
        AbSharedUtil.putInt(this,"vercode",MyUtil.getVerCode(this));
        Intent i = new Intent(WelcomeActivity.this,MainActivity.class);
        startActivity(i);
        finish();
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_welcome;
    }

    /**
     * Serves the pages built in onCreate: instantiateItem adds the stored view and returns it as
     * the page key, isViewFromObject matches that key by identity, and destroyItem removes the
     * view so it can be added again later.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgIdArray.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(mImageViews[position % mImageViews.length]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(mImageViews[position], 0);
            return mImageViews[position];
        }
    }

}
