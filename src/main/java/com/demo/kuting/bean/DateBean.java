/*
 * Reply listing dates, one ListBean per date, beside BaseBean's state and message. getList returns
 * null whenever no list was set, so check it before iterating.
 */
package com.demo.kuting.bean;

import java.util.List;

public class DateBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * date is "y-m-d".
     */
    public static class ListBean {

        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
