/*
 * Carries one amount value as a String; callers must parse it before doing arithmetic.
 */
package com.demo.kuting.bean;

public class OrderAmountBean extends BaseBean {

    String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
