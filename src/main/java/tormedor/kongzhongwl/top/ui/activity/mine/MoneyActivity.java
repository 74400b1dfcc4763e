/*
 * Shows the signed-in user's wallet balance and leads to the withdraw, recharge and
 * transaction-record screens. initData fetches the wallet once through getWalletData. Its success
 * callback stores the parsed UserWalletBean in bean1 and writes the balance text. An EventBus
 * event of type 10020 repeats the fetch. The click handler reads bean1, so withdrawal works only
 * after a fetch has succeeded at least once.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GetUserWalletBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserWalletBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyActivity extends BaseActivity {

    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.money_all)
    TextView moneyAll;

    /**
     * Last wallet response. It stays null until the first successful fetch, and a failed fetch
     * leaves it as it was.
     */
    private UserWalletBean bean1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getWalletData();
    }

    /**
     * Sends the current user id as a string. Errors are ignored, so a failed refresh keeps the
     * previously shown balance.
     */
    private void getWalletData() {
        GetUserWalletBean getUserWalletBean = new GetUserWalletBean();
        getUserWalletBean.setUserid(UserInfos.getUserInfo().getId()+"");
        HttpRxObservable.getObservable(ApiUtils.getMineApi().userWallet(new RequestDate<GetUserWalletBean>(getUserWalletBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onSuccess(Object result) throws IOException {
                bean1 = GsonUtils.jsonToEntity(result.toString(), UserWalletBean.class);
                // The label is the balance followed by the money_title string, e.g. a balance of
                // 12.5 shows "12.5" then that suffix.
                moneyAll.setText(bean1.getBalance()+getString(R.string.money_title));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainEvent(EventBusEntity mEevent) {
        super.onMainEvent(mEevent);
        // Other event types get only the base class handling above.
        if (mEevent.getType() == 10020) {
            Logger.e("收到消息");
            getWalletData();
        }

    }

    @OnClick({R.id.back, R.id.rl_embody, R.id.rl_recharge, R.id.tv_record, R.id.rl_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_embody:
                //提现
                if (bean1 == null) {
                    ToastUtils.showToast("网络错误,请稍后重试");
                    return;
                }
                // Concatenating with "" makes the check work for a numeric or a string flag: 0 or
                // "0" blocks withdrawal, and any other value passes.
                if ((bean1.getIsWithdrawable() + "").equals("0")) {
                    ToastUtils.showToast("您不满足提现要求~,请联系客服了解");
                    return;
                }
                // The wallet bean is handed to TXAct through startActivity12.
                startActivity12(MoneyActivity.this, TXAct.class, bean1);
                break;
            case R.id.rl_recharge:
                //充值
                startActivity(MoneyActivity.this, RecardActivity.class, null);

                break;
            case R.id.tv_record:
                //交易记录
                startActivity(MoneyActivity.this, DealActivity.class, null);

                break;
            case R.id.rl_banner:
                break;
        }
    }
}
