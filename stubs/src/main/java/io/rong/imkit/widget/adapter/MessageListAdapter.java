// Stand-in for the RongCloud IM kit: a chat's message list adapter (registered providers draw their types, the rest shows as text).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<UIMessage> list = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<UIMessage> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    public View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        int pad = ConversationListAdapter.dp(context, 8);
        row.setPadding(pad, pad, pad, pad);
        return row;
    }

    /** Sent messages stand on the right, received ones on the left under the sender's name; a portrait tap goes to the click listener. */
    @SuppressWarnings("unchecked")
    public void bindView(View v, int position, UIMessage data) {
        LinearLayout row = (LinearLayout) v;
        row.removeAllViews();
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        row.setGravity(send ? Gravity.END : Gravity.START);
        UserInfo found = data.getUserInfo();
        final UserInfo user = found != null ? found : new UserInfo(data.getSenderUserId(), null, null);
        ImageView portrait = ConversationListAdapter.portrait(mContext, user.getPortraitUri());
        portrait.setOnClickListener(p -> {
            RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
            if (listener != null) {
                listener.onUserPortraitClick(mContext, data.getConversationType(), user, data.getTargetId());
            }
        });
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = ConversationListAdapter.dp(mContext, 8);
        column.setPadding(pad, 0, pad, 0);
        if (!send) {
            column.addView(ConversationListAdapter.text(mContext, View.NO_ID, user.getName() != null ? user.getName() : user.getUserId(), 12, Color.parseColor("#888888")));
        }
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(data.getContent().getClass());
        View content;
        if (provider != null) {
            content = provider.newView(mContext, column);
            provider.bindView(content, position, data.getContent(), data);
        } else {
            content = ConversationListAdapter.text(mContext, View.NO_ID, UIConversation.summaryOf(data.getContent()), 15, Color.parseColor("#333333"));
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(Color.parseColor(send ? "#C8E6C9" : "#F5F5F5"));
            bubble.setCornerRadius(pad);
            content.setBackground(bubble);
            content.setPadding(pad, pad, pad, pad);
        }
        column.addView(content);
        if (send) {
            row.addView(column);
            row.addView(portrait);
        } else {
            row.addView(portrait);
            row.addView(column);
        }
    }
}
