package com.demo.kuting.mvpview.controllock;

import com.demo.kuting.bean.BaseBean;

/**
 * Lowering and raising the lock each report through their own success and failure callbacks.
 */
public interface IControlLockView {
    /**
     * 降锁成功
     */
    void downSuccess(BaseBean baseBean);

    /**
     * 降锁失败
     *
     * @param error
     */
    void downFailed(String error);

    /**
     * 升锁成功
     */
    void upSuccess(BaseBean baseBean);

    /**
     * 升锁失败
     *
     * @param error
     */
    void upFailed(String error);
}
