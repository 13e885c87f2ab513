/*
 * Declares parking lookups: one by location, park and status with credentials, and two searches by
 * name.
 */
package com.demo.kuting.mvpbiz.park;

import com.demo.kuting.service.GetDataCallBack;

/**
 * Map
 */

public interface IParkBiz {

    void getData(String lat, String lng, String parkId, String statue, String uid, String token, GetDataCallBack callBack);

    void searchPark(String lat, String lng, String name, GetDataCallBack callBack);

    void searchTypePark(String type, String name, GetDataCallBack callBack);
}
