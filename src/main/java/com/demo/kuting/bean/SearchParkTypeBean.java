/*
 * Reply listing places, each with an id, name, address and coordinates as strings. Its keys are id
 * and name, not park_id and park_name as in the park rows, so this reply and the park replies are
 * not interchangeable.
 */
package com.demo.kuting.bean;

import java.util.List;

public class SearchParkTypeBean extends BaseBean {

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
         * Coordinates are text, and Double.parseDouble throws on a null one.
         */
        private String latitude;
        private String longitude;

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
    }
}
