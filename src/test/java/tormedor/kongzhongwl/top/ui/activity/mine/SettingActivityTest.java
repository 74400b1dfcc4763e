/*
 * Signs a user in, then drives the settings screen through its entries in order. Three entries
 * each open their own screen. Clearing the cache shows a toast once the clock has advanced. Help
 * opens a web page at an address taken from a system property, and the page is fetched to check
 * that it is served as HTML. Logout is confirmed in a dialog and ends on the login screen, with
 * the signed-in user, the IM user and the stored IM token all cleared.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;

import io.rong.imkit.RongIM;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class SettingActivityTest extends AccountTestBase {

    @Test
    public void settingsOpenTheirScreensAndLogOut() throws Exception {
        user("13800000061", "123456");
        login("13800000061", "123456");
        // The help entry later expects exactly this address in its intent, so this property
        // decides where help points; it is set before the activity is built.
        System.setProperty("help.url", server.url() + "poliy.html");
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The masked number keeps the first four and last four digits: 13800000061 shows as
        // 1380***0061.
        assertEquals("1380***0061", ((TextView) s.findViewById(R.id.phone_text)).getText().toString());

        click(s, R.id.rl_safe);
        assertNext(s, SafeActivity.class);
        click(s, R.id.change_pwd);
        assertNext(s, AlterActivity.class);
        click(s, R.id.change_zhanghao);
        assertNext(s, SwitchoverActivity.class);
        click(s, R.id.rl_clean);
        idle(3000);
        assertEquals("清除完成~", toast());
        click(s, R.id.rl_help);
        Intent help = next(s);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(server.url() + "poliy.html", help.getStringExtra("bundle"));
        HttpURLConnection page = (HttpURLConnection) new URL(help.getStringExtra("bundle")).openConnection();
        assertEquals(200, page.getResponseCode());
        assertEquals("text/html", page.getContentType());

        // Checked before logout, so the null check after logout shows that logging out is what
        // cleared the IM user.
        assertNotNull(RongIM.getInstance().getCurrentUserId());
        click(s, R.id.login_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        idle(2000);
        assertNext(s, LoginActivity.class);
        assertNull(UserInfos.getUserInfo());
        assertNull(RongIM.getInstance().getCurrentUserId());
        assertEquals("", PreferencesUtil.get(s, "rong_token", ""));
    }
}
