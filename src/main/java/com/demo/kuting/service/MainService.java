/*
 * Retrofit interface that HttpTool creates for each request. Every method takes its relative path
 * at call time through @Url, so one interface serves every endpoint.
 */
package com.demo.kuting.service;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Description: 网络协议接口
 */
public interface MainService {

    @GET
    Call<ResponseBody> getData(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * Sends the map as URL query parameters, not as a form body, even though this is a POST.
     */
    @POST
    Call<ResponseBody> postData(@Url String url, @QueryMap HashMap<String, String> map);

    @Multipart
    @POST
    Call<ResponseBody> uploadPhoto(@Url String url, @Part MultipartBody.Part file);

}
