// Stand-in for the RongCloud IM kit: a chat's input bar (text box, send button, and the plugins of the registered extension modules).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import tormedor.kongzhongwl.top.R;

public class RongExtension extends LinearLayout {
    private final ConversationFragment fragment;
    private final List<IPluginModule> plugins = new ArrayList<>();

    public RongExtension(Context context, ConversationFragment fragment) {
        super(context);
        this.fragment = fragment;
        setOrientation(VERTICAL);
        // This stub's bar holds only a text box and a send button, while the kit's input bar also
        // offers voice and emoji input.
        LinearLayout inputRow = new LinearLayout(context);
        EditText input = new EditText(context);
        input.setId(R.id.rc_edit_text);
        inputRow.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setId(R.id.rc_send);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            input.setText("");
            RongIM.getInstance().sendMessage(Message.obtain(getTargetId(), getConversationType(), TextMessage.obtain(text)), null, null, null);
        });
        inputRow.addView(send);
        addView(inputRow);
        LinearLayout bar = new LinearLayout(context);
        bar.setId(R.id.rc_plugin_bar);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(getConversationType())) {
                Button button = new Button(context);
                button.setText(plugin.obtainTitle(context));
                Drawable icon = plugin.obtainDrawable(context);
                if (icon != null) {
                    icon.setBounds(0, 0, size, size);
                    button.setCompoundDrawables(null, icon, null, null);
                }
                button.setOnClickListener(v -> plugin.onClick(fragment, this));
                bar.addView(button);
                plugins.add(plugin);
            }
        }
        addView(bar);
    }

    public String getTargetId() {
        return fragment.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return fragment.getConversationType();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IPluginModule plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
