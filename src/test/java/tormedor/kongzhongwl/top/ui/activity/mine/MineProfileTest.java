/*
 * Covers the user's own dynamics list and the profile editor MineInfoActivity. The tests seed a
 * dynamic or a photo URL on me, open the screen, and check the server fields each edit writes:
 * photos, nickname, hometown, constellation, relationship status and birthday. Two kinds of picker
 * are driven through the latest dialog: wheel selects an entry by index, and confirmPicker taps
 * the view tagged submit. The last test points uploads at a local HttpServer that answers 401, to
 * check that the loading dialog still closes and that no photo is added.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My dynamics, and the profile with its photo wall and fields, against the stand-in. */
public class MineProfileTest extends MineTestBase {

    @Test
    public void myDynamicsListAndDeleteOwn() {
        // The dynamic is owned by me and its id is offset by me.id, so it is the one row the list
        // shows and the one the delete targets.
        State.Dynamic d = new State.Dynamic();
        d.id = 80000 + me.id;
        d.userid = me.id;
        d.content = "我的第一条动态";
        d.createdate = "2024-05-01 10:00:00";
        server.state.dynamics.put(d.id, d);
        MainActivity tab = mineTab();
        click(tab, R.id.ll_my_dt);
        MyDtActivity a = follow(tab, MyDtActivity.class);
        RecyclerView rv = list(a);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("1条动态", text(a, R.id.dt_num));
        // iv_mo opens the confirm dialog. Confirming deletes the dynamic on the server, and both
        // the list and the count label drop to zero.
        row(rv, 0).findViewById(R.id.iv_mo).performClick();
        inDialog(R.id.dialog_submit);
        assertEquals("动态删除成功", toast());
        assertFalse(server.state.dynamics.containsKey(d.id));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("0条动态", text(a, R.id.dt_num));
    }

    private static WheelView wheel() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.wheelview);
    }

    private static void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The submit button is found by its tag on the picker's decor view, not by an id.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle(0);
    }

    @Test
    public void photoWallAndFields() throws Exception {
        // With one photo the wall reads 1 of 8, and slot 2 is the add slot with its delete icon
        // hidden.
        me.photos.add(server.url() + "p1.png");
        MineInfoActivity p = open(MineInfoActivity.class, null);
        assertEquals("我的图片(1/8)", text(p, R.id.tupianinfo));
        assertEquals(View.GONE, p.findViewById(R.id.delete_2).getVisibility());

        // the add slot takes a picked photo, uploaded to the stand-in; its delete icon comes back
        click(p, R.id.all_2);
        pick(p, 1);
        waitFor(() -> text(p, R.id.tupianinfo).equals("我的图片(2/8)"));
        assertEquals(2, me.photos.size());
        assertEquals(View.VISIBLE, p.findViewById(R.id.delete_2).getVisibility());
        click(p, R.id.delete_2);
        assertEquals(1, me.photos.size());

        click(p, R.id.chang_nick);
        TextActivity t = follow(p, TextActivity.class);
        type(t, R.id.et_text, "新昵称");
        click(t, R.id.tv_save);
        assertEquals("新昵称", me.username);
        assertEquals("新昵称", text(p, R.id.nick_name));

        click(p, R.id.change_home);
        // Confirming without moving the wheels stores the picker's initial selection as the
        // hometown.
        confirmPicker();
        assertEquals("北京市-北京市-东城区", me.hometown);
        click(p, R.id.change_xingzuo);
        // selectItem fires the selection at once: index 4 is stored as 狮子座, and index 1 of the
        // status wheel shows 已婚.
        wheel().selectItem(4);
        assertEquals("狮子座", me.constellation);
        click(p, R.id.change_qinggan);
        wheel().selectItem(1);
        assertEquals("已婚", text(p, R.id.qinggan));
        click(p, R.id.select_time);
        confirmPicker();
        // The date picker starts on today, and the birthday is stored at midnight in yyyy-MM-dd
        // HH:mm:ss form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 00:00:00", me.birthday);
        // The completeness label is an integer percentage out of 17: (4 + 2 + 1) * 100 / 17 = 700
        // / 17 = 41, so the label reads 完整度41%.
        assertEquals("完整度" + (4 + 2 + 1) * 100 / 17 + "%", text(p, R.id.wzd));
    }

    @Test
    public void failedUploadTakesTheLoadingDialogDown() throws Exception {
        me.photos.add(server.url() + "p1.png");
        MineInfoActivity p = open(MineInfoActivity.class, null);
        // the upload host is read when the upload starts: one that refuses every upload
        HttpServer refuse = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refuse.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            ex.getResponseHeaders().set("X-Reqid", "refused");
            ex.sendResponseHeaders(401, -1);
            ex.close();
        });
        refuse.start();
        // api.url is restored right after pick, but this upload keeps the refusing host. Only
        // later requests go back to the server.
        System.setProperty("api.url", "http://127.0.0.1:" + refuse.getAddress().getPort() + "/");
        click(p, R.id.all_2);
        pick(p, 1);
        System.setProperty("api.url", server.url());
        // The loading dialog must be showing right after the pick, then close on the failure, and
        // the photo count must stay at 1.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, me.photos.size());
        refuse.stop(0);
    }
}
