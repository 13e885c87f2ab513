/*
 * Reply to a picture request: an id and a pic string beside BaseBean's state and message.
 */
package com.demo.kuting.bean;

public class PictureBean extends BaseBean {

    private String id;
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
