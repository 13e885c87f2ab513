/*
 * Holds the login's uid and token beside the profile strings name, sex, img and telephone.
 */
package com.demo.kuting.bean;

/**
 * The login reply. It is stored under "user" and read back, so every field has a setter.
 */
public class UserBean extends BaseBean {

    private String uid;
    /**
     * uid and token go together: request maps such as those in AddCarBiz and ControlLockBiz carry
     * both.
     */
    private String token;
    private String name;
    /**
     * sex is kept as the reply's string, not as a number or enum.
     */
    private String sex;
    /**
     * img is a string as sent, and nothing here checks its form.
     */
    private String img;
    private String telephone;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
