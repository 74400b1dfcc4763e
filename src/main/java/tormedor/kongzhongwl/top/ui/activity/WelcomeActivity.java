/*
 * Runs the splash screen shown at launch. It asks for the runtime permissions, starts location
 * tracking, and after 2500 ms opens MainActivity when the saved "rong_token" is longer than five
 * characters, or PhoneLoginActivity otherwise. With such a token, initData also loads the user by
 * the separate "token" preference, connects to Rong IM and registers the user's IM profile.
 * Location fixes write coordinates into HQSJApplication.userInfo and post them to addNear. If a
 * permission is denied, a dialog leads to the app's settings page, and coming back from there runs
 * the permission check again.
 */
package tormedor.kongzhongwl.top.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.AppUtils;
import com.caltania.library.utils.PreferencesUtils;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.MessageAbout.frendTools;
import tormedor.kongzhongwl.top.MessageAbout.rongTools;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.GetUserByToken;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearNearByBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.BaseResponse;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.mine.PhoneLoginActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.LocationUtils;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class WelcomeActivity extends BaseActivity {
    /**
     * Request code for the batch permission request, matched in onRequestPermissionsResult.
     */
    private final static int PERMISSION_CODE = 1000;
    /**
     * The app settings screen is started with this code. onActivityResult tests the literal 1001,
     * which equals both this constant and ACTIVITY_CODE.
     */
    private final static int LOCATION_CODE = 1001;
    private final static int ACTIVITY_CODE = 1001;
    /**
     * The whole array is requested at once whenever any single entry is missing, so a partial
     * grant re-asks for every permission.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE};
    private LocationManager locationManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        RelativeLayout layoutView = findViewById(R.id.background_view);
        // Hides the status bar while the splash is visible.
        layoutView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_FULLSCREEN);
        // When other activities sit below this one in its task, the splash closes at once, and
        // initData's isFinishing check then stops it from doing any work.
        if (!this.isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // A screen that initView closed (a second launch) starts nothing.
        if (isFinishing()) {
            return;
        }
        requestPermission();
        // A token counts as valid only when it is non-null and longer than five characters.
        // loginRong and startNext use the same test. The three calls below run in this order,
        // right after the permission request is started.
        if (PreferencesUtil.get(this, "rong_token", "") != null && ((String) PreferencesUtil.get(this, "rong_token", "")).length() > 5) {
            getUser_2();
                loginRong();

            loginSuccess();
        }


    }

    /**
     * Builds the IM profile from UserInfos.getUserInfo(), with the VIP flag as a string in extra.
     * The provider returns this profile for the user's own userId only.
     */
    private void loginSuccess() {
        UserInfos userInfos1 = UserInfos.getUserInfo();
        // The circle number becomes the IM user id. Concatenating with "" turns a null name into
        // the text "null", and a null head URL gives a null Uri rather than a parse.
        UserInfo user1 = new UserInfo(userInfos1.getCircleno() + "",userInfos1.getUsername() +"", userInfos1.getHeadImagUrl() == null ? null : Uri.parse(userInfos1.getHeadImagUrl()));
        user1.setExtra(userInfos1.getIsVip() + "");
        // The true flag asks Rong IM to cache the profiles this provider returns.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return user1.getUserId().equals(userId) ? user1 : null;
            }
        }, true);
        // Puts the profile into the cache immediately, so IM views can show it without calling the
        // provider first.
        RongIM.getInstance().refreshUserInfoCache(user1);
        frendTools.refreshFriendList(UserInfos.getUserInfo());
    }



    /**
     * Connects to Rong IM with the stored token only when it passes the same length test. A
     * successful connection is only logged. Both an incorrect token and a connection error call
     * rongTools.loginOut, and only the error path also opens phone login.
     */
    private void loginRong() {
        if (PreferencesUtil.get(this, "rong_token", "") != null && ((String) PreferencesUtil.get(this, "rong_token", "")).length() > 5) {
            RongIM.connect((String) PreferencesUtil.get(this, "rong_token", ""), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("RongToken", "\nRONG_APP_KEY失败：onTokenIncorrect");
                    // The toast is shown on whatever activity is current, which can be a later
                    // screen once the splash has finished.
                    Toast.makeText(ActivityManager.getInstance().currentActivity(), "登录失效请重新登录", Toast.LENGTH_SHORT).show();

                    rongTools.loginOut();
                }

                @Override
                public void onSuccess(String s) {
                    Log.e("RongToken", "\n\nRONG_APP_KEY\nRONG_APP_KEY--onSuccess：" + s);

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("RongToken", "融云链接失败--onError"+errorCode);
                    startActivity(new Intent(WelcomeActivity.this, PhoneLoginActivity.class));
                    Toast.makeText(ActivityManager.getInstance().currentActivity(), "登录失效请重新登录", Toast.LENGTH_SHORT).show();
                    rongTools.loginOut();
                }
            });
        }
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // On API 23 and above, the first missing permission triggers the request and returns; the
        // flow then continues in onRequestPermissionsResult. Older versions grant permissions at
        // install, so they go straight to location.
        if (AppUtils.getBuildLevel() >= Build.VERSION_CODES.M) {//6.0才用动态权限
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, PERMISSION_CODE);
                    return;
                }
            }
            checkLocation();
        } else {
            checkLocation();
        }
    }


    /**
     * Each call registers the location listener again and schedules another navigation timer. The
     * isFinishing check in startNext stops a later timer from opening a second screen after the
     * first has finished.
     */
    private void checkLocation() {
        getLocation();
        startNext();
    }

    private void getLocation() {
        LocationUtils utils = LocationUtils.getInstance(this);
        // X is set from the longitude and Y from the latitude. For example, latitude 30.5 and
        // longitude 114.3 give X "114.3" and Y "30.5". Each non-null fix is also sent to the
        // server.
        utils.setChangeListener((AMapLocation location) -> {
            if (location != null) {
                Log.d("LocationUtils", "x：" + location.getLatitude() + "  y：" + location.getLongitude());
                HQSJApplication.userInfo.setX(location.getLongitude()+"");
                HQSJApplication.userInfo.setY(location.getLatitude()+"");
                updateUserLocation(location);
            }


        });
    }

    private void startNext() {
        // The token is read when the 2500 ms timer fires, not when it is scheduled. finish() runs
        // after starting the next screen, so Back does not return to the splash. A splash that
        // has already opened a login screen and closed opens nothing more.
        new Handler().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            if (PreferencesUtil.get(this, "rong_token", "") != null && ((String) PreferencesUtil.get(this, "rong_token", "")).length() > 5) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, PhoneLoginActivity.class));
            }

            finish();
        }, 2500);
    }

    /**
     * Any value other than PERMISSION_GRANTED in grantResults counts as a denial. An empty results
     * array leaves isGranted true, so location and navigation go ahead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            boolean isGranted = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                }
            }
            if (isGranted) {
                checkLocation();
            } else {
                // The dialog cannot be cancelled, so the user must choose. Cancel closes the
                // splash. Settings opens this app's details page in a new task and returns here
                // through onActivityResult.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.hint))
                        .setMessage(Html.fromHtml(getString(R.string.permission_setting)))
                        .setCancelable(false)
                        .setNegativeButton(Html.fromHtml(getString(R.string.cancel_blue)), (dialog, which) -> finish())
                        .setPositiveButton(Html.fromHtml(getString(R.string.setting_blue)), (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, LOCATION_CODE);
                        })
                        .show();
            }
        }
        if (requestCode == 1001) {
            checkLocation();
        }
    }

    /**
     * Does nothing without a global user. Otherwise it sends the circle number and the coordinates
     * to addNear. A failure shows a toast, and a success is only logged.
     */
    private void updateUserLocation(AMapLocation location)  {
        if(HQSJApplication.userInfo == null)return;
        UserInfos uInfo = HQSJApplication.userInfo;
        SearNearByBean bean = new SearNearByBean();
        bean.setQh(uInfo.getCircleno()+"");
        bean.setX(location.getLongitude()+"");
        bean.setY(location.getLatitude()+"");
        HttpRxObservable.getObservable(ApiUtils.getUserApi().addNear(new RequestDate<>(bean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable disposable) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object o)  {
                        Logger.e("3333333333-->" + o);
                        BaseResponse baseResponse = GsonUtils.jsonToEntity(o.toString(), BaseResponse.class);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page, whatever the result code, reruns requestPermission.
        // That either asks again for what is still missing or moves on to location.
        if (requestCode == 1001) {
            requestPermission();
        }
    }

    //屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back keeps the splash on screen for the whole delay, until it opens the next
        // screen itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the "token" preference, which is separate from "rong_token". If it is empty, phone
     * login opens and the splash closes. On success the global userInfo is replaced and location
     * restarts, so the update is sent with the loaded circle number.
     */
    private void getUser_2() {

        if (TextUtils.isEmpty(PreferencesUtils.getStringValues(this, "token"))) {
            startActivity(new Intent(this, PhoneLoginActivity.class));
            finish();
        }else{
            GetUserByToken getUserByToken = new GetUserByToken();
            // The request body carries the same "token" preference, read here through the current
            // activity's context.
            getUserByToken.setToken(PreferencesUtils.getStringValues(ActivityManager.getInstance().currentActivity(), "token"));
            HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByToken(getUserByToken))
                    .subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable disposable) {
                        }

                        @Override
                        protected void onError(ApiException e) {
                            ToastUtils.getInstance().showCenter(e.getMsg());
                            hideLoadingDialog();

                        }

                        @Override
                        protected void onSuccess(Object o) {

                            // Parses the response straight into the global user object. The
                            // getLocation call after it registers the listener again, so later
                            // fixes are sent with this loaded user.
                            HQSJApplication.userInfo = GsonUtils.jsonToEntity(o.toString(), UserInfos.class);

                            getLocation();
                        }
                    });

        }
    }
}
