/*
 * Chat message list adapter that adds nothing of its own and only passes the context to its
 * parent.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * 聊天消息列表适配器 (MyConversationFragment)
 */
public class MyMessageListAdapter extends MessageListAdapter {
    public MyMessageListAdapter(Context context) {
        super(context);
    }
}
