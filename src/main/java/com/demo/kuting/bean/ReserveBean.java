package com.demo.kuting.bean;

import java.util.List;

public class ReserveBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One reservation row; no field of it is read yet.
     */
    public static class ListBean {
    }
}
