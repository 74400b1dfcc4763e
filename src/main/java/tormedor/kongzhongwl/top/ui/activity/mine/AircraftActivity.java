/*
 * Collects a start address, a destination and a phone number, and posts them with the current
 * user's id as a send request. initData sets the header title from the "bundle" intent extra.
 * Tapping the submit view checks that all three fields are filled, disables that view while the
 * request runs, and re-enables it only on error. On success a toast is shown and the screen closes
 * 1.5 seconds later. The back view simply finishes.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SendBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class AircraftActivity extends BaseActivity {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.jichang)
    ImageView jichang;
    @BindView(R.id.tv_jichang)
    EditText tvJichang;
    @BindView(R.id.a)
    TextView a;
    @BindView(R.id.what)
    ImageView what;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navitation)
    RelativeLayout navitation;
    @BindView(R.id.towhere)
    EditText towhere;
    @BindView(R.id.phoneT)
    EditText phoneT;
    @BindView(R.id.sub_mit)
    TextView subMit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aircraft;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Appending "" means a missing extra is shown as the text "null" instead of passing null
        // to setText.
        title.setText(getIntent().getStringExtra("bundle")+"");
    }


    @OnClick({R.id.im_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    @OnClick(R.id.sub_mit)
    public void onViewClicked() {
        // Each field is trimmed before checking, so whitespace-only input counts as empty and
        // stops here with a toast before any request is built.
        if (tvJichang.getText().toString().trim().length()==0||towhere.getText().toString().trim().length()==0
                ||phoneT.getText().toString().trim().length()==0)
        {
            ToastUtils.showToast("请完善信息");
            return;
        }
        // Disabled before sending so repeated taps cannot post duplicates; only onError turns it
        // back on, because success closes the screen.
        subMit.setEnabled(false);
        SendBean bean = new SendBean();
        bean.setUserId(UserInfos.getUserInfo().getId());
        // The values sent are untrimmed, so surrounding spaces reach the server even though the
        // check above trimmed them.
        bean.setStateAddress(tvJichang.getText().toString());
        bean.setEndAddress(towhere.getText().toString());
        bean.setPhone(phoneT.getText().toString());
        // The bean is wrapped in RequestDate for the body; the observer below handles the error
        // and success outcomes.
        HttpRxObservable.getObservable(ApiUtils.getMineApi().addSend(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                Log.e("asesea", e.getMessage());
                ToastUtils.getInstance().showCenter(e.getMessage() + "");
                subMit.setEnabled(true);
            }

            @Override
            protected void onSuccess(Object response) throws IOException {
                ToastUtils.getInstance().showCenter("呼叫成功,稍后将会给你发送接送人信息至您的手机");
                // The 1500 ms delay lets the success toast be read before finish() closes the
                // screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            protected void onStart(Disposable disposable) {

            }
        });

    }
}
