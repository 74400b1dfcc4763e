/*
 * Shows the verified identity from the locally cached user info and opens a chat with customer
 * service. initData fills the three labels without a network call. Tapping tv_lxkf asks the server
 * for the service account, registers its name and avatar with RongIM and opens
 * ConversationActivity with a private conversation to that account.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.LHBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * 实名信息: the verified real name and ID card of the current user; 联系客服 opens the service chat
 * as SettingActivity's rl_kf does.
 */
public class RealNameInfoActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        UserInfos user = UserInfos.getUserInfo();
        // The document type label is fixed; only name and card number come from the user record.
        tvType.setText("身份证");
        tvName.setText(user.getRealName());
        tvCard.setText(user.getCardId());
    }

    @OnClick({R.id.back, R.id.tv_lxkf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_lxkf:
                // The body is an empty RequestDate; the loading dialog covers the request until
                // either callback runs.
                HttpRxObservable.getObservable(ApiUtils.getMineApi().lhgt(new RequestDate<>())).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter(e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoadingDialog();
                        // The getPrivacyPolicy value of the returned LHBean serves as the service
                        // account's chat user id, and getImageUrl as its avatar, both turned into
                        // strings with + "".
                        LHBean lhBean = GsonUtils.jsonToEntity(o.toString(), LHBean.class);
                        // Caching this user info before opening the chat lets RongIM show 人工客服 and
                        // the avatar for that id.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getPrivacyPolicy() + "", "人工客服", Uri.parse(lhBean.getImageUrl() + "")));
                        ConversationActivity.ConversationBean bean = new ConversationActivity.ConversationBean();
                        bean.setmConversationType(Conversation.ConversationType.PRIVATE);
                        bean.setmTargetId(lhBean.getPrivacyPolicy() + "");
                        Intent intent = new Intent(RealNameInfoActivity.this, ConversationActivity.class);
                        // ConversationActivity reads the conversation as JSON under the "message"
                        // extra.
                        intent.putExtra("message", new Gson().toJson(bean));
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
