/*
 * Checks list screens in the Mine section against data placed directly into the server state:
 * apprentices and their earnings, group bonuses paid from the balance, published and joined
 * orders, and the invisible-mode switch. Each test seeds the logged-in user me together with
 * related users, groups or activities, then opens the screen and waits for its list. It then
 * asserts both the rows shown and the server fields that the taps change. The helpers activity and
 * orders build an activity record and find the order list inside a given tab fragment.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.fragment.mine.WocanjiaFragment;
import tormedor.kongzhongwl.top.ui.fragment.mine.WofabuFragment;

import static org.junit.Assert.assertEquals;

/** Apprentices, group welfare, orders and invisible mode against the stand-in. */
public class MineListsTest extends MineTestBase {

    @Test
    public void apprenticesAndEarnings() {
        // master becomes me's referrer and pupil names me as its referrer. The list then holds 3
        // items, with the 我的徒弟 title on item 2.
        State.User master = server.state.addUser(null, "师傅", 1), pupil = server.state.addUser(null, "徒弟", 2);
        me.referrer = master.circleno;
        pupil.referrer = me.circleno;
        me.earn = 5;
        MyPupilActivity a = open(MyPupilActivity.class, null);
        RecyclerView rv = list(a);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("我的徒弟", text(row(rv, 2), R.id.tv_title));
        // The first withdrawal moves earn 5 into the balance. A second tap finds nothing left and
        // shows the no-earnings toast.
        row(rv, 2).findViewById(R.id.tv_tq).performClick();
        idle(0);
        assertEquals("收益获取成功", toast());
        assertEquals(5, me.balance, 0.001);
        // The row is looked up again through list(a), which idles first, instead of reusing the
        // earlier view.
        row(list(a), 2).findViewById(R.id.tv_tq).performClick();
        idle(0);
        assertEquals("暂无可提取的收益", toast());
    }

    @Test
    public void groupBonusPaidFromTheWallet() {
        State.Group g = new State.Group();
        // Offsetting gid by me.id gives each signed-in user its own group number in the state.
        g.gid = 800000 + me.id;
        g.gname = "福利群";
        g.owner = me.id;
        g.members.put(me.id, 2);
        server.state.groups.put(g.gid, g);
        GroupWelfareActivity w = open(GroupWelfareActivity.class, null);
        click(w, R.id.tv_fenhong);
        GroupRecardActivity r = follow(w, GroupRecardActivity.class);
        type(r, R.id.et_group_noney, "10");
        type(r, R.id.et_group_num, "" + g.gid);
        click(r, R.id.tv_submit);
        // With a balance of 0 the bonus of 10 is refused. After the balance is set to 15 the same
        // form succeeds: bonus 10, balance 15 − 10 = 5.
        assertEquals("余额不足,请先充值", toast());
        me.balance = 15;
        click(r, R.id.tv_submit);
        assertEquals("充值成功", toast());
        assertEquals(10, g.bonus, 0.001);
        assertEquals(5, me.balance, 0.001);
        // The welfare screen that was opened earlier now lists the group as its first row.
        RecyclerView rv = list(w);
        assertEquals("福利群", text(row(rv, 0), R.id.tv_name));
    }

    /**
     * Builds a JSON activity owned by the given user with the given state string and an empty
     * participant list, stores both and returns its id. The id is 90000 + the current activity
     * count + me.id × 10; for example, with me.id 3 the first call gives 90000 + 0 + 30 = 90030
     * and the second gives 90031.
     */
    private int activity(State.User by, String state) {
        JsonObject o = new JsonObject();
        int id = 90000 + server.state.activities.size() + me.id * 10;
        o.addProperty("activityid", id);
        o.addProperty("userid", by.id);
        o.addProperty("activityType", 0);
        o.addProperty("instructions", "一起吃饭");
        o.addProperty("state", state);
        server.state.activities.put(id, o);
        server.state.participants.put(id, new ArrayList<>());
        return id;
    }

    /**
     * Returns the recyclerView of the first attached fragment whose class is exactly tab, or null
     * when no fragment of that class is attached.
     */
    private static RecyclerView orders(IndentActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    @Test
    public void ordersPublishedAndJoined() {
        // A far-future vipEnd together with opening 3 is what makes the row show iv_year_vip and
        // hide tv_vip.
        me.vipEnd = "2099-01-01 00:00:00";
        me.opening = 3;
        int mine = activity(me, "2");
        int other = activity(server.state.addUser(null, "发起人", 2), "1");
        // me is listed as the only participant of other, so it appears under the joined tab, while
        // mine appears under the published tab.
        server.state.participants.put(other, new ArrayList<>(Collections.singletonList(me.id)));

        IndentActivity a = open(IndentActivity.class, new Intent().putExtra(IndentActivity.BLLL, IndentActivity.FA));
        RecyclerView rv = orders(a, WofabuFragment.class);
        idle(100);
        assertEquals(1, rv.getAdapter().getItemCount());
        View r = row(rv, 0);
        assertEquals(View.GONE, r.findViewById(R.id.tv_vip).getVisibility());
        assertEquals(View.VISIBLE, r.findViewById(R.id.iv_year_vip).getVisibility());
        assertEquals("确认赴约", text(r, R.id.orderstatue));
        // The first tap moves mine from state 2 to 3. The next tap, on the refreshed row, removes
        // the order from the list.
        r.findViewById(R.id.orderstatue).performClick();
        idle(100);
        assertEquals("3", server.state.activities.get(mine).get("state").getAsString());
        row(rv, 0).findViewById(R.id.orderstatue).performClick();
        idle(0);
        assertEquals(0, rv.getAdapter().getItemCount());

        // Reopening with CA selects the joined tab, where other's state "1" is shown as 已生效.
        a = open(IndentActivity.class, new Intent().putExtra(IndentActivity.BLLL, IndentActivity.CA));
        rv = orders(a, WocanjiaFragment.class);
        idle(100);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("已生效", text(row(rv, 0), R.id.statue));
    }

    @Test
    public void invisibleModeTakesTheFirstTap() {
        OnLineSettingActivity a = open(OnLineSettingActivity.class, null);
        Switch s = a.findViewById(R.id.st_second);
        // The first tap already sets invisible to 1 and the second sets it back to 0, so the
        // switch needs no extra tap before it takes effect.
        s.performClick();
        idle(0);
        assertEquals(1, me.invisible);
        s.performClick();
        idle(0);
        assertEquals(0, me.invisible);
    }
}
