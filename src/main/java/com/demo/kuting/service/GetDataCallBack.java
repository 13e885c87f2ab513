/*
 * A request callback whose hooks all have empty bodies, so subclasses override only the ones they
 * need.
 */
package com.demo.kuting.service;

/**
 * Description: 网络请求回调接口
 */
public abstract class GetDataCallBack {
    public void start(){};
    public void success(String json) {};
    public <T> void successBean(T t){}
    public void failure(String error){};
    public void netError(){};
}
