/*
 * Results of two separate requests, date data and car plate information. Each request has its own
 * success method taking a bean and its own failure method taking a message.
 */
package com.demo.kuting.mvpview.date;

import com.demo.kuting.bean.CarNumberBean;
import com.demo.kuting.bean.DateBean;

public interface IDateView {
    /**
     * 获取日期成功
     */
    void getDateSuccess(DateBean bean);

    /**
     * 获取日期失败
     *
     * @param error
     */
    void getDateFailed(String error);

    /**
     * 获取车牌信息成功
     */
    void getCarNumberSuccess(CarNumberBean carNumberBean);

    /**
     * 获取失败
     * @param error
     */
    void getCarNumberFailed(String error);

}
