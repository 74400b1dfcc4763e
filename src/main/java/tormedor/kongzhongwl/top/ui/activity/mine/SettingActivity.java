/*
 * Drives the settings screen: it shows a masked phone number and opens the safety, online, help,
 * password and account-switch screens. It also clears the cache, starts a customer-service chat
 * and logs out. The phone label is computed on creation and again whenever an event of type 10800
 * arrives, so a change made on another screen can refresh it here. Chat setup fetches three
 * service ids from the server, registers their names with Rong IM, and opens a private
 * conversation with one of them.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.file.CleanCacheUtil;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.eventbus.EventBusEntity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.LHBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.CommomDialog;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.location_text)
    TextView locationText;

    @BindView(R.id.can_pl)
    TextView canPing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setPhone();
    }

    // 显示打码后的手机号(前4位 + *** + 后4位)
    private void setPhone() {

        // For example, "13812345678" becomes "1381***5678". A null phone or one shorter than four
        // characters throws inside the try, and the label keeps its previous text.
        try {
            phoneText.setText(UserInfos.getUserInfo().getPhone().substring(0, 4) + "***" + UserInfos.getUserInfo().getPhone().substring(UserInfos.getUserInfo().getPhone().length() - 4, UserInfos.getUserInfo().getPhone().length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity event) {
        // The base handler runs first, and only type 10800 is handled here.
        super.onMainEvent(event);
        if (event.getType() == 10800) {
           setPhone();
        }


    }

    @OnClick({2131296388, 2131296729, 2131297483, 2131297480, 2131297496, 2131297510, 2131296731, 2131297462,
            2131296732, 2131296484, 2131296291, 2131296456, 2131296885, 2131297926, 2131296478, 2131296485, 2131297656})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_ys:

                startActivity(this, OnLineSettingActivity.class, null);
                break;
            case R.id.rl_safe:

                startActivity(this, SafeActivity.class, null);
                break;
            case R.id.rl_clean:
                // The cache is cleared synchronously before the loading dialog appears. The
                // three-second timer only keeps the dialog visible, ignoring its one-second ticks,
                // before the completion toast shows.
                CleanCacheUtil.clearAllCache(this);
                showLoadingDialog("清理中..");
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter("清除完成~");
                    }
                }.start();//倒计时

                break;
            case R.id.rl_help:
                // The page address is passed to WebViewActivity under the "bundle" extra key. The
                // system property "help.url" overrides it.
                Intent toDeatils = new Intent(this, WebViewActivity.class);
                toDeatils.putExtra("bundle", System.getProperty("help.url", "http://203.0.113.1:1000/poliy.html"));
                startActivity(toDeatils);
                break;
            case R.id.rl_kf:
                // The request body is an empty RequestDate, and a loading dialog covers the call
                // until it succeeds or fails.
                HttpRxObservable.getObservable(ApiUtils.getMineApi().lhgt(new RequestDate<>())).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {
                        hideLoadingDialog();
                        LHBean lhBean = GsonUtils.jsonToEntity(o.toString(), LHBean.class);
                        // The three service accounts share one avatar URL and get fixed display
                        // names. An absent URL becomes the text "null" through string
                        // concatenation.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getSoul() + "", "灵魂沟通", Uri.parse(lhBean.getImageUrl() + "")));
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getCooperative() + "", "合作开发", Uri.parse(lhBean.getImageUrl() + "")));
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getPrivacyPolicy() + "", "人工客服", Uri.parse(lhBean.getImageUrl() + "")));
                        // The chat opens with the account registered as "人工客服" (getPrivacyPolicy).
                        // The target is passed to ConversationActivity as JSON under the "message"
                        // key.
                        ConversationActivity.ConversationBean bean = new ConversationActivity.ConversationBean();
                        bean.setmConversationType(Conversation.ConversationType.PRIVATE);
                        bean.setmTargetId(lhBean.getPrivacyPolicy() + "");
                        Intent intat = new Intent(SettingActivity.this, ConversationActivity.class);
                        intat.putExtra("message", new Gson().toJson(bean));
                        startActivity(intat);
                    }
                });
                break;
            case R.id.change_pwd:
                // 到修改密码界面
                startActivity(this, AlterActivity.class, null);
                break;
            case R.id.change_zhanghao:
                // 到账号切换界面
                startActivity(this, SwitchoverActivity.class, null);
                break;
        }
    }


    /**
     * Separate no-argument handler for the logout row. It follows the same steps as SafeActivity:
     * confirm, clear local data, wait two seconds, remove the tokens and return to the login
     * screen.
     */
    @OnClick(2131296976)
    public void onViewClicked() {
        final CommomDialog dialog = new CommomDialog(SettingActivity.this, R.style.ActionSheetDialogStyle, "您好,确定要退出吗?");
        dialog.setTitle("友情提示");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    //用户信息都清空
                    UserInfos.loginOut(true);
                    // The token keys are removed only after the delay, while local user data was
                    // already cleared just above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PreferencesUtil.remove(ActivityManager.getInstance().currentActivity(), "token");
                            PreferencesUtil.remove(ActivityManager.getInstance().currentActivity(), "rong_token");
                            //由退出登陆跳回登陆界面
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            ActivityManager.getInstance().clearAll();
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * These overrides only forward to the base class, and nothing is saved or restored here.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
