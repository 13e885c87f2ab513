package com.demo.kuting.mvpview.addpark;

import com.demo.kuting.bean.BaseBean;

/**
 * 根据业务创建对应的接口
 */

public interface IAddParkView {
    /**
     * 添加车位成功
     */
    void addParkSuccess(BaseBean bean);

    /**
     * 添加车位失败
     */
    void addParkFailed(String errorMsg);
}
