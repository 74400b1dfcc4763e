package tormedor.kongzhongwl.top.http;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.TestBackend;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.PhoneLoginActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Login by SMS code from PhoneLoginActivity against the stand-in backend (a wrong code: PhoneLoginActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.server();
        TestBackend.syncRx();
        ActivityManager.getInstance().clearAll(); // static state an earlier test may have left
        UserInfos.loginOut(true);
    }

    @Test
    public void rightCodeStoresTokenAndOpensMain() {
        State.User user = server.state.addUser("13944440001", "短信用户", 1);
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13944440001");
        a.findViewById(R.id.tv_acquire).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // also re-arms ButterKnife's click debounce
        ((EditText) a.findViewById(R.id.et_password)).setText(server.smsCode("13944440001"));
        ((CheckBox) a.findViewById(R.id.check_box)).setChecked(true);
        a.findViewById(R.id.ig_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        State.User stored = server.state.byToken(PreferencesUtils.getStringValues(a, "token"));
        assertEquals(user.id, stored.id);
    }
}
