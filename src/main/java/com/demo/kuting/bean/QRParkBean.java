/*
 * Nests three levels. is_pay is an int. load_park wraps the stall's id, its picture and a further
 * load_park object holding price, address and type. data holds the user's car rows. The two fields
 * named load_park sit at different levels, LoadParkBeanX outside and LoadParkBean inside, so
 * getLoad_park().getLoad_park() reaches the price.
 */
package com.demo.kuting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Stall found by a scanned code. It travels in an Intent, so every nested class is Serializable.
 */
public class QRParkBean extends BaseBean implements Serializable {

    /**
     * is_pay is an int, and a missing key leaves it 0.
     */
    private int is_pay;
    /**
     * Any level can be null if the reply leaves it out, so check each one before chaining the
     * getters.
     */
    private LoadParkBeanX load_park;
    private DataBean data;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public LoadParkBeanX getLoad_park() {
        return load_park;
    }

    public void setLoad_park(LoadParkBeanX load_park) {
        this.load_park = load_park;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class LoadParkBeanX implements Serializable {

        private String id;
        private String stall_pic;
        private LoadParkBean load_park;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStall_pic() {
            return stall_pic;
        }

        public void setStall_pic(String stall_pic) {
            this.stall_pic = stall_pic;
        }

        public LoadParkBean getLoad_park() {
            return load_park;
        }

        public void setLoad_park(LoadParkBean load_park) {
            this.load_park = load_park;
        }

        public static class LoadParkBean implements Serializable {

            private String load_park_price;
            /**
             * load_park_adress keeps the spelling that its getter and setter use.
             */
            private String load_park_adress;
            private String type;

            public String getLoad_park_price() {
                return load_park_price;
            }

            public void setLoad_park_price(String load_park_price) {
                this.load_park_price = load_park_price;
            }

            public String getLoad_park_adress() {
                return load_park_adress;
            }

            public void setLoad_park_adress(String load_park_adress) {
                this.load_park_adress = load_park_adress;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Reuses CarNumberBean.ListBean for its rows, so a scanned stall and the car list share one
     * row type, which must stay Serializable to travel in the Intent.
     */
    public static class DataBean implements Serializable {

        /**
         * The user's cars, in the rows of request 34.
         */
        private List<CarNumberBean.ListBean> list;

        public List<CarNumberBean.ListBean> getList() {
            return list;
        }

        public void setList(List<CarNumberBean.ListBean> list) {
            this.list = list;
        }
    }
}
