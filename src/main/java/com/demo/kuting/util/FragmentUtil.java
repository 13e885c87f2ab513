/*
 * Keeps several fragments in one container and switches which one is visible, tagging each
 * fragment with its index as a string so the FragmentManager can find it again. setData fills the
 * container, addFragment appends more fragments with tags continuing after the existing count, and
 * setCurrent shows one tag and hides the rest. size counts the tags handed out and mCurrentIndex
 * records the shown tag. Each method begins and commits its own transaction in the shared
 * transaction field.
 */
package com.demo.kuting.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 管理同一容器中的多个fragment，fragment以其索引作为tag
 */
public class FragmentUtil {
    /**
     * Number of tags handed out so far; valid tags run from "0" to size-1, and setCurrent loops
     * over exactly that range.
     */
    private int size;
    private FragmentActivity mActivity;
    /**
     * Starts at 0 to match setData showing the fragment tagged "0".
     */
    private int mCurrentIndex = 0;


    FragmentManager manager;
    FragmentTransaction transaction;


    public FragmentUtil(FragmentActivity activity) {
        this.mActivity = activity;
        manager = mActivity.getSupportFragmentManager();
    }

    /**
     * 为Fragment容器提供fragment，默认显示第一个
     *
     * @param containId 容器的id
     * @param data      需要被管理的fragment
     */
    public void setData(int containId, Fragment... data) {
        // Replaces size instead of adding to it, so tags restart at "0" on every setData call.
        size = data.length;

        transaction = manager.beginTransaction();
        for (int i = 0; i < size; i++) {
            transaction.add(containId, data[i], "" + i);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (i == 0) {
                transaction.show(data[i]);
            } else {
                transaction.hide(data[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Makes no show or hide calls, so each fragment keeps the visibility it is added with; call
     * setCurrent to pick the visible one.
     */
    public void setData(int containId, ArrayList<Fragment> list) {
        size = list.size();
        transaction = manager.beginTransaction();
        for (int i = 0; i < size; i++) {
            transaction.add(containId, list.get(i), "" + i);
        }
        transaction.commit();
    }

    /**
     * 获取正在显示的fragment
     */
    public Fragment getCurrent() {
        // Returns null when no fragment carries that tag, as FragmentManager.findFragmentByTag
        // does.
        return manager.findFragmentByTag("" + mCurrentIndex);
    }

    /**
     * 获取指定索引的fragment
     */
    public Fragment getIndexFragment(int index) {
        return manager.findFragmentByTag("" + index);
    }

    /**
     * 动态增加fragment
     * 增加后，自动展示新增的第一个
     */

    public void addFragment(int containId, Fragment... data) {
        // Runs the pending adds first, so the current fragment is found and hidden.
        manager.executePendingTransactions();
        transaction = mActivity.getSupportFragmentManager().beginTransaction();
        if (size > 0) {
            // With size 0 nothing has been added yet, so there is no current fragment to hide.
            transaction.hide(getCurrent());
        }
        for (int i = 0; i < data.length; i++) {
            // New tags continue after the existing ones: with size 3, adding two fragments gives
            // tags "3" and "4", makes 3 current and leaves size at 5.
            int tag = size + i;
            transaction.add(containId, data[i], "" + tag);
            if (i == 0) {
                transaction.show(data[i]);
                mCurrentIndex = tag;
            } else {
                transaction.hide(data[i]);
            }
        }
        size += data.length;
        transaction.commit();
    }

    public void setCurrent(int index) {
        // The index is not range-checked; a value outside 0 to size-1 makes the loop hide every
        // fragment.
        this.mCurrentIndex = index;
        // Runs the pending adds of setData and addFragment first, so their tags are found.
        manager.executePendingTransactions();
        transaction = manager.beginTransaction();
        for (int i = 0; i < size; i++) {
            Fragment fragment = manager.findFragmentByTag("" + i);
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();

    }
}
