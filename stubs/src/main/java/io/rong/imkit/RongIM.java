// Stand-in for the RongCloud IM kit: the kit's entry point (init, registrations, providers, listeners, send and conversation settings).
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners and providers are kit-wide and stay set until replaced; init (a new process) clears
 * them and signs out. Callbacks run on the calling thread before the call returns.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static OnSendMessageListener sendMessageListener;
    private static MessageInterceptor messageInterceptor;
    private static final List<UnreadWatch> unreadWatches = new ArrayList<>();

    private static final class UnreadWatch {
        final IUnReadMessageObserver observer;
        final Conversation.ConversationType[] types;
        int last = -1;

        UnreadWatch(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
            this.observer = observer;
            this.types = types;
        }

        void update() {
            int count = InProcessCloud.unread(types);
            if (count != last) {
                last = count;
                observer.onCountChanged(count);
            }
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);

            void onFailure(String msg);
        }
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public enum SentMessageErrorCode {NOT_CONNECTED, NOT_IN_GROUP, FORBIDDEN_IN_GROUP}

    /** onSend may change the message or return null to drop it; onSent follows the send. */
    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    /** True keeps a received message from the receive listener. */
    public interface MessageInterceptor {
        boolean intercept(Message message);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * This stub reads no app key, unlike the kit, whose init(Context) takes its app key from the
     * manifest's meta-data.
     */
    public static void init(Context context) {
        RongContext.init(context);
        RongExtensionManager.init();
        RongUserInfoManager.getInstance().reset();
        sendMessageListener = null;
        messageInterceptor = null;
        unreadWatches.clear();
        InProcessCloud.clearWatchers();
        InProcessCloud.setListener(null);
        InProcessCloud.setFilter((message, left) -> messageInterceptor != null && messageInterceptor.intercept(message));
        InProcessCloud.watch(() -> {
            for (UnreadWatch watch : new ArrayList<>(unreadWatches)) {
                watch.update();
            }
        });
        InProcessCloud.signOut();
        registerMessageType(TextMessage.class);
        registerMessageType(LocationMessage.class);
        registerMessageType(ImageMessage.class);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongUserInfoManager.getInstance().setGroupInfoProvider(provider, isCacheGroupInfo);
    }

    public static void setLocationProvider(LocationProvider provider) {
        RongContext.getInstance().setLocationProvider(provider);
    }

    /** The same kit-wide slot as RongContext.setConversationClickListener. */
    public static void setConversationClickListener(ConversationClickListener listener) {
        RongContext.getInstance().setConversationClickListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
        InProcessCloud.changed();
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
        InProcessCloud.changed();
    }

    /** For the @-member list, which this stand-in does not show: the provider is not asked. */
    public void setGroupMembersProvider(IGroupMembersProvider provider) {
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    /** Goes through the send listener; the IM cloud delivers a group message to the group's members. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // This stub ignores pushContent and pushData; in the kit they set the push notification
        // text and extra data for recipients who are offline.
        OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.ErrorCode refused = RongIMClient.getInstance().send(message, callback);
        if (listener != null) {
            listener.onSent(message, refused == null ? null : SentMessageErrorCode.valueOf(refused.name()));
        }
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void setMessageExtra(int messageId, String value, RongIMClient.ResultCallback<Boolean> callback) {
        boolean ok = InProcessCloud.setExtra(messageId, value);
        if (callback != null) {
            if (ok) {
                callback.onSuccess(true);
            } else {
                callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean ok = InProcessCloud.clearUnread(type, targetId);
        if (callback != null) {
            if (ok) {
                callback.onSuccess(true);
            } else {
                callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            }
        }
    }

    /** Tells the observer the signed-in user's unread count of these types now and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        UnreadWatch watch = new UnreadWatch(observer, types);
        unreadWatches.add(watch);
        watch.update();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadWatches.removeIf(watch -> watch.observer == observer);
    }

    public boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        return InProcessCloud.setTop(type, targetId, isTop);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean ok = InProcessCloud.clear(type, targetId, 0);
        if (callback != null) {
            if (ok) {
                callback.onSuccess(true);
            } else {
                callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            }
        }
    }
}
