/*
 * Main screen results for three independent requests: car plates, orders and tools. Each request
 * reports through its own success method with a parsed bean and its own failure method with a
 * message.
 */
package com.demo.kuting.mvpview.main;

import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.bean.MainBean;
import com.demo.kuting.bean.ToolsBean;

public interface IMainView {
    /**
     * 获取车牌信息成功
     */
    void getDataSuccess(CarNumberBean carNumberBean);

    /**
     * 获取车牌信息失败
     */
    void getDataFailed(String error);

    /**
     * 获取订单信息成功
     */
    void getOrderSuccess(MainBean mainBean);

    /**
     * 获取订单信息失败
     */
    void getOrderFailed(String error);

    /**
     * 获取工具信息成功
     */
    void getToolsSuccess(ToolsBean toolsBean);

    /**
     * 获取工具信息失败
     */
    void getToolsFailed(String error);
}
