/*
 * Shows a paged list of system messages for the current user and lets the user accept or decline
 * an entry, or look up the user behind it. getData fetches pages through qzsq, and page 1 replaces
 * the list. The adapter sends head, accept and decline taps back through the onItemClick
 * callbacks. Accept and decline both send cljq and then reload from page 1. While the screen is
 * open, a Rong IM message interceptor reacts to each SYSTEM message by clearing the unread status
 * of the conversation passed in the intent and reloading page 1. onDestroy removes that
 * interceptor and the unread observer added in initData.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.CltoGroup;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.SystemBean;
import tormedor.kongzhongwl.top.bean.SystemGetBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.adapter.SystermAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SystemActivity extends BaseRecyclerActivity<SystemBean> implements SystermAdapter.onItemClick {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation_bar)
    ConstraintLayout navigationBar;
    /**
     * The observer's body is empty; it is one fixed instance so that the same object can be added
     * in initData and removed in onDestroy.
     */
    private final IUnReadMessageObserver unReadObserver = i -> {

    };

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Registers this activity as the adapter's tap listener, so onHeadClick, sureBtnClick and
        // disSurBentClick receive the tapped row's position.
        SystermAdapter systermAdapter=new SystermAdapter(context);
        systermAdapter.setOnItemClick1(this);
        return systermAdapter;
    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void itemLongClick(Object o, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("系统消息");
        EventBus.getDefault().post(new EventBusEntity(1000));

        // The conversation to mark as read comes from the "message" extra as JSON.
        ConversationActivity.ConversationBean fromJson = GsonUtils.jsonToEntity(getIntent().getStringExtra("message"), ConversationActivity.ConversationBean.class);
        // One unread-count observer is registered for the life of this screen and removed at
        // destroy.
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM};
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver, conversationTypes);
        // Returns false for every message, so the interceptor only reacts and never consumes
        // anything. The read report uses fromJson, parsed above, for the conversation type and
        // target id.
        RongIM.getInstance().setMessageInterceptor(new RongIM.MessageInterceptor() {
            @Override
            public boolean intercept(Message message) {
                switch (message.getConversationType()) {


                    case SYSTEM:
                        //上报已读
                        RongIM.getInstance().clearMessagesUnreadStatus(fromJson.getmConversationType(), fromJson.getmTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                ToastUtils.getInstance().showCenter(""+e.getMessage());
                            }
                        });
                        // Goes back to page 1 so getData clears the list and refetches the first
                        // page, which includes the new message; a user who had scrolled to page 3
                        // is taken back to page 1 rather than fetching page 4.
                        page=1;
                        loadingData();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void loadingData() {
        // Page 0 means nothing has loaded yet, so the first request asks for pageNo 1. Later calls
        // keep the page that getData advanced; after a page-1 success with rows, page is 2.
        if (page==0){
            page++;
        }
        getData();

    }
    private void getData(){
        SystemGetBean systemGetBean=new SystemGetBean();
        systemGetBean.setPageNo(page);
        systemGetBean.setUserid(""+UserInfos.getUserInfo().getId());
        HttpRxObservable.getObservable(ApiUtils.getMineApi().qzsq(new RequestDate<>(systemGetBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // A failure leaves page unchanged, so the next load asks for the same page again;
                // only the refresh indicator stops.
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object o) throws IOException {
                List<SystemBean> list=new ArrayList<>();
                list=GsonUtils.jsonToList(o.toString(), SystemBean.class);
                // Page 1 means a fresh load, so old rows are cleared before the new ones are set;
                // later pages go to setList without a clear.
                if (page==1){
                    baseRecyclerAdapter.clear();
                }
                baseRecyclerAdapter.setList(list);
                // A non-empty page moves on, so load more asks for the next one.
                if (list.size() > 0) {
                    page++;
                }
                // Runs after page has moved on, so the next load-more already points at the
                // following page.
                stopRefreshView();
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    @Override
    public void onHeadClick(View view, int position) {
        SystemBean systemBean= (SystemBean) baseRecyclerAdapter.getItem(position);
        // The tapped view stays disabled until the search answers, so a repeat tap cannot start a
        // second search; both callbacks enable it again.
        view.setEnabled(false);
        SearchUserBean searchUserBean=new SearchUserBean();
        SearchUserBean.DataBean dataBean=new SearchUserBean.DataBean();
        dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
        searchUserBean.setToken(UserInfos.getUserInfo().getJwt()+"");
        // The search condition is this entry's circleno as text, sent with the current user's id
        // and token.
        dataBean.setCondition(systemBean.getCircleno()+"");
        searchUserBean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(searchUserBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter("未搜索到相关用户");
                view.setEnabled(true);

            }

            @Override
            protected void onSuccess(Object o) {
                UserSearchInfoBean userSearchInfoBean=GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                // A null parse result is treated the same as a failed search. Otherwise the whole
                // bean is turned back into JSON and passed to MessageActivity under the "aaaa"
                // extra.
                if (userSearchInfoBean!=null){
                    Intent intent=new Intent(SystemActivity.this,MessageActivity.class);
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                    startActivity(intent);
                }else {
                   ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }

                view.setEnabled(true);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        }); }

    /**
     * Accept sends state 1 with this entry's circleno, gid and gname, plus the current user's id.
     */
    @Override
    public void sureBtnClick(View view, int position) {
        SystemBean systemBean= (SystemBean) baseRecyclerAdapter.getItem(position);
        CltoGroup cltoGroup=new CltoGroup();
        cltoGroup.setCircleno(""+systemBean.getCircleno());
        cltoGroup.setUserid(""+UserInfos.getUserInfo().getId());
        cltoGroup.setGid(""+systemBean.getGid());
        cltoGroup.setGname(""+systemBean.getGname());
        cltoGroup.setState(1);
        HttpRxObservable.getObservable(ApiUtils.getMineApi().cljq(new RequestDate<>(cltoGroup))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(""+e.getMsg());
                // On failure the list reloads from page 1, so the row shows its server state.
                page=1;
                getData();
            }

            @Override
            protected void onSuccess(Object o) throws IOException {
                ToastUtils.getInstance().showCenter("处理成功");
                page=1;
                getData();
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    /**
     * Decline builds the same request as sureBtnClick with state 2, and it also reloads from page
     * 1 after success or failure.
     */
    @Override
    public void disSurBentClick(View view, int position) {
        SystemBean systemBean= (SystemBean) baseRecyclerAdapter.getItem(position);
        CltoGroup cltoGroup=new CltoGroup();
        cltoGroup.setCircleno(""+systemBean.getCircleno());
        cltoGroup.setUserid(""+UserInfos.getUserInfo().getId());
        cltoGroup.setGid(""+systemBean.getGid());
        cltoGroup.setGname(""+systemBean.getGname());
        cltoGroup.setState(2);
        HttpRxObservable.getObservable(ApiUtils.getMineApi().cljq(new RequestDate<>(cltoGroup))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(""+e.getMsg());
                page=1;
                getData();
            }

            @Override
            protected void onSuccess(Object o) throws IOException {
                ToastUtils.getInstance().showCenter("处理成功");
                page=1;
                getData();
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Undoes what initData set up, before super.onDestroy. Without it, later SYSTEM messages
        // would still call clearMessagesUnreadStatus and loadingData on this finished screen.
        RongIM.getInstance().setMessageInterceptor(null);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        super.onDestroy();
    }
}
