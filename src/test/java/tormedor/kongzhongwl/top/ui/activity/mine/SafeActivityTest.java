/*
 * Walks through SafeActivity's security entries in one logged-in session: real-name submission and
 * its review states, the withdrawal-account dialog, rebinding the phone with an SMS code, and
 * changing the password with the old one. Each entry first asserts which screen it starts, then
 * builds that screen fresh. The test then checks the server's User fields and, for the phone, the
 * cached UserInfos as well.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SafeActivityTest extends AccountTestBase {

    @Test
    public void securityJobs() {
        State.User u = user("13800000071", "123456");
        login("13800000071", "123456");
        SafeActivity s = Robolectric.buildActivity(SafeActivity.class).setup().get();
        // A new account with no real-name data shows 未绑定 in tv_sm.
        assertEquals("未绑定", ((TextView) s.findViewById(R.id.tv_sm)).getText().toString());

        // real name: submitted, then under review
        click(s, R.id.ll_zjxx);
        assertNext(s, RealNameSettingActivity.class);
        RealNameSettingActivity r = Robolectric.buildActivity(RealNameSettingActivity.class).setup().get();
        type(r, R.id.et_name, "张三");
        click(r, R.id.sure_btn);
        assertEquals("请完善信息", toast());
        type(r, R.id.card_id, "110101199003070000");
        click(r, R.id.sure_btn);
        // A complete submit sets authentication to 2. SafeActivity is rebuilt to read the new
        // value, and its entry then toasts that the submission is under review instead of opening
        // the form.
        assertEquals(2, u.authentication);
        s = Robolectric.buildActivity(SafeActivity.class).setup().get();
        click(s, R.id.ll_zjxx);
        assertEquals("审核中,请耐心等待~", toast());
        // passed: the info screen shows what was submitted
        u.authentication = 1;
        s = Robolectric.buildActivity(SafeActivity.class).setup().get();
        click(s, R.id.ll_zjxx);
        assertNext(s, RealNameInfoActivity.class);
        RealNameInfoActivity info = Robolectric.buildActivity(RealNameInfoActivity.class).setup().get();
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        // withdrawal account
        click(s, R.id.ll_bd_alipay);
        // The account is typed into the EditText that serves as the alert dialog's custom view,
        // and the positive button saves it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("pay@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("设置成功", toast());
        assertEquals("pay@example.com", u.account);

        // another phone
        click(s, R.id.ll_bangding_phone);
        assertNext(s, ShowSettingPhoneAct.class);
        ShowSettingPhoneAct p = Robolectric.buildActivity(ShowSettingPhoneAct.class).setup().get();
        type(p, R.id.et_phone, "13800000072");
        // The SMS code is requested for the new number, so that number is the one confirmed.
        type(p, R.id.et_password, smsCode(p, "13800000072"));
        click(p, R.id.sure_btn);
        assertEquals("13800000072", u.phone);
        // The new number must reach both the server record and the cached UserInfos.
        assertEquals("13800000072", UserInfos.getUserInfo().getPhone());

        // password
        click(s, R.id.ll_change_pwd);
        assertNext(s, ChangePwdActivity.class);
        ChangePwdActivity c = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // The old password is still 123456 here, because the earlier steps changed only the
        // account and the phone.
        type(c, R.id.old_pwd, "123456");
        type(c, R.id.new_pwd, "abcdef");
        type(c, R.id.new_pwd_again, "abcdef");
        click(c, R.id.sure_btn);
        assertEquals("密码修改成功", toast());
        assertEquals("abcdef", u.password);
    }
}
