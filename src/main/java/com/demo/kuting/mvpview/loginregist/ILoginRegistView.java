/*
 * Generic result pair for this screen's request: a BaseBean on success and a message on failure.
 */
package com.demo.kuting.mvpview.loginregist;

import com.demo.kuting.bean.BaseBean;

public interface ILoginRegistView {
    /**
     * 返回成功
     */
    void getDataSuccess(BaseBean bean);

    /**
     * 返回失败
     *
     * @param error
     */
    void getDataFailed(String error);
}
