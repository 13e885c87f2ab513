package com.demo.kuting.mvpbiz.order;

import com.demo.kuting.service.GetDataCallBack;

/**
 * 描述:订单
 */

public interface IOrderBiz {


    /**
     * 加载数据
     */
    void getOrderData(String uid ,String order_id, GetDataCallBack callBack);

    /**
     * 加载最新订单
     */
    void getNewOrderData(String uid , String type , String currentPage,
                   String pageSize, GetDataCallBack callBack);

    /**
     * 获取磁吸订单
     */
    void getMagnetData(String uid ,String order_id, GetDataCallBack callBack);

    /**
     * 获取散停订单
     */
    void getUsingData(String uid ,String token, GetDataCallBack callBack);

    /**
     * 获取已完成订单
     */
    void getHasData(String uid ,String token, GetDataCallBack callBack);

    /**
     * 车锁降下
     */
    void downLock(String uid ,String order_id, GetDataCallBack callBack);
}
