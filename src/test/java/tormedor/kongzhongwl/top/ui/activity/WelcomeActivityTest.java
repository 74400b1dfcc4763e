/*
 * Robolectric tests of which screen WelcomeActivity opens after its splash delay, depending on
 * whether a login is stored and whether the backend still accepts it. Before each test, grant()
 * gives the app seven runtime permissions. A test then either leaves no login or performs a real
 * password login against the local test backend, which stores a token and user info. launch()
 * builds the screen and advances the main looper by the given time, and each test checks what was
 * started next, if anything.
 */
package tormedor.kongzhongwl.top.ui.activity;

import android.Manifest;
import android.content.Intent;

import com.caltania.library.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.mine.PhoneLoginActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

    /**
     * 2500 ms is used to get past the splash timer; 0 checks what happens before the timer fires.
     */
    private WelcomeActivity launch(long millis) {
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle(millis);
        return w;
    }

    /** A stored login, with the screens that the login itself opened dropped. */
    private void signedIn(String phone) {
        user(phone, "123456");
        LoginActivity l = login(phone, "123456");
        // Drains every intent the login itself started, so later next() calls see only what the
        // welcome screen starts.
        while (next(l) != null) {
        }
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
    public void aSecondLaunchIntoARunningTaskOnlyCloses() {
        signedIn("13800000013");
        ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class);
        // Marked as not its task's root before setup runs, which is the case for a launch into a
        // task that is already running.
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        idle(2500);
        assertTrue(c.get().isFinishing());
        // Nothing is started, even after the splash delay.
        assertNull(next(c.get()));
    }

    @Test
    public void aStoredChatLoginWithoutSessionOpensPhoneLoginOnly() {
        signedIn("13800000014");
        // Empties the stored token while the stored user info from the login stays in place.
        PreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", "");
        WelcomeActivity w = launch(2500);
        assertNext(w, PhoneLoginActivity.class);
        // Only one screen is started.
        assertNull(next(w));
    }

    @Test
    public void refusedLoginGoesToLogin() {
        signedIn("13800000012");
        // Clearing every server-side token makes the stored one unknown to the backend.
        server.state.tokens.clear();
        // the IM connect refuses the token at once, before the splash's timer
        WelcomeActivity w = launch(0);
        // The refusal is handled during launch(0), before the timer fires, and idling past the
        // timer afterwards starts nothing more.
        assertNext(w, LoginActivity.class);
        assertEquals("登录失效请重新登录", toast());
        idle(2500);
        assertNull(next(w));
    }
}
