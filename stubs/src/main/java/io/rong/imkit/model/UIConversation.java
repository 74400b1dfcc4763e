// Stand-in for the RongCloud IM kit: a conversation as a row of the conversation list shows it.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

public class UIConversation {
    private final Conversation conversation;
    private final String title;
    private final Uri portrait;
    private final CharSequence content;

    public UIConversation(Conversation conversation) {
        this.conversation = conversation;
        String name = null;
        Uri uri = null;
        if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
            if (group != null) {
                name = group.getName();
                uri = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
            if (user != null) {
                name = user.getName();
                uri = user.getPortraitUri();
            }
        }
        title = name != null ? name : conversation.getTargetId();
        portrait = uri;
        content = conversation.getLatestMessage() == null ? "" : summaryOf(conversation.getLatestMessage().getContent());
    }

    /** The line a message shows in a list: its provider's summary, else its text. */
    @SuppressWarnings("unchecked")
    public static CharSequence summaryOf(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = content == null || RongContext.getInstance() == null ? null : RongContext.getInstance().getMessageTemplate(content.getClass());
        if (provider != null) {
            return provider.getContentSummary(content);
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof LocationMessage) {
            return "[位置] " + ((LocationMessage) content).getPoi();
        }
        if (content instanceof ImageMessage) {
            return "[图片]";
        }
        return "";
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return portrait;
    }

    public CharSequence getConversationContent() {
        return content;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public boolean isTop() {
        return conversation.isTop();
    }
}
