/*
 * Renders red packet messages in the chat list and handles taps on them. newView inflates the
 * bubble layout and caches its views in a ViewHolder tag, and bindView fills that holder from each
 * message. onItemClick either shows a toast, opens the packet details screen after a getRed
 * request, or shows a grab dialog. A tap in that dialog sends getRed and then marks the message's
 * local extra as claimed. The extra string "领取过了" is the shared marker that picks between these
 * paths on later taps.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GetRedBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.message.GetRedInfoActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.NotificationMessage;

import java.io.IOException;

/**
 * Registers this provider for MyRedPacketMessage; showProgress false hides the sending progress
 * indicator.
 */
@ProviderTag(messageContent = MyRedPacketMessage.class, showProgress = false)
public class RedMessageView extends IContainerItemProvider.MessageProvider<MyRedPacketMessage> {
    /**
     * Starts as the IM context and is replaced in newView by the list's context, which then backs
     * the drawables, dialogs, Glide loads and startActivity calls.
     */
    private Context mContext = RongContext.getInstance();
    private UIMessage message;

    private MyRedPacketMessage mMessage;

    /**
     * Cached child views of one bubble, stored as the row's tag in newView and read back in
     * bindView.
     */
    class ViewHolder {
        View view;
        TextView desc;
    }

    private ProgressDialog progressDialog;
    NotificationMessage notificationMessage;

    String nickname;
    String userid;

    @Override
    public void bindView(final View v, int position, final MyRedPacketMessage content, final UIMessage messageData) {
        // Relies on newView having set the tag, so v must be a view this provider created.
        ViewHolder holder = (ViewHolder) v.getTag();
        if (messageData.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_bag));
        } else {
            holder.view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_bag));
        }

        // This type check runs last and sets the final background: kl_bag for KLBAG and red_bag
        // for any other value.
        if (content.getIsPacket() == MyRedPacketMessage.KLBAG) {
            holder.view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.kl_bag));
        } else {
            holder.view.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_bag));
        }

        message = messageData;


        holder.desc.setText(content.getDesc());
    }

    @Override
    public Spannable getContentSummary(MyRedPacketMessage data) {

        // Fixed summary text, used for every packet whatever its fields hold.
        return new SpannableString("您有一条红包消息");

    }

    @Override
    public void onItemClick(View view, int position, MyRedPacketMessage content, UIMessage message) {

        // Adding "" turns a null extra into the string "null", so the comparison cannot throw. A
        // KLBAG packet (isPacket 1) not yet marked claimed only shows a toast asking the user to
        // send the passphrase, and the method stops here.
        if (content.getIsPacket() ==1 && !((message.getExtra()+"").equals("领取过了"))){
            ToastUtils.getInstance().showCenter("发送口令直接领取红包...");
            return;
        }

        // A packet the current user sent in a private chat skips the grab dialog and goes to the
        // details path; in a group chat the sender falls through to the else branch like anyone
        // else.
        if (message.getSenderUserId().equals(RongIM.getInstance().getCurrentUserId()) && message.getConversationType() == Conversation.ConversationType.PRIVATE) { //自己发的红包点击查看

            // Request body: the stored JWT as token, the packet id as eid and the user's circleno,
            // each forced to a string.
            GetRedBean getRedBean = new GetRedBean();
            getRedBean.setToken(UserInfos.getUserInfo().getJwt() + "");

            GetRedBean.DataBean dataBean = new GetRedBean.DataBean();
            dataBean.setEid(content.getMoneyID() + "");
            dataBean.setCircleno(UserInfos.getUserInfo().getCircleno() + "");
            getRedBean.setData(dataBean);

            // The details screen opens only after getRed succeeds with non-null data; on error the
            // server message is shown as a toast.
            HttpRxObservable.getObservable(ApiUtils.getUserApi().getRed(getRedBean)).subscribe(new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d) {

                }

                @Override
                protected void onError(ApiException e) {
                    ToastUtils.getInstance().showCenter(e.getMessage() + "");
                }

                @Override
                protected void onSuccess(Object data) throws IOException {
                    if (data != null) {
                        Intent mIntent = new Intent(mContext, GetRedInfoActivity.class);
                        GetRedInfoActivity.RedInfo redInfo = new GetRedInfoActivity.RedInfo();
                        redInfo.setMoneyId(content.getMoneyID() + "");
                        redInfo.setConversationType(message.getConversationType());
                        redInfo.setTargetId(message.getTargetId());
                        // Expects the message to carry sender user info with a portrait URI, since
                        // both are dereferenced here.
                        redInfo.setUserHead(content.getUserInfo().getPortraitUri().toString() + "");
                        redInfo.setUserName(content.getUserInfo().getName() + "");
                        redInfo.setDesc(content.getDesc() + "");
                        // The RedInfo is passed as a JSON string under a fixed extra key.
                        mIntent.putExtra("asejfise", GsonUtils.beanToJson(redInfo));
                        mContext.startActivity(mIntent);
                    }
                }
            });

        } else {

            // Someone else's packet, or the sender's own in a group, already marked claimed in
            // local storage goes straight to the same request and details screen as the branch
            // above.
            if ((message.getExtra()+"").equals("领取过了")){
                GetRedBean getRedBean = new GetRedBean();
                getRedBean.setToken(UserInfos.getUserInfo().getJwt() + "");

                GetRedBean.DataBean dataBean = new GetRedBean.DataBean();
                dataBean.setEid(content.getMoneyID() + "");
                dataBean.setCircleno(UserInfos.getUserInfo().getCircleno() + "");
                getRedBean.setData(dataBean);

                HttpRxObservable.getObservable(ApiUtils.getUserApi().getRed(getRedBean)).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMessage() + "");
                    }

                    @Override
                    protected void onSuccess(Object data) throws IOException {
                        if (data != null) {
                            Intent mIntent = new Intent(mContext, GetRedInfoActivity.class);
                            GetRedInfoActivity.RedInfo redInfo = new GetRedInfoActivity.RedInfo();
                            redInfo.setMoneyId(content.getMoneyID() + "");
                            redInfo.setConversationType(message.getConversationType());
                            redInfo.setTargetId(message.getTargetId());
                            redInfo.setUserHead(content.getUserInfo().getPortraitUri().toString() + "");
                            redInfo.setUserName(content.getUserInfo().getName() + "");
                            redInfo.setDesc(content.getDesc() + "");
                            mIntent.putExtra("asejfise", GsonUtils.beanToJson(redInfo));
                            mContext.startActivity(mIntent);
                        }
                    }
                });
                // Returning here keeps the grab dialog below from opening for claimed packets.
                return;
            }


            // Unclaimed packet: build a dialog showing the sender's head, name and description
            // over the background that matches the packet type.
            androidx.appcompat.app.AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext, R.style.ActionSheetDialogStyle);
            final View view1 = View.inflate(mContext, R.layout.red_view_for_tap, null);
            LinearLayout bg = view1.findViewById(R.id.bg_ground);
            ImageView head = view1.findViewById(R.id.head);
            TextView name = view1.findViewById(R.id.name);
            TextView desc = view1.findViewById(R.id.desc);

            if (content.getIsPacket() == MyRedPacketMessage.KLBAG) {
                bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.kl_bag));
            } else {
                bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.red_bag));
            }

            Glide.with(mContext).load(content.getUserInfo().getPortraitUri().toString()).into(head);
            name.setText(content.getUserInfo().getName() + "" + "的红包");
            desc.setText("" + content.getDesc());
            alertBuilder.setView(view1);
            final androidx.appcompat.app.AlertDialog dialog = alertBuilder.create();
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // Only a tap on the packet background, not anywhere in the dialog, sends the claim
            // request.
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetRedBean getRedBean = new GetRedBean();
                    getRedBean.setToken(UserInfos.getUserInfo().getJwt() + "");

                    GetRedBean.DataBean dataBean = new GetRedBean.DataBean();
                    dataBean.setEid(content.getMoneyID() + "");
                    dataBean.setCircleno(UserInfos.getUserInfo().getCircleno() + "");
                    getRedBean.setData(dataBean);

                    HttpRxObservable.getObservable(ApiUtils.getUserApi().getRed(getRedBean)).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable d) {

                        }

                        @Override
                        protected void onError(ApiException e) {
                            ToastUtils.getInstance().showCenter(e.getMessage() + "");
                            // The dialog closes on failure as well as on success, so the user must
                            // tap the message again to retry.
                            dialog.dismiss();
                        }

                        @Override
                        protected void onSuccess(Object data) throws IOException {

                            // Stores the marker in the message's local extra so later taps take
                            // the claimed path; both result callbacks ignore the outcome, and the
                            // flow goes on without waiting.
                            RongIM.getInstance().setMessageExtra(message.getMessageId(), "领取过了", new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });


                            // The details screen opens only when the response carries data, but
                            // the extra is set and the dialog dismissed either way.
                            if (data != null) {
                                Intent mIntent = new Intent(mContext, GetRedInfoActivity.class);
                                GetRedInfoActivity.RedInfo redInfo = new GetRedInfoActivity.RedInfo();
                                redInfo.setMoneyId(content.getMoneyID() + "");
                                redInfo.setConversationType(message.getConversationType());
                                redInfo.setTargetId(message.getTargetId());
                                redInfo.setUserHead(content.getUserInfo().getPortraitUri().toString() + "");
                                redInfo.setUserName(content.getUserInfo().getName() + "");
                                redInfo.setDesc(content.getDesc() + "");
                                mIntent.putExtra("asejfise", GsonUtils.beanToJson(redInfo));
                                mContext.startActivity(mIntent);
                            }
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent; bindView sets the bubble's background for each message.
        View view = LayoutInflater.from(context).inflate(R.layout.yzh_red_packet_message, null);
        ViewHolder holder = new ViewHolder();
        holder.view = view.findViewById(R.id.bubble);
        holder.desc = view.findViewById(R.id.desc_text);
        view.setTag(holder);
        // Replaces the shared context so later binds and clicks use the list's context.
        mContext = context;
        return view;
    }
}
