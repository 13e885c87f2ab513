/*
 * Receives WeChat's callback intent, both at first start and on a new intent. It passes a payment
 * response to the callback stored statically in PayUtil, then always finishes the activity.
 */
package com.demo.kuting.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.demo.kuting.util.PayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts this entry with the result of a payment sent by PayUtil.wxPay and the entry hands
 * it to PayUtil.mGetDataCallBack: errCode 0 is success, anything else failure.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It uses the same PayUtil.appId that the payment was sent with.
        api = WXAPIFactory.createWXAPI(this, PayUtil.appId);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent() afterwards returns the latest callback and not
        // the first one.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // The SDK returns false for an intent it cannot handle; the activity then closes without a
        // response.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded, and only while a callback is registered in PayUtil.
        // success receives null, and failure receives the SDK's error string.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && PayUtil.mGetDataCallBack != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                PayUtil.mGetDataCallBack.success(null);
            } else {
                PayUtil.mGetDataCallBack.failure(resp.errStr);
            }
        }
        // finish() runs whatever the response was, so the activity never stays on screen.
        finish();
    }
}
