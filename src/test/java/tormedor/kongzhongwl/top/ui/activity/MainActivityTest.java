/*
 * Robolectric tests of MainActivity's tabs in gv_home, the Mine tab's counters, and GxActivity's
 * four relation lists, all against the local test backend's state. Before each test, relations()
 * seeds four users, their follow edges and one group, then issues a token for me. It stores that
 * token in preferences and in UserInfos and connects the in-process IM with it. tab, shown, row,
 * rowText and text reach into the views by id. list() opens one list, checks its title and its row
 * names in order, and returns it for further clicks.
 */
package tormedor.kongzhongwl.top.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltania.library.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.message.AddFriendActivity;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.activity.message.GroupInfoActivity;
import tormedor.kongzhongwl.top.ui.activity.message.GxActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.fragment.acti.ActiFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.MessageFragment;
import tormedor.kongzhongwl.top.ui.fragment.mine.MineFragment;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs, the Mine tab's counts and the four relation lists against the stand-in. */
public class MainActivityTest extends AccountTestBase {
    /**
     * Each test reads the ids, circlenos and usernames of these four seeded accounts.
     */
    private State.User me, followed, fan, friend;
    private State.Group group;

    /** me follows followed, fan follows me, me and friend follow each other; me is in one group. */
    @Before
    public void relations() {
        me = server.state.addUser("13900001001", "小明", 1);
        followed = server.state.addUser("13900001002", "关注的人", 1);
        fan = server.state.addUser("13900001003", "粉丝", 2);
        friend = server.state.addUser("13900001004", "好友", 2);
        // Each follow edge is the follower's id, then ">", then the followed user's id; with me.id
        // 5 and followed.id 6 this adds "5>6".
        server.state.follows.add(me.id + ">" + followed.id);
        server.state.follows.add(fan.id + ">" + me.id);
        server.state.follows.add(me.id + ">" + friend.id);
        server.state.follows.add(friend.id + ">" + me.id);
        group = new State.Group();
        // The gid is derived from me.id, so me.id 12 gives 900012.
        group.gid = 900000 + me.id;
        group.gname = "骑行群";
        // friend owns the group, and the member map stores 2 for friend and 0 for me; the backend
        // reads these values as they are.
        group.owner = friend.id;
        group.members.put(friend.id, 2);
        group.members.put(me.id, 0);
        server.state.groups.put(group.gid, group);
        // One token serves the backend and the IM: it is saved under "token", embedded as jwt in
        // the stored user info, and passed to RongIM.connect.
        String jwt = server.state.issueToken(me);
        PreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", jwt);
        UserInfos.saveUserInf(GsonUtils.jsonToEntity("{\"id\":" + me.id + ",\"circleno\":" + me.circleno
                + ",\"username\":\"小明\",\"jwt\":\"" + jwt + "\"}", UserInfos.class));
        // Connected here so that the message posted in the tabs test reaches a logged-in IM
        // client.
        RongIM.connect(jwt, null);
    }

    /**
     * Clicks the grid cell at position, passing the position as its id too, then idles so the
     * fragment switch runs.
     */
    private static void tab(MainActivity a, int position) {
        GridView gv = a.findViewById(R.id.gv_home);
        gv.performItemClick(gv.getChildAt(position), position, position);
        idle(0);
    }

    /**
     * Skips the hidden fragments in main_content, so only the current tab's fragment is returned,
     * or null when none is shown.
     */
    private static Fragment shown(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void tabsSwitchAndMineShowsUserAndCounts() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first tab is shown straight after setup, with no click.
        assertTrue(shown(a) instanceof ActiFragment);
        tab(a, 1);
        // Tab 1 shows addCircle, and the check after tab 4 expects it hidden again.
        assertTrue(a.findViewById(R.id.addCircle).isShown());
        // Sends a private text from friend's circleno to me's circleno through the in-process IM,
        // so the message tab has exactly one conversation to list.
        InProcessCloud.post("" + friend.circleno, Conversation.ConversationType.PRIVATE, "" + me.circleno,
                TextMessage.obtain("你好"));
        tab(a, 3);
        assertTrue(shown(a) instanceof MessageFragment);
        // the conversation list: a header row, then the chat with friend, which a tap opens
        ListView conversations = a.findViewById(R.id.rc_conversation_list);
        // Two rows: the list's header and the single conversation.
        assertEquals(2, conversations.getCount());
        // Position 1 skips the header row.
        conversations.performItemClick(null, 1, 1);
        Intent chat = next(a);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target travels as JSON under "message" and must be friend's circleno, not the
        // user id.
        assertEquals("" + friend.circleno, GsonUtils.jsonToEntity(chat.getStringExtra("message"),
                ConversationActivity.ConversationBean.class).getmTargetId());
        click(a, R.id.addFrend);
        assertNext(a, AddFriendActivity.class);
        tab(a, 4);
        assertTrue(shown(a) instanceof MineFragment);
        assertFalse(a.findViewById(R.id.addCircle).isShown());
        assertEquals("小明", text(a, R.id.tv_head));
        // Counts from the seeded edges: me follows followed and friend (2), fan and friend follow
        // me (2), only friend is a mutual follow (1), and me belongs to one group (1).
        assertEquals("2", text(a, R.id.atten_num));
        assertEquals("2", text(a, R.id.funs_num));
        assertEquals("1", text(a, R.id.friedn_num));
        assertEquals("1", text(a, R.id.group_num));
        // to_group opens GxActivity with list index 2, the group list, as its "message" int extra.
        click(a, R.id.to_group);
        Intent i = next(a);
        assertEquals(GxActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("message", -1));
    }

    @Test
    public void mineTabWithoutTokenGoesToLogin() {
        // An empty stored token stands for no login when the Mine tab is chosen.
        PreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", "");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(a, 4);
        // Choosing tab 4 then starts LoginActivity and finishes MainActivity.
        assertNext(a, LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void relationListsShowTheBackendAndOpenChatsGroupsProfiles() {
        // Index 0 lists followed then friend, 1 lists fan then friend, and 3 lists only friend;
        // each first row must open a chat with its person.
        chatFromFirstRow(list(0, "我的关注", followed.username, friend.username));
        chatFromFirstRow(list(1, "我的粉丝", fan.username, friend.username));
        chatFromFirstRow(list(3, "我的好友", friend.username));
        // The group list shows the group's gname, and its row opens GroupInfoActivity with JSON
        // holding the gid under "infoaaa".
        GxActivity g = list(2, "我的群组", "骑行群");
        row(g, 0).performClick();
        Intent i = next(g);
        assertEquals(GroupInfoActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("infoaaa").contains("\"gid\":" + group.gid));
        // a followed user's avatar opens the profile
        GxActivity f = list(0, "我的关注", followed.username, friend.username);
        // The avatar takes its own click, separate from the row, and opens MessageActivity with
        // the followed user's data under "aaaa".
        row(f, 0).findViewById(R.id.iv_head).performClick();
        i = next(f);
        assertEquals(MessageActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("aaaa").contains(followed.username));
    }

    /** Opens list which and checks its title and the names in its rows. */
    private GxActivity list(int which, String title, String... names) {
        // The list index travels as the int extra "message", the same key that to_group uses.
        GxActivity g = Robolectric.buildActivity(GxActivity.class,
                new Intent().putExtra("message", which)).setup().get();
        // Idling lets the backend reply reach the adapter before the title and rows are read.
        idle(0);
        assertEquals(title, text(g, R.id.title));
        // The count must match exactly, so an extra or missing relation fails even when the named
        // rows are present.
        assertEquals(names.length, ((RecyclerView) g.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        for (int n = 0; n < names.length; n++) {
            assertEquals(names[n], rowText(g, n));
        }
        return g;
    }

    /** The first row opens a private chat with the person it shows. */
    private void chatFromFirstRow(GxActivity g) {
        row(g, 0).performClick();
        Intent i = next(g);
        assertEquals(ConversationActivity.class.getName(), i.getComponent().getClassName());
        ConversationActivity.ConversationBean b = GsonUtils.jsonToEntity(i.getStringExtra("message"),
                ConversationActivity.ConversationBean.class);
        // Ties the row's name to the chat target: the target circleno is looked up in the server
        // state and must belong to the user the row shows.
        assertEquals(rowText(g, 0), server.state.byCircleno(b.getmTargetId()).username);
    }

    private static View row(GxActivity g, int position) {
        RecyclerView rv = g.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be used here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(GxActivity g, int position) {
        return ((TextView) row(g, position).findViewById(R.id.tv_name)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
