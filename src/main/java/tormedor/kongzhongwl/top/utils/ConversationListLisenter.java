/*
 * Callback contract for conversation list clicks: one for a row tap with the usual AdapterView
 * arguments, one for a portrait tap with its conversation.
 */
package tormedor.kongzhongwl.top.utils;

import android.view.View;
import android.widget.AdapterView;

import io.rong.imkit.model.UIConversation;

public interface ConversationListLisenter {


    public void onItemClick(AdapterView<?> parent, View view, int position, long id);

    void onPortraitItemClick(View v, UIConversation uiConversation);
}
