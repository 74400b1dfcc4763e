/*
 * Lets the user toggle an invisible setting with a switch. initData sets the switch from the
 * stored UserInfos value, and each later change posts the new value to the server. Success saves
 * the value back into UserInfos, and failure flips the switch back. The can flag marks a change
 * event that came from code rather than from the user, so that event sends no request.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SetOnLineBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class OnLineSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.st_second)
    Switch stSecond;
    /**
     * While false, the next change event is swallowed and the flag turns true again, so exactly
     * one event is ignored.
     */
    private boolean can = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_line_setting;
    }

    @Override
    protected void initView() {
        stSecond.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Invisible equal to 1 checks the switch, and any other value leaves it unchecked.
        // setChecked fires the listener only when the state actually changes, and any such event
        // is swallowed because can is still false here.
        if (UserInfos.getUserInfo().getInvisible() == 1) {
            stSecond.setChecked(true);
        } else {
            stSecond.setChecked(false);
        }
        can = true;
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!can) {
            can = true;
            return;
        }
        SetOnLineBean setOnLineBean = new SetOnLineBean();
        setOnLineBean.setIsInvisible(isChecked ? 1 : 0);
        setOnLineBean.setUserid(UserInfos.getUserInfo().getId());

        HttpRxObservable.getObservable(ApiUtils.getUserApi().onLineSetting(new RequestDate<SetOnLineBean>(setOnLineBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg() + "");
                // Lowering the flag before the revert sends the revert's own change event into the
                // guard, so undoing the switch does not post the opposite value.
                can = false;
                stSecond.setChecked(!isChecked);
            }

            @Override
            protected void onSuccess(Object result) throws IOException {
                hideLoadingDialog();
                UserInfos userInfo = UserInfos.getUserInfo();
                userInfo.setInvisible(isChecked ? 1 : 0);
                UserInfos.saveUserInf(userInfo);
            }
        });

    }
}
