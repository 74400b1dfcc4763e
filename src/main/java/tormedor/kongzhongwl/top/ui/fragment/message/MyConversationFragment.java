/*
 * Makes RongIM's conversation screen use MyMessageListAdapter, built from the context that the
 * parent passes to onResolveAdapter. onViewCreated only defers to the parent.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import tormedor.kongzhongwl.top.ui.adapter.MyMessageListAdapter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class MyConversationFragment extends ConversationFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        MessageListAdapter adapter = new MyMessageListAdapter(context);
        return adapter;
    }
}
