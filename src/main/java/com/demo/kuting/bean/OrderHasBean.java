/*
 * Wraps a list of order records, each a ScanOrderBean made of text fields such as times, amounts
 * and stall details. The nested type is Serializable, so a single record can be handed on through
 * Java serialization, for example in Android Intent extras. Every value, including amounts and
 * times, is kept as a String, so any arithmetic or date handling must parse it first.
 */
package com.demo.kuting.bean;

import java.io.Serializable;
import java.util.List;

public class OrderHasBean extends BaseBean{

    /**
     * Null until set; the setter stores the caller's list as it is.
     */
    private List<ScanOrderBean> scan_order;

    public List<ScanOrderBean> getScan_order() {
        return scan_order;
    }

    public void setScan_order(List<ScanOrderBean> scan_order) {
        this.scan_order = scan_order;
    }

    /**
     * A different class from OrderUsingBean.ScanOrderBean despite the shared simple name, so
     * imports must pick the right outer class.
     */
    public static class ScanOrderBean implements Serializable {
        /**
         * All twelve fields are String, so the default serialized form needs no custom handling.
         */
        private String order_id;
        private String rent_user_license;
        private String start_time;
        private String end_time;
        /**
         * amount and discount_amount are separate strings; no code here relates them to
         * totall_amount.
         */
        private String amount;
        private String order_num;
        private String discount_amount;
        private String stall_num;
        /**
         * Accessor names follow this field's spelling exactly, as getStall_adress and
         * setStall_adress.
         */
        private String stall_adress;
        /**
         * Likewise, getTotall_time, getTotall_amount and their setters keep the doubled l.
         */
        private String totall_time;
        private String totall_amount;
        private String pay_time;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getRent_user_license() {
            return rent_user_license;
        }

        public void setRent_user_license(String rent_user_license) {
            this.rent_user_license = rent_user_license;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getStall_num() {
            return stall_num;
        }

        public void setStall_num(String stall_num) {
            this.stall_num = stall_num;
        }

        public String getStall_adress() {
            return stall_adress;
        }

        public void setStall_adress(String stall_adress) {
            this.stall_adress = stall_adress;
        }

        public String getTotall_time() {
            return totall_time;
        }

        public void setTotall_time(String totall_time) {
            this.totall_time = totall_time;
        }

        public String getTotall_amount() {
            return totall_amount;
        }

        public void setTotall_amount(String totall_amount) {
            this.totall_amount = totall_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }


    }
}
