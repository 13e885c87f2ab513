/*
 * Shows short toasts through one shared Toast, reusing it with new text so a later message
 * replaces the visible one.
 */
package com.demo.kuting.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;

    public static void showToast(Context context, String str) {
        if (!AbStrUtil.isEmpty(str)) {
            if (toast == null) {
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            } else {
                toast.setText(str);
            }
            toast.show();
        }
    }

    public static void showToast(Context context, int resId) {

        // The resource text goes through the String overload, so its empty check applies too.
        showToast(context, context.getResources().getText(resId) + "");
    }
}
