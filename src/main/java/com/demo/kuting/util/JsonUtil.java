package com.demo.kuting.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON helper on top of fastjson. Beans are read through their setters and written through their
 * getters, so what toJsonString writes can be read back with toObject.
 */
public class JsonUtil {

    /**
     * Parses json into an instance of clazz. Keys are matched to the bean's properties by name.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Serializes a bean, list or map to a JSON string.
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
