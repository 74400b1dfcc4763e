/*
 * Drives the chat screens end to end under Robolectric against a backend whose state each test
 * edits directly through `server.state`. Every `signIn` switches both the stored login and the IM
 * connection, so the order of `signIn` calls decides whose view each screen shows and who sends.
 * The tests cover a two-way exchange through the conversation list, a place arriving on the app
 * event bus with code 99, the chat settings switches, and a broadcast for a tapped push
 * notification that must start the matching chat.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.caltania.library.utils.eventbus.EventBusUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;
import standin.server.State;
import tormedor.kongzhongwl.top.MessageAbout.frendTools;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.fragment.message.MessageFragment;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Conversation list, 1:1 chat between two users taking turns, location, chat settings, push taps. */
public class ChatTest extends MessageTestBase {

    /**
     * Takes the adapter item at count − 1. On an empty list that index is −1, so callers use this
     * only after at least one message is shown.
     */
    private static UIMessage last(ConversationActivity chat) {
        ListView list = messages(chat);
        return (UIMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
    }

    @Test
    public void twoUsersChatThroughTheListAndTheChat() {
        State.User a = user("阿明"), b = user("阿红");
        // A follow is stored as "follower>followed". Adding it before refreshing the friend list
        // lets the chat title resolve to b's name.
        server.state.follows.add(a.id + ">" + b.id);
        signIn(a);
        frendTools.refreshFriendList(UserInfos.getUserInfo());
        ConversationActivity chat = chat(PRIVATE, b.circleno);
        assertEquals("阿红", text(chat, R.id.title));
        send(chat, "你好");
        assertEquals("你好", ((TextMessage) last(chat).getContent()).getContent());

        signIn(b);
        AppCompatActivity tab = messageTab(new MessageFragment());
        ListView list = tab.findViewById(R.id.rc_conversation_list);
        // The new private conversation is expected at position 1 of the list. Its preview text and
        // unread count of 1 come from a's message.
        UIConversation row = (UIConversation) list.getItemAtPosition(1);
        assertEquals("你好", row.getConversationContent().toString());
        assertEquals(1, row.getUnReadMessageCount());
        // Opening the conversation marks it read, which the unread check on the IM cloud below
        // confirms.
        list.performItemClick(null, 1, 1);
        ConversationActivity reply = open(ConversationActivity.class, next(tab));
        assertEquals("你好", ((TextMessage) last(reply).getContent()).getContent());
        assertEquals(0, InProcessCloud.unread(PRIVATE));
        send(reply, "收到");

        // Signing back in as a and reopening the same conversation shows both sides, 2 messages,
        // with b's reply last.
        signIn(a);
        chat = chat(PRIVATE, b.circleno);
        assertEquals(2, messages(chat).getAdapter().getCount());
        assertEquals("收到", ((TextMessage) last(chat).getContent()).getContent());
    }

    @Test
    public void aChosenPlaceIsSentAsALocationMessage() {
        State.User a = user("阿明"), b = user("阿红");
        signIn(a);
        ConversationActivity chat = chat(PRIVATE, b.circleno);
        PoiItem poi = new PoiItem("p1", new LatLonPoint(30.25, 120.16), "西湖", "杭州");
        poi.setAdName("西湖区");
        // Code 99 is the event that carries a chosen place. The chat turns it into a
        // LocationMessage whose poi text is the area name set just above, not the place title
        // "西湖".
        EventBusUtils.getInstance().sendMessage(99, poi);
        LocationMessage sent = (LocationMessage) last(chat).getContent();
        assertEquals("西湖区", sent.getPoi());
        assertEquals(30.25, sent.getLat(), 1e-9);
    }

    @Test
    public void chatSettingsPinMuteAndClearHistory() {
        State.User a = user("阿明"), b = user("阿红");
        signIn(a);
        ConversationActivity chat = chat(PRIVATE, b.circleno);
        send(chat, "在吗");
        click(chat, R.id.infoImage);
        SettingMessageInfoActivity settings = open(SettingMessageInfoActivity.class, next(chat));
        assertEquals("用户信息", text(settings, R.id.title));
        // Each click toggles a switch. The results are read from the IM client and the IM cloud
        // rather than from the screen.
        click(settings, R.id.zhiding);
        assertTrue(RongIMClient.getInstance().getConversation(PRIVATE, "" + b.circleno).isTop());
        click(settings, R.id.miandarao);
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, InProcessCloud.getStatus(PRIVATE, "" + b.circleno));
        // Clearing history goes through a confirmation dialog, so `confirm()` must follow before
        // the toast and the empty history can be checked.
        click(settings, R.id.clear);
        confirm();
        assertEquals("聊天记录清理成功", toast());
        assertTrue(InProcessCloud.messages(PRIVATE, "" + b.circleno).isEmpty());
        // Clearing history leaves the pin switch as it was.
        assertTrue(((Switch) settings.findViewById(R.id.zhiding)).isChecked());
    }

    @Test
    public void tappingAGroupPushOpensItsChat() {
        Application app = RuntimeEnvironment.getApplication();
        PushNotificationMessage push = new PushNotificationMessage(RongPushClient.ConversationType.GROUP, "100077", null, null, null);
        // Broadcasts the notification-clicked action with a group push. `idle(0)` lets the
        // receiver run before the started intent is read.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED).putExtra(PushMessageReceiver.EXTRA_MESSAGE, push));
        idle(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
        // The chat is started outside an activity, so the intent needs `FLAG_ACTIVITY_NEW_TASK`.
        // Its "message" extra must be the same JSON that `cb` builds for the group.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(cb(Conversation.ConversationType.GROUP, "100077"), started.getStringExtra("message"));
    }
}
