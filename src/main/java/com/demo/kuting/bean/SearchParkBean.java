/*
 * Reply to a park search: a list of matches, each with an id, name, coordinates, distance and
 * availble, all as strings. Its rows carry part of ParkMapBean's fields, with no price, address,
 * type or pictures. They are not Serializable, so they cannot be put into an Intent as they are.
 */
package com.demo.kuting.bean;

import java.util.List;

public class SearchParkBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String park_id;
        private String park_name;
        /**
         * Coordinates are decimal strings. Parse them before use; a null one makes
         * Double.parseDouble throw.
         */
        private String latitude;
        private String longitude;
        private String distance;
        private String availble;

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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAvailble() {
            return availble;
        }

        public void setAvailble(String availble) {
            this.availble = availble;
        }
    }
}
