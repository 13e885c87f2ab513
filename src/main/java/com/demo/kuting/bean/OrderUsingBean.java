/*
 * Carries two order lists, parking_order and scan_order, both built from the same nested
 * ScanOrderBean record. Each record gathers identifiers, park and stall details, times, fee
 * settings and running totals. All of these are Strings except freetime, which is an int. The
 * nested record is Serializable, so a single entry can be passed on by Java serialization. The
 * outer lists are stored and returned as given, without copying, and stay null until set.
 */
package com.demo.kuting.bean;

import java.io.Serializable;
import java.util.List;

public class OrderUsingBean extends BaseBean {

    /**
     * Same element type as scan_order, so one record class serves both lists; nothing here keeps
     * them disjoint or in sync.
     */
    private List<ScanOrderBean> parking_order;

    public List<ScanOrderBean> getParking_order() {
        return parking_order;
    }

    public void setParking_order(List<ScanOrderBean> parking_order) {
        this.parking_order = parking_order;
    }

    private List<ScanOrderBean> scan_order;

    public List<ScanOrderBean> getScan_order() {
        return scan_order;
    }

    public void setScan_order(List<ScanOrderBean> scan_order) {
        this.scan_order = scan_order;
    }

    /**
     * Not the same class as OrderHasBean.ScanOrderBean; the two share only a simple name, so code
     * that handles both must name the outer class.
     */
    public static class ScanOrderBean implements Serializable {

        private String order_id;
        private String order_num;
        private String load_park_id;
        private String load_park_adress;
        private String rent_user_license;
        private String load_park_name;
        /**
         * park_type and type are separate fields; both are text, so they are compared as strings.
         */
        private String park_type;
        private String start_time;
        private String end_time;
        private String stall_num;
        private String stall_name;
        private String load_park_stall_id;

        //锁桩的类型 1：磁桩，2：机械锁
        private String type;
        /**
         * dayfee, dayonehourfee, nightfee and maxamount are strings; nothing in this class
         * computes a charge from them or from freetime.
         */
        private String dayfee;
        private String dayonehourfee;
        private String nightfee;
        /**
         * The only primitive field: when never set it reads as 0, while every String field reads
         * as null.
         */
        private int freetime;
        private String maxamount;
        /**
         * curtime and curamont sit beside totall_time and totall_amount as separate values; no
         * code here derives one pair from the other.
         */
        private String curtime;
        private String curamont;
        private String price;



        private String totall_time;
        private String totall_amount;
        /**
         * OrderMagnetAmountBean also carries a left_amount of its own; the two are separate
         * objects and nothing copies one into the other.
         */
        private String left_amount;

        //地磁的
        private String amount;
        /**
         * Text like every other amount here; callers must parse it before adding or comparing.
         */
        private String have_paid;

        /**
         * Returns the raw string, so checking it against the lock codes needs
         * "1".equals(getType()) rather than an int comparison; an unset value returns null, which
         * equals on the literal handles without throwing.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getLoad_park_name() {
            return load_park_name;
        }

        public void setLoad_park_name(String load_park_name) {
            this.load_park_name = load_park_name;
        }

        public String getPark_type() {
            return park_type;
        }

        public void setPark_type(String park_type) {
            this.park_type = park_type;
        }

        public String getLoad_park_id() {
            return load_park_id;
        }

        public void setLoad_park_id(String load_park_id) {
            this.load_park_id = load_park_id;
        }

        public String getLoad_park_adress() {
            return load_park_adress;
        }

        public void setLoad_park_adress(String load_park_adress) {
            this.load_park_adress = load_park_adress;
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

        public String getStall_num() {
            return stall_num;
        }

        public void setStall_num(String stall_num) {
            this.stall_num = stall_num;
        }

        public String getStall_name() {
            return stall_name;
        }

        public void setStall_name(String stall_name) {
            this.stall_name = stall_name;
        }

        public String getLoad_park_stall_id() {
            return load_park_stall_id;
        }

        public void setLoad_park_stall_id(String load_park_stall_id) {
            this.load_park_stall_id = load_park_stall_id;
        }




        public String getCurtime() {
            return curtime;
        }

        public void setCurtime(String curtime) {
            this.curtime = curtime;
        }

        /**
         * Getter and setter names follow the field's spelling: getCuramont and setCuramont.
         */
        public String getCuramont() {
            return curamont;
        }

        public void setCuramont(String curamont) {
            this.curamont = curamont;
        }

        public String getTotall_amount() {
            return totall_amount;
        }

        public void setTotall_amount(String totall_amount) {
            this.totall_amount = totall_amount;
        }
        public String getHave_paid() {
            return have_paid;
        }

        public void setHave_paid(String have_paid) {
            this.have_paid = have_paid;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotall_time() {
            return totall_time;
        }

        public void setTotall_time(String totall_time) {
            this.totall_time = totall_time;
        }

        public String getLeft_amount() {
            return left_amount;
        }

        public void setLeft_amount(String left_amount) {
            this.left_amount = left_amount;
        }
        public String getDayfee() {
            return dayfee;
        }

        public void setDayfee(String dayfee) {
            this.dayfee = dayfee;
        }

        public String getDayonehourfee() {
            return dayonehourfee;
        }

        public void setDayonehourfee(String dayonehourfee) {
            this.dayonehourfee = dayonehourfee;
        }

        public String getNightfee() {
            return nightfee;
        }

        public void setNightfee(String nightfee) {
            this.nightfee = nightfee;
        }

        /**
         * Returns 0 both when freetime was never set and when it was set to zero; the two cases
         * cannot be told apart here.
         */
        public int getFreetime() {
            return freetime;
        }

        public void setFreetime(int freetime) {
            this.freetime = freetime;
        }

        public String getMaxamount() {
            return maxamount;
        }

        public void setMaxamount(String maxamount) {
            this.maxamount = maxamount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
