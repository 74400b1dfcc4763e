/*
 * Checks buying VIP from the wallet and the screens it unlocks. Before buying, the Mine tab's VIP
 * service and asset-certification entries only toast. buyYearly opens the plan dialog, picks the
 * third plan and confirms twice; it is refused on an empty balance and accepted at 300. After
 * that, the same Mine tab opens VipServerActivity, MemberDetailsActivity and the pickup form,
 * whose submit adds one request on the server. A second test follows the service-account entry
 * into a chat and looks up its target on the server.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** VIP purchase, the VIP-only services and pickup, and the service accounts, against the stand-in. */
public class MineVipTest extends MineTestBase {

    /** Plans from the backend; the yearly one is picked and confirmed. */
    private void buyYearly(MemberSVIPActivity m) {
        // The plan list loads into the dialog after it opens, so the test idles before expecting 3
        // plans. tv_submit confirms the plan, then dialog_submit is tapped in the dialog that
        // opens next.
        click(m, R.id.buy_vip);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        idle(100);
        assertEquals(3, rv.getAdapter().getItemCount());
        row(rv, 2).performClick();
        inDialog(R.id.tv_submit);
        inDialog(R.id.dialog_submit);
    }

    @Test
    public void vipOnlyWhenTheBackendTookThePayment() {
        MainActivity tab = mineTab();
        click(tab, R.id.vip_server);
        assertEquals("您还不是会员,请充值会员", toast());
        click(tab, R.id.money_ren_zheng);
        assertEquals("会员才可以进行资产认证", toast());
        assertNull(next(tab));

        // wallet short: refused, still no VIP
        MemberSVIPActivity m = open(MemberSVIPActivity.class, null);
        buyYearly(m);
        assertEquals("余额不足,请先充值", toast());
        // After the refusal, both the server record and the cached UserInfos must still say not
        // VIP.
        assertFalse(me.vip());
        assertEquals(0, UserInfos.getUserInfo().getIsVip());

        me.balance = 300;
        buyYearly(m);
        assertEquals("会员购买成功", toast());
        assertTrue(me.vip());
        assertEquals(3, me.opening);
        // The yearly plan takes 300 − 42 = 258 from the balance and sets opening to 3.
        assertEquals(42, me.balance, 0.001);
        assertEquals(1, UserInfos.getUserInfo().getIsVip());
        assertEquals("会员到期：" + me.vipEnd, text(m, R.id.tv_time));

        // now the services open; pickup request
        click(tab, R.id.vip_server);
        VipServerActivity s = follow(tab, VipServerActivity.class);
        click(s, R.id.ll_member_details);
        MemberDetailsActivity d = follow(s, MemberDetailsActivity.class);
        assertEquals("会员到期时间:" + me.vipEnd, text(d, R.id.content));
        click(d, R.id.gaotie);
        AircraftActivity air = follow(d, AircraftActivity.class);
        assertEquals("高铁接送", text(air, R.id.title));
        // An empty form is refused before anything is sent to the server.
        click(air, R.id.sub_mit);
        assertEquals("请完善信息", toast());
        type(air, R.id.tv_jichang, "杭州东站");
        type(air, R.id.towhere, "西湖");
        type(air, R.id.phoneT, "13600009999");
        // The request count is taken before the submit, so the check expects one more than that
        // count rather than a fixed number.
        int before = server.state.requests.size();
        click(air, R.id.sub_mit);
        assertEquals("呼叫成功,稍后将会给你发送接送人信息至您的手机", toast());
        assertEquals(before + 1, server.state.requests.size());
        assertTrue(server.state.requests.get(before).toString().contains("杭州东站"));
    }

    @Test
    public void serviceAccountOpensAChat() {
        MainActivity tab = mineTab();
        click(tab, R.id.linghun_goutong);
        Intent i = next(tab);
        assertEquals(ConversationActivity.class.getName(), i.getComponent().getClassName());
        // The chat intent carries a ConversationBean as JSON in the message extra. Its target id
        // is a circle number, which is looked up on the server to find the account's name.
        ConversationActivity.ConversationBean b = GsonUtils.jsonToEntity(i.getStringExtra("message"),
                ConversationActivity.ConversationBean.class);
        assertEquals("灵魂沟通", server.state.byCircleno(b.getmTargetId()).username);
    }
}
