/*
 * Withdrawal screen. The wallet arrives in the intent and its balance is shown. submit validates
 * the typed amount before calling the user API's tx with the user id converted to a string. A
 * failure toasts the server message and keeps the screen open; success toasts, broadcasts 10020
 * and closes.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusUtils;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.TXZHBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserWalletBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 提现: 钱包 (UserWalletBean) 在 extra "bundle" 里; 提现金额不能超过余额. 成功后发事件 10020 让钱包刷新.
 */
public class TXAct extends BaseActivity {
    private UserWalletBean wallet;
    private EditText etMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx;
    }

    @Override
    protected void initView() {
        // The extra is required. Without it wallet is null, and reading the balance on the next
        // lines fails.
        wallet = (UserWalletBean) getIntent().getSerializableExtra("bundle");
        etMoney = findViewById(R.id.et_money);
        ((TextView) findViewById(R.id.tv_balance)).setText("可提现余额: " + wallet.getBalance() + getString(R.string.money_title));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    /**
     * Parsing decides validity: unparsable text counts as 0, so "", "abc" and "-5" all get the
     * enter-amount prompt. With a balance of "100.00", "120" stops at 余额不足 and "50.5" is sent.
     */
    private void submit() {
        String money = etMoney.getText().toString().trim();
        double value;
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtils.getInstance().showCenter("请输入提现金额");
            return;
        }
        // The comparison uses the balance that came with the intent, not a freshly fetched one.
        if (value > Double.parseDouble(wallet.getBalance())) {
            ToastUtils.getInstance().showCenter("余额不足");
            return;
        }
        TXZHBean bean = new TXZHBean();
        bean.setUserid(UserInfos.getUserInfo().getId() + "");
        // The trimmed text is sent, not the parsed double, so "50.50" goes out exactly as typed.
        bean.setMoney(money);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().tx(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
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
                ToastUtils.getInstance().showCenter("提现申请已提交");
                EventBusUtils.getInstance().sendMessage(10020);
                finish();
            }
        });
    }
}
