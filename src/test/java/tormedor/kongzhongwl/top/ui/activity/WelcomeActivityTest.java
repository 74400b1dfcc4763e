package tormedor.kongzhongwl.top.ui.activity;

import android.Manifest;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.mine.PhoneLoginActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AccountTestBase {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    private WelcomeActivity launch(long millis) {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(millis);
        return w;
    }

    @Test
    public void noStoredLoginGoesOnToPhoneLogin() {
        Intent i = next(launch(2500));
        assertEquals(PhoneLoginActivity.class.getName(), i.getComponent().getClassName());
        PhoneLoginActivity p = Robolectric.buildActivity(PhoneLoginActivity.class, i).setup().get();
        assertTrue(p.findViewById(R.id.et_phone).isShown());
        assertTrue(p.findViewById(R.id.check_box).isShown());
    }

    @Test
    public void storedLoginOpensMain() {
        user("13800000011", "123456");
        login("13800000011", "123456");
        assertNext(launch(2500), MainActivity.class);
    }

    @Test
    public void refusedLoginGoesToLogin() {
        user("13800000012", "123456");
        login("13800000012", "123456");
        server.state.tokens.clear();
        // the IM connect refuses the token at once, before the splash's timer
        assertNext(launch(0), LoginActivity.class);
        assertEquals("登录失效请重新登录", toast());
    }
}
