/*
 * Two result callbacks: a parsed BaseBean on success and an error message on failure.
 */
package com.demo.kuting.mvpview;

import com.demo.kuting.bean.BaseBean;

public interface ISureDateView {
    /**
     * 获取数据成功
     */
    void getDataSuccess(BaseBean bean);

    /**
     * 获取数据失败
     */
    void getDataFailed(String error);
}
