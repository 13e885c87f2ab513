/*
 * Keeps login details in shared storage through AbSharedUtil under the keys "phone", "password",
 * "token" and "user". defaultLogin reads the stored phone and password and hands them, with the
 * caller's callback, to login.
 */
package com.demo.kuting.util.login;

import android.content.Context;

import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.util.AbSharedUtil;

import java.util.HashMap;

public class LoginUtil {


    public static void defaultLogin(final Context mContext, final GetDataCallBack callBack, boolean showToast) {
        String phone = AbSharedUtil.getString(mContext, "phone");
        String password = AbSharedUtil.getString(mContext, "password");
        // Failure, with an empty message, happens when the stored phone or password is null; login
        // runs only with both.
        if (phone == null || password == null){
            callBack.failure("");
            return;
        }
        login(mContext, phone, password,callBack, showToast);
    }

    public static void login(final Context mContext, String phone, String password, final GetDataCallBack callBack, boolean showToast) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userName", phone);
        map.put("password", password);
    }

    public static void clearLoginInfo(Context mContext) {
        // Only token and user are set to null; the phone read by getUserPhone and the password
        // read by defaultLogin stay stored.
        AbSharedUtil.putString(mContext, "token", null);
        AbSharedUtil.putString(mContext, "user", null);
    }

    public static String getUserPhone(Context mContext){
        return AbSharedUtil.getString(mContext, "phone", null);
    }
    public static void loginout(Context mContext) {
        clearLoginInfo(mContext);
    }

    public static void setUserPhone(Context context, String userPhone) {
        AbSharedUtil.putString(context, "phone", userPhone);
    }

}
