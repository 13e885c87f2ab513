// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not on Maven Central). No payment
// service is reached: payV2 answers at once with the outcome held in the private static field
// `resultStatus`. It is "6001" (the user cancelled, so nothing is paid) and nothing in the app
// changes it; only test code may switch it, by reflection, e.g. to "9000" (paid), in which case
// the reply's "result" echoes the order string that was paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Returns the keys "resultStatus", "result" and "memo". isShowPayLoading has no effect, as no
     * payment page is shown.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> reply = new HashMap<String, String>();
        reply.put("resultStatus", status);
        if ("9000".equals(status)) {
            reply.put("result", orderInfo);
            reply.put("memo", "支付成功");
        } else if ("6001".equals(status)) {
            reply.put("result", "");
            reply.put("memo", "用户取消支付");
        } else {
            reply.put("result", "");
            reply.put("memo", "支付未完成");
        }
        return reply;
    }
}
