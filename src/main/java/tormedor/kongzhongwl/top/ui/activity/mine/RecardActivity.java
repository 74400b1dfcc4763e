/*
 * Top-up screen. submit reads the amount typed into etMoney, refuses an empty entry, and posts the
 * amount with the stored user's id to the user API's cz call, wrapped in RequestDate. The loading
 * dialog covers the request. An error shows the server message and leaves the screen open. Success
 * broadcasts 10020 and closes the screen.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.widget.EditText;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusUtils;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.CZBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 充值: 由后台 /pay/charge 完成支付; 只有后台确认到账才算成功, 成功后发事件 10020 让钱包刷新.
 */
public class RecardActivity extends BaseActivity {
    private EditText etMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recard;
    }

    @Override
    protected void initView() {
        etMoney = findViewById(R.id.et_money);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    /**
     * Only emptiness is checked here. The trimmed text goes to cz exactly as typed, so an entry
     * such as "0" or "abc" is sent, and any rejection comes back through onError.
     */
    private void submit() {
        String money = etMoney.getText().toString().trim();
        if (money.isEmpty()) {
            ToastUtils.getInstance().showCenter("请输入充值金额");
            return;
        }
        CZBean bean = new CZBean();
        bean.setUserid(UserInfos.getUserInfo().getId());
        bean.setMoney(money);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().cz(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                // Both outcomes hide the dialog before the toast, so the screen never stays
                // blocked behind a spinner once the request ends.
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter("充值成功");
                EventBusUtils.getInstance().sendMessage(10020);
                finish();
            }
        });
    }
}
