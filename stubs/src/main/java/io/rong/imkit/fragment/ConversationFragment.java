// Stand-in for the RongCloud IM kit: the chat screen's fragment (its messages, drawn by the adapter, and the input bar).
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import tormedor.kongzhongwl.top.R;

/**
 * setUri(rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=...) names the conversation. While
 * the fragment is resumed its conversation counts as read.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView listView;
    private RongExtension extension;
    private final Runnable refresh = this::refresh;

    public void setUri(Uri uri) {
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(uri.getLastPathSegment())) {
                conversationType = type;
            }
        }
        targetId = uri.getQueryParameter("targetId");
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(context);
        listView.setId(R.id.rc_list);
        listView.setStackFromBottom(true);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(context, this);
        root.addView(extension);
        return root;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = onResolveAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            UIMessage message = adapter.getItem(position);
            RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
            if (listener != null && listener.onMessageClick(getActivity(), row, message.getMessage())) {
                return;
            }
            IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(message.getContent().getClass());
            if (provider != null) {
                provider.onItemClick(row, position, message.getContent(), message);
            }
        });
        listView.setOnItemLongClickListener((parent, row, position, id) -> {
            RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();
            return listener != null && listener.onMessageLongClick(getActivity(), row, adapter.getItem(position).getMessage());
        });
        InProcessCloud.watch(refresh);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        InProcessCloud.unwatch(refresh);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refresh() {
        if (adapter == null) {
            return;
        }
        List<UIMessage> list = new ArrayList<>();
        // Each refresh reloads the whole conversation, while the kit's fragment loads older
        // messages page by page as the list is scrolled up.
        for (Message message : InProcessCloud.messages(conversationType, targetId)) {
            list.add(new UIMessage(message));
        }
        adapter.setData(list);
        if (isResumed()) {
            InProcessCloud.clearUnread(conversationType, targetId);
        }
    }
}
