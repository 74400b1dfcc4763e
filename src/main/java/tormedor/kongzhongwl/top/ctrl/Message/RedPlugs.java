/*
 * Adds a button to a Rong IM conversation's extension panel that opens SendRedPageActivity for the
 * current conversation. The button shows the hongbao icon and an empty title.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.message.SendRedPageActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;

/*
 * 红包功能按钮
 * */
public class RedPlugs implements IPluginModule {

    /*
     * 图标
     * */
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.hongbao);
    }

    /*
     * 按钮点击监听
     * */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Assumes the plugin is hosted in a ConversationFragment; any other fragment type throws
        // ClassCastException here.
        ConversationFragment conversationFragment = (ConversationFragment) currentFragment;
        Intent intent = new Intent(conversationFragment.getContext(), SendRedPageActivity.class);
        // The conversation type and target id are wrapped in a DataBean, serialized to JSON and
        // put under the extra key "sahsie". The screen that opens must read it by that same key.
        intent.putExtra("sahsie", GsonUtils.beanToJson(new SendRedPageActivity.DataBean(conversationFragment.getConversationType(), conversationFragment.getTargetId())));
        currentFragment.getActivity().startActivity(intent);
    }

    /*
     * title
     * */
    @Override
    public String obtainTitle(Context context) {
        return "";
    }

    /**
     * Activity results are not handled; the body is empty.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
    }
}
