package com.demo.kuting.mvpbiz.park;

import com.demo.kuting.service.GetDataCallBack;

/**
 * Map
 */

public interface IParkBiz {

    void getData(String lat, String lng, String parkId, String statue, String uid, String token, GetDataCallBack c);

    void searchPark(String lat, String lng, String name, GetDataCallBack c);

    /**
     * Unlike searchPark, search by type takes no coordinates.
     */
    void searchTypePark(String type, String name, GetDataCallBack c);
}
