/*
 * Checked exception whose message is kept in its own field and returned by getMsg as well as
 * getMessage.
 */
package com.caltania.library.http;

/**
 * 接口异常: 服务端返回的非0状态码, 或网络/解析失败
 */
public class ApiException extends Exception {

    private final String msg;

    public ApiException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
