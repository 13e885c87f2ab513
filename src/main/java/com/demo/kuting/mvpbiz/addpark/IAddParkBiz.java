/*
 * Contract for registering a new parking spot: user credentials, spot details and a callback for
 * the result.
 */
package com.demo.kuting.mvpbiz.addpark;

import com.demo.kuting.service.GetDataCallBack;

public interface IAddParkBiz {
    void addPark(String uid,String token,String userName, String name, String number,String lock_id,String address,String type,GetDataCallBack callBack);

}
