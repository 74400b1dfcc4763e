// Stand-in for the RongCloud push SDK: the push a notification shows (its conversation and data).
package io.rong.push.notification;

import io.rong.push.RongPushClient;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
    private final RongPushClient.ConversationType conversationType;
    private final String targetId;
    private final String pushData;
    private final String pushId;
    private final String extra;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String targetId, String pushData, String pushId, String extra) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.pushData = pushData;
        this.pushId = pushId;
        this.extra = extra;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushId() {
        return pushId;
    }

    public String getExtra() {
        return extra;
    }
}
