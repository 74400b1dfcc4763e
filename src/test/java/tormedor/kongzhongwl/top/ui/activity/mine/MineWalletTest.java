/*
 * Checks the wallet screen MoneyActivity: the balance label, a withdrawal that needs both an
 * account and enough balance, the withdrawal's record in DealActivity, and a recharge that the
 * server answers as unpaid. Balances and the account are set on me directly. MoneyActivity is
 * reopened after such changes so that it fetches the new values.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import tormedor.kongzhongwl.top.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet: balance, withdrawal with its gates, unpaid recharge and the records, against the stand-in. */
public class MineWalletTest extends MineTestBase {

    @Test
    public void withdrawOnlyWhenAllowedAndCovered() {
        MoneyActivity m = open(MoneyActivity.class, null);
        assertEquals("0.00元", text(m, R.id.money_all));
        click(m, R.id.rl_embody);
        assertEquals("您不满足提现要求~,请联系客服了解", toast());
        // With no account set, the withdrawal entry only toasts and starts no screen.
        assertNull(next(m));

        // Once an account and a balance of 50 are set, the withdrawal screen opens. There, 80 is
        // refused and 20 is accepted, leaving 50 − 20 = 30.
        me.account = "pay@example.com";
        me.balance = 50;
        m = open(MoneyActivity.class, null);
        assertEquals("50.00元", text(m, R.id.money_all));
        click(m, R.id.rl_embody);
        TXAct tx = follow(m, TXAct.class);
        type(tx, R.id.et_money, "80");
        click(tx, R.id.tv_submit);
        assertEquals("余额不足", toast());
        type(tx, R.id.et_money, "20");
        click(tx, R.id.tv_submit);
        assertEquals("提现申请已提交", toast());
        assertTrue(tx.isFinishing());
        assertEquals(30, me.balance, 0.001);
        // The MoneyActivity that stayed open shows 30.00元 without being reopened.
        assertEquals("30.00元", text(m, R.id.money_all));

        click(m, R.id.tv_record);
        DealActivity d = follow(m, DealActivity.class);
        RecyclerView rv = list(d);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("提现至pay@example.com", text(row(rv, 0), R.id.tv_title));
        // The record's title names the withdrawal account, and the amount is shown negative with
        // two decimals.
        assertEquals("-20.00元", text(row(rv, 0), R.id.tv_money));
    }

    @Test
    public void rechargeIsAnsweredUnpaid() {
        MoneyActivity m = open(MoneyActivity.class, null);
        click(m, R.id.rl_recharge);
        RecardActivity r = follow(m, RecardActivity.class);
        type(r, R.id.et_money, "100");
        click(r, R.id.tv_submit);
        // An unpaid answer keeps RecardActivity open and leaves the balance at 0 on both the
        // server and the wallet screen.
        assertEquals("支付未完成,充值失败", toast());
        assertFalse(r.isFinishing());
        assertEquals(0, me.balance, 0.001);
        assertEquals("0.00元", text(m, R.id.money_all));
    }
}
