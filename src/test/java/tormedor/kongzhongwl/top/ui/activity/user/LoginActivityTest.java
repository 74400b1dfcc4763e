/*
 * Covers the login screen. A password login by account number, not phone, reaches the main screen
 * and gives the IM the profile of the signed-in user only. A wrong password and an unticked
 * agreement are each refused with a toast. The eye button toggles the password field's input type.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.text.InputType;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.rong.imkit.userInfoCache.RongUserInfoManager;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginActivityTest extends AccountTestBase {

    @Test
    public void passwordLoginByCirclenoOpensMain() {
        int circleno = user("13800000031", "secret1").circleno;
        // The created user's account number is passed as text, which shows that login accepts it
        // in place of the phone number.
        LoginActivity a = login("" + circleno, "secret1");
        assertNext(a, MainActivity.class);
        assertEquals("13800000031", UserInfos.getUserInfo().getPhone());
        // the IM asks the profile for other users too: it answers only the signed-in one
        assertEquals("" + circleno, RongUserInfoManager.getInstance().getUserInfo("" + circleno).getUserId());
        // circleno + 1 is simply a number other than the signed-in one, so no profile is expected
        // for it.
        assertNull(RongUserInfoManager.getInstance().getUserInfo("" + (circleno + 1)));
    }

    @Test
    public void wrongPasswordAndUntickedAgreementAreRefused() {
        user("13800000032", "secret1");
        login("13800000032", "secret2");
        assertEquals("账号或密码错误", toast());
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.etAccount, "13800000032");
        type(a, R.id.etPassword, "secret1");
        click(a, R.id.btnLogin);
        assertEquals("请仔细观看用户协议并同意之后进行登录操作", toast());
        assertNull(next(a));
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText pwd = a.findViewById(R.id.etPassword);
        // Hidden means the text class plus the password variation; showing the password drops the
        // variation and leaves plain text.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(hidden, pwd.getInputType());
        click(a, R.id.can_look_pwd);
        assertEquals(InputType.TYPE_CLASS_TEXT, pwd.getInputType());
        click(a, R.id.can_look_pwd);
        assertEquals(hidden, pwd.getInputType());
    }
}
