package tormedor.kongzhongwl.top.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caltania.library.utils.ActivityManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;
import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.TestBackend;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests: the stand-in backend, typing, clicking, logging in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {
    protected StandInServer server;

    @Before
    public void startBackend() {
        server = TestBackend.server();
        TestBackend.syncRx();
        // Activities and the current user are static: drop what an earlier test left.
        ActivityManager.getInstance().clearAll();
        UserInfos.loginOut(true);
    }

    protected State.User user(String phone, String password) {
        State.User u = server.state.addUser(phone, "用户" + phone.substring(7), 1);
        u.password = password;
        return u;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the main looper run, which also re-arms ButterKnife's click debounce. */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper run until done holds (other threads post to it), for up to about 15 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen started last (Robolectric hands started intents back newest first). */
    protected static void assertNext(Activity a, Class<?> screen) {
        Intent i = next(a);
        assertEquals(screen.getName(), i == null ? null : i.getComponent().getClassName());
    }

    /** Asks for an SMS code on screen a (tv_acquire) and returns the one the stand-in sent. */
    protected String smsCode(Activity a, String phone) {
        click(a, R.id.tv_acquire);
        return server.smsCode(phone);
    }

    /** Password login through LoginActivity, leaving the stored login in place. */
    protected LoginActivity login(String account, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.etAccount, account);
        type(a, R.id.etPassword, password);
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        click(a, R.id.btnLogin);
        return a;
    }
}
