package com.demo.kuting.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.demo.kuting.bean.AliBean;
import com.demo.kuting.bean.WxBean;
import com.demo.kuting.service.GetDataCallBack;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands server-signed orders to the WeChat and Alipay clients.
 */
public class PayUtil {

    /**
     * what of the Message posted by aliPay.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Set by the paying screen before wxPay. WeChat answers in wxapi.WXPayEntryActivity, which
     * reports the outcome through this callback.
     */
    public static GetDataCallBack mGetDataCallBack;

    /**
     * The WeChat app id that wxPay last used; WXPayEntryActivity reads the answer with it.
     */
    public static String appId;

    /**
     * Sends the prepaid order in bean to the WeChat client. Without WeChat installed only a
     * toast is shown.
     */
    public static void wxPay(Activity activity, WxBean bean) {
        appId = bean.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(activity, "请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp() + "";
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * Runs the Alipay order string of bean on a background thread, then posts a Message with
     * what = SDK_PAY_FLAG and obj = the result map (resultStatus, result, memo) to handler.
     */
    public static void aliPay(final Activity activity, final AliBean bean, final Handler handler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(bean.getPay_params(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
