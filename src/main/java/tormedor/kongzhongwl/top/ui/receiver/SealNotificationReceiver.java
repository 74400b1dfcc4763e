/*
 * Handles notification events from the RongCloud push SDK: arrivals get no custom handling, and a
 * click on a private or group chat notification opens ConversationActivity for that chat.
 */
package tormedor.kongzhongwl.top.ui.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import io.rong.imlib.model.Conversation;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // No custom handling happens on arrival; false is returned for every notification.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Only private and group conversation types are handled here; any other type returns
        // false.
        if (pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.PRIVATE ||
                pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.GROUP) {
            Intent intent = new Intent();
            intent.setClass(context, ConversationActivity.class);
            // The context given to a receiver is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
            // needed to start an activity from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ConversationActivity.ConversationBean cb = new ConversationActivity.ConversationBean();
            // Concatenating "" turns a null target id into the text "null".
            cb.setmTargetId(pushNotificationMessage.getTargetId()+"");
            // The push SDK's conversation type is mapped onto the IM library's enum; anything not
            // PRIVATE is treated as GROUP, since only those two types reach this point.
            cb.setmConversationType(pushNotificationMessage.getConversationType() == RongPushClient.ConversationType.PRIVATE ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP);
            // ConversationActivity reads the chat as a JSON ConversationBean under the "message"
            // extra.
            intent.putExtra("message", GsonUtils.beanToJson(cb));
            Uri.Builder uriBuilder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
            uriBuilder.appendPath("push_message")
                    .appendQueryParameter("targetId", pushNotificationMessage.getTargetId())
                    .appendQueryParameter("pushData", pushNotificationMessage.getPushData()+"")
                    .appendQueryParameter("pushId", pushNotificationMessage.getPushId()+"")
                    .appendQueryParameter("extra", pushNotificationMessage.getExtra()+"");

            context.startActivity(intent);
            // Returning true reports the click as handled.
            return true;
        }
        return false;
    }
}
