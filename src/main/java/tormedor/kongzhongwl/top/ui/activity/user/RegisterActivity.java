/*
 * Registers a phone account in two steps: first an SMS code is requested for a valid number, then
 * the number and code are sent for validation. When validation succeeds, both values go to
 * ImprovingDataAcitivty and this screen closes. The code button is disabled while a send runs and
 * re-enabled on error. On a successful send a 60-second timer counts down on the button and
 * re-enables it when it ends. onDestroy cancels the timer.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;
import tormedor.kongzhongwl.top.utils.Tips;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 手机账号注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.tv_acquire)
    TextView textView;
    public String smsCode;
    /**
     * The trimmed number is checked with RegUtils.isMobileRight; an invalid number only shows a
     * centred toast.
     */
    @OnClick(R.id.tv_acquire)
    public void sendSmsCode(View view) {
        String phone = phoneEt.getText().toString().trim();
        if (RegUtils.isMobileRight(phone)) {
            smsCode(phone,"");
        } else {
            ToastUtils.getInstance().showCenter("请输入正确手机号码！");
        }
    }
    @OnClick(R.id.btnLeft)
    public void finish(View view){
        animFinish();
    }
    /**
     * Clicks on the view with this resource id switch to LoginActivity through showAtyOnFinish.
     */
    @OnClick(2131297849)
    public void showLogin(View view) {
        showAtyOnFinish(LoginActivity.class);
    }
    /**
     * Both listed ids run the same validation, with the text of passwordEt sent as the SMS code.
     */
    @OnClick({2131296782, 2131296718})
    public void verifySmsCode(View view) {
        checkCode(phoneEt.getText().toString().trim(), passwordEt.getText().toString().trim());


    }
    /**
     * Rejects an empty number or code with a short tip. Otherwise it posts both in a SmsBean. On
     * success it hides the dialog and passes "phoneNum" and "smsCode" extras to
     * ImprovingDataAcitivty before closing.
     */
    private void checkCode(final String phoneNum, final  String smsCode) {
        if (TextUtils.isEmpty(phoneNum)) {
            Tips.instance.tipShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            Tips.instance.tipShort("请填写验证码");
            return;
        }
        SmsBean bean = new SmsBean();
        bean.setPhone(phoneNum);
        bean.setSmsophone(smsCode);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().validPhone(new RequestDate(bean))).subscribe(new HttpRxObserver() {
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
                hideLoadingDialog();
                Intent intent = new Intent();
                intent.putExtra("phoneNum", phoneNum);
                intent.putExtra("smsCode", smsCode);
                intent.setClass(RegisterActivity.this,  ImprovingDataAcitivty.class);
                showAty(intent);
                animFinish();

            }
        });
    }

  /**
   * Counts 60000 ms in 1000 ms ticks and shows whole seconds left, e.g. 59500 ms left gives 59 by
   * integer division. On finish it restores the retry label and enables the button.
   */
  private  CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            textView.setText(millisUntilFinished / 1000 + "秒重新发送");
        }
        @Override
        public void onFinish() {
            textView.setText("重新获取");
            textView.setEnabled(true);
        }
    };

    /**
     * Checks the number for emptiness and format before anything else. Then it disables the button
     * so a second tap can't send another request while this one runs.
     */
    public void smsCode(final String phone,final  String code) {
        if (TextUtils.isEmpty(phone)) {
            Tips.instance.tipShort("请输入手机号");
            return;
        }
        if (!RegUtils.isMobileRight(phone)) {
            Tips.instance.tipShort("请输入正确的手机号");
            return;
        }
        textView.setEnabled(false);
        SmsBean bean = new SmsBean();
        bean.setPhone(phone);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendSms(new RequestDate(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
                hideLoadingDialog();
                // A failed send re-enables the button at once, with no countdown.
                textView.setEnabled(true);
            }
            @Override
            protected void onSuccess(Object o) {
               // The button stays disabled after a successful send until the timer's onFinish
               // re-enables it.
               timer.start();
                hideLoadingDialog();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
    @Override
    protected void initView() {
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Cancelling stops further ticks from updating textView after the screen is destroyed.
            timer.cancel();
        }
    }

    @Override
    protected void initData() {

    }
}
