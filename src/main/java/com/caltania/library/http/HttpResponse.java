/*
 * Gson target for the response envelope. data stays a raw JsonElement, so each caller decodes its
 * own type.
 */
package com.caltania.library.http;

import com.google.gson.JsonElement;

/**
 * 接口返回的外层结构 {code, msg, data}, code为0表示成功
 */
public class HttpResponse {

    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }

    public boolean isSuccess() {
        // Any nonzero code, negatives included, is a failure. A missing code field leaves the int
        // at 0 and so counts as success.
        return code == 0;
    }

    @Override
    public String toString() {
        return "{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
