/*
 * Walks through registration. A phone number and SMS code open the profile-completion screen,
 * which refuses an empty birthday and then an unchosen sex, in that order. The referrer dialog is
 * then filled with an existing user's account number, and the user lands on the main screen. The
 * server state afterwards shows sex 1 and that referrer. A second test checks the missing-code and
 * wrong-code toasts and the link back to login.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RegisterActivityTest extends AccountTestBase {

    @Test
    public void registerWithReferrerThenSmsLoginFindsTheUser() {
        State.User referrer = user("13800000041", "123456");
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.et_phone, "13800000042");
        // The SMS code is typed into the field with id et_password, which this screen uses for the
        // code.
        type(r, R.id.et_password, smsCode(r, "13800000042"));
        click(r, R.id.im_yuan);
        Intent i = next(r);
        assertEquals(ImprovingDataAcitivty.class.getName(), i.getComponent().getClassName());

        ImprovingDataAcitivty d = Robolectric.buildActivity(ImprovingDataAcitivty.class, i).setup().get();
        type(d, R.id.et_name, "新朋友");
        click(d, R.id.btn);
        assertEquals("生日不能为空", toast());
        type(d, R.id.et_birthday, "1995-06-01");
        click(d, R.id.btn);
        assertEquals("请选择性别", toast());
        // Tapping ig_right picks the sex that later reads as 1 in the server state.
        click(d, R.id.ig_right);
        click(d, R.id.btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tuijian_text)).setText("" + referrer.circleno);
        dialog.findViewById(R.id.shaohou).performClick();
        idle(0);
        assertEquals("推荐人设置成功", toast());
        assertNext(d, MainActivity.class);
        State.User created = server.state.byPhone("13800000042");
        assertEquals(1, created.sex);
        assertEquals(referrer.circleno, (int) created.referrer);
    }

    @Test
    public void wrongOrMissingCodeIsRefused() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.et_phone, "13800000043");
        click(r, R.id.ig_register);
        assertEquals("请填写验证码", toast());
        String code = smsCode(r, "13800000043");
        // Picks a six-digit value that is certain to differ from the real code, so the server must
        // refuse it.
        type(r, R.id.et_password, code.equals("111111") ? "222222" : "111111");
        click(r, R.id.ig_register);
        assertEquals("验证码错误", toast());
        assertNull(next(r));
        click(r, R.id.tv_verify);
        assertNext(r, LoginActivity.class);
    }
}
