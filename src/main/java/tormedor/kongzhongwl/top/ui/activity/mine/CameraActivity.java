/*
 * Lets the user choose property or vehicle verification. Either choice first reloads the current
 * user from the server with the saved token. It then stores the result locally and in the app and
 * refreshes the friend list and the RongIM user cache. Finally it uses the user's status either to
 * show a toast or to open CarAndHouserRzActivity with a boolean "bundle" extra: true for property,
 * false for vehicle. A loading dialog covers the request and is hidden on both success and error.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.PreferencesUtils;

import tormedor.kongzhongwl.top.MessageAbout.frendTools;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.GetUserByToken;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 *  车主认证还是房产认证
 */

public class CameraActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_navigation)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    /**
     * cl_fangchan passes true to getUser and cl_chezhu passes false; the flag only selects which
     * status is checked after the reload.
     */
    @OnClick({R.id.iv_back, R.id.cl_fangchan, R.id.cl_chezhu})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_fangchan:
                getUser(true);
                break;
            case R.id.cl_chezhu:
                getUser(false);
                break;
            default:
                break;
        }
    }

    public void getUser(final Boolean isHouse) {

        // The token is read from preferences, using the current activity from ActivityManager as
        // the context.
        final String tokn = PreferencesUtils.getStringValues(ActivityManager.getInstance().currentActivity(), "token");

        GetUserByToken mGetUserByToken = new GetUserByToken();

        mGetUserByToken.setToken(tokn);

        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByToken(mGetUserByToken)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter("" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                UserInfos mUserInfos = GsonUtils.jsonToEntity(o.toString(), UserInfos.class);
                // The chat id is the user's circle number as text, not the account id.
                String id = "" + mUserInfos.getCircleno();

                // The token used for the lookup is stored on the user as its JWT before saving.
                mUserInfos.setJwt(tokn);

                // A null avatar URL stays a null Uri rather than being parsed.
                final UserInfo user = new UserInfo(id, "" + mUserInfos.getUsername(), mUserInfos.getHeadImagUrl() == null ? null : Uri.parse(mUserInfos.getHeadImagUrl()));

                UserInfos.saveUserInf(mUserInfos);

                frendTools.refreshFriendList(mUserInfos);

                HQSJApplication.userInfo = mUserInfos;

                // The provider returns this user only for its own id. The true flag lets
                // the SDK cache what it returns.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                    @Override
                    public UserInfo getUserInfo(String s) {

                        return user.getUserId().equals(s) ? user : null;

                    }

                }, true);

                // Set after the provider is registered, but on the same object, so both the
                // provider and the cache refresh see the VIP extra.
                user.setExtra(mUserInfos.getIsVip() + "");

                RongIM.getInstance().refreshUserInfoCache(user);

                hideLoadingDialog();

                // Status codes: 1 means already passed, 2 means under review, and anything else
                // opens the form. The status is read through UserInfos.getUserInfo() after the
                // save above, not from mUserInfos, and property status is compared as a number.
                if (isHouse){
                    if (UserInfos.getUserInfo().getIsHouse() == 1){
                        ToastUtils.getInstance().showCenter("您已通过资产认证~");
                    }else if (UserInfos.getUserInfo().getIsHouse() == 2){
                        ToastUtils.getInstance().showCenter("资产认证中~");
                    }else {
                        Intent intent = new Intent(CameraActivity.this,CarAndHouserRzActivity.class);
                        intent.putExtra("bundle",true);
                        startActivity(intent);
                    }
                }else {
                    // Vehicle status is compared as text. Example: a getAssets value of 2 becomes
                    // "2" and shows the under-review toast, while any value other than 1 or 2
                    // opens the form with the extra set to false.
                    if (("" + UserInfos.getUserInfo().getAssets()).equals("1")){
                        ToastUtils.getInstance().showCenter("您已通过车辆认证~");
                    }else if (("" + UserInfos.getUserInfo().getAssets()).equals("2")){
                        ToastUtils.getInstance().showCenter("车辆认证中~");
                    }else {
                        Intent intent = new Intent(CameraActivity.this,CarAndHouserRzActivity.class);
                        intent.putExtra("bundle",false);
                        startActivity(intent);
                    }
                }

            }
        });

    }


}
