/*
 * Sends the app's HTTP requests through Retrofit and routes every outcome to a GetDataCallBack.
 * sendRequest turns a numeric request code into a base URL, chosen by numeric range, and a
 * relative path, chosen by switch. It issues a GET with the parameters as a query map and checks
 * the JSON state field before passing the raw body on. uploadPhoto applies the same response rule
 * to a multipart POST sent to a fixed path. No state is shared between calls: each call builds its
 * own Retrofit instance and service, and results arrive asynchronously.
 */
package com.demo.kuting.service;

import android.util.Log;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.BaseBean;
import com.demo.kuting.util.AbAppUtil;
import com.demo.kuting.util.JsonUtil;
import com.demo.kuting.util.ToastUtil;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpTool {

    /**
     * Returns at once and delivers results later through callBack, except when offline, where
     * failure is called before returning. requestMap must not be null, because its keySet is
     * logged before the call is sent.
     */
    public static void sendRequest(final int requestCode, HashMap<String,String> requestMap, final GetDataCallBack callBack){
        // The offline check runs first so that no Retrofit call is built. The caller gets failure
        // with an empty message, and the user sees the shared network error toast.
        if(!AbAppUtil.isNetworkAvailable(MyApplication.getInstance())){
            ToastUtil.showToast(MyApplication.getInstance(), R.string.net_error);
            callBack.failure("");
            return;
        }
        // A new Retrofit and service are built for every request so the base URL can follow the
        // code. The Gson converter is registered, but responses stay as raw ResponseBody strings.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(requestCode))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainService service = retrofit.create(MainService.class);
        // The relative path from getUrl already carries its own query, for example
        // index.php?r=default/homepage/index for PARK_MAP_FLAG. Retrofit resolves it against the
        // base URL and appends each map entry as an extra query parameter, giving
        // ...homepage/index&key=value.
        Call<ResponseBody> call = service.getData(getUrl(requestCode),requestMap);
        // Logs the full URL but only the parameter names, not their values.
        Log.e("love", "url=" + getBaseUrl(requestCode) + getUrl(requestCode) + "/" + requestMap.keySet());
        // enqueue runs the request off the calling thread. On Android, Retrofit delivers these
        // callbacks on the main thread, which lets them show toasts directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for non-2xx replies, so those end up in the catch block as a
                    // failure. string() reads and closes the body, so it can be read only once.
                    String message = response.body().string();
                    // The HTTP status is only logged; success or failure is decided by the state
                    // field below.
                    Log.e("love", "code=" + response.code());
                    BaseBean bean = JsonUtil.toObject(message, BaseBean.class);
                    // State 0 is the server's error signal: its message goes to the callback and
                    // is also shown as a toast. Any other state counts as success.
                    if (bean.getState() == 0) {
                        callBack.failure(bean.getMessage());
                        ToastUtil.showToast(MyApplication.getInstance(), bean.getMessage());
                    } else {
                        // The whole raw JSON is passed on, so each caller parses it into its own
                        // bean type.
                        callBack.success(message);
                    }
                } catch (Exception e) {
                    // Read errors, parse errors and exceptions thrown inside the callback all land
                    // here, and the exception text becomes the failure message.
                    callBack.failure(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failure: the user sees the network error toast and the callback
                // gets the throwable's text.
                ToastUtil.showToast(MyApplication.getInstance(), R.string.net_error);
                callBack.failure(t.toString());
            }
        });
    }

    /**
     * Unlike sendRequest, this has no offline check and shows no toast on any path, so the caller
     * must surface errors itself. The base URL comes from the range that PICTURES_FLAG falls in.
     */
    public static void uploadPhoto(MultipartBody.Part photo,final GetDataCallBack callBack) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(Constant.PICTURES_FLAG))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainService service = retrofit.create(MainService.class);
        // Multipart POST to the fixed Constant.PICTURES path, with the single part passed through
        // as given.
        Call<ResponseBody> call = service.uploadPhoto(Constant.PICTURES,photo);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String message = response.body().string();
                    BaseBean bean = JsonUtil.toObject(message, BaseBean.class);
                    // Same state rule as sendRequest: 0 is a failure and carries the server
                    // message, and anything else passes the raw JSON on.
                    if (bean.getState() == 0) {
                        callBack.failure(bean.getMessage());
                    } else {
                        callBack.success(message);
                    }
                } catch (Exception e) {
                    callBack.failure(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.failure(t.toString());
            }
        });
    }


    /**
     * Picks the host by the numeric range of the code: below 200 gives the api URL, 201 to 399 the
     * lock URL, and above 400 the tools URL. For example, 150 maps to api, 250 to lock and 450 to
     * tools. Exactly 200 and exactly 400 match no branch and return null.
     */
    private static String getBaseUrl(int requestCode) {
        String url = null;
        if (requestCode < 200) {
            // A JVM system property with this key overrides the built-in default URL; the same
            // holds for the two branches below.
            url = System.getProperty("kuting.api.url", "https://api.parking.example/");
        } else if (requestCode > 200 && requestCode < 400) {
            url = System.getProperty("kuting.lock.url", "https://lock.parking.example/");
        } else if (requestCode > 400) {
            url = System.getProperty("kuting.tools.url", "https://lock.parking.example/");
        }
        return url;
    }

    /**
     * Maps each request code to a relative path, and any code not listed returns null. Case labels
     * must be distinct constants, so no two flags listed here can share a value.
     */
    private static String getUrl(int requestCode) {
        String url = null;
        switch (requestCode) {
            case Constant.MAIN_FLAG:
                url = "index.php?r=default/news/index";
                break;
            case Constant.LOGIN_REGIST_FLAG:
                url = "index.php?r=default/login/checkinfo";
                break;
            case Constant.LOGIN_FLAG:
                url = "index.php?r=default/login/login";
                break;
            case Constant.REGIST_FLAG:
                url = "index.php?r=default/login/register";
                break;
            case Constant.PICTURES_FLAG:
                url = "index.php?r=default/homepage/pictures";
                break;
            case Constant.SAVE_USER_FLAG:
                url = "index.php?r=default/center/seting";
                break;
            case Constant.CAR_EDIT_FLAG:
                url = "index.php?r=default/kt/caridedit";
                break;
            case Constant.BIND_CARNUM_FLAG:
                url = "index.php?r=default/kt/binding";
                break;
            case Constant.DEL_CARNUM_FLAG:
                url = "index.php?r=default/kt/delcarnum";
                break;
            case Constant.PARK_MAP_FLAG:
                url = "index.php?r=default/homepage/index";
                break;
            case Constant.SEARCH_PARK_FLAG:
                url = "index.php?r=default/homepage/searchparking";
                break;
            case Constant.PARK_DETAIL_FLAG:
                url = "index.php?r=default/homepage/parkingdetail";
                break;
            case Constant.WORKING_ORDER_FLAG:
                url = "index.php?r=default/news/workingorder";
                break;
            case Constant.GET_ACCOUNT_FLAG:
                url = "index.php?r=default/other/getaccount";
                break;
            case Constant.ALREADY_ORDER_FLAG:
                url = "index.php?r=default/news/alreadyorder";
                break;
            case Constant.HOME_PAY_FLAG:
                url = "index.php?r=default/homepage/pay";
                break;
            case Constant.CLIENTPAY_FLAG:
                url = "index.php?r=default/other/clientpay";
                break;
            case Constant.INDIVIDUALLIST_FLAG:
                url = "index.php?r=default/stall/individuallist";
                break;
            case Constant.ADD_STALL_FLAG:
                url = "index.php?r=default/stall/addstall";
                break;
            case Constant.CAR_SHARE_FLAG:
                url = "index.php?r=default/stall/share";
                break;
            case Constant.SHARE_LIST_FLAG:
                url = "index.php?r=default/stall/sharelist";
                break;
            case Constant.DEL_SHARE_FLAG:
                url = "index.php?r=default/stall/delshare";
                break;
            case Constant.DEL_BIND_FLAG:
                url = "index.php?r=default/stall/delinstall";
                break;
            case Constant.CHECK_CAR_FLAG:
                url = "index.php?r=default/stall/checkinformation";
                break;
            case Constant.VERSION_FLAG:
                url = "index.php?r=default/center/version";
                break;
            case Constant.FEEDBACK_FLAG:
                url = "index.php?r=default/center/feedback";
                break;
            case Constant.BIND_BANK_CARD_FLAG:
                url = "index.php?r=default/center/boundbanckcard";
                break;
            case Constant.DEAL_DETAIL_FLAG:
                url = "index.php?r=default/center/dealdetail";
                break;
            case Constant.ALIPAY_FLAG:
                url = "index.php?r=default/commodity/alipay";
                break;
            case Constant.WXGETPREPAY_FLAG:
                url = "index.php?r=default/wechat/getPrePayOrder";
                break;
            case Constant.USERREFU_FLAG:
                url = "index.php?r=default/commodity/userrefu";
                break;
            case Constant.RECORD_FLAG:
                url = "index.php?r=default/news/record";
                break;
            case Constant.CARDID_FLAG:
                url = "index.php?r=default/kt/carid";
                break;
            case Constant.FORGET_FLAG:
                url = "index.php?r=default/login/findpassword";
                break;
            case Constant.USERDETAIL_FLAG:
                url = "index.php?r=default/center/userdetail";
                break;
            case Constant.AUTOPAY_FLAG:
                url = "index.php?r=default/center/autopay";
                break;
            case Constant.ADD_MONEY_FLAG:
                url = "index.php?r=default/center/addmoney";
                break;
            case Constant.WITH_DREW_FLAG:
                url = "index.php?r=default/center/withdrew";
                break;
            case Constant.DEL_BANK_CARD_FLAG:
                url = "index.php?r=default/center/delbanckcard";
                break;
            case Constant.USER_ACCOUNT_FLAG:
                url = "index.php?r=default/center/useraccount";
                break;
            case Constant.SERVER_PHONE_FLAG:
                url = "index.php?r=default/login/servertelephone";
                break;
            case Constant.STALL_DEL_SHARE_FLAG:
                url = "index.php?r=default/stall/delusershare";
                break;
            case Constant.STALL_CHANGE_FLAG:
                url = "index.php?r=default/stall/changeaddress";
                break;
            // From here on the paths are bare segments rather than index.php routes. Which base
            // URL each one joins depends on that flag's numeric value in getBaseUrl.
            case Constant.STALL_DETAIL_FLAG:
                url = "API/stall_detail";
                break;
            case Constant.PAY_PLEDGE_FLAG:
                url = "API/paypaypledge";
                break;
            case Constant.CREATE_ORDER_FLAG:
                url = "API/create_order";
                break;
            case Constant.STALL_DOWN_FLAG:
                url = "API/stall_down";
                break;
            case Constant.USER_CLOSE_FLAG:
                url = "API/userclose";
                break;
            case Constant.CHANGE_STATE_FLAG:
                url = "API/changestate";
                break;
            case Constant.OTHERPAY_FLAG:
                url = "API/otherpay";
                break;
            case Constant.QR_CHECK_STATE_FLAG:
                url = "QRcode/checkstate";
                break;
            case Constant.QR_UPLOAD_FEE_FLAG:
                url = "QRcode/uploadfee";
                break;
            case Constant.SHARE_PRE_FLAG:
                url = "API/shareparking";
                break;
            case Constant.PARKING_SEARCH_FLAG:
                url = "API/parkingsearch";
                break;
            case Constant.USERDATE_FLAG:
                url = "API/userdate";
                break;
            case Constant.SHAREPAY_FLAG:
                url = "API/sharepay";
                break;
            case Constant.SHAREORDER_FLAG:
                url = "API/shareorder";
                break;
            case Constant.SENDCODE_FLAG:
                url = "API/sendcode";
                break;
            case Constant.MAGNET_PAY_FLAG:
                url = "magnetism/pay";
                break;
            case Constant.MAGNET_PAY_URL_FLAG:
                url = "magnetism/accountpledgerul";
                break;
            case Constant.MAGNET_PAY_LEFT_FLAG:
                url = "magnetism/payleftfee";
                break;
            case Constant.MAIN_TOOLS_FLAG:
                url = "API/tools";
                break;
            default:
                break;
        }
        return url;
    }
}
