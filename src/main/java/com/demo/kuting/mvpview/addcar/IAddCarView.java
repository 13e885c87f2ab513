package com.demo.kuting.mvpview.addcar;

import com.demo.kuting.bean.BaseBean;

/**
 * 根据业务创建对应的接口
 */

public interface IAddCarView {

    /**
     * 添加车辆成功
     */
    void addCarSuccess(BaseBean bean);

    /**
     * 添加车辆失败
     */
    void addCarFailed(String errorMsg);

}
