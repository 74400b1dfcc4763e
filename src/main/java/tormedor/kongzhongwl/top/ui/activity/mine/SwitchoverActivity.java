/*
 * Account-switch screen. initData shows the stored user's name with the number in parentheses. The
 * switch button clears the stored user, removes the saved token and rong_token preferences and
 * logs out of RongIM, then opens LoginActivity for another login.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.utils.ActivityManager;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;

import io.rong.imkit.RongIM;

/**
 * 切换账号: shows the account in use; switching drops the stored login and the IM connection and
 * opens the login screen for another account.
 */
public class SwitchoverActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switchover;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_switch).setOnClickListener(v -> {
            UserInfos.loginOut(true);
            PreferencesUtil.remove(this, "token");
            PreferencesUtil.remove(this, "rong_token");
            RongIM.getInstance().logout();
            // startActivity comes before clearAll, so the login screen is already launched when
            // the existing screens are cleared.
            startActivity(new Intent(this, LoginActivity.class));
            ActivityManager.getInstance().clearAll();
        });
    }

    @Override
    protected void initData() {
        UserInfos user = UserInfos.getUserInfo();
        ((TextView) findViewById(R.id.tv_name)).setText(user.getUsername() + "(" + user.getCircleno() + ")");
    }
}
