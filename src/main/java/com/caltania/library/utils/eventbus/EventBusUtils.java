/*
 * Stateless singleton that posts EventBusEntity messages on the default EventBus from a type and
 * optional data.
 */
package com.caltania.library.utils.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus发送消息
 */
public class EventBusUtils {

    private static EventBusUtils instance;

    private EventBusUtils() {
    }

    public static synchronized EventBusUtils getInstance() {
        if (instance == null) {
            instance = new EventBusUtils();
        }
        return instance;
    }

    public void sendMessage(int type) {
        sendMessage(new EventBusEntity(type));
    }

    public void sendMessage(int type, Object data) {
        sendMessage(new EventBusEntity(type, data));
    }

    public void sendMessage(EventBusEntity entity) {
        // MAIN-mode subscribers such as BaseActivity.onMainEvent run directly when this is called
        // on the main thread and are queued to it otherwise.
        EventBus.getDefault().post(entity);
    }
}
