/*
 * Reply carrying one account string beside BaseBean's state and message.
 */
package com.demo.kuting.bean;

public class AccountBean extends BaseBean {

    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
