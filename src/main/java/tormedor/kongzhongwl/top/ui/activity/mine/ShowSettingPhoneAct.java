/*
 * Binds a new phone number in two steps. tvAcquire requests an SMS code for the typed phone
 * through sendSms, and the confirm button sends the phone, the code and the stored user id to
 * huanbang. The fetch button is disabled while a code request is in flight and stays disabled
 * through a 60-second countdown after success; a failed request re-enables it at once. After a
 * successful bind, the locally stored user is updated and saved before the event goes out.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusUtils;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.HBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SmsBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;
import tormedor.kongzhongwl.top.utils.Tips;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 绑定手机: binds another phone, verified by an SMS code sent to it, through updPhone. On success the
 * stored user takes the new phone and event 10800 makes SettingActivity show it.
 */
public class ShowSettingPhoneAct extends BaseActivity {
    private EditText etPhone;
    /**
     * Holds the SMS code, although its view id is et_password.
     */
    private EditText etCode;
    private TextView tvAcquire;

    /**
     * Counts down 60 s in 1 s ticks. millisUntilFinished / 1000 is integer division, so 42,300 ms
     * left shows as 42.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvAcquire.setText(millisUntilFinished / 1000 + "秒重新发送");
        }

        @Override
        public void onFinish() {
            // Apart from a failed request, this is the only place the button becomes clickable
            // again after a send.
            tvAcquire.setText("重新获取");
            tvAcquire.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_setting_phone;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_password);
        tvAcquire = findViewById(R.id.tv_acquire);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        tvAcquire.setOnClickListener(v -> smsCode(etPhone.getText().toString().trim()));
        findViewById(R.id.sure_btn).setOnClickListener(v -> bind(etPhone.getText().toString().trim(), etCode.getText().toString().trim()));
    }

    @Override
    protected void initData() {
        // Shows the currently stored phone, or the placeholder when the stored phone is null.
        String phone = UserInfos.getUserInfo().getPhone();
        ((TextView) findViewById(R.id.phone_text)).setText(phone == null ? "未绑定" : phone);
    }

    /**
     * Emptiness is checked first so an empty field gets its own prompt, then the format through
     * RegUtils.isMobileRight. Only a number that passes both checks disables the button and calls
     * sendSms.
     */
    private void smsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Tips.instance.tipShort("请输入手机号");
            return;
        }
        if (!RegUtils.isMobileRight(phone)) {
            Tips.instance.tipShort("请输入正确的手机号");
            return;
        }
        // Disabled before the request so repeated taps cannot start parallel sends while the reply
        // is pending.
        tvAcquire.setEnabled(false);
        SmsBean bean = new SmsBean();
        bean.setPhone(phone);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendSms(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
                tvAcquire.setEnabled(true);
            }

            @Override
            protected void onSuccess(Object o) {
                // The countdown starts only once the server accepts. tvAcquire stays disabled
                // until onFinish.
                timer.start();
            }
        });
    }

    /**
     * The checks run in this order: phone format, then a non-empty code. The code's format is not
     * checked locally.
     */
    private void bind(String phone, String code) {
        if (!RegUtils.isMobileRight(phone)) {
            Tips.instance.tipShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            Tips.instance.tipShort("请填写验证码");
            return;
        }
        HBean bean = new HBean();
        bean.setUserid(UserInfos.getUserInfo().getId());
        bean.setPhone(phone);
        // The SMS code travels in the smsophone field.
        bean.setSmsophone(code);
        HttpRxObservable.getObservable(ApiUtils.getMineApi().huanbang(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                hideLoadingDialog();
                // The cached user is updated and persisted before the broadcast, so any code that
                // reads the stored user after the event sees the new phone.
                UserInfos user = UserInfos.getUserInfo();
                user.setPhone(phone);
                UserInfos.saveUserInf(user);
                EventBusUtils.getInstance().sendMessage(10800);
                ToastUtils.getInstance().showCenter("绑定成功");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to tvAcquire after the screen is gone.
        timer.cancel();
    }
}
