/*
 * Lets the user send a red packet into a private or group conversation: the server creates the
 * packet, and then a MyRedPacketMessage about it is sent through RongIM. initView reads the
 * conversation type and target id back from the arguments, and initData hides the count field for
 * private chats. On a send tap, the fragment checks the inputs, disables the button and either
 * asks the server for a new packet or reuses the stored result of an earlier packet whose chat
 * message failed. The button is re-enabled on either failure; after a successful send, the
 * activity finishes one second later.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.SendRedBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.MyRedPacketMessage;
import tormedor.kongzhongwl.top.ctrl.Message.RedBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.math.BigDecimal;

import io.reactivex.Observable;

public class NormalRedFragment extends BaseFragment {
    @BindView(R.id.money_title)
    TextView moneyTitle;
    @BindView(R.id.money_edit)
    EditText moneyEdit;
    @BindView(R.id.numer_layout)
    LinearLayout numerLayout;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    private Conversation.ConversationType conversationType;
    private String targetId;

    /**
     * The server's packet whose chat message failed to send. The next tap sends that packet again
     * instead of asking the server for a new one.
     */
    private Object unsentRed;

    public NormalRedFragment() {
    }

    /**
     * The conversation is kept in the arguments, so a fragment that the system recreates still has
     * it; initView reads it back.
     */
    public NormalRedFragment(Conversation.ConversationType conversationType, String targetId) {
        Bundle args = new Bundle();
        args.putSerializable("conversationType", conversationType);
        args.putString("targetId", targetId);
        setArguments(args);
    }

    @Override
    protected void initData() {
        // Reads conversationType, which initView sets from the arguments. A private chat sends
        // exactly one packet, so the count row is hidden.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            numerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View mContentView) {
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        targetId = getArguments().getString("targetId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_red;
    }

    @OnClick(R.id.ok_send)
    public void onViewClicked(View view) {
        // A blank amount, after trimming, stops here with a toast; the count is checked only for
        // group chats.
        if (moneyEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showToast("请完善红包信息");
            return;
        }
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            if (numberEdit.getText().toString().trim().length() == 0) {
                ToastUtils.showToast("请完善红包信息");
                return;
            }
        }
        // The button stays disabled while the request and the chat send run; both error paths
        // below turn it back on.
        view.setEnabled(false);
        SendRedBean sendRedBean = new SendRedBean();
        SendRedBean.DataBean dataBean = new SendRedBean.DataBean();
        dataBean.setEnvelopesType(0);
        // The target flag is 1 for a private chat and 0 for any other conversation type.
        dataBean.setEnvelopesTarget(conversationType == Conversation.ConversationType.PRIVATE ? 1 : 0);
        dataBean.setMessage("信息");
        // A private chat always sends the count "1", whatever the hidden count field holds.
        dataBean.setEnvelopesNum(conversationType == Conversation.ConversationType.PRIVATE ? "1" : numberEdit.getText().toString() + "");
        // For groups, the total is count times per-packet amount in BigDecimal, then converted to
        // a double; for example, count "3" and amount "2.5" give "7.5". For private chats the
        // amount text is sent unchanged.
        dataBean.setEnvelopes(conversationType == Conversation.ConversationType.PRIVATE ? moneyEdit.getText().toString() : String.valueOf(new BigDecimal(numberEdit.getText().toString().trim()).multiply(new BigDecimal(moneyEdit.getText().toString().trim())).doubleValue()));
        // targetId is sent to the server as an int, so it must be numeric text.
        dataBean.setTargetId(Integer.parseInt(targetId));
        dataBean.setCircleno(UserInfos.getUserInfo().getCircleno() + "");
        sendRedBean.setData(dataBean);
        (unsentRed != null ? Observable.just(unsentRed) : HttpRxObservable.getObservable(ApiUtils.getUserApi().sendRed(sendRedBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg());
                view.setEnabled(true);
            }

            @Override
            protected void onSuccess(Object result) {
                hideLoadingDialog();
                // The packet id in the chat message comes from the server's eid, and its count
                // from the server's envelopesNum rather than the typed value.
                RedBean bean = GsonUtils.jsonToEntity(result.toString(), RedBean.class);
                final MyRedPacketMessage packetMessage = MyRedPacketMessage.obtain(bean.getEid() + "", 0, "恭喜发财,大吉大利", bean.getEnvelopesNum() + "", 1);
                // The sender shown in the chat is the logged-in user, with circleno as the RongIM
                // user id.
                packetMessage.setUserInfo(new UserInfo(String.valueOf(UserInfos.getUserInfo().getCircleno()), UserInfos.getUserInfo().getUsername(), Uri.parse(UserInfos.getUserInfo().getHeadImagUrl() + "")));
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, packetMessage), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.getInstance().showCenter("红包发送成功");
                        // The host activity is finished 1000 ms later; the null check skips this
                        // if the fragment has been detached by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ToastUtils.getInstance().showCenter("红包发送失败");
                        // Keeps the server's packet result so that the next tap resends this same
                        // packet instead of requesting a new one.
                        unsentRed = result;
                        view.setEnabled(true);
                    }
                });
            }
        });

    }
}
