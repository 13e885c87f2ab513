package com.demo.kuting.mvpbiz.putforward;

import com.demo.kuting.service.GetDataCallBack;

public interface IPutForwardBiz {
    //加载银行卡
    void getAccount(String uid, String token, GetDataCallBack callBack);

    /**
     * The withdrawal sends uid and token, as getAccount does, and no amount.
     */
    void putforward(String uid, String token, GetDataCallBack callBack);
}
