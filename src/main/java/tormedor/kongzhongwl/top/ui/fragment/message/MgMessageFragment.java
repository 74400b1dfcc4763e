/*
 * Customizes RongIM's conversation list. It keeps the adapter it creates so that clicks can look
 * up the tapped conversation. It routes taps by conversation type and turns portrait taps into
 * server lookups. Private and group conversations open ConversationActivity, and system
 * conversations open SystemActivity, each with a JSON ConversationBean holding the target id and
 * type; a system tap also clears that conversation's unread status. A portrait tap on a private
 * conversation searches the user by target id, and one on a group searches the group number; other
 * conversation types do nothing in either handler.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.bean.GroupBeanForSearch;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.activity.message.GroupInfoActivity;
import tormedor.kongzhongwl.top.ui.activity.message.SystemActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MgMessageFragment extends ConversationListFragment {

    /**
     * Set only in onResolveAdapter, so it stays null until the parent fragment has asked for its
     * adapter; getmAdapter returns it as is.
     */
    private ConversationListAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public ConversationListAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The context passed in is not used; the adapter is built from the fragment's own
        // getContext().
        mAdapter = new ConversationListAdapter(getContext());
        return mAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        ConversationActivity.ConversationBean conversationBean = new ConversationActivity.ConversationBean();
        // The list position is one ahead of the adapter index; for example, a tap at list position
        // 3 reads adapter item 2. Private and group chats share this path and differ only in the
        // stored type.
        if (getmAdapter().getItem(position - 1).getConversationType() == Conversation.ConversationType.PRIVATE || getmAdapter().getItem(position - 1).getConversationType() == Conversation.ConversationType.GROUP) {
            conversationBean.setmTargetId(getmAdapter().getItem(position - 1).getConversationTargetId());
            conversationBean.setmConversationType(getmAdapter().getItem(position - 1).getConversationType());
            Intent intent = new Intent(getActivity(), ConversationActivity.class);
            intent.putExtra("message", new Gson().toJson(conversationBean));
            Logger.e("SB250:" + conversationBean.getmTargetId());
            startActivity(intent);
        }
        // This is a separate if, not an else, but a conversation has one type, so at most one of
        // the two branches runs per tap.
        if (getmAdapter().getItem(position - 1).getConversationType() == Conversation.ConversationType.SYSTEM) {
            conversationBean.setmTargetId(getmAdapter().getItem(position - 1).getConversationTargetId());
            conversationBean.setmConversationType(getmAdapter().getItem(position - 1).getConversationType());
            Intent intent = new Intent(getActivity(), SystemActivity.class);
            intent.putExtra("message", new Gson().toJson(conversationBean));
            startActivity(intent);
            // Both callbacks are empty, so the outcome of clearing the unread status is neither
            // reported nor retried. The system screen has already been started by this point.
            RongIM.getInstance().clearMessagesUnreadStatus(getmAdapter().getItem(position - 1).getConversationType(), getmAdapter().getItem(position - 1).getConversationTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });

        }


    }


    @Override
    public void onPortraitItemClick(View view, UIConversation uiConversation) {
        if (uiConversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            SearchUserBean bean = new SearchUserBean();
            SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
            // The search sends the current user's id and JWT, with the tapped conversation's
            // target id as the search condition.
            dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
            bean.setToken(UserInfos.getUserInfo().getJwt() + "");
            dataBean.setCondition(uiConversation.getConversationTargetId() + "");
            bean.setData(dataBean);
            HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(bean)).subscribe(new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d) {

                }

                // Failures are dropped without a message, so a failed portrait tap simply does
                // nothing.
                @Override
                protected void onError(ApiException e) {

                }

                @Override
                protected void onSuccess(Object result) {
                    UserSearchInfoBean searchInfoBean = GsonUtils.jsonToEntity(result.toString(), UserSearchInfoBean.class);
                    // A response that parses to null shows a centered toast instead of opening the
                    // profile screen.
                    if (searchInfoBean != null) {
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        intent.putExtra("aaaa", GsonUtils.beanToJson(searchInfoBean));
                        startActivity(intent);
                    } else {
                        ToastUtils.getInstance().showCenter("未搜索到相关用户");
                    }
                }
            });
        } else if (uiConversation.getConversationType() == Conversation.ConversationType.GROUP) {
            GroupBeanForSearch bean = new GroupBeanForSearch();
            GroupBeanForSearch.DataBean dataBean = new GroupBeanForSearch.DataBean();
            // For group conversations, the RongIM target id is sent to the server as the group
            // number.
            dataBean.setGroupNumber(uiConversation.getConversationTargetId() + "");
            dataBean.setUserid(UserInfos.getUserInfo().getId());
            bean.setData(dataBean);
            HttpRxObservable.getObservable(ApiUtils.getUserApi().searchGroup(bean)).subscribe(new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d) {

                }

                @Override
                protected void onSuccess(Object result) {
                    List<GroupInfoBean> list = GsonUtils.jsonToList(result.toString(), GroupInfoBean.class);
                    // An empty result returns without feedback; otherwise only the first match is
                    // passed to GroupInfoActivity.
                    if (list.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
                    intent.putExtra("infoaaa", GsonUtils.beanToJson(list.get(0)));
                    startActivity(intent);
                }

                @Override
                protected void onError(ApiException e) {

                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
