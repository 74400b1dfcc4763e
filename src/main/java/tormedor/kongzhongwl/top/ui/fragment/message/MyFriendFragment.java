/*
 * Shows the user's friend list, opening a private chat on a row tap and a user profile on a
 * head-image tap. getData, run by both initData and loadingData, posts the user's id to the
 * friend-list endpoint. Each returned friend is written into RongIM's user-info cache, keyed by
 * its fcircleno with the VIP flag as extra, and then the adapter's rows are cleared and replaced.
 * An EventBus event of type 2019102302 clears and reloads. The head-tap handler searches the
 * server for the friend's fcircleno and, on a result, opens MessageActivity with it as JSON.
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
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.bean.FirendBean;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserFriendBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.adapter.FriendAdaoter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFriendFragment extends BaseRecyclerFragment<UserFriendBean> {
    @Override
    public BaseRecyclerAdapter getAdapter() {
        FriendAdaoter adaoter = new FriendAdaoter(getContext());
        adaoter.setHeadClickLietener(new OnHeadClickLietener() {
            @Override
            public void onHeadClick(View view, int position) {
                // The friend is read from the adapter at tap time, so position must index the list
                // currently shown.
                UserFriendBean bean = (UserFriendBean) baseRecyclerAdapter.getItem(position);
                SearchUserBean bean1 = new SearchUserBean();
                SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
                dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
                bean1.setToken(UserInfos.getUserInfo().getJwt() + "");
                // fcircleno is the search condition here; the same value is the RongIM user id
                // cached in getData and the chat target in itemClick.
                dataBean.setCondition(bean.getFcircleno() + "");
                bean1.setData(dataBean);
                HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(bean1)).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure only a centered toast is shown, and no screen opens.
                        ToastUtils.getInstance().showCenter("获取用户信息失败，请稍后重试");
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        stopRefreshView();
                        // A response that parses to null falls through to the not-found toast
                        // below instead of opening MessageActivity.
                        UserSearchInfoBean searchInfoBean = GsonUtils.jsonToEntity(result.toString(), UserSearchInfoBean.class);
                        if (searchInfoBean != null) {
                            Intent intent = new Intent(getActivity(), MessageActivity.class);
                            intent.putExtra("aaaa", GsonUtils.beanToJson(searchInfoBean));
                            startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showCenter("未搜索到相关用户");
                        }
                    }
                });
            }
        });
        return adaoter;
    }

    @Override
    public void itemClick(Object item, int position) {
        ConversationActivity.ConversationBean bean = new ConversationActivity.ConversationBean();
        // The friend's fcircleno becomes the private-chat target id, matching the id under which
        // getData cached the friend's name and avatar in RongIM.
        bean.setmTargetId(baseRecyclerAdapter.getItem(position).getFcircleno() + "");
        // Row taps always open a one-to-one chat; groups are handled by a separate fragment.
        bean.setmConversationType(Conversation.ConversationType.PRIVATE);
        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra("message", new Gson().toJson(bean));
        startActivity(intent);
    }

    @Override
    public void itemLongClick(Object item, int position) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity entity) {
        super.onMainEvent(entity);
        switch (entity.getType()) {
            // The rows are cleared before the reload, so no stale friends stay visible during the
            // request.
            case 2019102302:
                baseRecyclerAdapter.clear();
                loadingData();
                break;
        }
    }

    @Override
    protected void initData() {
        // The first load and every refresh go through the same request in getData.
        getData();
    }

    @Override
    public void loadingData() {
        getData();
    }

    private void getData() {
        FirendBean bean = new FirendBean();
        FirendBean.DataBean dataBean = new FirendBean.DataBean();
        dataBean.setUserid(UserInfos.getUserInfo().getId());
        bean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getFriendList(bean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object result) {
                Logger.e("3SEFSEFSEF->" + result);
                GsonUtils gsonUtils = new GsonUtils();
                List<UserFriendBean> list = gsonUtils.jsonToList(result.toString(), UserFriendBean.class);
                for (UserFriendBean friendBean : list) {
                    // A null image URL becomes an empty string before Uri.parse, so friends
                    // without an avatar are still cached.
                    UserInfo userInfo = new UserInfo(friendBean.getFcircleno(), friendBean.getUserName(), Uri.parse(friendBean.getImageUrl() != null ? friendBean.getImageUrl() : ""));
                    // The VIP flag is stored as text in the user's extra field; for example, 1
                    // becomes "1".
                    userInfo.setExtra(friendBean.getIsVip() + "");
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
                // The existing rows are emptied first, so a refresh replaces the list rather than
                // adding the new friends after the old ones.
                baseRecyclerAdapter.getListData().clear();
                baseRecyclerAdapter.setList(list);
                stopRefreshView();
            }
        });
    }
}
