/*
 * Shows the account-security screen. On load it fetches the signed-in user's profile with the
 * stored token, saves it locally and in the Rong IM client, and labels whether real-name
 * verification is done. Row clicks open the phone, password or verification screens, ask for a
 * withdrawal account and post it to the server, or log out after confirmation. The verification
 * flag is read from UserInfos.getUserInfo(), and it decides both the label and which verification
 * screen opens. Both therefore depend on getUser_2 having stored the profile first.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.PreferencesUtils;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.MessageAbout.frendTools;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.GetUserByToken;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.TXZHBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.CommomDialog;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.io.IOException;

public class SafeActivity extends BaseActivity {


    /**
     * Shows "已绑定" when the stored authentication flag is 1 and "未绑定" otherwise. It is set only
     * after the profile request succeeds.
     */
    @BindView(R.id.tv_sm)
    TextView tv_sm;
    @BindView(R.id.tv_ali)
    TextView tv_ali;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The profile is fetched on every creation rather than read from the cache, so the label
        // and the Rong profile follow the server's current state.
        getUser_2();
    }

    public void getUser_2() {
        // The token is read with the current top activity as context. tokn is also copied into the
        // parsed profile as its JWT before saving.
        String tokn = PreferencesUtils.getStringValues(ActivityManager.getInstance().currentActivity(), "token");
        GetUserByToken byStr = new GetUserByToken();// 获取用户信息
        byStr.setToken(tokn);//token
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByToken(byStr)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg() + "");
            }

            @Override
            protected void onSuccess(final Object o) {
                hideLoadingDialog();
                // The response is parsed from its toString form. The Rong user id comes from
                // getCircleno, so a null value gives the id "null".
                UserInfos userInfos = GsonUtils.jsonToEntity(o.toString(), UserInfos.class);
                Integer id = userInfos.getCircleno();
                String userId = id + "";// 用户id
                userInfos.setJwt(tokn);
                String phon = userInfos.getUsername();//   昵称
                String photo_url = userInfos.getHeadImagUrl(); //   头像
                // 融云用户实例化
                final io.rong.imlib.model.UserInfo info = new io.rong.imlib.model.UserInfo(userId, "" + phon, photo_url == null ? null : Uri.parse(photo_url));
                // The profile is stored before the lines below read UserInfos.getUserInfo(), which
                // is the copy they use for the VIP extra and the verification label.
                UserInfos.saveUserInf(userInfos);  // 储存用户信息
                frendTools.refreshFriendList(userInfos);// 刷新 并添加到好友
                HQSJApplication.userInfo = userInfos;
                // The provider hands back this same info object for this user's own id, so the
                // extra set below shows through it as well.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                                               @Override
                                               public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
                                                   return info.getUserId().equals(userId) ? info : null;
                                               }
                                           }, true
                );
                Logger.e("用户详情" + o.toString());
                // The extra carries the VIP value as text.
                info.setExtra(UserInfos.getUserInfo().getIsVip() + "");
                tv_sm.setText((UserInfos.getUserInfo().getAuthentication() == 1) ? "已绑定" : "未绑定");
                // Pushing info into the cache after the extra is set makes Rong views show the
                // updated name, avatar and extra.
                RongIM.getInstance().refreshUserInfoCache(info);
            }
        });
    }

    @OnClick({R.id.back, R.id.ll_bangding_phone, R.id.ll_zjxx, R.id.ll_bd_alipay, R.id.ll_change_pwd, R.id.ll_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_bangding_phone:

                startActivity(this, ShowSettingPhoneAct.class, null);
                break;
            case R.id.ll_zjxx:

                // Authentication value 1 opens the verified-details screen and 0 opens the
                // verification form. Any other value only shows an "under review" toast.
                if (UserInfos.getUserInfo().getAuthentication() == 1) {
                    starActivity(this, RealNameInfoActivity.class, null);
                } else if (UserInfos.getUserInfo().getAuthentication() == 0) {
                    starActivity(this, RealNameSettingActivity.class, null);
                } else {
                    ToastUtils.getInstance().showCenter("审核中,请耐心等待~");
                }
                break;
            case R.id.ll_bd_alipay:
                // The dialog's only content is this bare EditText, and its text is read when the
                // positive button is pressed.
                final EditText inputServer = new EditText(this);
                inputServer.setBackground(null);
                inputServer.setTextColor(Color.parseColor("#333333"));
                inputServer.setHintTextColor(Color.parseColor("#999999"));
                inputServer.setHint("请设置提现账户");
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.Theme_AppCompat_Light));
                builder.setTitle("请设置提现账户").setIcon(null).setView(inputServer).setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Blank or whitespace-only input shows a toast and sends nothing. The
                        // dialog still closes, because AlertDialog buttons dismiss it by default.
                        if (inputServer.getText().toString().trim().isEmpty()) {
                            ToastUtils.getInstance().showCenter("请输入提现账户");
                        } else {
                            TXZHBean txzhBean = new TXZHBean();// 支付宝账号
                            txzhBean.setAccount("" + inputServer.getText().toString().trim());
                            // The account is stored under the profile's getId, not the circle
                            // number used as the Rong id. The trimmed account and the id are
                            // wrapped in RequestDate and posted without a loading dialog.
                            txzhBean.setUserid("" + UserInfos.getUserInfo().getId() + "");//用户id
                            HttpRxObservable.getObservable(ApiUtils.getUserApi().txzh(new RequestDate<>(txzhBean))).subscribe(new HttpRxObserver() {
                                @Override
                                protected void onStart(Disposable d) {

                                }

                                @Override
                                protected void onError(ApiException e) {
                                    ToastUtils.getInstance().showCenter(e.getMsg() + "");

                                }

                                @Override
                                protected void onSuccess(Object o) throws IOException {
                                    // 设置成功
                                    ToastUtils.getInstance().showCenter("设置成功");
                                }
                            });
                        }
                    }
                });
                builder.show();
                break;
            case R.id.ll_change_pwd:
                startActivity(this, ChangePwdActivity.class, null);
                break;
            case R.id.ll_login_out:
                // Logout waits for confirmation in a CommomDialog, and cancelling only dismisses
                // it.
                final CommomDialog dialog = new CommomDialog(this, R.style.ActionSheetDialogStyle, "您好,确定要退出吗?");
                dialog.setTitle("友情提示");
                dialog.show();
                dialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            //用户信息都清空
                            UserInfos.loginOut(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PreferencesUtil.remove(ActivityManager.getInstance().currentActivity(), "token");
                                    PreferencesUtil.remove(ActivityManager.getInstance().currentActivity(), "rong_token");
                                    //由退出登陆跳回登陆界面
                                    startActivity(new Intent(SafeActivity.this, LoginActivity.class));
                                    ActivityManager.getInstance().clearAll();
                                }
                            }, 2000);
                        }
                    }
                });
                break;
        }
    }
}
