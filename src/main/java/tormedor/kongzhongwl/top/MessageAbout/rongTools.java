/*
 * Connects to and disconnects from RongIM using tokens kept in preferences, always acting through
 * whatever activity ActivityManager reports as current. loginRong reads the stored "rong_token",
 * defaulting to an empty string, and shows a toast only when the token is rejected. loginOut
 * clears both stored tokens, opens LoginActivity, closes the other tracked activities and logs out
 * of RongIM.
 */
package tormedor.kongzhongwl.top.MessageAbout;

import android.content.Intent;
import android.widget.Toast;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.utils.ActivityManager;

import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class rongTools {
    public static void loginRong() {
        // A current activity must exist here, because it is the Context used for the preference
        // read and for the rejection toast.
        RongIM.connect((String) PreferencesUtil.get(ActivityManager.getInstance().currentActivity(), "rong_token", ""), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Toast.makeText(ActivityManager.getInstance().currentActivity(), "登录失效,请重新登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public static void loginOut() {
        PreferencesUtil.remove(ActivityManager.getInstance().currentActivity(), "token");
        PreferencesUtil.remove(ActivityManager.getInstance().currentActivity(), "rong_token");
        // The cast requires the current activity to be a BaseActivity, otherwise it throws
        // ClassCastException before any navigation happens.
        BaseActivity baseActivity = (BaseActivity) ActivityManager.getInstance().currentActivity();

        Intent intent = new Intent(baseActivity, LoginActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);

        // This runs after startActivity, so the login screen has already been requested when the
        // other activities are closed.
        ActivityManager.getInstance().finishOthersActivity(LoginActivity.class);
        RongIM.getInstance().logout();
    }

}
