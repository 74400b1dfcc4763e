/*
 * Submits the user's real name and ID card number for verification: submit trims both fields,
 * requires each to be non-empty, sends a RenZhengBean through cardRZ and closes the screen once
 * the server accepts.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.widget.EditText;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.RenZhengBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 实名认证: submits name and ID card number to realName; the request then waits for review.
 */
public class RealNameSettingActivity extends BaseActivity {
    private EditText etName;
    private EditText etCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_setting;
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_name);
        etCard = findViewById(R.id.card_id);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.sure_btn).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        // Trimming makes input of only spaces count as empty, so it is rejected.
        String name = etName.getText().toString().trim();
        String card = etCard.getText().toString().trim();
        if (name.isEmpty() || card.isEmpty()) {
            ToastUtils.getInstance().showCenter("请完善信息");
            return;
        }
        RenZhengBean bean = new RenZhengBean();
        bean.setName(name);
        // The card number goes into the bean's setCarId field.
        bean.setCarId(card);
        // The user id comes from the cached UserInfos record.
        bean.setUserid(UserInfos.getUserInfo().getId());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().cardRZ(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                // On failure the server message is shown and both inputs stay for another try.
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter("提交成功,等待审核..");
                finish();
            }
        });
    }
}
