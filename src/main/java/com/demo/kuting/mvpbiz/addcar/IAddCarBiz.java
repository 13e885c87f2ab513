/*
 * Contract for adding a car plate to a user, answering through a callback.
 */
package com.demo.kuting.mvpbiz.addcar;

import com.demo.kuting.service.GetDataCallBack;

public interface IAddCarBiz {
    void addCar(String uid,String token,String carNumber,String is_default,GetDataCallBack callBack);

}
