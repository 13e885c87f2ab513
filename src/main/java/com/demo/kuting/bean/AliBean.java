/*
 * Plain holder for two string values, out_trade_no and pay_params, read and written only through
 * its getters and setters; nothing here checks or converts them.
 */
package com.demo.kuting.bean;

public class AliBean extends BaseBean {

    private String out_trade_no;
    private String pay_params;

    public String getPay_params() {
        return pay_params;
    }

    public void setPay_params(String pay_params) {
        this.pay_params = pay_params;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
}
