package tormedor.kongzhongwl.top.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.ChangeGroupBean;
import tormedor.kongzhongwl.top.bean.GetRedBean;
import tormedor.kongzhongwl.top.bean.GroupPeopleBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.ctrl.Message.MyRedPacketMessage;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RongIM.LocationProvider so that Rong's location plugin calls onStartLocation on this
 * activity once initView registers it.
 */
public class ConversationActivity extends BaseActivity implements RongIM.LocationProvider {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.infoImage)
    ImageView infoImage;
    @BindView(R.id.viewBar)
    View viewBar;
    // 获取fragment
    private ConversationFragment mConversationFragment;


    /**
     * Back closes the screen. infoImage opens SettingMessageInfoActivity with the whole
     * ConversationBean serialized as JSON under the "type" extra.
     */
    @OnClick({R.id.back, R.id.infoImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.infoImage:
                // Both conversation types currently launch the same screen with the same extra.
                if (conversationBean.getmConversationType() == Conversation.ConversationType.PRIVATE) {
                    Intent intent = new Intent(this, SettingMessageInfoActivity.class);
                    intent.putExtra("type", GsonUtils.beanToJson(conversationBean));
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(this, SettingMessageInfoActivity.class);
                    intent.putExtra("type", GsonUtils.beanToJson(conversationBean));
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * Opens the AMap picker with request code 3. The chosen place is sent later from onMainEvent
     * when a type 99 event carrying a PoiItem arrives.
     */
    @Override
    public void onStartLocation(Context context, LocationCallback locationCallback) {
        ToastUtils.getInstance().showCenter("点击了啊");
        startActivityForResult(new Intent(context, AMapLocationActivity.class), 3);
    }

    //初始化view
    @Override
    protected void initView() {
        // Both registrations are global to RongIM, not scoped to this activity, so they stay in
        // effect until something else replaces them.
        RongIM.setLocationProvider(this);//设置地址位置提供者
        RongIM.getInstance().setConversationClickListener(new MyConversationClickListener());

    }

    /**
     * Click listener registered by initView. Of its callbacks, only onMessageClick can report a
     * click as handled.
     */
    private class MyConversationClickListener implements RongIM.ConversationClickListener {
        @Override
        public boolean onUserPortraitClick(Context context,
                                           Conversation.ConversationType conversationType,
                                           UserInfo userInfo, String targetId) {

            return false;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context,
                                               Conversation.ConversationType conversationType,
                                               UserInfo userInfo, String targetId) {
            return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            ToastUtils.getInstance().showCenter("点击了");
            // "RC:LBSMsg" is the object name checked for location messages. Returning true
            // consumes the click, and false lets Rong apply its default action.
            if (message.getObjectName().equals("RC:LBSMsg")) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }
    }

    /**
     * Expects a "message" extra holding ConversationBean JSON with type and target id set. Both
     * are dereferenced below without checks.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();

        // Posted on Rong's own event bus, the io.rong.eventbus import, not the greenrobot bus that
        // onMainEvent subscribes to.
        EventBus.getDefault().post(new Event.MessageLeftEvent(1));

        // Stored in the conversationBean field, which onViewClicked, the send listener and
        // onMainEvent all read later.
        conversationBean = new Gson().fromJson(intent.getStringExtra("message"), ConversationBean.class);
        mConversationFragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationBean.getmConversationType().getName().toLowerCase())
                .appendQueryParameter("targetId", conversationBean.getmTargetId()).build();
        mConversationFragment.setUri(uri);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces whatever sits in R.id.commmun_content, so only one conversation fragment is
        // ever attached there.
        fragmentTransaction.replace(R.id.commmun_content, mConversationFragment);
        fragmentTransaction.commit();

        // Only locally cached info is read. If the user or group is not cached yet, the title
        // stays empty and is not refreshed later in this code.
        if (conversationBean.getmConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversationBean.mTargetId);
            if (userInfo != null) {
                title.setText(userInfo.getName());
            } else {
                title.setText("");
            }

        } else {
            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversationBean.mTargetId);
            if (groupInfo != null) {
                title.setText(groupInfo.getName());
            } else {
                title.setText("");
            }

        }
        // Signals event type 1000 on the same Rong bus used above.
        EventBus.getDefault().post(new EventBusEntity(1000));
        aboutChat();


        // Only GROUP conversations fetch members. The request pairs the current user's id with the
        // group id.
        if (conversationBean.getmConversationType() == Conversation.ConversationType.GROUP) {
            ChangeGroupBean changeGroupBean = new ChangeGroupBean();
            changeGroupBean.setUserid(UserInfos.getUserInfo().getId());
            changeGroupBean.setGid(conversationBean.getmTargetId());
            HttpRxObservable.getObservable(ApiUtils.getMineApi().getGroupPeople(new RequestDate<>(changeGroupBean)))
                    .subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(Object o) throws IOException {
                            // An empty or blank response body leaves any previously set members
                            // provider in place.
                            if (o.toString().trim().length() != 0) {
                                final List<UserInfo> data = new ArrayList<>();
                                List<GroupPeopleBean> groupPeopleBeans = GsonUtils.jsonToList(o.toString(), GroupPeopleBean.class);
                                for (GroupPeopleBean groupPeopleBean : groupPeopleBeans) {
                                    // Members are keyed by circle number, the same id space the
                                    // portrait handler compares against. Appending "" makes a null
                                    // image URL parse as the text "null" instead of throwing.
                                    data.add(new UserInfo("" + groupPeopleBean.getCircleno(), groupPeopleBean.getUserName(), Uri.parse(groupPeopleBean.getImageUrl() + "")));
                                }
                                // The provider ignores the requested group id and always returns
                                // this one list, so it reflects only the group fetched here.
                                RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
                                    @Override
                                    public void getGroupMembers(String s, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                                        iGroupMemberCallback.onGetGroupMembersResult(data);
                                    }
                                });
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // A failed fetch clears the provider entirely.
                            RongIM.getInstance().setGroupMembersProvider(null);
                        }
                    });

        }


    }

    /**
     * Replaces the conversation click listener through RongContext and installs the global send
     * listener. Both closures read conversationBean, so they rely on initData having parsed it
     * first.
     */
    public void aboutChat() {


        RongContext.getInstance().setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // Tapping your own portrait is matched by circle number and left to Rong's default
                // handling, with no search.
                if (userInfo.getUserId().equals(UserInfos.getUserInfo().getCircleno())) {
                    return false;
                }
                SearchUserBean stringRequestDate = new SearchUserBean();
                SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
                dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
                stringRequestDate.setToken(UserInfos.getUserInfo().getJwt() + "");
                // The tapped user's id, a circle number, is used as the search condition together
                // with the caller's id and JWT.
                dataBean.setCondition(userInfo.getUserId() + "");
                stringRequestDate.setData(dataBean);
                HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(stringRequestDate))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onStart(Disposable d) {

                            }

                            @Override
                            protected void onSuccess(Object o) {
                                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                                if (userSearchInfoBean != null) {
                                    Intent intent = new Intent(ConversationActivity.this, MessageActivity.class);
                                    // The found user is passed to MessageActivity as JSON under
                                    // the extra key "aaaa". A null parse shows a not-found toast
                                    // instead.
                                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                                    startActivity(intent);
                                } else {
                                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                                }

                            }

                            @Override
                            protected void onError(ApiException e) {

                            }
                        });
                // Returns false right away, before the search finishes, so Rong's default portrait
                // handling also runs.
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }
        });
        // Every outgoing message passes through onSend. The message is always returned unchanged,
        // so sending is never blocked. The red-packet check below runs asynchronously alongside
        // it.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(final Message message) {
                // Only text messages can claim a red packet. Any other content is sent without a
                // lookup.
                if (!(message.getContent() instanceof TextMessage)) {
                    return message;
                } else {
                    // Asks for up to 100 stored messages in this conversation with object name
                    // "YZH:RedPacketMsg". Each result's content is then cast to
                    // MyRedPacketMessage, so that name must map to that class.
                    RongIMClient.getInstance().getHistoryMessages(conversationBean.mConversationType, conversationBean.mTargetId, "YZH:RedPacketMsg", -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {

                            if (messages != null) {
                                // Reversing the list changes which packet is found first when
                                // several match the same text.
                                Collections.reverse(messages);
                                for (final Message m : messages) {
                                    final MyRedPacketMessage myRedPacketMessage = (MyRedPacketMessage) m.getContent();
                                    // A packet qualifies only when isPacket is 1 and its desc
                                    // equals the sent text. The "" + concatenation turns nulls
                                    // into the text "null" instead of throwing. For example,
                                    // sending "hello" matches a packet whose desc is "hello".
                                    if (myRedPacketMessage.getIsPacket() == 1) {
                                        if (("" + myRedPacketMessage.getDesc()).equals("" + ((TextMessage) message.getContent()).getContent())) {
                                            //是否已经领取过了
                                            if (!("" + m.getExtra()).equals("领取过了")) {
                                                // The marker string stored in the message extra is
                                                // what records a claimed packet. Packets already
                                                // carrying it are skipped.
                                                ToastUtils.getInstance().showCenter("红包领取中...");
                                                GetRedBean getRedBean = new GetRedBean();
                                                getRedBean.setToken("" + UserInfos.getUserInfo().getJwt());
                                                GetRedBean.DataBean dataBean = new GetRedBean.DataBean();
                                                dataBean.setEid("" + myRedPacketMessage.getMoneyID());
                                                dataBean.setCircleno("" + UserInfos.getUserInfo().getCircleno());
                                                getRedBean.setData(dataBean);
                                                // The claim sends the packet's money id with the
                                                // current user's circle number and JWT.
                                                HttpRxObservable.getObservable(ApiUtils.getUserApi().getRed(getRedBean))
                                                        .subscribe(new HttpRxObserver() {
                                                            @Override
                                                            protected void onStart(Disposable d) {

                                                            }

                                                            @Override
                                                            protected void onSuccess(Object o) throws IOException {
                                                                if (o != null) {
                                                                    // Tags the packet message with the same marker
                                                                    // string the check above looks for, so a later
                                                                    // matching text skips it. Failures of this write are
                                                                    // ignored.
                                                                    RongIM.getInstance().setMessageExtra(m.getMessageId(), "领取过了", new RongIMClient.ResultCallback<Boolean>() {
                                                                        @Override
                                                                        public void onSuccess(Boolean aBoolean) {

                                                                        }

                                                                        @Override
                                                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                                                        }
                                                                    });
                                                                    // Waits 1000 ms on a new Handler before opening
                                                                    // GetRedInfoActivity. The Handler binds to the
                                                                    // current thread's looper.
                                                                    new Handler().postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            Intent intent = new Intent(ConversationActivity.this, GetRedInfoActivity.class);
                                                                            GetRedInfoActivity.RedInfo redInfo = new GetRedInfoActivity.RedInfo();
                                                                            redInfo.setMoneyId("" + myRedPacketMessage.getMoneyID());
                                                                            redInfo.setUserHead("" + myRedPacketMessage.getUserInfo().getPortraitUri().toString());
                                                                            redInfo.setUserName("" + myRedPacketMessage.getUserInfo().getName());
                                                                            redInfo.setDesc("" + myRedPacketMessage.getDesc());
                                                                            redInfo.setTargetId(conversationBean.getmTargetId());
                                                                            redInfo.setConversationType(conversationBean.getmConversationType());
                                                                            // Sender head, name, desc, money id and conversation
                                                                            // are passed as JSON under the extra key "asejfise".
                                                                            intent.putExtra("asejfise", GsonUtils.beanToJson(redInfo));
                                                                            startActivity(intent);
                                                                        }
                                                                    }, 1000);
                                                                }
                                                            }

                                                            @Override
                                                            protected void onError(ApiException e) {

                                                            }
                                                        });
                                                // Returning after the first eligible packet means
                                                // each sent text claims at most one packet.
                                                return;

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
                // Returned before the history callback runs, so the outgoing text is never altered
                // by the claim logic.
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
    }


    //获取activity的布局资源文件
    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }


    /**
     * Set in initData. It is null before then, and every handler that reads it assumes it has been
     * set.
     */
    private ConversationBean conversationBean;

    /**
     * Handles greenrobot events on the main thread after the base class's own handling.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity entity) {
        super.onMainEvent(entity);
        // Type 3333 closes this conversation screen.
        if (entity.getType() == 3333) {
            finish();
        }
        if (entity.getType() == 99) {
            // Type 99 must carry a PoiItem as its data, or this cast fails.
            PoiItem poiItem = (PoiItem) entity.getData();

            // The area name becomes the location label. The null last argument means no map
            // thumbnail URI.
            LocationMessage locationMessage = LocationMessage.obtain(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getAdName(), null);
            Message message = Message.obtain(conversationBean.getmTargetId(),
                    conversationBean.getmConversationType(), locationMessage);
            // The location is sent to the current target with no push text and no send callback.
            RongIM.getInstance().sendLocationMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
        }
    }

    /**
     * Carries the conversation type and target id between screens as Gson JSON. userInfo is
     * serialized with it, although this class never reads it.
     */
    public static class ConversationBean {
        private UserInfo userInfo;

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        private Conversation.ConversationType mConversationType;
        private String mTargetId;

        public void setmConversationType(Conversation.ConversationType mConversationType) {
            this.mConversationType = mConversationType;
        }

        public Conversation.ConversationType getmConversationType() {
            return mConversationType;
        }

        public void setmTargetId(String mTargetId) {
            this.mTargetId = mTargetId;
        }

        public String getmTargetId() {
            return mTargetId;
        }
    }
}
