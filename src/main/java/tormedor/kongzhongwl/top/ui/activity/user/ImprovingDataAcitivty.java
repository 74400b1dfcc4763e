/*
 * Collects nickname, birthday and sex for a phone number and SMS code passed in through the intent
 * extras "phoneNum" and "smsCode", then registers the account. The birthday comes from a
 * bottom-sheet date picker built in initData, and sex comes from two image toggles that write the
 * shared sex field. On a successful register response, the returned user is stored in preferences,
 * in the application-wide userInfo and in RongIM's user cache. A location update is then started
 * and a referral dialog is shown. Only that dialog's two callbacks call setRongToken, and its
 * successful chat connection opens MainActivity.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.PreferencesUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.MessageAbout.frendTools;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearNearByBean;
import tormedor.kongzhongwl.top.bean.SmsBean;
import tormedor.kongzhongwl.top.bean.TuiJianBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.CtrlUI.MessageDialog;
import tormedor.kongzhongwl.top.entity.BaseResponse;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;
import tormedor.kongzhongwl.top.utils.DateUtils;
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ImprovingDataAcitivty extends BaseActivity {
    @BindView(R.id.et_birthday)
    TextView etBirthday;
    @BindView(R.id.et_birthday_layout)
    RelativeLayout etBirthdayLayout;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ig_left)
    RoundedImageView ig_left;
    @BindView(R.id.ig_right)
    RoundedImageView ig_right;
    /**
     * Built once by initTimePicker during initData. It is null before that, which is why
     * onViewClicked checks it before showing it.
     */
    private TimePickerView pvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initTimePicker();
    }

    /**
     * Selected sex: -1 until an image is tapped, 1 after chooseBoy (ig_right) and 0 after
     * chooseGril (ig_left). register will not proceed while it is -1.
     */
    private int sex=-1;

    /**
     * The back button finishes the screen, while all three birthday views open the same picker
     * anchored to the tapped view.
     */
    @OnClick({R.id.btnLeft,R.id.et_birthday_layout,R.id.et_birthday,R.id.choose_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                animFinish();
                break;
            case R.id.et_birthday_layout:
            case R.id.et_birthday:
            case R.id.choose_birth:
                if (pvTime != null) {
                    pvTime.show(view);
                }
                break;
        }
    }

    @OnClick(R.id.ig_right)
    public void chooseBoy(View view){
        // Both images are set on every tap, so the tapped one shows its chosen state and the other
        // goes back to its plain image.
        sex=1;
        ig_right.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.man_choose));
        ig_left.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.woman));
    }
    @OnClick(R.id.ig_left)
    public void chooseGril(View view){
        sex=0;
        ig_right.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.man));
        ig_left.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.woman_choose));
    }

    @OnClick(R.id.btn)
    public void register(View view){
        // Both extras are read again on each tap. phoneNum is validated later in resgiter, while
        // smsCode may be null or empty and is passed on as it is.
        String smsCode = getIntent().getStringExtra("smsCode");
        String phoneNum = getIntent().getStringExtra("phoneNum");

        String name = etName.getText().toString().trim();
        // Checks run in this order: nickname, birthday text, sex, then DateUtils.isDate on the
        // birthday. The first check that fails shows its tip and returns before any request is
        // made.
        if (TextUtils.isEmpty(name)){
            Tips.instance.tipShort("昵称不能为空！！！");
            return;
        }

        String birthday = etBirthday.getText().toString().trim();

        if (TextUtils.isEmpty(birthday)){
            Tips.instance.tipShort("生日不能为空");
            return;
        }
        if(sex == -1){
            Tips.instance.tipShort("请选择性别");
            return;
        }
        if(!DateUtils.isDate(birthday)){
            Tips.instance.tipShort("请输入正确的日期格式");
            return;
        }

        resgiter(phoneNum,smsCode,name,birthday);
    }

    /**
     * Rejects an empty or badly formed phone number with a tip; otherwise it builds the request
     * and sends it. The observer shows the loading dialog on start and hides it on both error and
     * success.
     */
    public void resgiter(String phone, final String smsCode, final String username, final String birthday){
        if(TextUtils.isEmpty(phone)){
            Tips.instance.tipShort("请输入手机号");
            return;
        }
        //验证手机号输入是否正确
        Boolean isRightPhone=RegUtils.isMobileRight(phone);
        if (isRightPhone) {
            SmsBean bean=new SmsBean();
            bean.setPhone(phone);
            // The picker fills the birthday field as yyyy-MM-dd, so picking 20 May 1990 is sent as
            // "1990-05-20 00:00:00".
            bean.setBirthday(birthday+" 00:00:00");
            bean.setSex(sex);
            bean.setSmsophone(smsCode);
             bean.setUsername(username);
            if(!TextUtils.isEmpty(smsCode))   bean.setSmsophone(smsCode);
            HttpRxObservable.getObservable(ApiUtils.getUserApi().register(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d)  {
                    showLoadingDialog();
                }

                @Override
                protected void onError(ApiException e) {

                    ToastUtils.getInstance().showCenter(e.getMsg());
                    hideLoadingDialog();
                }

                @Override
                protected void onSuccess(Object body) {

                    hideLoadingDialog();
                    Logger.e("注册成功");
                    // The success body is turned into a string and parsed as UserInfos. Its jwt is
                    // stored under both "app_token" and "token", and its token field is kept for
                    // the later chat connection.
                    UserInfos userInfos = GsonUtils.jsonToEntity((String) body.toString(), UserInfos.class);

                    //存放token
                    PreferencesUtil.put(ImprovingDataAcitivty.this, "app_token",userInfos.getJwt());
                    PreferencesUtils.saveString(ImprovingDataAcitivty.this.context,"token", userInfos.getJwt());


                    // Circle number, username and head image URL become RongIM's id, display name
                    // and portrait. Each is joined to "" so that non-String values become text.
                    UserInfo info = new UserInfo(""+userInfos.getCircleno(), ""+userInfos.getUsername(), Uri.parse(""+userInfos.getHeadImagUrl()));
                     //设置本地融云的用户数据
                    UserInfos.saveUserInf(userInfos);
                    frendTools.refreshFriendList(userInfos);
                    HQSJApplication.userInfo = userInfos;

                    // The provider answers only the new user's own userId with this info object;
                    // true asks RongIM to cache what it returns.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            return info.getUserId().equals(userId) ? info : null;
                        }
                    }, true);

                    // The VIP flag is attached as the extra after the provider is registered, and
                    // refreshUserInfoCache then pushes this object, extra included, into RongIM's
                    // cache.
                    info.setExtra(""+ userInfos.getIsVip()); // 是否为vip的会员
                    RongIM.getInstance().refreshUserInfoCache(info);

                    //设置用户经纬度
                    getLocation();
                    // The location request started just above runs on its own; the screen does not
                    // wait for it before showing the referral dialog. The dialog's two callbacks
                    // are the only paths to the chat connection.
                    MessageDialog dialog = new MessageDialog(ImprovingDataAcitivty.this);

                    dialog.setItemClick(new MessageDialog.onItemClick() {
                        @Override
                        public void loginNow(String refreesCircleNo) {
                            // An empty referrer number stops here with a prompt, and no referral
                            // request is sent.
                            if ( refreesCircleNo.length()==0) {
                                ToastUtils.getInstance().showCenter("请输入推荐人账号");
                                return ;
                            }
                            // The referral links the new user's circle number to the entered one.
                            // Only a successful response starts the chat connection; a failed
                            // referral just shows its message.
                            TuiJianBean tuiJianBean = new TuiJianBean();
                            tuiJianBean.setCircleno(userInfos.getCircleno());
                            tuiJianBean.setRefereesCircleno(refreesCircleNo);
                            HttpRxObservable.getObservable(ApiUtils.getMineApi().tuijian(new RequestDate<>(tuiJianBean))).subscribe(new HttpRxObserver() {

                                @Override
                                protected void onError(ApiException e) {
                                    ToastUtils.getInstance().showCenter(e.getMsg()+"");
                                }

                                @Override
                                protected void onSuccess(Object body) throws IOException {
                                    ToastUtils.getInstance().showCenter(body.toString());
                                    //在请求聊天服务器
                                    setRongToken(userInfos.getToken());


                                }

                                @Override
                                protected void onStart(Disposable d) {

                                }
                            });



                        }

                        // Skipping the referral goes straight to the chat connection with the same
                        // token from the register response.
                        @Override
                        public void tianAfterLogin() {
                            //在请求聊天服务器
                            setRongToken(userInfos.getToken());
                        }
                    });
                    dialog.show();



                }
            });
        }else {
            Tips.instance.tipShort("请输入正确的手机号");
        }

    }
    /**
     * Holds the last date chosen in the picker, in the form that getTime returns.
     */
    String timeStr="";
    /**
     * Builds a year-month-day picker shown as a dialog. It opens on today and is limited to the
     * range from startDate to today. Confirming a date writes the formatted date into etBirthday.
     */
    private void initTimePicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Under the 0-11 month rule noted above, month 1 is February, so the earliest date that
        // can be chosen is 1 February 1880.
        startDate.set(1880,1,1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeStr=getTime(date);

                etBirthday.setText(timeStr);
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(16)
                .setTitleText("请选择生日")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setSubmitColor(R.color.color_activity_blue_bg)
                .setCancelColor(R.color.grey_700)
                .setDate(currentDate)
                .setRangDate(startDate, currentDate)
                .isDialog(true)
                .build();

        // The dialog exists because isDialog(true) was set. Its container is stretched to full
        // width and pinned to the bottom, and its window uses the picker slide animation style.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }
   /**
    * Formats with the device's default locale and time zone; for example, a date picked as 20 May
    * 1990 becomes "1990-05-20".
    */
   private String getTime(final Date date) {
      Log.d("getTime()", "choice date millis: " + date.getTime());

      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
     return format.format(date);
   }


    /**
     * Connects RongIM with the token from the register response. On success, the token is stored
     * as "rong_token" and MainActivity is started before ActivityManager clears its activities. On
     * a bad token or any other error, both stored tokens are removed and the user is told to log
     * in again.
     */
    private void setRongToken(String rongToken) {
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                //Connect Callback 为 Token 不正确
                PreferencesUtil.remove(ImprovingDataAcitivty.this, "rong_token");
                PreferencesUtil.remove(ImprovingDataAcitivty.this, "token");
                ToastUtils.showToast("登录失败,请重新登录");
                // Only the bad-token path also logs the user out through
                // UserInfos.loginOut(false).
                UserInfos.loginOut(false);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String userId) {
                PreferencesUtil.put(ImprovingDataAcitivty.this, "rong_token", rongToken);//set rongCloud token
                startActivity(ImprovingDataAcitivty.this, MainActivity.class,null);
                hideLoadingDialog();
                ActivityManager.getInstance().clearAll();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                PreferencesUtil.remove(ImprovingDataAcitivty.this, "rong_token");
                PreferencesUtil.remove(ImprovingDataAcitivty.this, "token");
                ToastUtils.showToast("登录失败,请重新登录");
                hideLoadingDialog();
            }
        });

    }



    /**
     * When a location arrives, longitude is stored as X and latitude as Y. Both the in-memory user
     * and the saved copy are updated, and then the location is sent to the server.
     */
    private void getLocation() {
        LocationUtils.getInstance(this).setChangeListener(new LocationUtils.onLocationChangeListener() {
            @Override
            public void getLastKnownLocation(AMapLocation location) {
                // A null location is ignored, so nothing is saved or sent.
                if (location != null) {
                    Log.d("LocationUtils", "x：" + location.getLatitude() + "  y：" + location.getLongitude());
                    HQSJApplication.userInfo.setX(location.getLongitude() + "");
                    HQSJApplication.userInfo.setY(location.getLatitude() + "");
                    UserInfos userInfos = UserInfos.getUserInfo();
                    userInfos.setX(location.getLongitude() + "");
                    userInfos.setY(location.getLatitude() + "");
                    UserInfos.saveUserInf(userInfos);
                    updateUserLocation(location);
                }

            }
        });
    }

    /**
     * Sends the circle number with the same pairing of X as longitude and Y as latitude. It
     * returns early, without a request, if the application has no current user. Errors are shown
     * as a centered toast.
     */
    private void updateUserLocation(AMapLocation aMapLocation) {
        if (HQSJApplication.userInfo == null) return;
        UserInfos userInfos = HQSJApplication.userInfo;
        SearNearByBean bean = new SearNearByBean();
        bean.setQh(userInfos.getCircleno() + "");
        bean.setX(aMapLocation.getLongitude() + "");
        bean.setY(aMapLocation.getLatitude() + "");

        HttpRxObservable.getObservable(ApiUtils.getUserApi().addNear(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object body) {
                Logger.e("3333333333-->" + body);
                BaseResponse baseResponse = GsonUtils.jsonToEntity(body.toString(), BaseResponse.class);
            }

            @Override
            protected void onStart(Disposable d) {

            }

        });
    }

}
