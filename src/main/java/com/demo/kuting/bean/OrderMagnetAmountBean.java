/*
 * Carries a single left_amount value as text; any numeric parsing or validation is left to
 * callers.
 */
package com.demo.kuting.bean;

public class OrderMagnetAmountBean extends BaseBean {

    String left_amount;

    public String getLeft_amount() {
        return left_amount;
    }

    public void setLeft_amount(String left_amount) {
        this.left_amount = left_amount;
    }
}
