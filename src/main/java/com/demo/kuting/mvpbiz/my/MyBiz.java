package com.demo.kuting.mvpbiz.my;

import com.demo.kuting.base.Constant;
import com.demo.kuting.service.GetDataCallBack;
import com.demo.kuting.service.HttpTool;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyBiz implements IMyBiz {

    // The value is the local path of the picked image; the file itself is uploaded.
    @Override
    public void uploadPhoto(String path, GetDataCallBack callBack) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        HttpTool.uploadPhoto(part, callBack);
    }

    // MyPresenter passes (img, sex, name, token, uid); img is the id of the uploaded picture.
    @Override
    public void saveData(String img, String sex, String name, String token, String uid, GetDataCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("token", token);
        map.put("name", name);
        map.put("sex", sex);
        map.put("img", img);
        HttpTool.sendRequest(Constant.SAVE_USER_FLAG, map, callBack);
    }
}
