package com.demo.kuting.bean;

import java.io.Serializable;
import java.util.List;

public class CarNumberBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Also a row of a scanned stall (QRParkBean), which travels in an Intent, so it is Serializable.
     */
    public static class ListBean implements Serializable {

        private String license;
        private String license_id;

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getLicense_id() {
            return license_id;
        }

        public void setLicense_id(String license_id) {
            this.license_id = license_id;
        }
    }
}
