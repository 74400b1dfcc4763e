/*
 * Loads users from getMyAttentionUser with query type 1 into a MgAttentionAdapter, one page at a
 * time, and copies each user into RongIM's user cache for chat display. The page counter advances
 * only after a non-empty response, so repeated loads move forward until the server returns an
 * empty page. A row tap opens a private conversation. An avatar tap looks the user up by circleno
 * and opens MessageActivity. Bus event 2019102302 resets to page 1 and reloads.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;

import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.bean.MyAttentionSearchBean;
import tormedor.kongzhongwl.top.bean.MyAttentionUserInfo;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.adapter.MgAttentionAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 关注我的
 */
public class MgFansFragment extends BaseRecyclerFragment<MyAttentionUserInfo> implements OnHeadClickLietener {
    /**
     * This list is handed to the adapter's constructor and is not filled anywhere in this class.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    public BaseRecyclerAdapter getAdapter() {
        MgAttentionAdapter mgAttentionAdapter = new MgAttentionAdapter(getActivity(), mList);
        mgAttentionAdapter.setHeadClickLietener(this);
        return mgAttentionAdapter;
    }

    @Override
    public void itemClick(Object item, int position) {
        // The row is read from the adapter by position; the item argument is ignored.
        MyAttentionUserInfo myAttentionUserInfo = baseRecyclerAdapter.getItem(position);
        ConversationActivity.ConversationBean conversationBean = new ConversationActivity.ConversationBean();
        conversationBean.setmTargetId(myAttentionUserInfo.getUser().getCircleno() + "");
        conversationBean.setmConversationType(Conversation.ConversationType.PRIVATE);
        String json = new Gson().toJson(conversationBean);
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra("message", json);
        startActivity(intent);
    }

    @Override
    public void itemLongClick(Object item, int position) {

    }

    @Override
    public void loadingData() {
        // There is no page adjustment here. The request sends whatever the counter holds, and
        // onSuccess advances it.
        getMyAttentionList();
    }

    private void getMyAttentionList() {
        MyAttentionSearchBean myAttentionSearchBean = new MyAttentionSearchBean();
        myAttentionSearchBean.setToken(UserInfos.getUserInfo().getJwt() + "");
        MyAttentionSearchBean.DataBean dataBean = new MyAttentionSearchBean.DataBean();
        dataBean.setUserid(UserInfos.getUserInfo().getId());
        // page is shared state from BaseRecyclerFragment and is read when the request is built. A
        // second load started before the first one answers sends the same page number.
        dataBean.setPageNo(page);
        dataBean.setQueryType(1);
        myAttentionSearchBean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyAttentionUser(myAttentionSearchBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // A failure leaves page unchanged, so the next load asks for the same page again.
                baseRecyclerAdapter.setList(null);
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object o) {
                List data = GsonUtils.jsonToList(o.toString(), MyAttentionUserInfo.class);
                // Rows are replaced only for page 1; later pages are appended. For example, page 1
                // with 10 users clears the list, adds 10 rows and sets page to 2. A later empty
                // page 2 adds nothing and leaves page at 2.
                if (page == 1) {
                    baseRecyclerAdapter.clear();
                }
                for (MyAttentionUserInfo myAttentionUserInfo : (List<MyAttentionUserInfo>) data) {
                    baseRecyclerAdapter.addItem(myAttentionUserInfo);
                    UserInfo userInfo = new UserInfo(myAttentionUserInfo.getUser().getCircleno() + "", myAttentionUserInfo.getUser().getUsername() + "", Uri.parse((myAttentionUserInfo.getUser().getUserImages() + "").contains("http") ? myAttentionUserInfo.getUser().getUserImages() : "http://images.example/" + myAttentionUserInfo.getUser().getUserImages()));
                    userInfo.setExtra(myAttentionUserInfo.getIsVip() + "");
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
                // A non-empty page moves on, so load more asks for the next one.
                if (data.size() > 0) {
                    page++;
                }
                stopRefreshView();
            }
        });
    }

    @Override
    public void onHeadClick(View v, int position) {
        MyAttentionUserInfo userinfo = baseRecyclerAdapter.getItem(position);
        SearchUserBean searchUserInfoBean = new SearchUserBean();
        SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
        dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
        searchUserInfoBean.setToken(UserInfos.getUserInfo().getJwt() + "");
        // The lookup uses the row's circleno as the search condition, the same id that chat
        // targets use.
        dataBean.setCondition(userinfo.getUser().getCircleno() + "");
        searchUserInfoBean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(searchUserInfoBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                stopRefreshView();
                // A failed lookup stops the refresh indicator and asks the user to try again
                // later.
                ToastUtils.getInstance().showCenter("搜索失败，请稍后重试");
            }

            @Override
            protected void onSuccess(Object o) {
                stopRefreshView();
                UserSearchInfoBean userInfoBean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                // Only a null parse result is treated as no user found.
                if (userInfoBean != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    // The found user reaches MessageActivity as JSON under the extra key "aaaa".
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userInfoBean));
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainEvent(EventBusEntity eventBusEntity) {
        super.onMainEvent(eventBusEntity);
        // Event type 2019102302 clears the rows and reloads from page 1.
        if (eventBusEntity.getType() == 2019102302){
            page = 1;
            // Clearing first means the page 1 response rebuilds the list from empty.
            baseRecyclerAdapter.clear();
            loadingData();
        }
    }
}
