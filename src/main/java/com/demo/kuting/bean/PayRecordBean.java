/*
 * Reply listing payment records. Each row keeps type, pay_state, amount and time as the reply's
 * strings, with no parsing or formatting here.
 */
package com.demo.kuting.bean;

import java.util.List;

public class PayRecordBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * type and pay_state are stored unchecked, as sent, so any mapping to display text happens
         * where the rows are shown.
         */
        private String type;
        private String pay_state;
        /**
         * amount is text, so any sum needs parsing first.
         */
        private String amount;
        private String time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPay_state() {
            return pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
