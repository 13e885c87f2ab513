package com.demo.kuting.bean;

/**
 * state and message come with every reply; state 0 is a failure.
 */
public class BaseBean {

    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
