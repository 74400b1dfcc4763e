/*
 * Changes the signed-in user's password: submit validates the three fields in order, builds an
 * UpDataPwdBean for the user's circleno and sends it, closing the screen only when the server
 * accepts.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.widget.EditText;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UpDataPwdBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 修改密码 from the security screen: old password, then the new one twice (same rules as
 * AlterActivity's password mode).
 */
public class ChangePwdActivity extends BaseActivity {
    private EditText oldPwd;
    private EditText newPwd;
    private EditText newPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        oldPwd = findViewById(R.id.old_pwd);
        newPwd = findViewById(R.id.new_pwd);
        newPwdAgain = findViewById(R.id.new_pwd_again);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.sure_btn).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        // Nothing is trimmed, so spaces count toward lengths and must match exactly.
        String pwd = newPwd.getText().toString();
        // The checks run in this order and stop at the first failure, each with its own toast.
        if (oldPwd.getText().toString().length() == 0 || pwd.length() == 0
                || newPwdAgain.getText().toString().length() == 0) {
            ToastUtils.showToast("请完善信息");
            return;
        }
        // Length limits apply only to the new password and are inclusive: 5 or 21 characters are
        // rejected, 6 and 20 pass.
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.showToast("请输入符合规则的密码");
            return;
        }
        if (!pwd.equals(newPwdAgain.getText().toString())) {
            ToastUtils.showToast("两次输入的密码不一致");
            return;
        }
        UpDataPwdBean bean = new UpDataPwdBean();
        UpDataPwdBean.DataBean data = new UpDataPwdBean.DataBean();
        // The user is identified by circleno turned into a string, not by user id.
        data.setCircleno(String.valueOf(UserInfos.getUserInfo().getCircleno()));
        data.setOldPwd(oldPwd.getText().toString());
        data.setNewPwd(pwd);
        bean.setData(data);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().updatePwd(bean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                // On failure the server message is shown and the fields are kept for a retry.
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter("密码修改成功");
                finish();
            }
        });
    }
}
