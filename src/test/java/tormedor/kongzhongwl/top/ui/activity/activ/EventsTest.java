/*
 * Drives the event screens end to end under Robolectric against the shared StandInServer state.
 * Each test signs in a fresh user, then walks from the list fragments through the detail, publish,
 * location-pick and sign-up screens, checking both what the screen shows and what the server
 * stored. The helpers share one rhythm: a click performs the tap and then advances the main
 * looper's virtual clock so posted work runs, and next reads a launched intent that open then
 * turns into the following screen. setUp resets only the activity and enrolment tables, while the
 * static phone counter keeps rising across tests.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltania.library.utils.ActivityManager;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import io.rong.imlib.InProcessCloud;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import standin.server.StandInServer;
import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.TestBackend;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.ActivityInfoBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.ActiveItemBean;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.ChooseLocationActivity;
import tormedor.kongzhongwl.top.ui.activity.ShowLocationActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.fragment.acti.ActiFragment;
import tormedor.kongzhongwl.top.ui.fragment.acti.personal.PersonalDateFragment;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The event jobs through their screens against the stand-in backend, then the publish checks and join rules. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    /**
     * Static, so it keeps counting across every test in the same run. Each login pre-increments
     * it, so the first user gets 13755500001 and no two logins share a phone number.
     */
    private static long phone = 13755500000L;
    private StandInServer server;

    @Before
    public void setUp() {
        // Only activities and enrolled are cleared here, so users and the other server tables are
        // left untouched by setUp.
        server = TestBackend.server();
        TestBackend.syncRx();
        ActivityManager.getInstance().clearAll();
        UserInfos.loginOut(true);
        server.state.activities.clear();
        server.state.enrolled.clear();
    }

    /** A user signed in to the app and the IM cloud, at lng 120.15 / lat 30.26. */
    private State.User login(String name, int sex) {
        // x and y on the server's copy must match the x and y in the app-side JSON below, because
        // tests read both copies. x holds the longitude and y the latitude.
        State.User u = server.state.addUser(String.valueOf(++phone), name, sex);
        u.x = "120.15";
        u.y = "30.26";
        String jwt = server.state.issueToken(u);
        // The app-side user is spliced together as a raw JSON string, so a name containing a quote
        // or a backslash would not parse. The jwt the server just issued is stored, so the app's
        // requests run as this user.
        UserInfos info = GsonUtils.jsonToEntity("{\"id\":" + u.id + ",\"circleno\":" + u.circleno + ",\"username\":\"" + name
                + "\",\"sex\":" + sex + ",\"phone\":\"" + u.phone + "\",\"jwt\":\"" + jwt + "\",\"x\":\"120.15\",\"y\":\"30.26\"}", UserInfos.class);
        UserInfos.saveUserInf(info);
        // The user is both saved and set on the application's static field. A later login replaces
        // both, which is how the join test switches viewers partway through.
        HQSJApplication.userInfo = info;
        InProcessCloud.signIn(String.valueOf(u.circleno));
        return u;
    }

    private static void idle() {
        // Advances the paused main looper by 1.6 seconds of virtual time. This runs every task due
        // within that window, including delayed posts up to that offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Comparing class names lets a missing launch fail as null-versus-name rather than with a
        // NullPointerException. getNextStartedActivity also consumes the intent, so each launch
        // can be read only once.
        assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent i) {
        // setup runs the screen through create, start, resume and visible, so it is fully shown
        // before idle lets its posted work run.
        T a = Robolectric.buildActivity(screen, i).setup().get();
        idle();
        return a;
    }

    private static FragmentActivity host(Fragment f) {
        // A plain FragmentActivity hosts the fragment so it is tested on its own. commitNow
        // attaches it synchronously, before idle runs.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }

    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // The list is forced through measure and layout at a fixed 1080 by 4000 pixels so that its
        // rows are bound. row depends on this: findViewHolderForAdapterPosition only finds rows
        // that have been laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(View root, int position) {
        // Throws a NullPointerException if the position has no bound holder, for example a row
        // that does not fit in the 4000-pixel height.
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds the activity-plus-user shape that ActiveItemBean is parsed from, so a detail screen
     * can be opened without going through a list. Only the poster's id, circleno, username and sex
     * are carried. The whole object is serialized, so changing the JsonObject afterwards does not
     * change a bean already built.
     */
    private static ActiveItemBean item(JsonObject activity, State.User poster) {
        JsonObject row = new JsonObject();
        row.add("activity", activity);
        JsonObject user = new JsonObject();
        user.addProperty("id", poster.id);
        user.addProperty("circleno", poster.circleno);
        user.addProperty("username", poster.username);
        user.addProperty("sex", poster.sex);
        row.add("user", user);
        return GsonUtils.jsonToEntity(row.toString(), ActiveItemBean.class);
    }

    private static ActivePersonalActivity personal(ActiveItemBean bean) {
        Bundle b = new Bundle();
        // The bean travels serialized inside a nested Bundle, stored under the extra named bundle
        // and keyed by ACTIVEBEAN.
        b.putSerializable(ActivePersonalActivity.ACTIVEBEAN, bean);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivePersonalActivity.class).putExtra("bundle", b);
        return open(ActivePersonalActivity.class, i);
    }

    @Test
    public void officialEventDetailSignUpPlaceAndSignUps() {
        login("小官", 1);
        ActiFragment acti = new ActiFragment();
        FragmentActivity a = host(acti);
        // 周边/户外 lists the official events of type 0 with the viewer's (male) ticket price
        View outdoors = acti.getChildFragmentManager().getFragments().get(0).getView();
        // The activities table was just cleared, so these two official rows come from server data
        // that setUp leaves in place.
        assertEquals(2, list(outdoors).getAdapter().getItemCount());
        assertEquals("周末西湖骑行", ((TextView) row(outdoors, 0).findViewById(R.id.tv_title_1)).getText().toString());
        assertEquals("88", ((TextView) row(outdoors, 0).findViewById(R.id.tv_price_1)).getText().toString());
        // The fragment starts the detail screen through its host, so the launch is read from a
        // rather than from the fragment.
        click(row(outdoors, 0));

        ActiveOfficalInfoActivity info = open(ActiveOfficalInfoActivity.class, next(a, ActiveOfficalInfoActivity.class));
        assertEquals("周末西湖骑行", text(info, R.id.title));
        assertEquals("男生88元    女生68元", text(info, R.id.ticket));
        // Before sign-up the happyInfo entry is expected to be GONE. After a successful sign-up
        // the ticket button hides itself.
        assertEquals(View.GONE, info.findViewById(R.id.happyInfo).getVisibility());
        click(info, R.id.tv_buyticket);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, info.findViewById(R.id.tv_buyticket).getVisibility());
        // The count reads (1) because enrolled was emptied in setUp and this user is the only one
        // enrolled.
        assertEquals("(1)", text(info, R.id.peopleNum));
        assertEquals("含午餐,提供单车", text(info, R.id.content));

        click(info, R.id.show_location);
        ShowLocationActivity place = open(ShowLocationActivity.class, next(info, ShowLocationActivity.class));
        assertEquals("杭州市西湖区北山街", text(place, R.id.address));
        // Only the latitude prefix is checked, so how further digits are formatted does not
        // matter.
        assertTrue(text(place, R.id.tv_location).contains("30.259"));

        click(info, R.id.happyInfo);
        Intent i = next(info, BaoMingActivity.class);
        // The sign-up list reaches BaoMingActivity as a serialized ActivityInfoBean under bundle,
        // and it must already hold the user who just signed up.
        assertEquals(1, ((ActivityInfoBean) i.getSerializableExtra("bundle")).getActusers().size());
        BaoMingActivity who = open(BaoMingActivity.class, i);
        assertEquals(1, ((RecyclerView) who.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void publishPersonalEventThenAnotherUserJoins() throws InterruptedException {
        State.User poster = login("发起人", 1);
        ActiFragment acti = new ActiFragment();
        FragmentActivity a = host(acti);
        // tv_official switches to the personal tab. The loop then finds that child fragment by its
        // type rather than by its index.
        click(acti.getView().findViewById(R.id.tv_official));
        PersonalDateFragment chosen = null;
        for (Fragment f : acti.getChildFragmentManager().getFragments()) {
            if (f instanceof PersonalDateFragment) {
                chosen = (PersonalDateFragment) f;
                break;
            }
        }
        assertNotNull(chosen);
        click(chosen.getView().findViewById(R.id.addActive));
        // addActive shows a popup of event kinds. Tapping dinner starts the publish screen with
        // type 0, as the next assertion checks.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dinner));
        Intent i = next(a, PublishActiveActivity.class);
        assertEquals(0, i.getIntExtra(PublishActiveActivity.ACTIVE_TYPE, -1));

        PublishActiveActivity publish = open(PublishActiveActivity.class, i);
        ((TextView) publish.findViewById(R.id.circle_content)).setText("周末一起吃火锅");
        ((TextView) publish.findViewById(R.id.award)).setText("20");
        click(publish, R.id.time);
        // The time picker is a dialog whose confirm view carries the tag submit. Confirming fills
        // the time field.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        assertFalse(text(publish, R.id.time).isEmpty());

        click(publish, R.id.location);
        Intent pick = next(publish, ChooseLocationActivity.class);
        // Location permission is granted before the chooser is created. The simulated fix at
        // latitude 30.27, longitude 120.16 is then delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ChooseLocationActivity choose = open(ChooseLocationActivity.class, pick);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.16);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) choose.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Only one task runs here instead of a full idle, so the screen is checked while it still
        // shows the locating text.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // the location starts AMap's search: the device's own place shows only once the search fails
        assertEquals("正在定位…", text(choose, R.id.tv_location));
        ListView places = choose.findViewById(R.id.listView);
        // Polls until the place list holds at least one entry, then taps the first one.
        AccountTestBase.waitFor(() -> places.getAdapter().getCount() > 0);
        places.performItemClick(null, 0, 0);
        assertTrue(choose.isFinishing());
        // Robolectric does not route a finished screen's result back to its caller, so the
        // chooser's result intent is handed to publish by hand.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        click(publish, R.id.tvRight);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // activities was empty when the test began, so the only stored record is the one just
        // published.
        JsonObject saved = server.state.activities.values().iterator().next();
        // The stored latitude comes from the picked place at 30.27, not from the user's own 30.26.
        assertEquals("30.27", saved.get("lat").getAsString());
        // The dinner event is stored with sex 2, which the refreshed row below renders as its
        // no-limit label.
        assertEquals(2, saved.get("sex").getAsInt());

        // the new event shows in the list, with the event's own sex setting
        ((SmartRefreshLayout) chosen.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The list is refreshed and idled so that the published event is loaded into it.
        idle();
        assertEquals(1, list(chosen.getView()).getAdapter().getItemCount());
        assertEquals("不限性别", ((TextView) row(chosen.getView(), 0).findViewById(R.id.peopleSex)).getText().toString());

        // Logging in a second, female user (sex 0) replaces the app session, so the same row now
        // opens for a viewer who is allowed to join.
        State.User joiner = login("参加者", 0);
        click(row(chosen.getView(), 0));
        ActivePersonalActivity detail = open(ActivePersonalActivity.class, next(a, ActivePersonalActivity.class));
        assertEquals("选择赴约", text(detail, R.id.todate));
        click(detail, R.id.todate);
        assertEquals("已选择赴约，等待对方确认", text(detail, R.id.todate));
        assertFalse(detail.findViewById(R.id.todate).isClickable());
        // activityid is read from the stored record so that the participant check looks at the
        // same event.
        int id = saved.get("activityid").getAsInt();
        assertTrue(server.state.participants.get(id).contains(joiner.id));
        // Joining also sends a private message to the poster's circleno. The first message in that
        // conversation must be the greeting.
        Message sent = InProcessCloud.messages(Conversation.ConversationType.PRIVATE, String.valueOf(poster.circleno)).get(0);
        assertTrue(((TextMessage) sent.getContent()).getContent().startsWith("hello 我参与了你的活动"));
        click(detail, R.id.iv_head);
        // Tapping the poster's head opens their profile, and the extra aaaa must carry the
        // poster's name.
        assertTrue(next(detail, MessageActivity.class).getStringExtra("aaaa").contains("发起人"));

        // once someone has joined, the button only says so and takes no tap
        login("后来者", 1);
        ((SmartRefreshLayout) chosen.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        idle();
        click(row(chosen.getView(), 0));
        ActivePersonalActivity taken = open(ActivePersonalActivity.class, next(a, ActivePersonalActivity.class));
        // A third user sees the event as taken because the first joiner is already in
        // participants.
        assertEquals("有人赴约", text(taken, R.id.todate));
        assertFalse(taken.findViewById(R.id.todate).isClickable());
    }

    @Test
    public void publishChecksRunInOrderAndGameFieldsGoToTheirOwnKeys() {
        login("玩家", 1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PublishActiveActivity.class).putExtra(PublishActiveActivity.ACTIVE_TYPE, 2);
        PublishActiveActivity p = open(PublishActiveActivity.class, i);
        // Each tap of tvRight shows the toast for the first empty field, in this order. The loop
        // then fills exactly that field, so the next tap reaches the next check. Type 2 publishes
        // without a time or place ever being set.
        String[] expected = {"请填写活动内容~~", "请设置奖励~~", "请填写大区~~", "请填写游戏昵称~~"};
        int[] fields = {R.id.circle_content, R.id.award, R.id.largearea, R.id.gamenick};
        String[] values = {"开黑上分", "5", "微信一区", "小可爱"};
        for (int k = 0; k < expected.length; k++) {
            click(p, R.id.tvRight);
            assertEquals(expected[k], ShadowToast.getTextOfLatestToast());
            ((TextView) p.findViewById(fields[k])).setText(values[k]);
        }
        click(p, R.id.tvRight);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        JsonObject saved = server.state.activities.values().iterator().next();
        assertEquals("微信一区", saved.get("regional").getAsString());
        assertEquals("小可爱", saved.get("gamenickname").getAsString());
        // With no place picked, lat and lng fall back to the signed-in user's own coordinates.
        assertEquals("30.26", saved.get("lat").getAsString());
        assertEquals("120.15", saved.get("lng").getAsString());
    }

    @Test
    public void publishWithoutTimeOrPlaceIsRefused() {
        login("无地点", 1);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PublishActiveActivity.class).putExtra(PublishActiveActivity.ACTIVE_TYPE, 1);
        PublishActiveActivity p = open(PublishActiveActivity.class, i);
        ((TextView) p.findViewById(R.id.circle_content)).setText("看电影");
        ((TextView) p.findViewById(R.id.award)).setText("5");
        // Content and reward are already filled, so the first refusal comes from the time check.
        // Once a time is set, the place check refuses next.
        click(p, R.id.tvRight);
        assertEquals("请设置时间~~", ShadowToast.getTextOfLatestToast());
        click(p, R.id.time);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        click(p, R.id.tvRight);
        assertEquals("请选择地点~~", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server.
        assertTrue(server.state.activities.isEmpty());
    }

    @Test
    public void creatorAndEndedEventCannotBeJoined() {
        State.User me = login("自己", 1);
        // This record is built by hand and never stored on the server. personal opens it directly.
        JsonObject mine = new JsonObject();
        mine.addProperty("activityid", 1);
        mine.addProperty("activityType", 0);
        mine.addProperty("userid", me.id);
        mine.addProperty("state", "1");
        // Event sex 0 gives a different label from the no-limit label that sex 2 produces in the
        // publish test.
        mine.addProperty("sex", 0);
        ActivePersonalActivity own = personal(item(mine, me));
        assertEquals("等待赴约", text(own, R.id.todate));
        assertFalse(own.findViewById(R.id.todate).isClickable());
        assertEquals("仅限女生", text(own, R.id.peopleSex));

        // The same object is reused. Another owner id makes the viewer a non-creator, so state 3
        // alone must block joining.
        mine.addProperty("userid", me.id + 1000);
        mine.addProperty("state", "3");
        ActivePersonalActivity ended = personal(item(mine, me));
        assertEquals("已结束", text(ended, R.id.todate));
        assertFalse(ended.findViewById(R.id.todate).isClickable());
    }

    @Test
    public void personalListLoadsTheNextPageOnLoadMore() {
        State.User u = login("翻页", 1);
        // Twelve type-3 events owned by the user, each with an empty participant list, make one
        // full page of ten and a second page of two.
        for (int k = 0; k < 12; k++) {
            JsonObject act = new JsonObject();
            act.addProperty("activityid", 100 + k);
            act.addProperty("activityType", 3);
            act.addProperty("userid", u.id);
            act.addProperty("state", "1");
            act.addProperty("lat", "30.26");
            act.addProperty("lng", "120.15");
            server.state.activities.put(100 + k, act);
            server.state.participants.put(100 + k, new java.util.ArrayList<>());
        }
        PersonalDateFragment f = new PersonalDateFragment(3);
        host(f);
        assertEquals(10, list(f.getView()).getAdapter().getItemCount());
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refreshLayout);
        // Loading more appends the second page, bringing the count from 10 to 12.
        refresh.autoLoadMore();
        idle();
        assertEquals(12, list(f.getView()).getAdapter().getItemCount());
        // A third load finds nothing. The no-more toast shows and the count stays at 12.
        refresh.autoLoadMore();
        idle();
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list(f.getView()).getAdapter().getItemCount());

        // a list that the system recreates asks for its own type again
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The fragment is built with type 3. recreate destroys and rebuilds the activity, so the
        // rebuilt fragment must still load a first page of ten.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PersonalDateFragment(3)).commitNow();
        c.recreate();
        idle();
        // After recreate, getFragments().get(0) is the restored fragment, not the instance that
        // was passed to add.
        assertEquals(10, list(c.get().getSupportFragmentManager().getFragments().get(0).getView()).getAdapter().getItemCount());
    }
}
