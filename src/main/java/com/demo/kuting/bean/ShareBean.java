/*
 * Reply listing shares, each row an id, a name and a telephone string, beside BaseBean's state and
 * message.
 */
package com.demo.kuting.bean;

import java.util.List;

public class ShareBean extends BaseBean {

    /**
     * getList returns null when no list was set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String share_id;
        private String share_name;
        /**
         * The telephone stays text as sent, so leading zeros and a plus sign survive.
         */
        private String share_telephone;

        public String getShare_id() {
            return share_id;
        }

        public void setShare_id(String share_id) {
            this.share_id = share_id;
        }

        public String getShare_name() {
            return share_name;
        }

        public void setShare_name(String share_name) {
            this.share_name = share_name;
        }

        public String getShare_telephone() {
            return share_telephone;
        }

        public void setShare_telephone(String share_telephone) {
            this.share_telephone = share_telephone;
        }
    }
}
