/*
 * Lists the groups the logged-in user belongs to, and opens a group's detail screen when a row or
 * its head image is tapped. loadingData posts the user's id to the server's my-group endpoint. On
 * success, each group's id, name and image go into RongIM's group-info cache before the list is
 * handed to the shared adapter; on failure the list is set to null. An EventBus event of type
 * 2019102301 clears the adapter and reloads. Row taps and head taps both serialize the tapped bean
 * to JSON and pass it to GroupInfoActivity under the same extra key.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;

import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.SearchMyGroupBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.message.GroupInfoActivity;
import tormedor.kongzhongwl.top.ui.adapter.MgGroupAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MgGroupFragment extends BaseRecyclerFragment<GroupInfoBean> implements OnHeadClickLietener {
    /**
     * Handed to the adapter when it is built; nothing in this class adds to or reads this list.
     */
    private ArrayList<String> mList = new ArrayList<>();

    @Override
    public BaseRecyclerAdapter getAdapter() {
        MgGroupAdapter adapter = new MgGroupAdapter(getActivity(), mList);
        // Registers this fragment so that taps on a row's head image reach onHeadClick rather than
        // itemClick.
        adapter.setHeadClickLietener(this);
        return adapter;
    }

    @Override
    public void itemClick(Object item, int position) {
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        GroupInfoBean bean = (GroupInfoBean) baseRecyclerAdapter.getItem(position);
        // These flags are set on the adapter's own item, not a copy, so the row keeps them after
        // the detail screen opens.
        bean.setIsGroup(1);
        bean.setIsGroupMember("1");
        // onHeadClick uses the same "infoaaa" key and JSON form, so both entry points hand the
        // detail screen identical data.
        intent.putExtra("infoaaa", GsonUtils.beanToJson(bean));
        startActivity(intent);
    }

    @Override
    public void itemLongClick(Object item, int position) {

    }

    @Override
    public void loadingData() {
        // The server returns every group in one response, so load-more paging is switched off.
        setLoadMore(false);
        SearchMyGroupBean bean = new SearchMyGroupBean();
        SearchMyGroupBean.DataBean dataBean = new SearchMyGroupBean.DataBean();
        dataBean.setUserid(UserInfos.getUserInfo().getId());
        bean.setData(dataBean);
        // The request carries only the current user's id; the response body is parsed as a JSON
        // list in onSuccess.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().myGroup(bean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // A failed request replaces the shown rows with null instead of keeping the old
                // ones. The refresh view is stopped in both outcomes.
                baseRecyclerAdapter.setList(null);
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object result) {
                List<GroupInfoBean> beans = GsonUtils.jsonToList(result.toString(), GroupInfoBean.class);
                for (GroupInfoBean group : beans) {
                    // The numeric gid is turned into a String for the cache key. A null image
                    // becomes an empty string before Uri.parse, so every group gets a cache entry
                    // even without an image.
                    RongIM.getInstance().refreshGroupInfoCache(new Group(group.getGid() + "", group.getGname(), Uri.parse((group.getGroupimage() != null ? group.getGroupimage() : "") + "")));
                }
                baseRecyclerAdapter.setList(beans);
                stopRefreshView();

            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity entity) {
        super.onMainEvent(entity);
        switch (entity.getType()) {
            case 2019102301:
                // The rows are cleared first, so stale groups are gone while the new request is in
                // flight.
                baseRecyclerAdapter.clear();
                loadingData();
                break;
        }
    }

    @Override
    public void onHeadClick(View view, int position) {
        Intent intent = new Intent(getActivity(), GroupInfoActivity.class);
        // Same steps as itemClick, but reached from the head image; position indexes the adapter's
        // current list.
        GroupInfoBean bean = (GroupInfoBean) baseRecyclerAdapter.getItem(position);
        bean.setIsGroup(1);
        bean.setIsGroupMember("1");
        intent.putExtra("infoaaa", GsonUtils.beanToJson(bean));
        startActivity(intent);
    }
}
