// Stand-in for the RongCloud IM server and each client's local store: one in-process store shared by every client in the JVM.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every user has a box: conversations (keyed by type and target id as that user sees them) and
 * their messages. A private message is kept in the sender's box under the receiver's id and in the
 * receiver's box under the sender's id; a group message in the box of every member under the group
 * id. A group's members and muted members are the ones the backend last set. The receive listeners get
 * the messages addressed to the signed-in user, on the main thread: at once when that user is signed
 * in, else when that user next connects.
 */
public final class InProcessCloud {
    private static final class Box {
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
        final List<Message> pending = new ArrayList<>();
    }

    private static final Map<String, Box> boxes = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, Set<String>> mutes = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private static RongIMClient.OnReceiveMessageListener filter;
    private static RongIMClient.OnReceiveMessageListener listener;
    private static String current;
    private static int lastId;
    private static long lastTime;

    private InProcessCloud() {
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static Box box(String user) {
        Box box = boxes.get(user);
        if (box == null) {
            boxes.put(user, box = new Box());
        }
        return box;
    }

    private static Conversation conversation(Box box, Conversation.ConversationType type, String targetId) {
        Conversation c = box.conversations.get(key(type, targetId));
        if (c == null) {
            box.conversations.put(key(type, targetId), c = new Conversation(type, targetId));
        }
        return c;
    }

    public static String objectName(Class<?> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag != null ? tag.value() : type.getName();
    }

    public static synchronized void registerType(Class<? extends MessageContent> type) {
        types.put(objectName(type), type);
    }

    /** Runs before the receive listener; a true answer keeps the message from it. */
    public static void setFilter(RongIMClient.OnReceiveMessageListener f) {
        filter = f;
    }

    public static void setListener(RongIMClient.OnReceiveMessageListener l) {
        listener = l;
    }

    /** Called on the main thread after every change of the store or of the signed-in user. */
    public static void watch(Runnable r) {
        watchers.add(r);
    }

    public static void unwatch(Runnable r) {
        watchers.remove(r);
    }

    /** A new process has no screens: drops the watchers of the previous one. */
    public static void clearWatchers() {
        watchers.clear();
    }

    public static void changed() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Runnable r : watchers) {
                r.run();
            }
        } else {
            new Handler(Looper.getMainLooper()).post(InProcessCloud::changed);
        }
    }

    public static synchronized String currentUser() {
        return current;
    }

    public static void signIn(String user) {
        List<Message> offline;
        synchronized (InProcessCloud.class) {
            current = user;
            Box box = box(user);
            offline = new ArrayList<>(box.pending);
            box.pending.clear();
        }
        changed();
        dispatch(offline);
    }

    public static void signOut() {
        synchronized (InProcessCloud.class) {
            current = null;
        }
        changed();
    }

    /** Sends as the signed-in user; the reason when it is refused (nobody signed in, not a member, muted), else null. */
    public static RongIMClient.ErrorCode send(Message message) {
        String me;
        synchronized (InProcessCloud.class) {
            me = current;
            if (me == null) {
                return RongIMClient.ErrorCode.NOT_CONNECTED;
            }
            if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                if (!group(message.getTargetId()).contains(me)) {
                    return RongIMClient.ErrorCode.NOT_IN_GROUP;
                }
                if (mutes.getOrDefault(message.getTargetId(), Collections.emptySet()).contains(me)) {
                    return RongIMClient.ErrorCode.FORBIDDEN_IN_GROUP;
                }
            }
        }
        deliver(me, message);
        return null;
    }

    /** Delivers a message from any sender (another client, a system account), as the server does. */
    public static Message post(String sender, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        deliver(sender, message);
        return message;
    }

    private static void deliver(String sender, Message m) {
        List<Message> now = new ArrayList<>();
        synchronized (InProcessCloud.class) {
            Conversation.ConversationType type = m.getConversationType();
            MessageContent content = m.getContent();
            String name = objectName(content.getClass());
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            int flag = tag != null ? tag.flag() : MessageTag.ISPERSISTED | MessageTag.ISCOUNTED;
            lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            fill(m, name, sender, Message.MessageDirection.SEND);
            put(sender, m, flag, false);
            Set<String> to = new LinkedHashSet<>();
            if (type == Conversation.ConversationType.GROUP) {
                to.addAll(group(m.getTargetId()));
            } else {
                to.add(m.getTargetId());
            }
            to.remove(sender);
            for (String user : to) {
                Message copy = Message.obtain(type == Conversation.ConversationType.GROUP ? m.getTargetId() : sender, type, decode(content, name));
                fill(copy, name, sender, Message.MessageDirection.RECEIVE);
                put(user, copy, flag, true);
                if (user.equals(current)) {
                    now.add(copy);
                } else {
                    box(user).pending.add(copy);
                }
            }
        }
        changed();
        dispatch(now);
    }

    private static void fill(Message m, String name, String sender, Message.MessageDirection direction) {
        m.setObjectName(name);
        m.setSenderUserId(sender);
        m.setMessageDirection(direction);
        m.setSentTime(lastTime);
        m.setMessageId(++lastId);
    }

    /** The receiver's copy comes from the sender's bytes, through the registered type's (byte[]) constructor. */
    private static MessageContent decode(MessageContent content, String name) {
        Class<? extends MessageContent> type = types.containsKey(name) ? types.get(name) : content.getClass();
        try {
            return type.getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (Exception e) {
            return content;
        }
    }

    private static void put(String user, Message m, int flag, boolean incoming) {
        if ((flag & MessageTag.ISPERSISTED) == 0) {
            return;
        }
        Box box = box(user);
        String key = key(m.getConversationType(), m.getTargetId());
        List<Message> list = box.messages.get(key);
        if (list == null) {
            box.messages.put(key, list = new ArrayList<>());
        }
        list.add(m);
        Conversation c = conversation(box, m.getConversationType(), m.getTargetId());
        c.setLatestMessage(m);
        c.setSentTime(m.getSentTime());
        if (incoming && (flag & MessageTag.ISCOUNTED) != 0) {
            c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    private static Set<String> group(String groupId) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            groups.put(groupId, members = new LinkedHashSet<>());
        }
        return members;
    }

    /** As the backend keeps them: the group's members and its muted members (a dismissed group: null members). */
    public static synchronized void setGroup(String groupId, Collection<String> members, Collection<String> muted) {
        Set<String> group = group(groupId);
        group.clear();
        mutes.remove(groupId);
        if (members != null) {
            group.addAll(members);
            mutes.put(groupId, new LinkedHashSet<>(muted));
        }
    }

    private static void dispatch(List<Message> messages) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> dispatch(messages));
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            Message m = messages.get(i);
            int left = messages.size() - 1 - i;
            if (filter != null && filter.onReceived(m, left)) {
                continue;
            }
            if (listener != null) {
                listener.onReceived(m, left);
            }
        }
    }

    /** The signed-in user's conversations of these types (all when null): top first, then newest first. */
    public static synchronized List<Conversation> conversations(Collection<Conversation.ConversationType> of) {
        List<Conversation> list = new ArrayList<>();
        if (current == null) {
            return list;
        }
        for (Conversation c : box(current).conversations.values()) {
            if ((of == null || of.contains(c.getConversationType())) && (c.getSentTime() > 0 || c.isTop())) {
                list.add(c);
            }
        }
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The signed-in user's messages of a conversation, oldest first. */
    public static synchronized List<Message> messages(Conversation.ConversationType type, String targetId) {
        List<Message> list = current == null ? null : box(current).messages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Newest first, older than oldestId (none when oldestId <= 0), of objectName (any when null). */
    public static synchronized List<Message> history(Conversation.ConversationType type, String targetId, String objectName, int oldestId, int count) {
        List<Message> all = messages(type, targetId);
        List<Message> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
            Message m = all.get(i);
            if ((oldestId <= 0 || m.getMessageId() < oldestId) && (objectName == null || objectName.equals(m.getObjectName()))) {
                list.add(m);
            }
        }
        return list;
    }

    public static synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return current == null ? null : box(current).conversations.get(key(type, targetId));
    }

    public static boolean setTop(Conversation.ConversationType type, String targetId, boolean top) {
        synchronized (InProcessCloud.class) {
            if (current == null) {
                return false;
            }
            conversation(box(current), type, targetId).setTop(top);
        }
        changed();
        return true;
    }

    public static synchronized Conversation.ConversationNotificationStatus getStatus(Conversation.ConversationType type, String targetId) {
        Conversation c = getConversation(type, targetId);
        return c == null ? Conversation.ConversationNotificationStatus.NOTIFY : c.getNotificationStatus();
    }

    public static synchronized boolean setStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        if (current == null) {
            return false;
        }
        conversation(box(current), type, targetId).setNotificationStatus(status);
        return true;
    }

    public static boolean clearUnread(Conversation.ConversationType type, String targetId) {
        synchronized (InProcessCloud.class) {
            Conversation c = getConversation(type, targetId);
            if (c == null || c.getUnreadMessageCount() == 0) {
                return current != null;
            }
            c.setUnreadMessageCount(0);
        }
        changed();
        return true;
    }

    /** Removes the signed-in user's messages sent up to beforeTime (all when beforeTime <= 0). */
    public static boolean clear(Conversation.ConversationType type, String targetId, long beforeTime) {
        synchronized (InProcessCloud.class) {
            if (current == null) {
                return false;
            }
            Box box = box(current);
            List<Message> list = box.messages.get(key(type, targetId));
            if (list != null) {
                list.removeIf(m -> beforeTime <= 0 || m.getSentTime() <= beforeTime);
                Conversation c = conversation(box, type, targetId);
                c.setLatestMessage(list.isEmpty() ? null : list.get(list.size() - 1));
                if (list.isEmpty()) {
                    c.setUnreadMessageCount(0);
                }
            }
        }
        changed();
        return true;
    }

    public static boolean setExtra(int messageId, String extra) {
        synchronized (InProcessCloud.class) {
            Message found = null;
            if (current != null) {
                for (List<Message> list : box(current).messages.values()) {
                    for (Message m : list) {
                        if (m.getMessageId() == messageId) {
                            found = m;
                        }
                    }
                }
            }
            if (found == null) {
                return false;
            }
            found.setExtra(extra);
        }
        changed();
        return true;
    }

    public static synchronized int unread(Conversation.ConversationType... of) {
        int count = 0;
        for (Conversation c : conversations(of == null || of.length == 0 ? null : Arrays.asList(of))) {
            count += c.getUnreadMessageCount();
        }
        return count;
    }
}
