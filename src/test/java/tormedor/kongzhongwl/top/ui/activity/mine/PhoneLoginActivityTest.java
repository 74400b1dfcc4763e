/*
 * Checks the SMS login screen's input checks, which stop the login before it is sent: an empty or
 * seven-digit phone, an unticked agreement and a wrong code, with no other screen started at the
 * end.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The SMS login's input checks (the login itself: http/SmsLoginTest). */
public class PhoneLoginActivityTest extends AccountTestBase {

    @Test
    public void rejectsBadPhoneUntickedAgreementAndWrongCode() {
        user("13800000021", "123456");
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        click(a, R.id.tv_acquire);
        assertEquals("请输入正确手机号码！", toast());
        type(a, R.id.et_phone, "1380000");
        click(a, R.id.tv_acquire);
        assertEquals("请输入正确手机号码！", toast());

        type(a, R.id.et_phone, "13800000021");
        String code = smsCode(a, "13800000021");
        type(a, R.id.et_password, code);
        click(a, R.id.ig_register);
        assertEquals("请仔细观看用户协议并同意之后进行登录操作", toast());

        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        // Any code except the real one counts as wrong: 222222 if the sent code happens to be
        // 111111, and 111111 otherwise.
        type(a, R.id.et_password, code.equals("111111") ? "222222" : "111111");
        // With the box ticked, the agreement check passes, so the wrong code is what gets refused.
        click(a, R.id.im_yuan);
        assertEquals("验证码错误", toast());
        assertNull(next(a));
    }
}
