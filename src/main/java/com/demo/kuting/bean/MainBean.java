/*
 * Holds the home screen's figures: a distance and a park count as strings, an order count as an
 * int, a list of ad image paths and a single ParkBean. Values are filled through setters whose
 * names follow the reply keys, as WxBean's fastjson annotation shows. Renaming a field's setter
 * stops that value from being set.
 */
package com.demo.kuting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Home screen reply. It travels in an Intent, so it and both nested classes are Serializable.
 */
public class MainBean extends BaseBean implements Serializable {

    /**
     * The distance stays text as the reply gives it, and nothing here parses it to a number.
     */
    private String distance;
    private String park_num;
    /**
     * The only numeric field. A missing key leaves it 0 rather than null.
     */
    private int order_num;
    /**
     * Ad entries, each holding only an image path.
     */
    private List<AdBean> ad;
    private ParkBean park;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPark_num() {
        return park_num;
    }

    public void setPark_num(String park_num) {
        this.park_num = park_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public ParkBean getPark() {
        return park;
    }

    public void setPark(ParkBean park) {
        this.park = park;
    }

    public static class AdBean implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * One park: its id, name, coordinates, price, availble, statue and distance, all kept as the
     * strings the reply sends.
     */
    public static class ParkBean implements Serializable {

        private String park_id;
        private String park_name;
        /**
         * Latitude and longitude are strings and must be parsed to double before they are used on
         * a map.
         */
        private String latitude;
        private String longitude;
        private String price;
        /**
         * Field and setter names carry the key spelling. Correcting availble or statue would stop
         * these values from being set.
         */
        private String availble;
        private String statue;
        private String distance;

        public String getPark_id() {
            return park_id;
        }

        public void setPark_id(String park_id) {
            this.park_id = park_id;
        }

        public String getPark_name() {
            return park_name;
        }

        public void setPark_name(String park_name) {
            this.park_name = park_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAvailble() {
            return availble;
        }

        public void setAvailble(String availble) {
            this.availble = availble;
        }

        public String getStatue() {
            return statue;
        }

        public void setStatue(String statue) {
            this.statue = statue;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
