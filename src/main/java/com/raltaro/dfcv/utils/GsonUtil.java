/*
 * Parses JSON into the requested class through one shared Gson instance.
 */
package com.raltaro.dfcv.utils;

import com.google.gson.Gson;

/**
 * JSON 解析
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
