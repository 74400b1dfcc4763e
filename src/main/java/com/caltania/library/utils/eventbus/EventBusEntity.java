/*
 * Message posted on EventBus, whose int type tells receivers which event it is, with optional
 * data.
 */
package com.caltania.library.utils.eventbus;

/**
 * EventBus消息: 类型 + 数据
 */
public class EventBusEntity {

    private int type;
    private Object data;

    /**
     * Type defaults to 0 and data to null.
     */
    public EventBusEntity() {
    }

    public EventBusEntity(int type) {
        this.type = type;
    }

    public EventBusEntity(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }
}
