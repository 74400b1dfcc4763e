/*
 * Final step of a password reset. The activity receives phone, circleno and code extras and
 * validates the two password inputs. It then sends the extras and the new password through
 * updatePwdFoPhone, in an UpDataPwdPhoneBean that wraps a DataBean. Success toasts and closes with
 * animFinish; a server error toasts its message and keeps the screen open.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UpDataPwdPhoneBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 重置密码: second step of FindPwdActivity. The verified phone and SMS code come in as extras and
 * are sent with the new password to updaPhonePwd.
 */
public class UpdatePwdActivity extends BaseActivity {
    /**
     * Extra keys the caller must fill. A missing extra arrives as null in the request.
     */
    public static final String CIRCLENOM = "circleno";
    public static final String PHONE = "phone";
    public static final String CODESTR = "code";

    private EditText newPwd;
    private EditText newPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        newPwd = findViewById(R.id.new_pwd);
        newPwdAgain = findViewById(R.id.new_pwd_again);
        findViewById(R.id.btnLeft).setOnClickListener(v -> animFinish());
        findViewById(R.id.sure_btn).setOnClickListener(this::submit);
    }

    @Override
    protected void initData() {
    }

    /**
     * The checks run in order: both fields non-empty, first field 6 to 20 characters, then
     * equality. Passwords are not trimmed, so spaces count toward the length and must match
     * exactly. For example, "abc12" fails the length check, and "abc123" with "abc124" fails as a
     * mismatch.
     */
    private void submit(View view) {
        String pwd = newPwd.getText().toString();
        if (pwd.length() == 0 || newPwdAgain.getText().toString().length() == 0) {
            ToastUtils.showToast("请完善信息");
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.showToast("请输入符合规则的密码");
            return;
        }
        if (!pwd.equals(newPwdAgain.getText().toString())) {
            ToastUtils.showToast("两次输入的密码不一致");
            return;
        }
        UpDataPwdPhoneBean bean = new UpDataPwdPhoneBean();
        UpDataPwdPhoneBean.DataBean data = new UpDataPwdPhoneBean.DataBean();
        data.setPhone(getIntent().getStringExtra(PHONE));
        data.setCircleno(getIntent().getStringExtra(CIRCLENOM));
        // The SMS code travels in oldPwd, as in AlterActivity's phone mode.
        data.setOldPwd(getIntent().getStringExtra(CODESTR));
        data.setNewPwd(pwd);
        bean.setData(data);
        // Unlike the other requests in these screens, the bean is sent as it is, not wrapped in
        // RequestDate.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().updatePwdFoPhone(bean)).subscribe(new HttpRxObserver() {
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
                ToastUtils.getInstance().showCenter("密码修改成功");
                animFinish();
            }
        });
    }
}
