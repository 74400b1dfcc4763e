/*
 * Changes the logged-in user's password in one of two modes. In PHONEYZ mode the user enters an
 * SMS code sent to the stored phone; in PWDYZ mode the user enters the old password instead. In
 * both modes, a captcha drawn locally must match before any request is made. changeTypea holds the
 * mode, and the change_type view toggles it along with the labels and the visible rows; a user
 * with no stored phone is fixed in PWDYZ and the toggle is hidden. The SMS request's disposable
 * and the resend countdown are kept in fields so onDestroy can cancel them.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SmsBean;
import tormedor.kongzhongwl.top.bean.UpDataPwdBean;
import tormedor.kongzhongwl.top.bean.UpDataPwdPhoneBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.CodeUtils;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class AlterActivity extends BaseActivity {


    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.change_type)
    TextView changeType;
    @BindView(R.id.im_back_1)
    ImageView imBack1;
    @BindView(R.id.et_account)
    TextView etAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.im_below)
    ImageView imBelow;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_acquire)
    TextView tvAcquire;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.new_pwd)
    EditText newPwd;
    @BindView(R.id.new_pwd_again)
    EditText newPwdAgain;
    // 输入验证码
    @BindView(R.id.pictuer_yzm)
    EditText pictuerYzm;
    //显示验证码图片
    @BindView(R.id.yzm_image)
    ImageView yzmImage;
    @BindView(R.id.sure_btn)
    TextView sureBtn;
    @BindView(R.id.rl_below)
    RelativeLayout rlBelow;

    private CodeUtils codeUtils;
    /**
     * Mode markers that are only compared with each other; any two distinct values would do.
     */
    private final int PHONEYZ = 2, PWDYZ = 3;


    /**
     * Starts in phone mode; initData switches it to PWDYZ when the user has no phone.
     */
    private int changeTypea = PHONEYZ;
    /**
     * Created on the first successful SMS send and reused for later sends.
     */
    private CountDownTimer timer;
    private Disposable smsDisposable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // Draws the first captcha on load; on confirm, the typed text is compared with
        // codeUtils.getCode().
        codeUtils = CodeUtils.getInstance();
        Bitmap bitmap = codeUtils.createBitmap();
        yzmImage.setImageBitmap(bitmap);
        String phone = UserInfos.getUserInfo().getPhone();
        // The phone field is display-only and shows a masked number, so the requests read the
        // phone from UserInfos instead.
        etPhone.setEnabled(false);
        // With no phone, this sets the same state as toggling to PWDYZ, and it also hides
        // changeType so the user cannot switch back.
        if (phone == null) {
            changeTypea = PWDYZ;
            chooseType.setText("账号验证");
            rlPhone.setVisibility(View.GONE);
            changeType.setText("手机号验证");
            changeType.setVisibility(View.GONE);
            tvAcquire.setVisibility(View.INVISIBLE);
            etPassword.setHint("请输入原密码");
        } else {
            // Keeps the first and last four characters around "***"; for example "13812345678" is
            // shown as "1381***5678".
            String psrt1 = phone.substring(0, 4);
            String psrt2 = phone.substring(phone.length() - 4, phone.length());
            etPhone.setText(psrt1 + "***" + psrt2);
        }
    }


    @OnClick({R.id.im_back, R.id.change_type, R.id.sure_btn, R.id.tv_acquire, R.id.yzm_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.change_type:
                // Each toggle flips the mode and updates together the header text, the phone row,
                // the toggle label, the SMS button and the hint on etPassword.
                if (changeTypea == PHONEYZ) {
                    changeTypea = PWDYZ;
                    chooseType.setText("账号验证");
                    rlPhone.setVisibility(View.GONE);
                    changeType.setText("手机号验证");
                    tvAcquire.setVisibility(View.INVISIBLE);
                    etPassword.setHint("请输入原密码");
                } else {
                    changeTypea = PHONEYZ;
                    chooseType.setText("绑定手机");
                    rlPhone.setVisibility(View.VISIBLE);
                    changeType.setText("密码验证");
                    tvAcquire.setVisibility(View.VISIBLE);
                    etPassword.setHint("请输入验证码");
                }
                break;
            case R.id.sure_btn:
                // Checks run in order: all four fields filled, new password length, matching
                // entries, then the captcha. The first failure shows a toast and stops. These
                // checks do not trim, so spaces count as input.
                if (etPassword.getText().toString().length() == 0
                        || newPwd.getText().toString().length() == 0
                        || newPwdAgain.getText().toString().length() == 0
                        ||pictuerYzm.getText().toString().length() == 0) {
                    ToastUtils.showToast("请完善信息");
                    return;
                }
                // The limits are inclusive: 5 characters is rejected, while 6 and 20 pass.
                if (newPwd.getText().toString().length() < 6
                        || newPwd.getText().toString().length() > 20) {
                    ToastUtils.showToast("请输入符合规则的密码");
                    return;
                }
                if (!newPwd.getText().toString().equals(newPwdAgain.getText().toString())) {
                    ToastUtils.showToast("两次输入的密码不一致");
                    return;
                }
                // An exact, case-sensitive match against the code of the captcha currently shown.
                boolean b = codeUtils.getCode().equals(pictuerYzm.getText().toString());
                if (!b) {
                    ToastUtils.showToast("验证码错误");
                    // On a miss a new captcha is drawn, so the next attempt must match a new code.
                    yzmImage.setImageBitmap(codeUtils.createBitmap());
                    return;
                }
                // Phone mode hands off to changePwd; the code below runs only in PWDYZ mode and
                // sends circleno with the old and new passwords.
                if (changeTypea == PHONEYZ) {
                    changePwd();
                    return;
                }
                UpDataPwdBean bean = new UpDataPwdBean();
                UpDataPwdBean.DataBean data = new UpDataPwdBean.DataBean();
                data.setCircleno(String.valueOf(UserInfos.getUserInfo().getCircleno()));
                data.setOldPwd(etPassword.getText().toString());
                data.setNewPwd(newPwd.getText().toString());
                bean.setData(data);
                // sureBtn is never disabled here, so on error the user can simply tap again; on
                // success animFinish runs after 1.5 seconds.
                HttpRxObservable.getObservable(ApiUtils.getUserApi().updatePwd(bean)).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        Log.e("修改失败", e.getMessage());
                        ToastUtils.getInstance().showBottom(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object response) throws IOException {
                        Log.e("密码修改成功", "aaaaa");
                        ToastUtils.getInstance().showBottom("密码修改成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                animFinish();
                            }
                        }, 1500);
                    }

                    @Override
                    protected void onStart(Disposable disposable) {

                    }
                });
                break;
            case R.id.tv_acquire:

                // The SMS goes to the phone stored in UserInfos, not to the masked text in
                // etPhone.
                SmsBean bean2 = new SmsBean();
                bean2.setPhone(UserInfos.getUserInfo().getPhone());
                HttpRxObservable.getObservable(ApiUtils.getUserApi().sendSms(new RequestDate<SmsBean>(bean2))).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        Log.e(TAG, "获取短信验证码的返回数据为：" + response.toString());
                        // The countdown starts only after the server accepts the send. It runs for
                        // 60000 ms with 1000 ms ticks, keeps tvAcquire disabled and shows the
                        // whole seconds left, then re-enables the button when it finishes.
                        if (timer == null) {
                            timer = new CountDownTimer(60 * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    tvAcquire.setEnabled(false);
                                    tvAcquire.setText(millisUntilFinished / 1000 + "s后重新获取");

                                }

                                @Override
                                public void onFinish() {
                                    tvAcquire.setEnabled(true);
                                    tvAcquire.setText("获取");

                                }
                            };

                            timer.start();

                        } else {
                            // A later successful send starts the same timer again, giving a new
                            // 60-second count.
                            timer.start();
                        }

                    }

                    @Override
                    protected void onStart(Disposable disposable) {
                        // Kept so that onDestroy can dispose of a send still in progress.
                        smsDisposable = disposable;
                    }
                });
                break;
            case R.id.yzm_image:
                Bitmap bitmap = codeUtils.createBitmap();
                yzmImage.setImageBitmap(bitmap);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both the pending SMS request and the countdown, so neither one touches views after
        // the screen is gone.
        if (smsDisposable != null && !smsDisposable.isDisposed()) {
            smsDisposable.dispose();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Phone-mode request: sends the stored phone, the new password, the etPassword text (the SMS
     * code in this mode, trimmed unlike the PWDYZ path) and circleno. On success it closes with
     * finish() after 1.5 seconds, not with animFinish().
     */
    private void changePwd() {
        UpDataPwdPhoneBean bean = new UpDataPwdPhoneBean();
        UpDataPwdPhoneBean.DataBean data = new UpDataPwdPhoneBean.DataBean();
        data.setPhone(UserInfos.getUserInfo().getPhone());
        data.setNewPwd(newPwd.getText().toString());
        data.setOldPwd(etPassword.getText().toString().trim());
        data.setCircleno(String.valueOf(UserInfos.getUserInfo().getCircleno()));
        bean.setData(data);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().updatePwdFoPhone(bean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showBottom(e.getMessage());
            }

            @Override
            protected void onSuccess(Object response) throws IOException {
                Log.e("修改q失败sda", response.toString());
                ToastUtils.getInstance().showBottom("密码修改成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            protected void onStart(Disposable disposable) {

            }
        });
    }
}
