/*
 * Runs the forgot-password screen. The user first requests an SMS code for a phone number, then
 * submits the phone number and code as a login, and the JWT from that login is used to fetch the
 * account before moving to UpdatePwdActivity. Control flows from sendSmsCode to smsCode and the
 * countdown timer, and separately from verifySmsCode to login, then getUser, then the next screen.
 * The phoneNum and smsCode fields are captured on submit and read later inside getUser's callback.
 * The timer re-enables the send button after sixty seconds and is cancelled in onDestroy.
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
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GetUserByToken;
import tormedor.kongzhongwl.top.bean.LoginBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SmsBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.LoginEntity;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;
import tormedor.kongzhongwl.top.utils.Tips;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 忘记密码
 */
public class FindPwdActivity extends BaseActivity {
    /**
     * These three views are assigned by FindPwdActivity_ViewBinding and are nulled again when it
     * unbinds.
     */
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.tv_acquire)
    TextView textView;

    /**
     * Set only in verifySmsCode and read asynchronously in getUser's success callback, so they
     * stay null until the user submits.
     */
    String phoneNum;
    public String smsCode;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @OnClick(R.id.tv_verify)
    public void showLogin(View view) {
        showAtyOnFinish(LoginActivity.class);
    }

    @OnClick(R.id.tv_acquire)
    public void sendSmsCode(View view) {
        String phone = phoneEt.getText().toString().trim();
        // smsCode repeats the empty-input and format checks, so for a bad number the toast shown
        // here is the message the user normally sees.
        if (RegUtils.isMobileRight(phone)) {
            smsCode(phone);
        } else {
            ToastUtils.getInstance().showCenter("请输入正确手机号码！");
        }
    }

    @OnClick(R.id.btnLeft)
    public void finish(View view) {
        animFinish();
    }
    /**
     * Both the im_yuan and ig_register views submit the form; the trimmed inputs are kept in
     * fields because getUser needs them after two network round trips.
     */
    @OnClick({R.id.im_yuan, R.id.ig_register})
    public void verifySmsCode(View view) {
        phoneNum=phoneEt.getText().toString().trim();
        smsCode=code.getText().toString().trim();

        login(phoneNum, smsCode);

    }

    public void smsCode(String phone) { // 请求验证码
        if (TextUtils.isEmpty(phone)) {
            Tips.instance.tipShort("请输入手机号");
            return;
        }
        if (!RegUtils.isMobileRight(phone)) {
            Tips.instance.tipShort("请输入正确的手机号");
            return;
        }
        // The button is disabled before the request so repeated taps cannot send more codes; only
        // onError or the timer's onFinish turns it back on.
        textView.setEnabled(false);
        SmsBean bean = new SmsBean();
        bean.setPhone(phone);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().sendSms(new RequestDate<>(bean)))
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
                    protected void onSuccess(Object response) {
                        // The countdown starts only after a successful send, keeping the button
                        // disabled while its label counts down.
                        timer.start();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Rejects an empty phone number or code, then posts both with logintype 1. On success the
     * loading dialog is deliberately left showing, because getUser hides it in both of its
     * outcomes.
     */
    private void login(String phone, String code) {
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
        bean.setLogintype(1);
        bean.setSmsphone(code);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().pwdLogin(new RequestDate<>(bean)))
                .subscribe(new HttpRxObserver() {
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
                    protected void onSuccess(Object response) {
                        Logger.e("-->"+response);
                        // The raw response is turned into a string and parsed into LoginEntity,
                        // whose JWT drives the next request.
                        LoginEntity entity = GsonUtils.jsonToEntity(response.toString(), LoginEntity.class);
                        getUser(entity);
                    }
                });
    }
    /**
     * onStart below is empty because the dialog opened by login is still visible.
     */
    public void getUser(LoginEntity entity) {
        GetUserByToken tokenType=new GetUserByToken();//获取用户详情token
        tokenType.setToken(entity.getJwt());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByToken(tokenType))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                    }
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.showToast("登录失效");
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        UserInfos infos = GsonUtils.jsonToEntity(response.toString(), UserInfos.class);
                        // Appending an empty string turns a null value into the text "null" rather
                        // than passing null as the extra.
                        String circleno = infos.getCircleno() + "";//用户手机号
                        String phone = phoneNum + "";//用户手机号
                        String code = smsCode + "";//验证码
                        Intent intent = new Intent(FindPwdActivity.this, UpdatePwdActivity.class);
                        intent.putExtra(UpdatePwdActivity.CIRCLENOM, circleno);
                        intent.putExtra(UpdatePwdActivity.PHONE, phone);
                        intent.putExtra(UpdatePwdActivity.CODESTR, code);
                        startActivity(intent);
                        hideLoadingDialog();
                        // This is Activity's own no-argument finish, not the finish(View) click
                        // handler above that calls animFinish.
                        finish();
                    }
                });
    }

    /**
     * Runs for 60000 ms in 1000 ms ticks. onTick shows the remaining whole seconds by integer
     * division, so 45300 ms becomes 45.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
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
     * Cancelling stops pending ticks from updating textView after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
