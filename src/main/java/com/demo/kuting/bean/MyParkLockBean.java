/*
 * Groups three lists of entries: list1 and list3 hold typed ListBean records, while list2 accepts
 * elements of any type. The class only stores what it is given. Setters assign the caller's list
 * directly, without copying or checking it, so each getter returns null until its setter runs and
 * afterwards hands back that same list object, which callers can still change.
 */
package com.demo.kuting.bean;

import java.util.List;

public class MyParkLockBean {

    private List<ListBean> list1;

    /**
     * Wildcard element type: a reader must cast or check each element, since nothing here
     * restricts what the list holds.
     */
    private List<?> list2;

    private List<ListBean> list3;

    public List<ListBean> getList1() {
        return list1;
    }

    public void setList1(List<ListBean> list1) {
        this.list1 = list1;
    }

    public List<?> getList2() {
        return list2;
    }

    public void setList2(List<?> list2) {
        this.list2 = list2;
    }

    public List<ListBean> getList3() {
        return list3;
    }

    public void setList3(List<ListBean> list3) {
        this.list3 = list3;
    }

    public static class ListBean {

        private String lock_id;
        private String individual_stall_id;
        private String share_id;
        private String stall_name;
        /**
         * Capitalized field name; its getter and setter keep the same spelling, so callers use
         * getPhysical_Address and setPhysical_Address.
         */
        private String Physical_Address;
        private String stall_num;
        private String address;

        /**
         * Primitive int, so an entry whose type is never set reports 0 rather than null.
         */
        private int type;


        public String getShare_id() {
            return share_id;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public String getIndividual_stall_id() {
            return individual_stall_id;
        }

        public void setIndividual_stall_id(String individual_stall_id) {
            this.individual_stall_id = individual_stall_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStall_name() {
            return stall_name;
        }

        public void setStall_name(String stall_name) {
            this.stall_name = stall_name;
        }

        public String getLock_id() {
            return lock_id;
        }

        public void setLock_id(String lock_id) {
            this.lock_id = lock_id;
        }

        public String getPhysical_Address() {
            return Physical_Address;
        }

        public void setPhysical_Address(String Physical_Address) {
            this.Physical_Address = Physical_Address;
        }

        public String getStall_num() {
            return stall_num;
        }

        public void setStall_num(String stall_num) {
            this.stall_num = stall_num;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
