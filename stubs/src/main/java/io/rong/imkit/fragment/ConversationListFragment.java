// Stand-in for the RongCloud IM kit: the conversation list fragment.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import tormedor.kongzhongwl.top.R;

/**
 * setUri(rong://&lt;package&gt;/conversationlist?private=..&amp;group=..) names the types listed (all
 * when none is named). Row 0 of the list is a header, so a conversation's list position is its
 * adapter index + 1. Row and portrait taps go to onItemClick and onPortraitItemClick, which do
 * nothing unless overridden.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ListView listView;
    private ConversationListAdapter adapter;
    private final Runnable refresh = this::refresh;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setId(R.id.rc_conversation_list);
        listView.addHeaderView(new View(requireContext()), null, false);
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = onResolveAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClick);
        adapter.setOnPortraitItemClick(this::onPortraitItemClick);
        InProcessCloud.watch(refresh);
        refresh();
    }

    /**
     * By default a row tap does nothing in this stub, while the kit's list opens the tapped
     * conversation.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public void onPortraitItemClick(View view, UIConversation conversation) {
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

    private void refresh() {
        if (adapter == null) {
            return;
        }
        List<Conversation.ConversationType> types = null;
        if (uri != null && !uri.getQueryParameterNames().isEmpty()) {
            types = new ArrayList<>();
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameterNames().contains(type.getName())) {
                    types.add(type);
                }
            }
        }
        List<UIConversation> list = new ArrayList<>();
        for (Conversation conversation : InProcessCloud.conversations(types)) {
            list.add(new UIConversation(conversation));
        }
        adapter.setData(list);
    }
}
