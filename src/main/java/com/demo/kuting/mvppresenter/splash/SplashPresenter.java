/*
 * Runs the splash-screen countdown. getSplash starts a chain of delayed Handler messages, and each
 * message pushes the remaining seconds to the view and schedules the next one until zero.
 */
package com.demo.kuting.mvppresenter.splash;

import android.os.Handler;
import android.os.Message;

import com.demo.kuting.mvpbiz.splash.ISplashBiz;
import com.demo.kuting.mvpbiz.splash.SplashBiz;
import com.demo.kuting.mvpview.splash.ISplashView;

/**
 * Presenter业务类
 * 处理View和Biz的交互
 */

public class SplashPresenter {

    //View层接口，通过它间接调用实现类的方法
    private ISplashView splashView;

    /**
     * Seconds left on the countdown. Starting at 3, the view is shown 3, 2, 1 and 0, one second
     * apart after the first delay.
     */
    private int time = 3;
    //Model层接口
    private ISplashBiz splashBiz;

    public SplashPresenter(ISplashView splashView) {
        this.splashView = splashView;
        splashBiz = new SplashBiz();
    }


    /**
     * 开始闪屏页倒计时
     */
    public void getSplash() {
        //处理界面显示的时间
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 登录
     */
    public void login() {

    }


    //使用Handler对象来处理事件
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //不断的改变界面显示的时间
            splashView.time(time);
            // Returning before the decrement shows 0 once and ends the chain without posting
            // another message.
            if (time == 0) {
                return;
            }
            --time;
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };
}
