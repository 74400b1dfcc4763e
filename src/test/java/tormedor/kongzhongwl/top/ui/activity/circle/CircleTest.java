/*
 * Exercises the circle screens against server state reached through AccountTestBase, which also
 * supplies idle, click, next, assertNext, toast and waitFor. Each test seeds users, posts, follows
 * or groups straight into server.state and signs one user in. It then drives real activities, or
 * list fragments inside a bare host, and checks both the screen and the server's records. Results
 * between screens are wired by hand: forResult reads the launch, the child screen is built from
 * that intent, and receiveResult feeds the child's result back. The static seq counter keeps phone
 * numbers and post ids apart across tests in one run.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.caltania.library.utils.PreferencesUtils;
import com.jaygoo.widget.RangeSeekBar;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.ChooseLocationActivity;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.activity.message.GroupInfoActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.MineInfoActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.fragment.attention.AtAttentionFragment;
import tormedor.kongzhongwl.top.ui.fragment.circle.CircleDynamicFragment;
import tormedor.kongzhongwl.top.ui.fragment.circle.GroupFragment;
import tormedor.kongzhongwl.top.ui.fragment.circle.PeopleFragment;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.widget.FlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Circle posts, comments, publishing, nearby people and groups, followed posts and profiles against the stand-in. */
public class CircleTest extends AccountTestBase {
    /**
     * Shared by user and post and never reset, so phone numbers and post ids stay distinct across
     * tests.
     */
    private static int seq;

    private State.User user(String name, int sex) {
        // The phone is 1377 followed by the counter padded to seven digits; for example, seq 5
        // gives 13770000005. x is the longitude and y the latitude, as post copies them into lng
        // and lat.
        State.User u = server.state.addUser(String.format("1377%07d", ++seq), name, sex);
        u.x = "120.16";
        u.y = "30.25";
        return u;
    }

    private void signIn(State.User u) {
        // The token is saved both as the token preference and inside the user JSON. userInfo is
        // then read back from storage, so the app sees exactly what was saved. The username is
        // spliced in unescaped, and sex and birthday are not written to the app-side copy.
        String jwt = server.state.issueToken(u);
        PreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", jwt);
        UserInfos.saveUserInf(GsonUtils.jsonToEntity("{\"id\":" + u.id + ",\"circleno\":" + u.circleno + ",\"username\":\""
                + u.username + "\",\"jwt\":\"" + jwt + "\",\"x\":\"" + u.x + "\",\"y\":\"" + u.y + "\"}", UserInfos.class));
        HQSJApplication.userInfo = UserInfos.getUserInfo();
    }

    private State.Dynamic post(State.User u, String content, int images) {
        State.Dynamic d = new State.Dynamic();
        // Ids start above 70000 and share the counter with user, so no two posts in a run get the
        // same id.
        d.id = 70000 + ++seq;
        d.userid = u.id;
        d.content = content;
        d.address = "西湖";
        d.lat = u.y;
        d.lng = u.x;
        d.createdate = "2024-05-01 10:00:00";
        // Image URLs are numbered from 1 on the server's own address; for example, 4 images give
        // img1.png through img4.png.
        for (int k = 1; k <= images; k++) d.images.add(server.url() + "img" + k + ".png");
        server.state.dynamics.put(d.id, d);
        return d;
    }

    /** A bare host (holding the tab bar's filter button iv_t) showing one list fragment. */
    private static AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView filter = new ImageView(a);
        // The filter view is added to the content container before the fragment, so fragments that
        // look up iv_t in their activity find it there.
        filter.setId(R.id.iv_t);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(filter);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle(100);
        return a;
    }

    private static View row(Activity a, int list, int position) {
        // Idles before each lookup so the row reflects the latest reply. A position with no bound
        // holder throws a NullPointerException.
        idle(100);
        RecyclerView rv = a.findViewById(list);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void tap(View v) {
        v.performClick();
        // idle(0) runs only the tasks already due, not delayed ones.
        idle(0);
    }

    private static void send(Activity a, String text) {
        ((TextView) a.findViewById(R.id.input_chat_edit)).setText(text);
        click(a, R.id.input_chat_send);
    }

    private static Intent forResult(Activity a) {
        // Reads and consumes the next intent started for a result. The test uses it both to build
        // the child screen and to route that child's result back.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    private State.Comment lastComment() {
        // Taking the last entry of the copied values relies on comments iterating in insertion
        // order.
        return new ArrayList<>(server.state.comments.values()).get(server.state.comments.size() - 1);
    }

    @Test
    public void publishWithPhotosTagsAndPlaceThenShowsNearby() throws Exception {
        signIn(user("小明", 1));
        PublishCircleActivity a = Robolectric.buildActivity(PublishCircleActivity.class).setup().get();
        // The location is checked first. With nothing set, publishing refuses for the location;
        // once a place is received, it refuses for missing content or pictures instead.
        click(a, R.id.tvRight);
        assertEquals("请选择发布位置~~", toast());
        click(a, R.id.choose_location_rl);
        Intent place = forResult(a);
        assertEquals(ChooseLocationActivity.class.getName(), place.getComponent().getClassName());
        // The place comes back as a PoiItem under location, at latitude 30.25 and longitude
        // 120.16. Its title fills the location field.
        shadowOf(a).receiveResult(place, Activity.RESULT_OK,
                new Intent().putExtra("location", new PoiItem("p1", new LatLonPoint(30.25, 120.16), "西湖", "杭州")));
        assertEquals("西湖", text(a, R.id.location));
        click(a, R.id.tvRight);
        assertEquals("请填写内容或者添加图片~~", toast());

        // tags: one from the server's list and a new one
        click(a, R.id.choose_tag_rl);
        Intent tags = forResult(a);
        UserTagActivity t = Robolectric.buildActivity(UserTagActivity.class, tags).setup().get();
        FlowLayout flow = t.findViewById(R.id.flowLayout_tags);
        // There is one chip per server label. Adding a typed tag does not add a chip, so the count
        // stays the same.
        assertEquals(server.state.labels.size(), flow.getChildCount());
        tap(flow.getChildAt(0));
        ((TextView) t.findViewById(R.id.et_tag)).setText("徒步");
        click(t, R.id.addTagBtn);
        assertEquals(server.state.labels.size(), flow.getChildCount());
        click(t, R.id.tvRight);
        shadowOf(a).receiveResult(tags, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        String first = server.state.labels.get(0).get("labname").getAsString();
        // The result lists the picked server label and then the typed tag, each preceded by a
        // hash.
        assertEquals("#" + first + "#徒步", text(a, R.id.tv_tag));

        // two photos from the picker, uploaded to the stand-in; one deleted again in the preview
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Registers Images under the MediaStore authority, so the picker's media queries see
        // exactly two images.
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        click(a, R.id.add_image);
        Intent pick = forResult(a);
        MatisseActivity m = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        GridView cells = m.findViewById(android.R.id.list);
        // Grid positions 1 and 2 are picked, and button1 confirms the choice.
        cells.performItemClick(null, 1, 0);
        cells.performItemClick(null, 2, 0);
        m.findViewById(android.R.id.button1).performClick();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        GridView grid = a.findViewById(R.id.gridView);
        // Two pictures give a grid count of three, one more than the number of pictures; after the
        // delete in the preview the count is two.
        waitFor(() -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 0, 0);
        Intent preview = forResult(a);
        PlusImageActivity p = Robolectric.buildActivity(PlusImageActivity.class, preview).setup().get();
        // The preview counts only pictures: 1/2 before the delete and 1/1 after it.
        assertEquals("1/2", text(p, R.id.position_tv));
        click(p, R.id.delete_iv);
        assertEquals("1/1", text(p, R.id.position_tv));
        click(p, R.id.back_iv);
        shadowOf(a).receiveResult(preview, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        assertEquals(2, grid.getAdapter().getCount());

        ((TextView) a.findViewById(R.id.circle_content)).setText("周末去爬山");
        click(a, R.id.tvRight);
        assertEquals("发布成功！", toast());
        assertTrue(a.isFinishing());
        State.Dynamic d = new ArrayList<>(server.state.dynamics.values()).get(server.state.dynamics.size() - 1);
        assertEquals("周末去爬山", d.content);
        assertEquals("西湖", d.address);
        // One stored image and two label ids match the one remaining photo and the two tags.
        assertEquals(1, d.images.size());
        assertEquals(2, d.lid.size());

        AppCompatActivity list = host(new CircleDynamicFragment());
        // The post just published is expected in the circle list's first row.
        assertEquals("周末去爬山", text(row(list, R.id.recyclerView, 0), R.id.tv_title));
    }

    @Test
    public void deniedCameraOpensTheSettingsOnce() {
        signIn(user("小明", 1));
        PublishCircleActivity a = Robolectric.buildActivity(PublishCircleActivity.class).setup().get();
        // The denial is delivered by calling onRequestPermissionsResult directly with code 10011.
        // The dialog it raises has a positive button that leads to the app-details settings
        // screen.
        a.onRequestPermissionsResult(10011, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(a).getAction());
        // next consumed the only launch, so a second read returns null and the settings screen was
        // started only once.
        assertNull(next(a));
    }

    @Test
    public void likeDetailCommentReplyViewerAndChat() {
        State.User me = user("小明", 1), poster = user("小红", 0);
        poster.authentication = 1;
        // x is a static flag on the application, set before the screens load and set back to false
        // at the end of the test.
        HQSJApplication.x = true;
        State.Dynamic d = post(poster, "今天天气好", 4);
        signIn(me);
        AppCompatActivity list = host(new CircleDynamicFragment());
        View r = row(list, R.id.recyclerView, 0);
        assertEquals("今天天气好", text(r, R.id.tv_title));
        // A like from the row is stored on the server, and the re-read row shows a count of 1.
        tap(r.findViewById(R.id.im_zan));
        assertTrue(d.likes.contains(me.id));
        assertEquals("1", text(row(list, R.id.recyclerView, 0), R.id.tv_zan));
        tap(row(list, R.id.recyclerView, 0));
        Intent i = next(list);
        assertEquals(DynamicDetailsActivity.class.getName(), i.getComponent().getClassName());

        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class, i).setup().get();
        idle(100);
        assertEquals("今天天气好", text(a, R.id.tv_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tagimg).getVisibility());
        // the detail's heart takes the like back
        click(a, R.id.iv_love_off);
        assertFalse(d.likes.contains(me.id));
        send(a, "好美");
        State.Comment c = lastComment();
        assertEquals("好美", c.content);
        // parent -1 marks a top-level comment. The input field is cleared after sending.
        assertEquals(-1, c.parent);
        assertEquals("", text(a, R.id.input_chat_edit));
        assertEquals(1, rows(a, R.id.recyclerview));
        // a tapped comment is replied to
        tap(row(a, R.id.recyclerview, 0).findViewById(R.id.comment));
        // Tapping a comment prefills a reply prefix naming that comment's author, here the
        // signed-in user. Sending the prefix plus text stores a reply whose parent is the first
        // comment's id.
        EditText edit = a.findViewById(R.id.input_chat_edit);
        assertEquals("回复 小明 :", edit.getText().toString());
        send(a, edit.getText() + "谢谢");
        assertEquals(c.id, lastComment().parent);
        assertEquals(2, rows(a, R.id.recyclerview));

        // with four pictures the second row's first tile is the third picture
        click(a, R.id.im_home_4);
        Intent v = next(a);
        assertEquals(PActivity.class.getName(), v.getComponent().getClassName());
        // position is zero-based, 2, while the viewer shows it one-based as 3/4.
        assertEquals(2, v.getIntExtra("position", -1));
        PActivity p = Robolectric.buildActivity(PActivity.class, v).setup().get();
        assertEquals("3/4", text(p, R.id.position_tv));
        // This viewer hides delete and shows save, unlike the publish preview, which deletes.
        assertEquals(View.GONE, p.findViewById(R.id.delete_iv).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.save_tv).getVisibility());

        click(a, R.id.chat);
        Intent chat = next(a);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the poster as a JSON string that contains the quoted circleno.
        assertTrue(chat.getStringExtra("message").contains("\"" + poster.circleno + "\""));
        HQSJApplication.x = false;
    }

    @Test
    public void emptyCommentAndLoggedOutActionsAreRefused() {
        State.User me = user("小明", 1);
        State.Dynamic d = post(user("小红", 0), "晚安", 0);
        signIn(me);
        AppCompatActivity list = host(new CircleDynamicFragment());
        tap(row(list, R.id.recyclerView, 0));
        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class, next(list)).setup().get();
        // The comment count is taken before the refused sends, so it can be compared afterwards.
        int comments = server.state.comments.size();
        send(a, "");
        assertEquals("请填写内容~", toast());

        // After logout, the comment, the like and the nearby filter each lead to the login screen
        // instead. Neither the comment count nor the likes change.
        UserInfos.loginOut(true);
        send(a, "晚安");
        assertNext(a, LoginActivity.class);
        tap(row(list, R.id.recyclerView, 0).findViewById(R.id.im_zan));
        assertNext(list, LoginActivity.class);
        assertEquals(comments, server.state.comments.size());
        assertTrue(d.likes.isEmpty());
        AppCompatActivity people = host(new PeopleFragment());
        click(people, R.id.iv_t);
        assertNext(people, LoginActivity.class);
    }

    @Test
    public void nearbyPeopleFilterFollowAndProfile() {
        // Clearing x on every existing user leaves only the users created below; excluding the
        // signed-in one, that is the three rows expected.
        for (State.User u : server.state.users.values()) u.x = null;
        State.User me = user("小明", 1), girl = user("小红", 0), boy = user("小刚", 1), older = user("小丽", 0);
        girl.birthday = "1995-06-01 00:00:00";
        older.birthday = "1960-06-01 00:00:00";
        signIn(me);
        AppCompatActivity a = host(new PeopleFragment());
        assertEquals(3, rows(a, R.id.recyclerView));
        click(a, R.id.iv_t);
        // The dialog picks check_second and an age range of 20 to 40. Only the woman born in 1995
        // remains: the 1960 birthday falls outside the range, and the male is excluded by sex.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RadioGroup) dialog.findViewById(R.id.rg_sex)).check(R.id.check_second);
        ((RangeSeekBar) dialog.findViewById(R.id.rangeSeekBar)).setProgress(20, 40);
        tap(dialog.findViewById(R.id.tv_submit));
        assertEquals(1, rows(a, R.id.recyclerView));
        View r = row(a, R.id.recyclerView, 0);
        assertEquals("小红", text(r, R.id.tv_name));

        tap(r.findViewById(R.id.rl_attention));
        assertTrue(server.state.follows(me.id, girl.id));
        // A freshly hosted list also shows the followed state, so that state comes from the server
        // and not only from the tapped row.
        View again = row(host(new PeopleFragment()), R.id.recyclerView, 0);
        assertEquals("小红", text(again, R.id.tv_name));
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_cancel_attention).getVisibility());
        r = row(a, R.id.recyclerView, 0);
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_cancel_attention).getVisibility());
        tap(r.findViewById(R.id.rl_cancel_attention));
        assertFalse(server.state.follows(me.id, girl.id));

        // Tapping the row opens the profile, passing the user as JSON under EXTRA.
        tap(row(a, R.id.recyclerView, 0));
        Intent i = next(a);
        assertEquals(MessageActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra(MessageActivity.EXTRA).contains("小红"));
    }

    @Test
    public void profileFollowUnfollowHelloAndEditOwn() {
        State.User me = user("小明", 1), other = user("小红", 0);
        signIn(me);
        // Only id and circleno are passed in. The name and circle number shown come from the
        // server.
        Intent i = new Intent().putExtra(MessageActivity.EXTRA, "{\"id\":" + other.id + ",\"circleno\":" + other.circleno + "}");
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class, i).setup().get();
        idle(100);
        assertEquals("小红", text(a, R.id.tv_title));
        assertEquals("" + other.circleno, text(a, R.id.circle));

        click(a, R.id.guanzhu);
        assertEquals("关注成功", toast());
        assertTrue(server.state.follows(me.id, other.id));
        assertEquals(View.VISIBLE, a.findViewById(R.id.bian).getVisibility());
        // bian opens a popup whose textt entry unfollows.
        click(a, R.id.bian);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textt));
        assertEquals("取消关注成功", toast());
        assertFalse(server.state.follows(me.id, other.id));
        // After unfollowing, the follow button must be both shown and enabled again.
        assertTrue(a.findViewById(R.id.guanzhu).isShown() && a.findViewById(R.id.guanzhu).isEnabled());
        click(a, R.id.guanzhu);
        assertTrue(server.state.follows(me.id, other.id));
        // opened as followed: after an unfollow the button follows again
        State.User star = user("小蓝", 0);
        // follows stores each pair as a string of the form follower>followee.
        server.state.follows.add(me.id + ">" + star.id);
        // isRelation 1 opens the profile already followed. After unfollowing through the popup,
        // guanzhu must follow again.
        MessageActivity f = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra(MessageActivity.EXTRA,
                "{\"id\":" + star.id + ",\"circleno\":" + star.circleno + ",\"isRelation\":1}")).setup().get();
        idle(100);
        click(f, R.id.bian);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textt));
        assertFalse(server.state.follows(me.id, star.id));
        click(f, R.id.guanzhu);
        assertTrue(server.state.follows(me.id, star.id));

        click(a, R.id.zhaohu);
        Intent chat = next(a);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("message").contains("\"" + other.circleno + "\""));
        // zhaohu stays enabled after it starts the chat.
        assertTrue(a.findViewById(R.id.zhaohu).isEnabled());

        // On the user's own profile, bottom_s is hidden and bianji leads to the edit screen.
        MessageActivity own = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra(MessageActivity.EXTRA, "{\"id\":" + me.id + ",\"circleno\":" + me.circleno + "}")).setup().get();
        idle(100);
        assertEquals(View.GONE, own.findViewById(R.id.bottom_s).getVisibility());
        click(own, R.id.bianji);
        assertNext(own, MineInfoActivity.class);
    }

    @Test
    public void followedPostsAndNearbyGroups() {
        State.User me = user("小明", 1), star = user("小红", 0);
        // Only star is followed, so the feed must show star's post and leave out the stranger's.
        server.state.follows.add(me.id + ">" + star.id);
        post(star, "关注的人发的", 0);
        post(user("路人", 1), "别人发的", 0);
        // groups is emptied so that the one group seeded below is the only group nearby.
        server.state.groups.clear();
        State.Group g = new State.Group();
        g.gid = 800000 + star.id;
        g.gname = "爬山群";
        g.owner = star.id;
        g.lat = star.y;
        g.lng = star.x;
        // star is the group's only member.
        g.members.put(star.id, 2);
        server.state.groups.put(g.gid, g);
        signIn(me);

        AppCompatActivity feed = host(new AtAttentionFragment());
        assertEquals(1, rows(feed, R.id.recyclerView));
        assertEquals("关注的人发的", text(row(feed, R.id.recyclerView, 0), R.id.tv_title));
        // iv_discuss opens the detail screen for that post.
        tap(row(feed, R.id.recyclerView, 0).findViewById(R.id.iv_discuss));
        assertEquals("关注的人发的", text(Robolectric.buildActivity(DynamicDetailsActivity.class, next(feed)).setup().get(), R.id.tv_title));

        AppCompatActivity groups = host(new GroupFragment());
        View r = row(groups, R.id.recyclerView, 0);
        assertEquals("爬山群", text(r, R.id.tv_name));
        tap(r);
        Intent i = next(groups);
        assertEquals(GroupInfoActivity.class.getName(), i.getComponent().getClassName());
        // The group goes to GroupInfoActivity as a JSON string under infoaaa, which contains its
        // name.
        assertTrue(i.getStringExtra("infoaaa").contains("爬山群"));
    }

    /** The device's gallery for the picker: two images, each a small PNG. */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the query asks for, only the _ID column is returned, with the ids 1 and 2.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            for (long id : Arrays.asList(1L, 2L)) c.addRow(new Object[]{id});
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Each open writes a fresh 8 by 8 PNG to the cache, named from the URI's last segment;
            // for example, a URI ending in 2 gives img2.png. A write failure is rethrown as
            // FileNotFoundException, the exception openFile declares.
            File f = new File(getContext().getCacheDir(), "img" + uri.getLastPathSegment() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new java.io.FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update change nothing and return null or 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
