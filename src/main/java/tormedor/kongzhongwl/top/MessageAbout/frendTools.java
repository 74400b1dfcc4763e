/*
 * Refreshes RongIM's local caches of group and user display info from the app server, and wraps
 * two other user requests. refreshFriendList starts three independent requests: the user's groups,
 * fans and followed users. Each request is built from the logged-in user in UserInfos and writes
 * its results into RongIM's group or user cache as it arrives, in no fixed order. Server errors on
 * these refresh calls are dropped silently. The other methods send a user search only when RongIM
 * has no cached entry for that id, and send a friend request whose outcome is shown as a toast.
 */
package tormedor.kongzhongwl.top.MessageAbout;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;

import java.util.List;

import tormedor.kongzhongwl.top.bean.AddFriendBean;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.MyAttentionSearchBean;
import tormedor.kongzhongwl.top.bean.MyAttentionUserInfo;
import tormedor.kongzhongwl.top.bean.SearchMyGroupBean;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * @describe 管理好友、群信息
 */
public class frendTools {
    /**
     * The current user id always comes from the static UserInfos.getUserInfo(), so a logged-in
     * user must be set before this runs.
     */
    public static void refreshFriendList(UserInfos useinfo) {
        SearchMyGroupBean searchMyGroupBean = new SearchMyGroupBean();
        SearchMyGroupBean.DataBean dataBean = new SearchMyGroupBean.DataBean();
        dataBean.setUserid(UserInfos.getUserInfo().getId());
        searchMyGroupBean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().myGroup(searchMyGroupBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onSuccess(Object o) {
                // The payload is read as a JSON array of groups. Each group is cached under its
                // gid turned into a string, and a null groupimage becomes an empty Uri string
                // rather than the text "null".
                String data = o.toString();
                List<GroupInfoBean> groupInfoBeans = GsonUtils.jsonToList(data, GroupInfoBean.class);
                for (GroupInfoBean groupInfoBean : groupInfoBeans) {
                    RongIM.getInstance().refreshGroupInfoCache(new Group("" + groupInfoBean.getGid(), groupInfoBean.getGname(),
                            Uri.parse(groupInfoBean.getGroupimage() != null ? "" + groupInfoBean.getGroupimage() : "")));
                }
            }

            @Override
            protected void onError(ApiException e) {
            }
        });
        //获取好友列表,更新信息
        getFans();
        // getFans and getAtten each start their own request, so all three responses may update the
        // cache in any order. A user who is both a fan and followed is cached twice under the same
        // key, and whichever write lands last decides whether the entry carries the VIP extra.
        getAtten();
    }

    @SuppressLint("CheckResult")
    private static void getAtten() {
        MyAttentionSearchBean myAttentionSearchBean = new MyAttentionSearchBean();
        myAttentionSearchBean.setToken("" + UserInfos.getUserInfo().getJwt());
        MyAttentionSearchBean.DataBean dataBean = new MyAttentionSearchBean.DataBean();
        dataBean.setUserid(UserInfos.getUserInfo().getId());
        // Only page 1 is requested, so followed users beyond the first page are not refreshed by
        // this call.
        dataBean.setPageNo(1);
        dataBean.setQueryType(0);
        //查询类型 0关注 1粉丝
        myAttentionSearchBean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyAttentionUser(myAttentionSearchBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onSuccess(Object o) {
                String data = o.toString();
                List<MyAttentionUserInfo> userInfos = GsonUtils.jsonToList(data, MyAttentionUserInfo.class);
                for (MyAttentionUserInfo userinf : userInfos) {
                    // Users are keyed by circleno, not by id. An image path that contains "http"
                    // anywhere is used as is; any other path is prefixed with the image host. A
                    // null path becomes the text "null" through the string concatenation, fails
                    // the check and also gets the prefix.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + userinf.getUser().getCircleno(),
                            "" + userinf.getUser().getUsername(), Uri.parse(("" + userinf.getUser().getUserImages()).contains("http") ? userinf.getUser().getUserImages() : "http://image.example/" + userinf.getUser().getUserImages())));
                }
            }

            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    /**
     * Same request as getAtten but with queryType 1 for fans. The only difference is that each
     * fan's isVip value is also stored as text in the UserInfo extra field.
     */
    @SuppressLint("CheckResult")
    private static void getFans() {
        MyAttentionSearchBean myAttentionSearchBean = new MyAttentionSearchBean();
        myAttentionSearchBean.setToken("" + UserInfos.getUserInfo().getJwt());
        MyAttentionSearchBean.DataBean dataBean = new MyAttentionSearchBean.DataBean();
        dataBean.setUserid(UserInfos.getUserInfo().getId());
        dataBean.setPageNo(1);
        dataBean.setQueryType(1);
        //查询类型 0关注 1粉丝
        myAttentionSearchBean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getMyAttentionUser(myAttentionSearchBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onSuccess(Object o) {
                String data = o.toString();
                List<MyAttentionUserInfo> userInfos = GsonUtils.jsonToList(data, MyAttentionUserInfo.class);
                for (MyAttentionUserInfo userinf : userInfos) {
                    UserInfo userinfo = new UserInfo("" + userinf.getUser().getCircleno(), "" + userinf.getUser().getUsername(),
                            Uri.parse(("" + userinf.getUser().getUserImages()).contains("http") ? userinf.getUser().getUserImages() : "http://image.example/" + userinf.getUser().getUserImages()));
                    userinfo.setExtra("" + userinf.getIsVip());
                    RongIM.getInstance().refreshUserInfoCache(userinfo);
                }
            }

            @Override
            protected void onError(ApiException e) {
            }
        });
    }

    /**
     * @param id 用户id,本地无缓存时向服务器查询
     */
    @SuppressLint("CheckResult")
    public static void findUserById(String id) {
        // RongIM's local user cache is checked first; a server search is only sent on a miss, with
        // the requested id as the search condition and the logged-in user's id as userid.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(id);
        if (userInfo == null) {
            SearchUserBean searchUserBean = new SearchUserBean();
            SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
            dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
            dataBean.setCondition(id);
            searchUserBean.setData(dataBean);
            HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(searchUserBean)).subscribe(new HttpRxObserver() {
                @Override
                protected void onStart(Disposable disposable) {
                }

                @Override
                protected void onSuccess(Object o) {
                }

                @Override
                protected void onError(ApiException e) {
                }

            });
        }
    }

    /**
     * @param id 发送添加好友信息
     */
    @SuppressLint("CheckResult")
    public static void sendMessageToGetFriend(String id) {
        AddFriendBean addFriendBean = new AddFriendBean();
        AddFriendBean.DataBean dataBean = new AddFriendBean.DataBean();
        dataBean.setUid(UserInfos.getUserInfo().getId());
        // id must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException before any request is sent.
        dataBean.setTarget(Integer.parseInt(id));
        dataBean.setMessage("想添加你为好友");
        addFriendBean.setData(dataBean);
        // Both outcomes are shown as toasts, and the failure toast appends the message carried by
        // the ApiException.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().addFriend(addFriendBean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showToast("好友请求发送成功");
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.showToast("请求发送失败:" + e.getMsg());
            }
        });
    }
}
