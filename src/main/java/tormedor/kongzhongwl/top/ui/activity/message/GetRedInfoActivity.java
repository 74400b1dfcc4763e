/*
 * Shows a red packet's sender, how much of it is left and who received it. initView parses the
 * RedInfo JSON passed under MESSAGESS, fills the sender's name, avatar and description, and sends
 * an event of type 3333. loadingData requests the claim result with the packet id and the user's
 * circleno, then updates the header message and replaces the list. The back arrow and the hardware
 * back key both reopen ConversationActivity for the conversation stored in RedInfo. redInfo is set
 * in initView and read by getData and both back paths.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.utils.eventbus.EventBusUtils;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GetRedBean;
import tormedor.kongzhongwl.top.bean.RedGetBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.adapter.GetInfoAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;

public class GetRedInfoActivity extends BaseRecyclerActivity<RedGetBean.ReceiverDTOSBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.navigation_bar)
    ConstraintLayout navigationBar;
    @BindView(R.id.header_view)
    LinearLayout headerView;

    /**
     * Handed to the adapter at creation; later results replace the adapter's contents through
     * setList.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Intent extra key under which callers must put the RedInfo JSON.
     */
    public static final String MESSAGESS = "asejfise";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_red_info;
    }


    @Override
    public BaseRecyclerAdapter getAdapter() {
        return new GetInfoAdapter(this, mList);
    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void itemLongClick(Object o, int position) {

    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .titleBar(navigationBar)
                .init();

        // Must succeed here, since getData and both back paths read redInfo without checks.
        redInfo = GsonUtils.jsonToEntity(getIntent().getStringExtra(MESSAGESS), RedInfo.class);
        name.setText(redInfo.getUserName() + "的红包");
        Glide.with(this).load("" + redInfo.getUserHead()).into(head);
        desc.setText(redInfo.getDesc() + "");
        EventBusEntity entity = new EventBusEntity();
        // Sends an event of type 3333 as soon as the screen opens.
        entity.setType(3333);
        EventBusUtils.getInstance().sendMessage(entity);
    }

    @Override
    protected void initData() {
        super.initData();
        // Pull-to-refresh and load-more are off, so the list is filled only through loadingData.
        setLoadMore(false);
        setRefresh(false);
        title.setText("杭圈红包");
        title.setTextColor(Color.parseColor("#FFFFFF"));

    }

    private void getData() {
        GetRedBean bean = new GetRedBean();
        bean.setToken(UserInfos.getUserInfo().getJwt() + "");
        GetRedBean.DataBean dataBean = new GetRedBean.DataBean();
        // The packet id and the user's circle number go to the server as strings.
        dataBean.setEid(redInfo.getMoneyId() + "");
        dataBean.setCircleno(UserInfos.getUserInfo().getCircleno() + "");

        bean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getRed(bean))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMessage() + "");
                        // Logs the request payload together with the server's error text.
                        Log.e("红包领取失败44", e.getMsg() + "...." + GsonUtils.beanToJson(bean.getData()));

                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {

                        Log.e("红包领取成功44", o.toString());
                        if (o != null) {
                            RedGetBean bean = GsonUtils.jsonToEntity(o.toString(), RedGetBean.class);
                            // The "0" check compares isUncollected as text: 0 shows "红包已领取完毕", and
                            // any other value shows the count, e.g. uncollectedNum 3 gives
                            // "当前剩余3个红包".
                            message.setText((bean.getIsUncollected() + "").equals("0") ? "红包已领取完毕" : "当前剩余" + bean.getUncollectedNum() + "个红包");
                            // Clears the list before setting it, so the list is replaced rather
                            // than added to.
                            baseRecyclerAdapter.clear();
                            baseRecyclerAdapter.setList(bean.getReceiverDTOS());
                            stopRefreshView();
                        }

                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }

                });
    }

    @Override
    public void loadingData() {
        getData();
    }

    @OnClick({R.id.back, R.id.message})
    public void onViewClicked(View view) {
        // message is bound here but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.back:
                // Reopens the chat by passing a ConversationBean, as JSON under "message", built
                // from the stored target id and conversation type.
                ConversationActivity.ConversationBean conversationBean = new ConversationActivity.ConversationBean();
                conversationBean.setmTargetId(redInfo.getTargetId());
                conversationBean.setmConversationType(redInfo.getConversationType());
                Intent intent = new Intent(this, ConversationActivity.class);
                intent.putExtra("message", new Gson().toJson(conversationBean));
                startActivity(intent);
                finish();
                break;
        }
    }

    private RedInfo redInfo;

    /**
     * Gson-filled payload from the caller: targetId and conversationType identify the chat to
     * return to, moneyId goes to the claim request, and desc, userHead and userName are shown in
     * the header.
     */
    public static class RedInfo {
        private Conversation.ConversationType conversationType;
        private String targetId;

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public void setConversationType(Conversation.ConversationType conversationType) {
            this.conversationType = conversationType;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        private String desc;
        private String moneyId;
        private String userHead;
        private String userName;


        public String getMoneyId() {
            return moneyId;
        }

        public void setMoneyId(String moneyId) {
            this.moneyId = moneyId;
        }

        public String getUserHead() {
            return userHead;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key repeats the back arrow's navigation, and super.onKeyDown still runs
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConversationActivity.ConversationBean conversationBean = new ConversationActivity.ConversationBean();
            conversationBean.setmTargetId(redInfo.getTargetId());
            conversationBean.setmConversationType(redInfo.getConversationType());
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("message", new Gson().toJson(conversationBean));
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
