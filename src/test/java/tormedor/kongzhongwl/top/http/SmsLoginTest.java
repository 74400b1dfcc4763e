/*
 * Tests SMS-code login end to end against the local test backend. It adds a user to the server
 * state, fills PhoneLoginActivity with that phone and the code the backend sent, ticks check_box
 * and clicks ig_register. It then expects MainActivity to be started next and the token saved in
 * preferences to map back, through the backend, to that same user.
 */
package tormedor.kongzhongwl.top.http;

import android.content.Intent;
import android.widget.CheckBox;

import com.caltania.library.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.PhoneLoginActivity;

import static org.junit.Assert.assertEquals;

/** Login by SMS code from PhoneLoginActivity against the stand-in backend (a wrong code: PhoneLoginActivityTest). */
public class SmsLoginTest extends AccountTestBase {

    @Test
    public void rightCodeStoresTokenAndOpensMain() {
        State.User user = server.state.addUser("13944440001", "短信用户", 1);
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(a, R.id.et_phone, "13944440001");
        // smsCode clicks tv_acquire before reading, so the code has been issued on the server
        // before it is typed.
        type(a, R.id.et_password, smsCode(a, "13944440001"));
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        click(a, R.id.ig_register);

        Intent next = next(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        State.User stored = server.state.byToken(PreferencesUtils.getStringValues(a, "token"));
        assertEquals(user.id, stored.id);
    }
}
