/*
 * Drives a phone-number login screen: the user requests an SMS code, types the code, accepts the
 * user agreement and logs in. A login success chains through getUser to load the profile, publish
 * it app-wide, start location reporting, register the profile with RongIM, connect to RongIM and
 * open MainActivity. The loading dialog is shown once in login and hidden at whichever step ends
 * the chain, so these calls must stay in this order. The back key and the toolbar back button
 * share one timestamp, so two presses within three seconds close the screen.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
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
import tormedor.kongzhongwl.top.bean.LoginBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearNearByBean;
import tormedor.kongzhongwl.top.bean.SmsBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.BaseResponse;
import tormedor.kongzhongwl.top.entity.LoginEntity;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.activity.user.RegisterActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.LocationUtils;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;
import tormedor.kongzhongwl.top.utils.RegUtils;
import tormedor.kongzhongwl.top.utils.Tips;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class PhoneLoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.tv_acquire)
    TextView textView;
    @BindView(R.id.check_box)
    CheckBox check_box;


    public String smsCode;
    /**
     * 登录后保留返回的信息
     */
    LoginEntity loginEntity;

    /**
     * Sixty-second resend countdown with one-second ticks; it is started only after the server
     * accepts an SMS request.
     */
    private CountDownTimer timmer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, so 42,300 ms remaining shows as 42.
            textView.setText(millisUntilFinished / 1000 + "秒重新发送");
        }

        @Override
        public void onFinish() {
            textView.setText("获取");
            // Re-enables the button that smsCode disabled, allowing a new request.
            textView.setEnabled(true);

        }
    };

    @Override
    protected void initData() {
        // Restores the agreement checkbox from the "check" preference and leaves it unchecked when
        // none is stored.
        check_box.setChecked((Boolean) PreferencesUtil.get(this, "check", false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tv_acquire)
    public void sendSmsCode(View view) {
        String phone = phoneEt.getText().toString().trim();
        // smsCode repeats this check, but an invalid number here only shows the toast and no
        // request is sent.
        if (RegUtils.isMobileRight(phone)) {
            smsCode(phone, "");
        } else {
            ToastUtils.getInstance().showCenter("请输入正确手机号码！");
        }
    }

    @OnClick({R.id.btnRegister, R.id.btnQQ, R.id.btnWX, R.id.btnWB, R.id.tv_yhxy})
    public void onViewClicked(View view) {
        // The QQ, WeChat and Weibo cases do nothing yet, so those buttons have no effect.
        switch (view.getId()) {
            case R.id.tv_yhxy:
                Intent intent = new Intent(this, WebViewActivity.class);
                // WebViewActivity receives the agreement text from a string resource under the
                // "bundle" key.
                intent.putExtra("bundle", getResources().getString(R.string.xieyoi));
                startActivity(intent);
                break;
            case R.id.btnRegister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btnQQ:
                break;
            case R.id.btnWX:
                break;
            case R.id.btnWB:
                break;
        }
    }

    @OnClick(R.id.btnLeft)
    public void finish(View view) {
        // Goes through the double-press check rather than closing at once.
        finishActivity();
    }

    @OnClick(R.id.tv_verify)
    public void showLogin(View view) {
        // Switches to the password LoginActivity through the base class helper.
        showAtyOnFinish(LoginActivity.class);
    }

    @OnClick({R.id.im_yuan, R.id.ig_register})
    public void verifySmsCode(View view) {
        // The second field holds the SMS code, so its text is passed as login's code argument.
        login(phoneEt.getText().toString().trim(), passwordEt.getText().toString().trim());
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     */
    public void smsCode(String phone, String extra) {
        if (TextUtils.isEmpty(phone)) {
            Tips.instance.tipShort("请输入手机号");
            return;
        }
        if (!RegUtils.isMobileRight(phone)) {
            Tips.instance.tipShort("请输入正确的手机号");
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicates. onError re-enables
        // it. On success it stays disabled until the countdown's onFinish.
        textView.setEnabled(false);
        SmsBean bean = new SmsBean();
        bean.setPhone(phone);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendSms(new RequestDate(bean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        textView.setEnabled(true);
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        Log.e(TAG, "获取短信验证码的返回数据为：" + data.toString());
                        // The countdown starts only after the server reports success, so a failed
                        // send never locks the button for a minute.
                        timmer.start();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 执行登录
     *
     * @param phone
     * @param code
     */
    private void login(String phone, String code) {
        // Login is refused entirely while the agreement checkbox is unchecked.
        if (check_box.isChecked()) {
            if (TextUtils.isEmpty(phone)) {
                Tips.instance.tipShort("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                Tips.instance.tipShort("请填写验证码");
                return;
            }
            LoginBean bean = new LoginBean();
            bean.setCircleno(phone);
            // Login type 1 with the entered code placed in smsphone selects SMS-code login on this
            // request.
            bean.setLogintype(1);
            bean.setSmsphone(code);
            HttpRxObservable.getObservable(ApiUtils.getUserApi().pwdLogin(new RequestDate(bean))).subscribe(
                    new HttpRxObserver() {

                        @Override
                        protected void onStart(Disposable d) {
                            showLoadingDialog();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            ToastUtils.getInstance().showCenter(e.getMsg());
                            hideLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(Object data) {
                            // The JWT is stored twice: under "app_token" through PreferencesUtil
                            // and under "token" through PreferencesUtils. getUser reads "token"
                            // back, so the save on the next lines must happen before that call.
                            loginEntity = GsonUtils.jsonToEntity(data.toString(), LoginEntity.class);
                            PreferencesUtil.put(PhoneLoginActivity.this, "app_token", loginEntity.getJwt());
                            PreferencesUtils.saveString(context, "token", loginEntity.getJwt());
                            // Remembers that the agreement was accepted for the next visit.
                            PreferencesUtils.saveBooleanValues(context, "check", true);
                            //获取用户信息
                            getUser(loginEntity);
                        }
                    }
            );
        } else {
            ToastUtils.getInstance().showCenter("请仔细观看用户协议并同意之后进行登录操作");
        }
    }

    /**
     * Time of the last warned back press, shared by onKeyDown and finishActivity; it starts at 0,
     * so the first press always only shows the warning.
     */
    private long currentTimeMillis = 0;

    UserInfo info;

    /**
     * 获取用户信息
     */
    public void getUser(final LoginEntity loginEntity) {
        // Reads the JWT that login just saved under "token", through the same PreferencesUtils
        // helper.
        String token = PreferencesUtils
                .getStringValues(ActivityManager.getInstance().currentActivity(),
                        "token");

        GetUserByToken userByToken = new GetUserByToken();
        userByToken.setToken(token);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByToken(userByToken))
                .subscribe(new HttpRxObserver() {
                    // No dialog is shown here because the one opened in login is still visible;
                    // onError or loginSuccess hides it.
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A failed profile fetch counts as an expired login: both stored tokens
                        // are removed and the dialog closes.
                        Log.e("错了", e.getMsg());
                        ToastUtils.showToast("登录失效");
                        PreferencesUtil.remove(PhoneLoginActivity.this, "rong_token");
                        PreferencesUtil.remove(PhoneLoginActivity.this, "token");
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        UserInfos userInfos = GsonUtils.jsonToEntity(data.toString(), UserInfos.class);
                        // String concatenation turns the circle number into text, so it must match
                        // the ids RongIM later asks about.
                        String id = "" + userInfos.getCircleno();
                        // The avatar Uri is built only when a URL is present; otherwise RongIM
                        // gets null.
                        info = new UserInfo(id, userInfos.getUsername(), userInfos.getHeadImagUrl() == null ? null : Uri.parse(userInfos.getHeadImagUrl()));
                        UserInfos.saveUserInf(userInfos);
                        frendTools.refreshFriendList(userInfos);
                        // The shared profile must be set before getLocation, because the location
                        // callback and updateUserLocation read HQSJApplication.userInfo.
                        HQSJApplication.userInfo = userInfos;
                        getLocation();
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                // The provider answers only for the logged-in user's id and
                                // returns null for every other id.
                                return info.getUserId().equals(s) ? info : null;
                            }
                        }, true);
                        // The RongIM connect is asynchronous and loginSuccess does not wait for
                        // it, so its failure callbacks may run after MainActivity has opened.
                        setRongToken(loginEntity.getJwt());
                        loginSuccess(loginEntity.getJwt());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick updates the button after the screen is gone.
        if (timmer != null) timmer.cancel();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10,000 ms is followed by one at 12,500 ms; 2,500 is not over
            // 3000, so the second press closes the screen.
            if (secondTime - currentTimeMillis > 3000) {
                currentTimeMillis = System.currentTimeMillis();
                ToastUtils.getInstance().showCenter(getString(R.string.exit_app_string));//提示再按一次退出程序
                // Consuming the first press stops the default back behaviour from closing the
                // screen.
                return true;
            } else {
                // Calls the Activity's own finish(); execution then falls through to the default
                // key handling.
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        long secondTime = System.currentTimeMillis();
        // Same three-second rule as the back key, sharing the same timestamp, so one press of each
        // also closes the screen.
        if (secondTime - currentTimeMillis > 3000) {
            currentTimeMillis = System.currentTimeMillis();
            ToastUtils.getInstance().showCenter(getString(R.string.exit_app_string));//提示再按一次退出程序
        } else {
            finish();
        }
    }

    private void getLocation() {
        final LocationUtils utils = LocationUtils.getInstance(this);
        // Each location callback updates both the in-memory profile and the persisted copy, then
        // reports the position to the server.
        utils.setChangeListener(amapLocation -> {
            if (amapLocation != null) {
                Log.d("LocationUtils", "x：" + amapLocation.getLatitude() + "  y：" + amapLocation.getLongitude());
                // Longitude is stored as x and latitude as y, in both copies and in the server
                // request.
                HQSJApplication.userInfo.setX(amapLocation.getLongitude() + "");
                HQSJApplication.userInfo.setY(amapLocation.getLatitude() + "");
                UserInfos userInfo = UserInfos.getUserInfo();
                userInfo.setX(amapLocation.getLongitude() + "");
                userInfo.setY(amapLocation.getLatitude() + "");
                UserInfos.saveUserInf(userInfo);
                updateUserLocation(amapLocation);

            }
        });
    }

    private void updateUserLocation(AMapLocation amapLocation) {


        // Skips the upload when no profile has been published yet.
        if (HQSJApplication.userInfo == null) {
            return;
        }

        UserInfos userInfo = HQSJApplication.userInfo;
        SearNearByBean near = new SearNearByBean();
        // The user is identified on the nearby record by the circle number, as text.
        near.setQh(userInfo.getCircleno() + "");
        near.setX(amapLocation.getLongitude() + "");
        near.setY(amapLocation.getLatitude() + "");
        HttpRxObservable.getObservable(ApiUtils.getUserApi().addNear(new RequestDate(near))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                Logger.e("3333333333-->" + data);
                BaseResponse baseResponse = GsonUtils.jsonToEntity(data.toString(), BaseResponse.class);
            }
        });
    }

    private void setRongToken(String token) {
        // The JWT from login is used as the RongIM connect token.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("RongToken", "链接融云失败：onTokenIncorrect");
                PreferencesUtil.remove(PhoneLoginActivity.this, "rong_token");
                PreferencesUtil.remove(PhoneLoginActivity.this, "token");
                ToastUtils.showToast("登录失败,请重新登录");
                // Only the incorrect-token path also calls UserInfos.loginOut; onError just clears
                // the tokens.
                UserInfos.loginOut(false);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                Log.e("RongToken", "融云链接成功--onSuccess：" + s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                PreferencesUtil.remove(PhoneLoginActivity.this, "rong_token");
                PreferencesUtil.remove(PhoneLoginActivity.this, "token");
                ToastUtils.showToast("登录失败,请重新登录");
                hideLoadingDialog();
            }
        });
    }

    /**
     * 登录成功，页面跳转
     *
     * @param token
     */
    private void loginSuccess(String token) {
        // The same JWT is remembered as "rong_token" for later RongIM connections.
        PreferencesUtil.put(this, "rong_token", token);
        startActivity(this, MainActivity.class, null);
        hideLoadingDialog();
        // Closes this screen with the base class animation once MainActivity has been started.
        PhoneLoginActivity.this.animFinish();
    }
}
