package com.demo.kuting.mvpbiz.editpark;

import com.demo.kuting.service.GetDataCallBack;

public interface IEditParkBiz {
    /**
     * Updates an existing spot by individual_stall_id; the result goes to callBack.
     */
    void editPark(String uid, String token, String individual_stall_id, String name, String number, String lock_id, String address, String type, GetDataCallBack callBack);

}
