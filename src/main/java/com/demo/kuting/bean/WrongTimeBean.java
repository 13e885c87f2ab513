/*
 * Reply listing places. Each row has an id, name, address, distance, stall_num, price, share_money
 * and descrition, all as strings, beside BaseBean's state and message.
 */
package com.demo.kuting.bean;

import java.util.List;

public class WrongTimeBean extends BaseBean {

    /**
     * getList returns null when the reply set no list, so check it before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String address;
        /**
         * distance is kept as sent, with no unit attached here.
         */
        private String distance;
        /**
         * stall_num, price and share_money are text, so any count or sum needs parsing first.
         */
        private String stall_num;
        private String price;
        private String share_money;
        /**
         * descrition keeps its setter's spelling, and the setter name is what ties the field to
         * the reply key.
         */
        private String descrition;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStall_num() {
            return stall_num;
        }

        public void setStall_num(String stall_num) {
            this.stall_num = stall_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShare_money() {
            return share_money;
        }

        public void setShare_money(String share_money) {
            this.share_money = share_money;
        }

        public String getDescrition() {
            return descrition;
        }

        public void setDescrition(String descrition) {
            this.descrition = descrition;
        }
    }
}
