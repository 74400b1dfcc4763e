// Stand-in for the RongCloud push SDK: the receiver base that turns the push broadcasts into arrived/clicked callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

/** The broadcast carries the PushNotificationMessage under EXTRA_MESSAGE and the PushType under EXTRA_PUSH_TYPE. */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PUSH_TYPE = "pushType";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = (PushNotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        PushType type = intent.hasExtra(EXTRA_PUSH_TYPE) ? (PushType) intent.getSerializableExtra(EXTRA_PUSH_TYPE) : PushType.RONG;
        if (message == null) {
            return;
        }
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            // The callback's boolean is ignored here and no notification is shown; in the
            // RongCloud SDK, returning false lets the SDK show its default notification.
            onNotificationMessageArrived(context, type, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, type, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
