package com.demo.kuting.service;

import android.util.Log;

import com.demo.kuting.R;
import com.demo.kuting.application.MyApplication;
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

    public static void sendRequest(final int requestCode, HashMap<String,String> requestMap, final GetDataCallBack l){
        if(!AbAppUtil.isNetworkAvailable(MyApplication.getInstance())){
            ToastUtil.showToast(MyApplication.getInstance(), R.string.net_error);
            l.failure("");
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(requestCode))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainService service = retrofit.create(MainService.class);
        Call<ResponseBody> call = service.getData(getUrl(requestCode),requestMap);
        Log.e("love", "url=" + getBaseUrl(requestCode) + getUrl(requestCode) + "/" + requestMap.keySet());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String message = response.body().string();
                    Log.e("love", "code=" + response.code());
                    BaseBean bean = JsonUtil.toObject(message, BaseBean.class);
                    if (bean.getState() == 0) {
                        l.failure(bean.getMessage());
                        ToastUtil.showToast(MyApplication.getInstance(), bean.getMessage());
                    } else {
                        l.success(message);
                    }
                } catch (Exception e) {
                    l.failure(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast(MyApplication.getInstance(), R.string.net_error);
                l.failure(t.toString());
            }
        });
    }

    public static void uploadPhoto(MultipartBody.Part photo,final GetDataCallBack l) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl(6))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MainService service = retrofit.create(MainService.class);
        Call<ResponseBody> call = service.uploadPhoto("index.php?r=default/homepage/pictures",photo);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String message = response.body().string();
                    BaseBean bean = JsonUtil.toObject(message, BaseBean.class);
                    if (bean.getState() == 0) {
                        l.failure(bean.getMessage());
                    } else {
                        l.success(message);
                    }
                } catch (Exception e) {
                    l.failure(e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                l.failure(t.toString());
            }
        });
    }


    private static String getBaseUrl(int requestCode) {
        String url = null;
        if (requestCode < 200) {
            url = System.getProperty("kuting.api.url", "https://api.parking.example/");
        } else if (requestCode > 200 && requestCode < 400) {
            url = System.getProperty("kuting.lock.url", "https://lock.parking.example/");
        } else if (requestCode > 400) {
            url = System.getProperty("kuting.tools.url", "https://lock.parking.example/");
        }
        return url;
    }

    private static String getUrl(int requestCode) {
        String url = null;
        switch (requestCode) {
            case 1:
                url = "index.php?r=default/news/index";
                break;
            case 2:
                url = "index.php?r=default/login/checkinfo";
                break;
            case 3:
                url = "index.php?r=default/login/login";
                break;
            case 4:
                url = "index.php?r=default/login/register";
                break;
            case 6:
                url = "index.php?r=default/homepage/pictures";
                break;
            case 7:
                url = "index.php?r=default/center/seting";
                break;
            case 8:
                url = "index.php?r=default/kt/caridedit";
                break;
            case 9:
                url = "index.php?r=default/kt/binding";
                break;
            case 10:
                url = "index.php?r=default/kt/delcarnum";
                break;
            case 11:
                url = "index.php?r=default/homepage/index";
                break;
            case 12:
                url = "index.php?r=default/homepage/searchparking";
                break;
            case 13:
                url = "index.php?r=default/homepage/parkingdetail";
                break;
            case 14:
                url = "index.php?r=default/news/workingorder";
                break;
            case 15:
                url = "index.php?r=default/other/getaccount";
                break;
            case 16:
                url = "index.php?r=default/news/alreadyorder";
                break;
            case 17:
                url = "index.php?r=default/homepage/pay";
                break;
            case 18:
                url = "index.php?r=default/other/clientpay";
                break;
            case 19:
                url = "index.php?r=default/stall/individuallist";
                break;
            case 20:
                url = "index.php?r=default/stall/addstall";
                break;
            case 21:
                url = "index.php?r=default/stall/share";
                break;
            case 22:
                url = "index.php?r=default/stall/sharelist";
                break;
            case 23:
                url = "index.php?r=default/stall/delshare";
                break;
            case 24:
                url = "index.php?r=default/stall/delinstall";
                break;
            case 25:
                url = "index.php?r=default/stall/checkinformation";
                break;
            case 26:
                url = "index.php?r=default/center/version";
                break;
            case 27:
                url = "index.php?r=default/center/feedback";
                break;
            case 28:
                url = "index.php?r=default/center/boundbanckcard";
                break;
            case 29:
                url = "index.php?r=default/center/dealdetail";
                break;
            case 30:
                url = "index.php?r=default/commodity/alipay";
                break;
            case 31:
                url = "index.php?r=default/wechat/getPrePayOrder";
                break;
            case 32:
                url = "index.php?r=default/commodity/userrefu";
                break;
            case 33:
                url = "index.php?r=default/news/record";
                break;
            case 34:
                url = "index.php?r=default/kt/carid";
                break;
            case 35:
                url = "index.php?r=default/login/findpassword";
                break;
            case 36:
                url = "index.php?r=default/center/userdetail";
                break;
            case 101:
                url = "index.php?r=default/center/autopay";
                break;
            case 102:
                url = "index.php?r=default/center/addmoney";
                break;
            case 103:
                url = "index.php?r=default/center/withdrew";
                break;
            case 104:
                url = "index.php?r=default/center/delbanckcard";
                break;
            case 105:
                url = "index.php?r=default/center/useraccount";
                break;
            case 106:
                url = "index.php?r=default/login/servertelephone";
                break;
            case 107:
                url = "index.php?r=default/stall/delusershare";
                break;
            case 108:
                url = "index.php?r=default/stall/changeaddress";
                break;
            case 201:
                url = "API/stall_detail";
                break;
            case 202:
                url = "API/paypaypledge";
                break;
            case 203:
                url = "API/create_order";
                break;
            case 204:
                url = "API/stall_down";
                break;
            case 205:
                url = "API/userclose";
                break;
            case 206:
                url = "API/changestate";
                break;
            case 207:
                url = "API/otherpay";
                break;
            case 208:
                url = "QRcode/checkstate";
                break;
            case 209:
                url = "QRcode/uploadfee";
                break;
            case 310:
                url = "API/shareparking";
                break;
            case 311:
                url = "API/parkingsearch";
                break;
            case 312:
                url = "API/userdate";
                break;
            case 313:
                url = "API/sharepay";
                break;
            case 314:
                url = "API/shareorder";
                break;
            case 315:
                url = "API/sendcode";
                break;
            case 316:
                url = "magnetism/pay";
                break;
            case 317:
                url = "magnetism/accountpledgerul";
                break;
            case 318:
                url = "magnetism/payleftfee";
                break;
            case 401:
                url = "API/tools";
                break;
            default:
                break;
        }
        return url;
    }
}
