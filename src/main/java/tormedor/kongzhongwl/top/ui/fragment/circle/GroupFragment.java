/*
 * Lists nearby groups and opens a group's info screen on a tap. getData sends the same nearby
 * query as the posts tab, but with 3 as the fifth argument and the nearGroup endpoint, and each
 * reply replaces the whole list. A tap on a row and a tap on the row's head, which this fragment
 * receives as the adapter's listener, both mark the item as a group and pass it as JSON to
 * GroupInfoActivity.
 */
package tormedor.kongzhongwl.top.ui.fragment.circle;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.QueryNearDynamic;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.message.GroupInfoActivity;
import tormedor.kongzhongwl.top.ui.adapter.GroupAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 附近的群
 */
public class GroupFragment extends BaseRecyclerFragment<GroupInfoBean> implements GroupAdapter.onHeadClickLisenter{
    private ArrayList<String> mList =new ArrayList<>();

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Gives the refresh layout a white background each time an adapter is built.
        refreshLayout.setBackground(ContextCompat.getDrawable(getContext(),R.color.white));
        GroupAdapter groupAdapter = new GroupAdapter(getActivity(), mList);
        groupAdapter.setOnHeadClickLisenter(this);
        return groupAdapter;

    }

    @Override
    public void itemClick(Object data, int type) {
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        // The row is looked up by the type argument as an adapter index; the data argument is not
        // read.
        GroupInfoBean dataBean1 = (GroupInfoBean) baseRecyclerAdapter.getItem(type);
        // Sets the flag on the row's own object, not a copy, so the item in the list keeps isGroup
        // 1 afterwards.
        dataBean1.setIsGroup(1);
        intent.putExtra("infoaaa", GsonUtils.beanToJson(dataBean1));
        startActivity(intent);

    }
    @Override
    public void itemLongClick(Object data, int type) {

    }

    @Override
    public void loadingData() {
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Takes the user from HQSJApplication.userInfo; with none, the refresh view stops and no
        // request is sent.
        UserInfos userInfos= HQSJApplication.userInfo;
        if (userInfos==null){
            stopRefreshView();
            return;
        }
        // Same query shape as the posts tab, but with 3 as the fifth argument; page is sent, and
        // nothing in this class changes it.
        QueryNearDynamic nearDynamic = new QueryNearDynamic(0,new int[]{},
                userInfos.getY(),userInfos.getX(),3,userInfos.getId(),page);

        HttpRxObservable.getObservable(ApiUtils.getUserApi().nearGroup(new RequestDate<QueryNearDynamic>(nearDynamic))).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
                // Empties the list, hides the loading dialog and stops the refresh view.
                baseRecyclerAdapter.clear();
                baseRecyclerAdapter.setList(null);
                // Error path only: the loading dialog is hidden here and not on success.
                hideLoadingDialog();
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object response) {
                Logger.e("3333333333-111->"+response);
                Type listType = new TypeToken<List<GroupInfoBean>>() {}.getType();
                List<GroupInfoBean> list= new Gson().fromJson(response.toString(),listType);
                // The list is cleared before the reply is checked, so an empty or null reply
                // leaves no rows and shows "暂无数据".
                baseRecyclerAdapter.clear();
                if (list==null||list.size()==0){
                    ToastUtils.getInstance().showCenter("暂无数据");
                }else {
                    baseRecyclerAdapter.clear();
                    baseRecyclerAdapter.setList(list);
                }
                stopRefreshView();
            }
        });
    }

    @Override
    public void onHeadClick(int position) {
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        GroupInfoBean dataBean1 = (GroupInfoBean) baseRecyclerAdapter.getItem(position);
        dataBean1.setIsGroup(1);
        intent.putExtra("infoaaa", GsonUtils.beanToJson(dataBean1));
        startActivity(intent);

    }
}
