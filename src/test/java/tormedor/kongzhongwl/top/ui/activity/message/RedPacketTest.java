/*
 * Tests red packets through the chat screens, with the backend's balances and packet records as
 * the measure. A sender opens the packet screen from the chat's plugin bar, fills the normal or
 * passphrase form and sends. Other users then sign in and tap the newest chat message, or type the
 * passphrase, to claim it. The worked amounts show that the charge is the amount times the count,
 * for example 1.5 × 2 = 3, and each claim pays one share. Separate tests cover a send the group
 * refuses while the sender is muted, a screen recreated before sending, and the form's refusals.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.model.Conversation;
import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ctrl.Message.MyRedPacketMessage;
import tormedor.kongzhongwl.top.ui.fragment.message.KLredFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.NormalRedFragment;

import static io.rong.imlib.model.Conversation.ConversationType.GROUP;
import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Red packets: sending from the chat's plugin, claiming by tap or passphrase, the claim rules and the form's checks. */
public class RedPacketTest extends MessageTestBase {

    /** Taps the red-packet entry of the chat's plugin bar; the intent that opens the screen. */
    private static Intent packetRequest(ConversationActivity chat) {
        // The red-packet entry is expected as child 1 of the plugin bar. Tapping it starts the
        // packet screen, whose intent `next` returns.
        LinearLayout plugins = chat.findViewById(R.id.rc_plugin_bar);
        click(plugins.getChildAt(1));
        return next(chat);
    }

    /** Opens the red-packet screen from the chat's plugin bar. */
    private static SendRedPageActivity packetScreen(ConversationActivity chat) {
        return open(SendRedPageActivity.class, packetRequest(chat));
    }

    /**
     * Finds the form of the given tab among the screen's fragments, failing with the tab's class
     * name if it is not attached.
     */
    private static View form(SendRedPageActivity page, Class<? extends Fragment> tab) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError(tab.getSimpleName());
    }

    /** Fills the form (null fields stay empty) and sends. */
    private static View send(SendRedPageActivity page, Class<? extends Fragment> tab, String money, String count, String passphrase) {
        // Null leaves a field untouched, while "" clears it. The normal tab has no passphrase
        // field, so passing a passphrase there would fail.
        View form = form(page, tab);
        if (money != null) type(form, R.id.money_edit, money);
        if (count != null) type(form, R.id.number_edit, count);
        if (passphrase != null) type(form, R.id.kl_edit, passphrase);
        click(form.findViewById(R.id.send_red_bag));
        return form;
    }

    /** The user taps the newest message of the chat (a packet) and, when the claim dialog opens, its packet. */
    private ConversationActivity tap(State.User u, Conversation.ConversationType type, Object target) {
        // Signs in as `u` and opens the chat, then asserts that the newest item is a red packet,
        // showing the item on failure, before tapping it.
        signIn(u);
        ConversationActivity chat = chat(type, target);
        ListView list = messages(chat);
        assertTrue(list.getAdapter().getItem(list.getCount() - 1).toString(), ((io.rong.imkit.model.UIMessage) list.getAdapter().getItem(list.getCount() - 1)).getContent() instanceof MyRedPacketMessage);
        list.performItemClick(null, list.getCount() - 1, 0);
        idle(0);
        // A claim dialog, if one is showing, is opened by tapping its packet. The `isShowing`
        // check keeps a dialog left from an earlier step from being clicked again.
        if (dialog() != null && dialog().isShowing()) click(dialog().findViewById(R.id.bg_ground));
        return chat;
    }

    @Test
    public void aPacketSentInAPrivateChatIsClaimedOnceByTapping() {
        State.User a = user("阿明"), b = user("阿红");
        a.balance = 10;
        signIn(a);
        SendRedPageActivity page = packetScreen(chat(PRIVATE, b.circleno));
        send(page, NormalRedFragment.class, "3", null, null);
        assertEquals("红包发送成功", toast());
        // Balance 10 minus the 3 sent leaves 7.
        assertEquals(7, a.balance, 1e-9);
        // The screen closes after a delay once the packet is sent.
        idle(1000);
        assertTrue(page.isFinishing());

        // b claims the whole packet of 3, and the details screen then shows one claim and that the
        // packet is used up.
        ConversationActivity chat = tap(b, PRIVATE, a.circleno);
        assertEquals(3, b.balance, 1e-9);
        Intent details = next(chat);
        GetRedInfoActivity info = open(GetRedInfoActivity.class, details);
        assertEquals("阿明的红包", text(info, R.id.name));
        assertEquals("红包已领取完毕", text(info, R.id.message));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Dismisses the leftover claim dialog. The second tap then goes straight to the details
        // screen with no dialog, and b's balance stays at 3.
        dialog().dismiss();
        chat = tap(b, PRIVATE, a.circleno);
        assertEquals(GetRedInfoActivity.class.getName(), next(chat).getComponent().getClassName());
        assertFalse(dialog().isShowing());
        assertEquals(3, b.balance, 1e-9);
    }

    @Test
    public void aRecreatedFormSendsAndTheSenderMayLeaveBeforeItCloses() {
        State.User a = user("阿明"), b = user("阿红");
        a.balance = 10;
        signIn(a);
        // Recreating before sending checks that the form still works after the system rebuilds it.
        // Destroying the screen before its delayed close, then running that delay, checks that the
        // sender may leave early.
        ActivityController<SendRedPageActivity> page = Robolectric.buildActivity(SendRedPageActivity.class, packetRequest(chat(PRIVATE, b.circleno))).setup().recreate();
        idle(100);
        send(page.get(), NormalRedFragment.class, "3", null, null);
        assertEquals("红包发送成功", toast());
        assertEquals(7, a.balance, 1e-9);
        page.pause().stop().destroy();
        idle(1000);
    }

    @Test
    public void aPacketThatTheChatRefusedIsSentAgainWithoutASecondCharge() {
        State.User owner = user("群主"), b = user("成员乙");
        State.Group g = group(owner, "禁言群");
        g.members.put(b.id, 0);
        // While b is muted the IM cloud refuses the group message, so both sends fail. After
        // unmuting and re-syncing, the third send succeeds.
        g.muted.add(b.id);
        server.imGroup(g);
        b.balance = 5;
        signIn(b);
        SendRedPageActivity page = packetScreen(chat(GROUP, g.gid));
        View form = send(page, KLredFragment.class, "1", "2", "芝麻开门");
        assertEquals("红包发送失败", toast());
        click(form.findViewById(R.id.send_red_bag));
        assertEquals("红包发送失败", toast());
        g.muted.clear();
        server.imGroup(g);
        click(form.findViewById(R.id.send_red_bag));
        assertEquals("红包发送成功", toast());
        // One share of 1 times a count of 2 is charged once: 5 − 2 = 3. Only one packet record
        // exists, so the refused attempts charged nothing.
        assertEquals(3, b.balance, 1e-9);
        assertEquals(1, server.state.packets.values().stream().filter(p -> p.sender == b.id).count());
    }

    @Test
    public void aGroupPacketIsClaimedOncePerMemberAndNeverPastItsCount() {
        State.User owner = user("群主"), b = user("成员乙"), c = user("成员丙"), d = user("成员丁");
        State.Group g = group(owner, "红包群");
        // Three members compete for two shares of 1.5 (5 − 3 = 2 left for the owner). b taps twice
        // but is paid once, c takes the second share, and d gets nothing and sees that the packet
        // is used up.
        for (State.User m : new State.User[]{b, c, d}) g.members.put(m.id, 0);
        server.imGroup(g);
        owner.balance = 5;
        signIn(owner);
        send(packetScreen(chat(GROUP, g.gid)), NormalRedFragment.class, "1.5", "2", null);
        assertEquals(2, owner.balance, 1e-9);

        tap(b, GROUP, g.gid);
        tap(b, GROUP, g.gid);
        tap(c, GROUP, g.gid);
        ConversationActivity last = tap(d, GROUP, g.gid);
        assertEquals(1.5, b.balance, 1e-9);
        assertEquals(1.5, c.balance, 1e-9);
        assertEquals(0, d.balance, 1e-9);
        GetRedInfoActivity info = open(GetRedInfoActivity.class, next(last));
        assertEquals("红包已领取完毕", text(info, R.id.message));
    }

    @Test
    public void aPassphrasePacketIsClaimedByTypingItsPassphraseOnce() {
        State.User a = user("阿明"), b = user("阿红");
        a.balance = 2;
        signIn(a);
        send(packetScreen(chat(PRIVATE, b.circleno)), KLredFragment.class, "2", null, "芝麻开门");
        assertEquals(0, a.balance, 1e-9);

        ConversationActivity chat = tap(b, PRIVATE, a.circleno);
        // Tapping a passphrase packet only shows a hint and pays nothing.
        assertEquals("发送口令直接领取红包...", toast());
        assertEquals(0, b.balance, 1e-9);
        // Typing the passphrase as a chat message claims the 2. Sending it again opens no details
        // screen, since the packet was already claimed.
        send(chat, "芝麻开门");
        assertEquals("红包领取中...", toast());
        assertEquals(2, b.balance, 1e-9);
        idle(1000);
        assertEquals(GetRedInfoActivity.class.getName(), next(chat).getComponent().getClassName());
        send(chat, "芝麻开门");
        idle(1000);
        assertNull(next(chat));
    }

    @Test
    public void theFormRefusesEmptyFieldsAndAnAmountOverTheBalance() {
        State.User a = user("阿明"), b = user("阿红");
        a.balance = 1;
        signIn(a);
        ConversationActivity chat = chat(PRIVATE, b.circleno);
        SendRedPageActivity page = packetScreen(chat);
        // An empty amount and a blank passphrase are refused alike. An amount of 5 over a balance
        // of 1 is refused too, leaving the send button enabled, the balance at 1, the chat without
        // a message and the screen open.
        send(page, NormalRedFragment.class, "", null, null);
        assertEquals("请完善红包信息", toast());
        send(page, KLredFragment.class, "1", null, " ");
        assertEquals("请完善红包信息", toast());
        View form = send(page, NormalRedFragment.class, "5", null, null);
        assertEquals("余额不足,请先充值", toast());
        assertTrue(form.findViewById(R.id.send_red_bag).isEnabled());
        assertEquals(1, a.balance, 1e-9);
        assertEquals(0, messages(chat).getAdapter().getCount());
        assertFalse(page.isFinishing());
    }
}
