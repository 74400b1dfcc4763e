/*
 * Shows the logged-in user's feed of dynamics from followed accounts as a paged list and handles
 * the actions on each row. loadingData calls getCircle, which sends the user's id and the shared
 * page counter, parses the reply as a NearDynam list and hands it to the adapter, clearing the
 * adapter first when page is 1. Row callbacks open a popup, the details screen, the image viewer
 * or the author lookup in showUserByID, or send a thumb change through updaThumb, whose count is
 * updated locally once the server succeeds. getCircle and the thumb action check
 * HQSJApplication.userInfo first: with no user, the load only stops refreshing and a thumb tap
 * opens LoginActivity.
 */
package tormedor.kongzhongwl.top.ui.fragment.attention;

import android.content.Intent;
import android.view.ViewGroup;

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
import tormedor.kongzhongwl.top.bean.CircleOperateBean;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.MyAttentionUserInfo;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.entity.NearDynam;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.DynamicDetailsActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.PActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.adapter.AttentionCircleDynamicAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.PopWindowUtils;
import tormedor.kongzhongwl.top.utils.ScreenUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注动态
 */

public class AtAttentionFragment extends BaseRecyclerFragment<NearDynam> {

    /**
     * Set in getAdapter and returned from it; the row callbacks read items through
     * baseRecyclerAdapter, not through this field.
     */
    private AttentionCircleDynamicAdapter adapter;

    @Override
    public BaseRecyclerAdapter getAdapter() {
        // Builds a new adapter on every call and attaches one listener whose callbacks all receive
        // the tapped row's position.
        adapter = new AttentionCircleDynamicAdapter(getContext());
        adapter.setCircleOperateListener(new AttentionCircleDynamicAdapter.CircleOperateListener() {
            @Override
            public void more(int position) {
                // The popup is 300 dp wide, converted to pixels for the screen density, wraps its
                // content in height and is anchored to refreshLayout; position is not used, so the
                // same popup opens for every row.
                int width = ScreenUtils.dip2px(getContext(), 300);
                PopWindowUtils popWindowUtils = new PopWindowUtils();
                popWindowUtils.initPopup(getActivity(), refreshLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.view_dynamic_more_pop);
            }

            @Override
            public void comment(int position) {
                // Opens DynamicDetailsActivity with the tapped NearDynam under the NEARDYNAM key,
                // the same result as tapping the row itself in itemClick.
                NearDynam listItem = (NearDynam) baseRecyclerAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra(DynamicDetailsActivity.NEARDYNAM, listItem);
                startActivity(intent);
            }

            @Override
            public void thumb(int position) {
                // A thumb needs a logged-in user because updaThumb reads
                // HQSJApplication.userInfo.getId(); a guest is sent to LoginActivity and no
                // request is made.
                if (HQSJApplication.userInfo != null) {
                    NearDynam listItem = (NearDynam) baseRecyclerAdapter.getItem(position);
                    updaThumb(listItem, position);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void share(int position) {
                // Same popup setup as more, but 350 dp wide and inflated from view_share_pop.
                int width = ScreenUtils.dip2px(getContext(), 350);
                PopWindowUtils popWindowUtils = new PopWindowUtils();
                popWindowUtils.initPopup(getActivity(), refreshLayout, width, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.view_share_pop);
            }

            @Override
            public void showUser(int position) {
                // Looks up the dynamic's author through showUserByID, which opens MessageActivity
                // when the server returns a user.
                NearDynam listItem = (NearDynam) baseRecyclerAdapter.getItem(position);
                showUserByID ( listItem );

            }

            @Override
            public void showImage(int position, int positionm) {
                NearDynam listItem = (NearDynam) baseRecyclerAdapter.getItem(position);
                // Builds the URL list in slot order: slot 1 is always added, slots 2 to 9 only
                // when non-null. A dynamic with URLs in slots 1, 2 and 4 yields a three-entry
                // list, so the slot 4 image sits at index 2.
                ArrayList<String> imglist = new ArrayList<>();
                imglist.add(listItem.getImagurl1() + "");
                if (listItem.getImagurl2() != null) {
                    imglist.add(listItem.getImagurl2());
                }
                if (listItem.getImagurl3() != null) {
                    imglist.add(listItem.getImagurl3());

                }
                if (listItem.getImagurl4() != null) {
                    imglist.add(listItem.getImagurl4());
                }
                if (listItem.getImagurl5() != null) {
                    imglist.add(listItem.getImagurl5());
                }
                if (listItem.getImagurl6() != null) {
                    imglist.add(listItem.getImagurl6());
                }
                if (listItem.getImagurl7() != null) {
                    imglist.add(listItem.getImagurl7());
                }
                if (listItem.getImagurl8() != null) {
                    imglist.add(listItem.getImagurl8());
                }
                if (listItem.getImagurl9() != null) {
                    imglist.add(listItem.getImagurl9());
                }
                Intent intent = new Intent(getActivity(), PActivity.class);
                intent.putStringArrayListExtra("img_list", imglist);
                // four images are laid out as a 2x2 grid, so map the grid slot back to the list index
                if (imglist.size() == 4) {
                    // Worked mapping: a tap reported as 3 is sent as 2, and 4 is sent as 3; 0, 1
                    // and 2 pass through unchanged.
                    if (positionm == 3) {
                        positionm = 2;
                    } else if (positionm == 4) {
                        positionm = 3;
                    }
                    intent.putExtra("position", positionm);
                } else {
                    // With any image count other than four, the reported index is sent as it is.
                    intent.putExtra("position", positionm);
                }

                // PActivity gets the URL list, the start index and the "aseafesa" extra set to
                // "save", and is started for a result with request code 10.
                intent.putExtra("aseafesa", "save");
                startActivityForResult(intent, 10);

            }


        });
        return adapter;
    }

    @Override
    public void itemClick(Object itemData, int position) {
        // itemData is cast to NearDynam, so the adapter must hold only NearDynam items.
        NearDynam listItem = (NearDynam) itemData;
        Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
        intent.putExtra(DynamicDetailsActivity.NEARDYNAM, listItem);
        startActivity(intent);
    }



    /**
     * A long press has no action on this list.
     */
    @Override
    public void itemLongClick(Object itemData, int position) {

    }

    @Override
    public void loadingData() {
        // Both the first load and each further page go through getCircle, which reads the shared
        // page counter.
        getCircle();
    }

    public void getCircle() {

        // With no logged-in user no request is sent; only the refresh indicator is stopped, so the
        // list and page stay as they were.
        UserInfos userInfos = HQSJApplication.userInfo;
        if (userInfos == null) {
            stopRefreshView();
            return;
        }
        MyAttentionUserInfo myAttentionUserInfo = new MyAttentionUserInfo();
        // fuid and userid both carry the logged-in user's id; page picks which page of results the
        // server returns.
        myAttentionUserInfo.setFuid(userInfos.getId());
        myAttentionUserInfo.setUserid(userInfos.getId());
        myAttentionUserInfo.setPageNo(page);
        RequestDate<MyAttentionUserInfo> dateRequest = new RequestDate<>(myAttentionUserInfo); // 把请求参数封装到 RequestDate里面
        final Observable observable = ApiUtils.getUserApi().queryDynamicWithAtten(dateRequest);
        // Exactly one of onError or onSuccess runs for a request, and each path ends with
        // stopRefreshView so the pull or load-more indicator is cleared.
        HttpRxObservable.getObservable(observable).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {

                // A null error message falls back to a generic no-data toast. setList receives
                // null, which adds nothing, so the shown list and page are kept.
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
                baseRecyclerAdapter.setList(null);
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object o) {
                // Logs the raw response at error level before it is parsed.
                Logger.e("tagss-->"+o);
                // The anonymous TypeToken subclass keeps the List<NearDynam> generic type, so Gson
                // builds NearDynam objects rather than maps.
                Type type = new TypeToken<List<NearDynam>>() {
                }.getType();
                // Parsing uses o.toString(), so the response object must print as a JSON array of
                // dynamics.
                List<NearDynam> list = new Gson().fromJson(o.toString(), type);
                // A null or empty page shows the no-more-data toast and leaves both the list and
                // page untouched, so the next load asks for the same page again.
                if (list == null || list.size() == 0) {
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                } else {

                    // Page 1 is a fresh load, so old rows are cleared before the new ones are set.
                    // Example: page is 1 and ten items arrive; the list is cleared and filled, and
                    // page becomes 2 for the next load-more, whose items are passed to setList
                    // without clearing.
                    if (page == 1) {
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(list);
                    page++;
                }
                stopRefreshView();

            }

            // Nothing is done when the subscription starts, and the Disposable is not kept.
            @Override
            protected void onStart(Disposable disposable) {

            }
        });
    }

    /**
     * Sends a thumb change for one dynamic. The endpoint depends on the item's current isAgree,
     * and the row changes only after the server answers with success.
     */
    private void updaThumb(NearDynam listItem, int position) {
        CircleOperateBean circleOperateBean = new CircleOperateBean();
        circleOperateBean.setUserid(HQSJApplication.userInfo.getId());
        // agreetype is fixed at 0 for every thumb request sent from this screen.
        circleOperateBean.setAgreetype(0);
        circleOperateBean.setDynamicid(listItem.getDynamicid());
        RequestDate<CircleOperateBean> dateRequest = new RequestDate<>(circleOperateBean); // 把请求参数封装到 RequestDate里面
        Observable observable = null;
        // isAgree 1 marks a dynamic the user has already thumbed (success then lowers the count),
        // so it goes to updaThumbQById; any other value goes to updaThumb.
        if (listItem.getIsAgree() == 1) {
            observable = ApiUtils.getUserApi().updaThumbQById(dateRequest);
        } else {
            observable = ApiUtils.getUserApi().updaThumb(dateRequest);
        }

        HttpRxObservable.getObservable(observable).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // On failure the item is left as it was and only the toast is shown.
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object o) {
                // The local state flips only on success: isAgree 0 with thumb 5 becomes isAgree 1
                // with thumb 6, and isAgree 1 with thumb 6 goes back to 0 and 5.
                if (listItem.getIsAgree() == 1) {
                    listItem.setIsAgree(0);
                    listItem.setThumb(listItem.getThumb() - 1);
                } else {
                    listItem.setIsAgree(1);
                    listItem.setThumb(listItem.getThumb() + 1);
                }
                // Redraws only this row, so the new count and state show without rebinding the
                // whole list.
                baseRecyclerAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onStart(Disposable disposable) {

            }
        });
    }

    /**
     * Looks up the author by id and user name, sending the JWT from UserInfos.getUserInfo(). On
     * success it opens MessageActivity with the result as JSON under "aaaa". A failed request
     * shows its error message as a toast.
     */
    private void showUserByID ( NearDynam listItem ) {
        // The request body carries only the author's user name and id, both taken from the tapped
        // dynamic.
        final RequestDate<GetUserInfoBean.DataBean> d2reques = new RequestDate<GetUserInfoBean.DataBean>();
        GetUserInfoBean.DataBean dataBean2 = new GetUserInfoBean.DataBean();
        dataBean2.setUsername(listItem.getUserName());
        dataBean2.setId(listItem.getUserid());
        d2reques.setToken(UserInfos.getUserInfo().getJwt());
        d2reques.setData(dataBean2);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(d2reques)).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg()==null?"暂无数据":e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // If jsonToEntity returns null, the not-found toast is shown instead of opening
                // MessageActivity.
                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                if (userSearchInfoBean != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                    startActivity(intent);

                } else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }
            }

            @Override
            protected void onStart(Disposable disposable) {

            }
        });
    }

}
