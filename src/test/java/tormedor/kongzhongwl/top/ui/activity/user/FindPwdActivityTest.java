/*
 * Resets a forgotten password through the SMS flow. The phone number and the received code lead to
 * the new-password screen, where mismatched entries are refused with a toast and a matching pair
 * is accepted. A password login with the new password then reaches the main screen.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;

public class FindPwdActivityTest extends AccountTestBase {

    @Test
    public void resetPasswordBySmsThenPasswordLoginTakesIt() {
        user("13800000051", "forgotten");
        FindPwdActivity f = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        type(f, R.id.et_phone, "13800000051");
        type(f, R.id.code, smsCode(f, "13800000051"));
        click(f, R.id.ig_register);
        Intent i = next(f);
        assertEquals(UpdatePwdActivity.class.getName(), i.getComponent().getClassName());

        UpdatePwdActivity u = Robolectric.buildActivity(UpdatePwdActivity.class, i).setup().get();
        type(u, R.id.new_pwd, "newpass1");
        // Deliberately differs from the first entry, so the mismatch toast appears before the
        // matching pair is typed.
        type(u, R.id.new_pwd_again, "newpass2");
        click(u, R.id.sure_btn);
        assertEquals("两次输入的密码不一致", toast());
        type(u, R.id.new_pwd_again, "newpass1");
        click(u, R.id.sure_btn);
        assertEquals("密码修改成功", toast());

        assertNext(login("13800000051", "newpass1"), MainActivity.class);
    }
}
