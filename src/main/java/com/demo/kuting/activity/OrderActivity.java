/*
 * Shows the user's orders in two tabs, in use and finished, using a ViewPagerFixed and a
 * TabLayout. initView builds one OrderFragment per tab and passes its list type in a "type"
 * argument. It then hands the fragments and titles to V4TitleFragmentPagerAdapter in matching
 * order.
 */
package com.demo.kuting.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.kuting.R;
import com.demo.kuting.adapter.V4TitleFragmentPagerAdapter;
import com.demo.kuting.base.BaseToolBarActivity;
import com.demo.kuting.fragment.OrderFragment;
import com.demo.kuting.fragment.ReserveOrderFragment;
import com.demo.kuting.view.viewpagerfix.ViewPagerFixed;

import java.util.ArrayList;

public class OrderActivity extends BaseToolBarActivity {

    @Bind(R.id.viewpager)
    ViewPagerFixed viewpager;
    @Bind(R.id.tab)
    TabLayout tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ReserveOrderFragment reserveFragment=new ReserveOrderFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type","0");
        reserveFragment.setArguments(bundle);
        OrderFragment usingFragment=new OrderFragment();
        Bundle bundle1=new Bundle();
        // Each fragment gets its type as a string argument before it is added: the in-use tab gets
        // "1" and the finished tab gets "2".
        bundle1.putString("type","1");
        usingFragment.setArguments(bundle1);
        OrderFragment finishFragment=new OrderFragment();
        Bundle bundle2=new Bundle();
        bundle2.putString("type","2");
        finishFragment.setArguments(bundle2);
        fragments.add(usingFragment);
        fragments.add(finishFragment);
        // Titles stay in the same order as the fragments list: index 0 is the in-use tab and index
        // 1 the finished tab.
        String[] titles=new String[]{getString(R.string.order_useing),getString(R.string.has_finish)};
        V4TitleFragmentPagerAdapter adapter=new V4TitleFragmentPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewpager.setAdapter(adapter);
        // Called after the adapter is set so that the tabs are built from the adapter's page
        // titles.
        tab.setupWithViewPager(viewpager);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order;
    }
}
