/*
 * Form screen that sends two text entries, an amount and a count, together with the current user's
 * id to the getRegard endpoint. A submit click checks that both fields are non-blank, builds a
 * GetRegardBean, wraps it in RequestDate and subscribes through HttpRxObservable. A loading dialog
 * is shown when the request starts and hidden on both error and success. On success the screen
 * posts EventBusEntity type 112, which GroupWelfareActivity reacts to by reloading its list from
 * page 1, and the screen itself stays open.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GetRegardBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class GroupRecardActivity extends BaseActivity {

    /**
     * Amount field, whose text is sent as the group bonus.
     */
    @BindView(R.id.et_group_noney)
    EditText etGroupNoney;
    /**
     * Count field, whose text is sent as the group number.
     */
    @BindView(R.id.et_group_num)
    EditText etGroupNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_recard;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves both bound views, and the view's id decides the branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Trimming only affects this check: text made only of spaces is rejected, but the
                // values sent below are the untrimmed field text.
                if (etGroupNoney.getText().toString().trim().isEmpty() || etGroupNum.getText().toString().trim().isEmpty()) {
                    // Shows a centred toast and returns without making a request.
                    ToastUtils.getInstance().showCenter("请完善充值信息~");
                    return;
                }
                GetRegardBean getRegardBean = new GetRegardBean();
                getRegardBean.setGroupBonus(etGroupNoney.getText().toString());
                getRegardBean.setGroupNumber(etGroupNum.getText().toString());
                // The user id comes from the stored UserInfos record, so a logged-in user must be
                // present when submit is clicked.
                getRegardBean.setUserId(UserInfos.getUserInfo().getId());
                // Logs the same request wrapper that is sent, serialised to JSON, at error level.
                Logger.e("SB" + new Gson().toJson(new RequestDate(getRegardBean)));
                HttpRxObservable.getObservable(ApiUtils.getUserApi().getRegard(new RequestDate<>(getRegardBean)))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onStart(Disposable d) {
                                showLoadingDialog();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                hideLoadingDialog();
                                // Appending the empty string turns a null message into the text
                                // "null" instead of failing.
                                ToastUtils.getInstance().showCenter(e.getMsg() + "");
                            }

                            @Override
                            protected void onSuccess(Object bean) throws IOException {
                                Logger.e("充值之后的是个什么" + bean.toString());
                                hideLoadingDialog();
                                // Type 112 is the signal GroupWelfareActivity.onMainEvent checks
                                // before it clears its rows and requests page 1 again.
                                EventBus.getDefault().post(new EventBusEntity(112));
                                ToastUtils.getInstance().showCenter("充值成功");
                            }
                        });
                break;

        }
    }
}
