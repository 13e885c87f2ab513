/*
 * Requests one plate's dates at one stall for a given month by handing five keyed values to
 * HttpTool.sendRequest with the caller's GetDataCallBack. The plate list is not built here but
 * taken from MyCarBiz.getData, so this screen sends the same request for it as the car screen.
 */
package com.demo.kuting.mvpbiz.date;

import com.demo.kuting.base.Constant;
import com.demo.kuting.mvpbiz.mycar.MyCarBiz;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.util.HashMap;

public class DateBiz implements IDateBiz {

    // DatePresenter passes (uid, token, plate, park id, month "yyyy-M").
    @Override
    public void getDate(String uid, String token, String related_license_number, String individual_stall_id, String stop_date, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("related_license_number", related_license_number);
        map.put("individual_stall_id", individual_stall_id);
        map.put("stop_date", stop_date);
        HttpTool.sendRequest(Constant.USERDATE_FLAG, map, callBack);
    }

    @Override
    public void getCarNumber(String uid, String token, GetDataCallBack callBack) {
        // A new MyCarBiz per call is enough, since that class holds no fields.
        new MyCarBiz().getData(uid, token, callBack);
    }
}
