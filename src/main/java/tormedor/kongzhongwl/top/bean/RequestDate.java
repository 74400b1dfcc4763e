/*
 * Generic envelope pairing a token string with a typed data payload; the subclasses in this
 * package fix the payload type with their own nested DataBean.
 */
package tormedor.kongzhongwl.top.bean;

/**
 * 请求体: {"token": ..., "data": ...}
 */
public class RequestDate<T> {
    private String token;
    private T data;

    /**
     * The no-arg form leaves both token and data null until they are set.
     */
    public RequestDate() {
    }

    public RequestDate(T data) {
        this.data = data;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
