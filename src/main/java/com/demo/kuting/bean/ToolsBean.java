/*
 * Reply carrying one url string beside state and message.
 */
package com.demo.kuting.bean;

public class ToolsBean extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
