// Stand-in for the RongCloud IM SDK: the client (connect, conversations, history, send) over the in-process store.
package io.rong.imlib;

import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks run on the calling thread before the call returns. connect asks the backend
 * (System property "api.url", POST im/tokenUser) whose token it is; on the main thread that
 * request runs on a worker thread that connect waits for.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        NOT_CONNECTED("未连接"), NET_UNAVAILABLE("网络不可用"), PARAMETER_ERROR("参数错误"), NOT_IN_GROUP("不在群组中"),
        FORBIDDEN_IN_GROUP("在群组中已被禁言");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static RongIMClient connect(final String token, ConnectCallback callback) {
        final String[] user = new String[1];
        final Exception[] error = new Exception[1];
        Runnable call = () -> {
            try {
                user[0] = tokenUser(token);
            } catch (IOException | JSONException e) {
                error[0] = e;
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(call, "im-connect");
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                error[0] = e;
            }
        } else {
            call.run();
        }
        if (error[0] != null) {
            if (callback != null) {
                callback.onError(ErrorCode.NET_UNAVAILABLE);
            }
        } else if (user[0] == null || user[0].isEmpty()) {
            if (callback != null) {
                callback.onTokenIncorrect();
            }
        } else {
            InProcessCloud.signIn(user[0]);
            if (callback != null) {
                callback.onSuccess(user[0]);
            }
        }
        return INSTANCE;
    }

    /** The user id the backend issued this token to, null when it does not know the token. */
    private static String tokenUser(String token) throws IOException, JSONException {
        String base = System.getProperty("api.url");
        if (base == null) {
            throw new IOException("api.url is not set");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "im/tokenUser").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("data", token).toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            return answer.optInt("code", -1) == 0 ? answer.optString("data", null) : null;
        } finally {
            connection.disconnect();
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        InProcessCloud.registerType(type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        InProcessCloud.setListener(listener);
    }

    public String getCurrentUserId() {
        return InProcessCloud.currentUser();
    }

    public void logout() {
        InProcessCloud.signOut();
    }

    public void disconnect() {
        InProcessCloud.signOut();
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return InProcessCloud.getConversation(type, targetId);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (callback == null) {
            return;
        }
        if (InProcessCloud.currentUser() == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        } else {
            callback.onSuccess(InProcessCloud.getStatus(type, targetId));
        }
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status, ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean ok = InProcessCloud.setStatus(type, targetId, status);
        if (callback != null) {
            if (ok) {
                callback.onSuccess(status);
            } else {
                callback.onError(ErrorCode.NOT_CONNECTED);
            }
        }
    }

    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, OperationCallback callback) {
        boolean ok = InProcessCloud.clear(type, targetId, recordTime);
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(ErrorCode.NOT_CONNECTED);
            }
        }
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        if (InProcessCloud.currentUser() == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        } else {
            callback.onSuccess(InProcessCloud.history(type, targetId, objectName, oldestMessageId, count));
        }
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(Message.obtain(targetId, type, content), callback);
    }

    /** Stores the message as the signed-in user's and hands it to its receivers; the reason when it is refused, else null. */
    public ErrorCode send(Message message, IRongCallback.ISendMessageCallback callback) {
        ErrorCode refused = InProcessCloud.send(message);
        if (refused != null) {
            if (callback != null) {
                callback.onError(message, refused);
            }
            return refused;
        }
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
        return null;
    }
}
