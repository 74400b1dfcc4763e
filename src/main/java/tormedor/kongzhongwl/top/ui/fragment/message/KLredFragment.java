/*
 * Creates a red packet on the server and then announces it in the current chat through the RongIM
 * client. The tap handler checks the fields, builds the request from the conversation that
 * initView read from the arguments, and shows a loading dialog while the request runs. If the
 * server call fails, the button is simply re-enabled. If the chat send fails, the server's answer
 * is stored in unsentRed so the next tap can reuse it. A successful send finishes the host
 * activity one second later.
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

public class KLredFragment extends BaseFragment {
    @BindView(R.id.kl_edit)
    EditText klEdit;
    @BindView(R.id.number_edit)
    EditText numberEdit;
    @BindView(R.id.numer_layout)
    LinearLayout numerLayout;
    @BindView(R.id.money_title)
    TextView moneyTitle;
    @BindView(R.id.money_edit)
    EditText moneyEdit;


    /**
     * Both fields are set only in initView, from the arguments. targetId must hold a decimal
     * integer, because the request parses it with Integer.parseInt.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;


    /**
     * The server's packet whose chat message failed to send. The next tap sends that packet again
     * instead of asking the server for a new one.
     */
    private Object unsentRed;

    public KLredFragment() {
    }

    /**
     * The conversation is kept in the arguments, so a fragment that the system recreates still has
     * it; initView reads it back.
     */
    public KLredFragment(Conversation.ConversationType conversationType, String targetId) {
        Bundle args = new Bundle();
        args.putSerializable("conversationType", conversationType);
        args.putString("targetId", targetId);
        setArguments(args);
    }

    @Override
    protected void initData() {
        // conversationType stays null until initView has read the arguments, so this check only
        // hides the count row if initView ran first. In a private chat the count is later fixed at
        // "1".
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            numerLayout.setVisibility(View.GONE);
        }
    }

    @Override

    protected void initView(View view) {
        // A fragment built with the no-argument constructor and never given arguments gets null
        // from getArguments(), so this line needs the two-argument constructor or setArguments
        // first.
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        targetId = getArguments().getString("targetId");
    }

    @OnClick(R.id.send_red_bag)
    public void onViewClicked(View view) {
        // Each check trims the text, so a field holding only spaces counts as empty and the tap
        // ends with a toast before any request is made.
        if (klEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showToast("请完善红包信息");
            return;
        }
        if (moneyEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showToast("请完善红包信息");
            return;
        }

        // The count is checked for every conversation type except PRIVATE.
        if (conversationType != Conversation.ConversationType.PRIVATE) {
            if (numberEdit.getText().toString().trim().length() == 0) {
                ToastUtils.showToast("请完善红包信息");
                return;
            }
        }

        SendRedBean sendRedBean = new SendRedBean();
        SendRedBean.DataBean dataBean = new SendRedBean.DataBean();
        dataBean.setEnvelopesType(1);
        dataBean.setEnvelopesTarget(conversationType == Conversation.ConversationType.PRIVATE ? 1 : 0);
        dataBean.setMessage("口令");
        dataBean.setEnvelopesNum(conversationType == Conversation.ConversationType.PRIVATE ? "1" : numberEdit.getText().toString() + "");
        // Envelopes is the total amount. In a private chat it is the money field as typed.
        // Otherwise it is count times money, multiplied with BigDecimal and then turned into a
        // double: count 3 and money 2.5 give 7.5, sent as "7.5". Both fields must parse as
        // numbers, or the BigDecimal constructor throws NumberFormatException.
        dataBean.setEnvelopes(conversationType == Conversation.ConversationType.PRIVATE ? moneyEdit.getText().toString() : String.valueOf(new BigDecimal(numberEdit.getText().toString().trim()).multiply(new BigDecimal(moneyEdit.getText().toString().trim())).doubleValue()));
        dataBean.setTargetId(Integer.parseInt(targetId));
        dataBean.setCircleno(UserInfos.getUserInfo().getCircleno() + "");
        sendRedBean.setData(dataBean);
        // The button stays disabled until an error path re-enables it, so repeated taps cannot
        // start a second request. When unsentRed holds an earlier answer, Observable.just feeds
        // that answer to the observer and the request built above is never sent.
        view.setEnabled(false);
        (unsentRed != null ? Observable.just(unsentRed) : HttpRxObservable.getObservable(ApiUtils.getUserApi().sendRed(sendRedBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                // Only the server request can fail here, so unsentRed is still null and the next
                // tap asks the server again.
                ToastUtils.getInstance().showCenter(e.getMsg());
                view.setEnabled(true);
            }

            @Override
            protected void onSuccess(Object o) {
                hideLoadingDialog();
                RedBean redBean = GsonUtils.jsonToEntity(o.toString(), RedBean.class);
                // The chat message carries the packet id and count from the server's answer. The
                // text is read from klEdit when the answer arrives, not when the request was
                // built.
                MyRedPacketMessage redPacketMessage = MyRedPacketMessage.obtain(redBean.getEid() + "", 1, klEdit.getText().toString().trim(), redBean.getEnvelopesNum() + "", 1);
                // The sender's name and avatar travel with the message. A null head image URL
                // becomes the string "null" through the concatenation before Uri.parse sees it.
                redPacketMessage.setUserInfo(new UserInfo(String.valueOf(UserInfos.getUserInfo().getCircleno()), UserInfos.getUserInfo().getUsername(), Uri.parse(UserInfos.getUserInfo().getHeadImagUrl() + "")));
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, redPacketMessage), null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {

                    }

                    @Override
                    public void onSuccess(Message message) {
                        ToastUtils.getInstance().showCenter("红包发送成功");
                        // The finish waits 1000 ms so the success toast stays visible. By then the
                        // fragment may be detached and getActivity() may return null. The button
                        // stays disabled on this path.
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
                        // The server-side packet already exists at this point. It is kept, so the
                        // next tap sends it again without a new server request.
                        ToastUtils.getInstance().showCenter("红包发送失败");
                        unsentRed = o;
                        view.setEnabled(true);
                    }
                });

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_klred;
    }
}
