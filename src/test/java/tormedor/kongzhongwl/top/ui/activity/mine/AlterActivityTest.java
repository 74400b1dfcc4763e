/*
 * Drives the password-change screen through its two modes, an SMS code and the old password, and
 * checks the password stored on the server after each submit. Each test creates and logs in its
 * own account first. The picture captcha is read back from the CodeUtils singleton so that the
 * typed value matches it.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ctrl.Message.CodeUtils;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;

import static org.junit.Assert.assertEquals;

public class AlterActivityTest extends AccountTestBase {

    @Test
    public void smsChangeNeedsTheRightCaptcha() {
        State.User u = user("13800000081", "123456");
        login("13800000081", "123456");
        AlterActivity a = Robolectric.buildActivity(AlterActivity.class).setup().get();
        type(a, R.id.et_password, smsCode(a, "13800000081"));
        type(a, R.id.new_pwd, "654321");
        type(a, R.id.new_pwd_again, "654321");
        String captcha = CodeUtils.getInstance().getCode();
        // Appending one character makes the captcha wrong, so the submit must be refused and the
        // stored password must stay 123456.
        type(a, R.id.pictuer_yzm, captcha + "x");
        click(a, R.id.sure_btn);
        assertEquals("验证码错误", toast());
        assertEquals("123456", u.password);

        // The same screen is reused, so the SMS code and the new passwords typed earlier must
        // still be accepted after a refused submit.
        type(a, R.id.pictuer_yzm, CodeUtils.getInstance().getCode());
        click(a, R.id.sure_btn);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", u.password);
    }

    @Test
    public void oldPasswordChange() {
        State.User u = user("13800000082", "123456");
        login("13800000082", "123456");
        AlterActivity a = Robolectric.buildActivity(AlterActivity.class).setup().get();
        // Tapping change_type switches et_password from taking an SMS code to taking the old
        // password, so the same field now receives 123456.
        click(a, R.id.change_type);
        type(a, R.id.et_password, "123456");
        type(a, R.id.new_pwd, "abcdef");
        type(a, R.id.new_pwd_again, "abcdef");
        type(a, R.id.pictuer_yzm, CodeUtils.getInstance().getCode());
        click(a, R.id.sure_btn);
        assertEquals("密码修改成功", toast());
        assertEquals("abcdef", u.password);
    }
}
