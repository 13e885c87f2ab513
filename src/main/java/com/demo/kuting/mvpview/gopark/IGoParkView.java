/*
 * A single success callback and a single failure callback cover both the entry request and the
 * exit request.
 */
package com.demo.kuting.mvpview.gopark;

import com.demo.kuting.bean.BaseBean;

public interface IGoParkView {
    /**
     * 入库或出库成功
     */
    void goParkSuccess(BaseBean bean);

    /**
     * 入库或出库失败
     *
     * @param error
     */
    void goParkFailed(String error);
}
