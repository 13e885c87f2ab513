/*
 * Static constants only: integer codes and a base HTTP address, ending in a slash, for other code
 * to read.
 */
package com.demo.kuting.bluetooth;

public  class EasyConfig {

    /**
     * 请求成功
     */
    public static final int WEB_200 = 200;

    /**
     * 返回错误
     */
    public static final int WEB_404 = 404;

    public static final int WEB_100 = 100;

    public static final int WEB_ENCODING = 1000;

    public static final String HTTPURL = "http://parking-api.example/";

}
