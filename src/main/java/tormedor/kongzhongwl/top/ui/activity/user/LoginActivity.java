/*
 * Signs a user in with account and password, then loads the user's profile, connects RongIM and
 * opens MainActivity. A tap on the login button goes ahead only when the agreement box is ticked.
 * login() posts the credentials and stores the returned JWT. getUser reads that JWT back from
 * preferences to fetch the profile. On success it saves the profile in HQSJApplication.userInfo,
 * starts location updates, connects RongIM and finishes. Each location fix is posted to the
 * server, whose success calls setRongToken with loginEntity's JWT. The back key and the left
 * button share one three-second double-press exit rule kept in currentTimeMillis.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.BaseResponse;
import tormedor.kongzhongwl.top.entity.LoginEntity;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.PhoneLoginActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.WebViewActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.LocationUtils;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.btnLeft)
    ImageView btnLeft;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.btnBelow)
    ImageView btnBelow;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnCode)
    TextView btnCode;
    @BindView(R.id.btnPassword)
    TextView btnPassword;
    @BindView(R.id.btnLogin)
    ImageView btnLogin;

    @BindView(R.id.fragment_my)
    LinearLayout fragmentMy;
    @BindView(R.id.check_box)
    CheckBox check_box;
    /**
     * Time of the last press that showed the exit toast. Because it starts at 0, the first press
     * always shows the toast: the current time minus 0 is far above 3000.
     */
    private long currentTimeMillis = 0;
    /**
     * Set by login()'s success callback and read later by updateUserLocation for its JWT, so a
     * location update needs a completed login first.
     */
    LoginEntity loginEntity;
    /**
     * The signed-in user's RongIM profile, built in getUser and returned by the user-info provider
     * for a matching id.
     */
    UserInfo info;
    /**
     * Preference key under which the agreement checkbox state is read in initView.
     */
    public static final String CHECK = "check";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        Intent intents = getIntent();
        // A non-empty "ZIDUAN" string extra is shown once as a short toast; a missing or empty
        // extra shows nothing.
        String e = intents.getStringExtra("ZIDUAN");
        if (e != null&&(e.length()> 0)){
            Toast.makeText(this, intents.getStringExtra("ZIDUAN"), Toast.LENGTH_SHORT).show();
        }

        // Restores the checkbox from the CHECK preference, with unchecked as the default when
        // nothing is stored; the cast expects the stored value to be a Boolean.
        check_box.setChecked((Boolean) PreferencesUtil.get(this, CHECK, false));

    }


    @Override
    protected void initData() {
    }

    /**
     * One handler for all seven clickable ids; LoginActivity_ViewBinding routes each of their
     * clicks here.
     */
    @OnClick({R.id.btnLeft, R.id.btnBelow, R.id.btnCode, R.id.btnLogin, R.id.btnPassword, R.id.can_look_pwd,R.id.tv_yhxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                finishActivity();
                break;

            //登录
            case R.id.btnLogin:
              // Without the agreement box ticked, a centred toast asks the user to read and accept
              // the agreement, and no request is sent.
              if( !check_box.isChecked()) {
                  ToastUtils.getInstance().showCenter("请仔细观看用户协议并同意之后进行登录操作");
                  return;
              }
                login();
                break;
            //找回密码
            case R.id.btnPassword:
                startActivity(new Intent(this, FindPwdActivity.class));

                break;
            //验证码登录
            case R.id.btnCode:
                showAtyOnFinish(PhoneLoginActivity.class);

                break;
            case R.id.can_look_pwd: //密码是否可见
                // A hidden password switches to plain text; any other input type hides it again.
                if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;

            case R.id.tv_yhxy:

                Intent i = new Intent(LoginActivity.this, WebViewActivity.class);
                // The agreement text resource is passed to WebViewActivity under the "bundle"
                // extra key.
                i.putExtra("bundle", getResources().getString(R.string.xieyoi));

                startActivity(i);
                break;

        }
    }

    /**
     * Refuses empty account or password input, then posts a LoginBean wrapped in RequestDate. The
     * loading dialog opened in onStart stays up through the profile request and is hidden by
     * whichever later step ends the chain.
     */
    private void login() {
        if(etAccount.getText().toString() == null || etAccount.getText().toString().length() == 0 || etPassword.getText().toString().length() == 0 || etPassword.getText().toString() == null){
            ToastUtils.showToast("请输入账号或密码");
            return;
        }
        LoginBean bean = new LoginBean(etAccount.getText().toString(), etPassword.getText().toString());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().pwdLogin(new RequestDate(bean))).subscribe(new HttpRxObserver() {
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
            protected void onSuccess(Object o) {

                // The response object is turned into JSON text with toString and parsed into
                // LoginEntity; its JWT is stored under "app_token" and "token", and "check" is set
                // to true.
                loginEntity = GsonUtils.jsonToEntity(o.toString(), LoginEntity.class);
                PreferencesUtil.put(LoginActivity.this, "app_token", loginEntity.getJwt());
                    PreferencesUtils.saveString(context,"token",loginEntity.getJwt());
                    PreferencesUtils.saveBooleanValues(context,"check",true);
                // getUser reads the token back from preferences, so the saveString above must run
                // before this call.
                getUser(loginEntity);
            }
        });
    }
    /**
     * Fetches the profile with the token stored under "token", read through the current activity,
     * not through the entity argument. The entity's JWT is used only for the RongIM connect and
     * for loginSuccess.
     */
    public void getUser(LoginEntity entity) {
        String token = PreferencesUtils.getStringValues(ActivityManager.getInstance().currentActivity(), "token");
        GetUserByToken getUserByToken = new GetUserByToken();
        getUserByToken.setToken(token);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByToken(getUserByToken)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }
            @Override
            protected void onError(ApiException e) {
                // On failure the stored tokens are cleared and RongIM is not connected.
                ToastUtils.showToast("登录失效");
                PreferencesUtil.remove(LoginActivity.this ,"rong_token");
                PreferencesUtil.remove(LoginActivity.this ,"token");
                hideLoadingDialog();
            }
            @Override
            protected void onSuccess(Object o) {

                UserInfos users = GsonUtils.jsonToEntity(o.toString(), UserInfos.class);
                // The circle number becomes the RongIM user id through string concatenation, e.g.
                // 1024 gives "1024".
                String userId = "" + users.getCircleno();
                users.setJwt(token);
                // A null head image URL gives a null portrait Uri rather than being parsed.
                info = new UserInfo(userId, "" + users.getUsername(), users.getHeadImagUrl() == null ? null : Uri.parse(users.getHeadImagUrl()));
                info.setExtra("" + users.getIsVip());
                UserInfos.saveUserInf(users);
                frendTools.refreshFriendList(users);
                // The global user set here is what getLocation's listener and updateUserLocation
                // read later.
                HQSJApplication.userInfo = users;
                //设置好友资料提供者
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        // Answers only for the signed-in user's id; a null id or any other id gets
                        // null.
                        return s != null && s.equals(info.getUserId()) ? info : null;
                    }
                }, true);
                RongIM.getInstance().refreshUserInfoCache(info);
                // Order here: location listener, then RongIM connect, then loginSuccess.
                // loginSuccess runs without waiting for the connect callback.
                getLocation();
                setRongToken(entity.getJwt());
                loginSuccess(entity.getJwt());
            }
        });
    }

    /**
     * Connects RongIM with the given token. A rejected token clears both stored tokens, shows a
     * failure toast and logs out through UserInfos.loginOut(false). Any other error clears the
     * tokens and shows the toast without logging out. Success is only logged.
     */
    private void setRongToken(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                PreferencesUtil.remove(LoginActivity.this ,"rong_token");
                PreferencesUtil.remove(LoginActivity.this ,"token");
                ToastUtils.showToast("登录失败,请重新登录");
                UserInfos.loginOut(false);
                hideLoadingDialog();
            }
            @Override
            public void onSuccess(String s) {
                Logger.e("登录成功");
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                PreferencesUtil.remove(LoginActivity.this ,"rong_token");
                PreferencesUtil.remove(LoginActivity.this ,"token");
                ToastUtils.showToast("登录失败,请重新登录");
                hideLoadingDialog();
            }
        });

    }

    /**
     * Stores the given token under "rong_token", opens MainActivity, hides the dialog and closes
     * this screen.
     */
    public void loginSuccess(String   rongToken){
        PreferencesUtil.put(this, "rong_token", rongToken);
        startActivity(LoginActivity.this, MainActivity.class, null);
        hideLoadingDialog();
        animFinish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The first back press shows the exit toast and consumes the event. A second press within
        // 3000 ms calls finish() and falls through to the default handling. Example: presses at
        // 10000 and 11500 ms differ by 1500, so the second one exits; a press at 14000 instead
        // differs by 4000 and shows the toast again.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            if ((System.currentTimeMillis() - currentTimeMillis) > 3000) {

                currentTimeMillis = System.currentTimeMillis();
                ToastUtils.getInstance().showCenter(getString(R.string.exit_app_string));
                return true;
            } else {

                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same double-press rule as the back key, for the left button: the first press shows the
     * toast, and a second press within 3000 ms finishes.
     */
    private void finishActivity() {
        if ((System.currentTimeMillis() - currentTimeMillis) > 3000) {

            currentTimeMillis = System.currentTimeMillis();
            ToastUtils.getInstance().showCenter(getString(R.string.exit_app_string));

        } else {

            finish();
        }
    }

    /**
     * Each non-null fix writes longitude as x and latitude as y, both as strings, to the global
     * user and to the stored user. It then reports the fix to the server. Null fixes are ignored.
     */
    private void getLocation() {
        LocationUtils.getInstance(this).setChangeListener(location -> {
            if (location != null) {
                HQSJApplication.userInfo.setX(location.getLongitude() + "");
                HQSJApplication.userInfo.setY(location.getLatitude() + "");
                UserInfos users = UserInfos.getUserInfo();
                users.setX(location.getLongitude() + "");
                users.setY(location.getLatitude() + "");
                UserInfos.saveUserInf(users);
                updateUserLocation(location);
            }
        });
    }

    private void updateUserLocation(AMapLocation location) {
        // With no global user there is no circle number to report, so nothing is sent.
        if (HQSJApplication.userInfo == null) return;
        UserInfos user = HQSJApplication.userInfo;

        SearNearByBean bean = new SearNearByBean();
        bean.setQh(user.getCircleno() + "");
        bean.setX(location.getLongitude() + "");
        bean.setY(location.getLatitude() + "");
        // Sends the circle number with the coordinates to addNear. On success it calls
        // setRongToken with loginEntity's JWT.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().addNear(new RequestDate(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                Logger.e("3333333333-->" + o);
                BaseResponse baseResponse = GsonUtils.jsonToEntity(o.toString(), BaseResponse.class);
                setRongToken(loginEntity.getJwt());
            }
        });
    }
}
