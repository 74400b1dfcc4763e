/*
 * Exercises group features through their screens as different users in turn. Users find people and
 * groups by search, create a group with a picked label, place and uploaded avatar, and send a join
 * request that the owner approves from the system conversation. The owner then manages, mutes and
 * removes members, a member leaves, and the owner dismisses the group. After each step the test
 * asserts on the toast and on the backend state in `server.state`. Uploads finish off the main
 * thread, so the affected steps poll with `await` before going on. The last tests check that lists
 * load a second page and show an empty view.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.caltania.library.utils.eventbus.EventBusUtils;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.InProcessCloud;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.GroupPeopleBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.MyDtActivity;
import tormedor.kongzhongwl.top.ui.adapter.GroupPeopleInfoAdapter;
import tormedor.kongzhongwl.top.ui.fragment.message.MessageFragment;

import static io.rong.imlib.model.Conversation.ConversationType.GROUP;
import static io.rong.imlib.model.Conversation.ConversationType.SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding people and groups, creating a group, join requests, members, leaving and dismissing. */
public class GroupTest extends MessageTestBase {

    /**
     * Tab 1 of the tab bar is the group search and tab 0 the people search, which is the default.
     */
    private static AddFriendActivity find(boolean groups) {
        AddFriendActivity a = open(AddFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class));
        if (groups) ((TabLayout) a.findViewById(R.id.tabBar)).getTabAt(1).select();
        return a;
    }

    /** Types into the search bar and presses the keyboard's search action. */
    private static void search(AddFriendActivity a, String text) {
        EditText bar = a.findViewById(R.id.search_bar);
        bar.setText(text);
        // Firing `IME_ACTION_SEARCH` runs the bar's editor listener as the keyboard's search key
        // would. `idle(0)` lets the resulting toast or started intent appear before callers check
        // it.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(0);
    }

    /**
     * Signs in first, so the page opened from the group search shows `g` as seen by `viewer`:
     * join, leave or dismiss.
     */
    private GroupInfoActivity groupPage(State.User viewer, State.Group g) {
        signIn(viewer);
        AddFriendActivity a = find(true);
        search(a, "" + g.gid);
        return open(GroupInfoActivity.class, next(a));
    }

    /**
     * Polls up to 100 times, sleeping 50 ms and running pending main-thread work each time, which
     * is about 5 seconds. The final assert turns a timeout into a test failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Answers the picker that the screen just opened with one small picture. */
    private static void pick(Activity a) throws Exception {
        // Writes a real 4×4 PNG into the cache dir so the screen has a file it can upload.
        File image = new File(a.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(image));
        // Answers the intent that the screen started last, so this must be called right after the
        // click that opened the picker. The result carries one URI under the picker's selection
        // key.
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, picked));
    }

    /**
     * `idle(100)` lets the list lay out first. `findViewHolderForAdapterPosition` returns null for
     * a row that is not laid out, and `.itemView` then throws.
     */
    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findAPersonOrAGroup() {
        State.User a = user("阿明"), b = user("阿红");
        State.Group g = group(b, "读书会");
        signIn(a);
        AddFriendActivity find = find(false);
        // A blank query " " is refused with a toast, and the search bar stays enabled for another
        // try.
        search(find, " ");
        assertEquals("请输入杭圈号或者手机号进行搜索", toast());
        assertTrue(find.findViewById(R.id.search_bar).isEnabled());
        search(find, "" + b.circleno);
        Intent profile = next(find);
        assertEquals(MessageActivity.class.getName(), profile.getComponent().getClassName());
        // The "aaaa" extra carries the found user as text that includes the name.
        assertTrue(profile.getStringExtra("aaaa").contains("阿红"));

        ((TabLayout) find.findViewById(R.id.tabBar)).getTabAt(1).select();
        assertEquals(View.VISIBLE, find.findViewById(R.id.create_group).getVisibility());
        // "999" matches no group, since group ids are 800000 plus the owner's id.
        search(find, "999");
        assertEquals("未找到相关群", toast());
        search(find, "" + g.gid);
        GroupInfoActivity info = open(GroupInfoActivity.class, next(find));
        assertEquals("读书会", text(info, R.id.tv_title));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ri_join).getVisibility());
    }

    @Test
    public void createAGroupWithItsLabelPlaceAndAvatar() throws Exception {
        State.User owner = user("群主");
        signIn(owner);
        AddFriendActivity find = find(true);
        click(find, R.id.create_group);
        CreateGroupActivity create = open(CreateGroupActivity.class, next(find));
        // Committing the empty form is refused before any field is filled.
        click(create, R.id.commit);
        assertEquals("请完善群信息", toast());

        type(create, R.id.name_edit, "徒步群");
        type(create, R.id.introduce_label, "周末一起徒步");
        click(create, R.id.choose_type);
        ((WheelView) dialog().findViewById(R.id.wheelview)).selectItem(1);
        // The expected label is read from the backend's label list at index 1, matching
        // `selectItem(1)`, so the test does not hard-code the label text.
        String label = server.state.labels.get(1).get("labname").getAsString();
        assertEquals(label, text(create, R.id.type_label));
        PoiItem poi = new PoiItem("p1", new LatLonPoint(30.25, 120.16), "西湖", "杭州");
        // Code 99 carries the chosen place, and the location label shows the place title "西湖".
        EventBusUtils.getInstance().sendMessage(99, poi);
        assertEquals("西湖", text(create, R.id.location_label));

        click(create, R.id.choose_head);
        pick(create);
        // `urlPath` is private and is set once the avatar upload finishes, so it is read by
        // reflection and polled until non-null before the commit below.
        java.lang.reflect.Field url = CreateGroupActivity.class.getDeclaredField("urlPath");
        url.setAccessible(true);
        await(() -> {
            try {
                return url.get(create) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });

        click(create, R.id.commit);
        assertEquals("群组创建成功", toast());
        State.Group made = null;
        // Picks the group owned by this new user. If none exists, `made` stays null and the next
        // assert throws.
        for (State.Group g : server.state.groups.values()) if (g.owner == owner.id) made = g;
        assertEquals("徒步群", made.gname);
        assertEquals(label, made.ftype);
        assertEquals("西湖", made.faddress);
        // The URL is passed as the assert message so a failure shows it. The group image must come
        // from the CDN host the backend returns.
        assertTrue(made.groupimage, made.groupimage.startsWith("http://cdn.example/"));
        assertEquals("徒步群", RongUserInfoManager.getInstance().getGroupInfo("" + made.gid).getName());
        // Only the created group is put into the IM group-info cache; an unknown id gives null.
        assertNull(RongUserInfoManager.getInstance().getGroupInfo("1"));
        // Both screens close after a delay once the group is created, so the clock is advanced
        // before checking `isFinishing`.
        idle(2000);
        assertTrue(create.isFinishing());
        assertTrue(find.isFinishing());
    }

    @Test
    public void aJoinRequestIsApprovedThenTheMemberIsManagedLeavesAndTheOwnerDismisses() throws Exception {
        State.User owner = user("群主"), u = user("申请人"), m = user("老成员");
        State.Group g = group(owner, "摄影群");
        // The value is the member's role: 2 for the owner, as set by `group()`, 0 for a plain
        // member, and 1 after being made an admin below. `imGroup` re-syncs membership to the IM
        // cloud after editing `members` directly.
        g.members.put(m.id, 0);
        server.imGroup(g);
        // avatars at the stand-in, so the member rows fetch none from the host the adapter names
        for (State.User x : new State.User[]{owner, u, m}) x.photos.add(server.url() + "a.png");

        GroupInfoActivity page = groupPage(u, g);
        click(page, R.id.ri_join);
        confirm();
        assertEquals("群组加入请求发送成功,请等待管理员回应..", toast());

        signIn(owner);
        AppCompatActivity tab = messageTab(new MessageFragment());
        ListView conversations = tab.findViewById(R.id.rc_conversation_list);
        // Position 1 of the owner's conversation list is expected to be the system conversation
        // holding the join request.
        conversations.performItemClick(null, 1, 1);
        SystemActivity requests = open(SystemActivity.class, next(tab));
        View request = row(requests, 0);
        assertEquals("申请加入摄影群", ((TextView) request.findViewById(R.id.tv_time)).getText().toString());
        // Approving sets u's role to 0. The row is fetched again afterwards because the list
        // rebinds its views after the reply.
        click(request.findViewById(R.id.sure));
        assertEquals("处理成功", toast());
        assertEquals("已同意", ((TextView) row(requests, 0).findViewById(R.id.sure)).getText().toString());
        assertEquals(Integer.valueOf(0), g.members.get(u.id));
        // Posts another system message while the requests screen is open. The unread count staying
        // at 0 shows that the open screen keeps the system conversation read.
        InProcessCloud.post("system", SYSTEM, "" + owner.circleno, TextMessage.obtain("又一条"));
        assertEquals(0, InProcessCloud.unread(SYSTEM));

        ConversationActivity chat = chat(GROUP, g.gid);
        click(chat, R.id.infoImage);
        SettingMessageInfoActivity settings = open(SettingMessageInfoActivity.class, next(chat));
        assertEquals("群组信息", text(settings, R.id.title));
        // the owner changes the group's avatar
        click(settings, R.id.image);
        pick(settings);
        // Prefixing with "" turns a null image into "null", so the poll keeps waiting until the
        // upload stores a URL from the image host.
        await(() -> ("" + g.groupimage).startsWith("http://image.example/"));
        click(settings, R.id.qun_sb);
        GroupPeopleActivity people = open(GroupPeopleActivity.class, next(settings));
        RecyclerView list = people.findViewById(R.id.recyclerView);
        // Waits for all three members (owner, u, m) before managing them.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Menu item 0 makes the member an admin (role 1), item 1 mutes them, and item 2 removes
        // them.
        manage(people, u, 0);
        assertEquals("设置成功", toast());
        assertEquals(Integer.valueOf(1), g.members.get(u.id));
        manage(people, u, 1);
        assertEquals("禁言成功", toast());
        assertTrue(g.muted.contains(u.id));
        manage(people, m, 2);
        assertEquals("移除成功", toast());
        assertFalse(g.members.containsKey(m.id));
        // the IM delivers to the members the backend keeps: not to the removed one, and nothing from the muted one
        send(chat, "大家好");
        signIn(u);
        send(chat, "我被禁言了");
        assertEquals(1, InProcessCloud.messages(GROUP, "" + g.gid).size());
        signIn(m);
        assertEquals(0, InProcessCloud.messages(GROUP, "" + g.gid).size());

        // Reopened as u, the page shows the member section, whose leave button removes u after
        // confirmation.
        page = groupPage(u, g);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_in).getVisibility());
        click(page, R.id.tv_out);
        confirm();
        assertEquals("群组退出成功", toast());
        assertFalse(g.members.containsKey(u.id));

        page = groupPage(owner, g);
        // For the owner the same button reads as dismissing the group. Confirming it deletes the
        // group from the backend.
        assertEquals("解散群", text(page, R.id.tv_out));
        click(page, R.id.tv_out);
        confirm();
        assertEquals("群组解散成功", toast());
        assertFalse(server.state.groups.containsKey(g.gid));
    }

    /** Opens the member's management menu and picks the item. */
    private void manage(GroupPeopleActivity people, State.User member, int item) throws Exception {
        RecyclerView list = people.findViewById(R.id.recyclerView);
        GroupPeopleInfoAdapter adapter = (GroupPeopleInfoAdapter) list.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            GroupPeopleBean p = adapter.getItem(i);
            if (p.getCircleno() == member.circleno) position = i;
        }
        GroupPeopleBean before = adapter.getItem(position);
        click(row(people, position).findViewById(R.id.tv_gl));
        ((AlertDialog) dialog()).getListView().performItemClick(null, item, item);
        idle(0);
        // the list reloads through the adapter's filter, which publishes on the main looper
        await(() -> adapter.getListData().stream().noneMatch(p -> p == before));
    }

    /**
     * Checks the first page holds `first` items and that one load-more brings the total to `all`.
     * With 12 items and pages of 10, the count goes from 10 to 12.
     */
    private static void assertLoadMoreReaches(Activity screen, int first, int all) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(first, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void joinRequestsFansAndPostsPagePastTheFirstPage() {
        State.User owner = user("群主");
        State.Group g = group(owner, "大群");
        // Creates 12 posts, 12 join requests and 12 followers of the owner, two more than one page
        // holds. The id offsets 910000 and 900000 keep them apart from other ids.
        for (int i = 0; i < 12; i++) {
            State.Dynamic d = new State.Dynamic();
            d.id = 910000 + i;
            d.userid = owner.id;
            d.createdate = "2024-05-01 10:00:00";
            server.state.dynamics.put(d.id, d);
            State.JoinRequest q = new State.JoinRequest();
            q.id = 900000 + i;
            q.gid = g.gid;
            q.userid = user("申请" + i).id;
            server.state.joinRequests.add(q);
            server.state.follows.add(q.userid + ">" + owner.id);
        }
        signIn(owner);
        HQSJApplication.userInfo = UserInfos.getUserInfo();
        // The page's extra is JSON naming only the user id whose posts are listed.
        Intent posts = new Intent(RuntimeEnvironment.getApplication(), MyDtActivity.class).putExtra(MyDtActivity.EXTRA, "{\"id\":" + owner.id + "}");
        assertLoadMoreReaches(open(MyDtActivity.class, posts), 10, 12);
        // the system recreates the page: the list is the user's again
        MyDtActivity recreated = Robolectric.buildActivity(MyDtActivity.class, posts).setup().recreate().get();
        idle(100);
        assertLoadMoreReaches(recreated, 10, 12);
        assertLoadMoreReaches(open(GxActivity.class, new Intent(RuntimeEnvironment.getApplication(), GxActivity.class).putExtra("message", 1)), 10, 12);
        SystemActivity requests = open(SystemActivity.class, new Intent(RuntimeEnvironment.getApplication(), SystemActivity.class)
                .putExtra("message", cb(SYSTEM, "system")));
        assertLoadMoreReaches(requests, 10, 12);
        // a refresh asks page 1 again
        ((SmartRefreshLayout) requests.findViewById(R.id.refreshLayout)).autoRefresh();
        assertEquals(10, ((RecyclerView) requests.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyListShowsTheEmptyView() {
        signIn(user("新群主"));
        SystemActivity requests = open(SystemActivity.class, new Intent(RuntimeEnvironment.getApplication(), SystemActivity.class)
                .putExtra("message", cb(SYSTEM, "system")));
        assertEquals(View.VISIBLE, requests.findViewById(R.id.empty_layout_view).getVisibility());
        assertEquals(View.GONE, requests.findViewById(R.id.recyclerView).getVisibility());
    }
}
