/*
 * Shows one user's dynamics page by page inside a user page, where its root view is registered as
 * page 1 of an AutoHeightViewPager. The user bean travels through the arguments as JSON and is
 * read back in initView; loadingData then fetches pages through getNearCircle, which clears the
 * rows only on page 1, hands each page to setList, advances page and posts the parsed
 * UserInfoDTBean on the EventBus with code 100001. Adapter callbacks handle likes, deleting the
 * viewer's own dynamics, opening the details screen and an image viewer; a successful delete
 * lowers the dynamics count in that same bean and posts it again. onResume resets to page 1 and
 * reloads.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.CircleOperateBean;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.MyAttentionUserInfo;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfoDTBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.ctrl.AutoHeightViewPager;
import tormedor.kongzhongwl.top.ctrl.Message.CommomDialog;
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

import io.reactivex.disposables.Disposable;
import io.rong.imkit.manager.IUnReadMessageObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserDtFragment extends BaseRecyclerFragment<NearDynam> {

    /**
     * The last page response from getNearCircle. The delete handler decrements its dynamics count
     * and reposts it, so a load must have succeeded before a delete succeeds.
     */
    private UserInfoDTBean bean1;

    private AttentionCircleDynamicAdapter adapter;

    private ArrayList<String> mList = new ArrayList<>();
    private AutoHeightViewPager viewPager;
    private UserSearchInfoBean userSearchInfoBean;

    IUnReadMessageObserver unReadMessageObserver;

    /**
     * initView overwrites this default from the arguments; when true, initData turns off nested
     * scrolling of the list.
     */
    private boolean isUserDt = true;

    public UserDtFragment() {
    }

    /**
     * The pager constructor passes isUserDt true, so both constructors can reach the
     * MessageActivity cast in initData. The user and isUserDt are kept in the arguments, so a
     * fragment that the system recreates still has them; initView reads them back.
     */
    public UserDtFragment(UserSearchInfoBean userSearchInfoBean,boolean isUserDt) {
        Bundle args = new Bundle();
        // Stored as JSON text so the bean fits in a Bundle, and parsed back with GsonUtils in
        // initView.
        args.putString("userSearchInfoBean", GsonUtils.beanToJson(userSearchInfoBean));
        args.putBoolean("isUserDt", isUserDt);
        setArguments(args);
    }

    public UserDtFragment(AutoHeightViewPager viewPager, UserSearchInfoBean userSearchInfoBean) {
        this(userSearchInfoBean, true);
        this.viewPager = viewPager;
    }

    @Override
    protected void initView(View rootView) {
        // Both fields are set before super.initView runs, so any setup it does already sees the
        // user and the flag.
        userSearchInfoBean = GsonUtils.jsonToEntity(getArguments().getString("userSearchInfoBean"), UserSearchInfoBean.class);
        isUserDt = getArguments().getBoolean("isUserDt");
        super.initView(rootView);
        // Only the pager constructor sets viewPager here. Without it the fragment registers for
        // pager height only in onViewCreated, once the system has recreated it in a pager.
        if (viewPager != null) {
            viewPager.setViewForPosition(rootView, 1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment that the system recreated has no pager from a constructor: it is the parent.
        if (viewPager == null && view.getParent() instanceof AutoHeightViewPager) {
            viewPager = (AutoHeightViewPager) view.getParent();
            viewPager.setViewForPosition(view, 1);
        }
    }

    @Override
    protected void initData() {
        if (isUserDt) {
            // Stops the list from taking part in nested scrolling with its scrolling parent, so
            // the outer page scrolls it as a whole.
            recyclerView.setNestedScrollingEnabled(false);
            // The cast throws ClassCastException if the host is not a MessageActivity.
            MessageActivity activity = (MessageActivity) getActivity();
        }
        loadingData();
    }

    /**
     * Gives callers direct access to the list view that the base class sets up.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {

        // The adapter gets the shown user so rows can use that user's data; getNearCircle sets it
        // again before each request.
        adapter = new AttentionCircleDynamicAdapter(getContext(), userSearchInfoBean);
        adapter.setCircleOperateListener(new AttentionCircleDynamicAdapter.CircleOperateListener() {
            @Override
            public void more(int position) {
                // 300 dp converted to pixels sets the popup width, for example 900 px on a screen
                // with density 3, while the height wraps its content.
                int px = ScreenUtils.dip2px(getContext(), 300);
                // The popup is anchored on refreshLayout and uses view_dynamic_more_pop; position
                // is not used, so every row shows the same popup.
                new PopWindowUtils().initPopup(getActivity(), refreshLayout, px, RelativeLayout.LayoutParams.WRAP_CONTENT, R.layout.view_dynamic_more_pop);
            }

            @Override
            public void thumb(int position) {
                // A like needs a signed-in user; without one, the login screen opens instead.
                if (HQSJApplication.userInfo != null) {
                    NearDynam item = (NearDynam) baseRecyclerAdapter.getItem(position);
                    updaThumb(item, position);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void share(int position) {
                // Own dynamics can be deleted after confirmation
                NearDynam dynam = (NearDynam) baseRecyclerAdapter.getItem(position);
                // Compares the poster's id with the signed-in user's id; on anyone else's dynamic
                // the tap does nothing.
                if (dynam.getUserid() == UserInfos.getUserInfo().getId()) {

                    CommomDialog dialog = new CommomDialog(getContext(), R.style.ActionSheetDialogStyle, "您好,确定要删除这一条动态吗?");

                    dialog.setTitle("友情提示");
                    dialog.show();
                    dialog.setListener(new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {

                            // The dialog closes on either button, and only a confirm sends the
                            // delete request.
                            dialog.dismiss();

                            if (confirm) {
                                Integer integer = dynam.getDynamicid();
                                // The request carries only the dynamic's id, wrapped in
                                // RequestDate.
                                HttpRxObservable.getObservable(ApiUtils.getUserApi().delDynamic(new RequestDate<>(integer))).subscribe(new HttpRxObserver() {
                                    @Override
                                    protected void onError(ApiException e) {
                                        ToastUtils.getInstance().showCenter("" + e.getMsg());
                                    }

                                    @Override
                                    protected void onSuccess(Object response) throws IOException {
                                        ToastUtils.getInstance().showCenter("动态删除成功");
                                        //用户动态数量-1
                                        bean1.setDynamicsNumbers(bean1.getDynamicsNumbers() - 1);
                                        // Posting with code 100001, the same code a page load
                                        // uses, lets listeners update the shown count.
                                        EventBus.getDefault().post(new EventBusEntity(100001, bean1));
                                        baseRecyclerAdapter.removeItem(position);
                                    }

                                    @Override
                                    protected void onStart(Disposable d) {

                                    }
                                });
                            }

                        }
                    });

                }

            }

            @Override
            public void showUser(int position) {
                //跳转详情
                NearDynam item = (NearDynam) baseRecyclerAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra(DynamicDetailsActivity.NEARDYNAM, item);
                startActivity(intent);
            }

            @Override
            public void comment(int position) {
                //评论
                NearDynam item = (NearDynam) baseRecyclerAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra(DynamicDetailsActivity.NEARDYNAM, item);
                startActivity(intent);
            }

            @Override
            public void showImage(int position, int index) {
                NearDynam item = (NearDynam) baseRecyclerAdapter.getItem(position);

                // A local list, separate from the mList field. The first image is always added,
                // and the empty-string prefix turns a null into the text null; later slots are
                // added only when they are not null.
                ArrayList<String> mList = new ArrayList<>();
                mList.add("" + item.getImagurl1());
                if (item.getImagurl2() != null) {
                    mList.add(item.getImagurl2());
                }
                if (item.getImagurl3() != null) {
                    mList.add(item.getImagurl3());
                }
                if (item.getImagurl4() != null) {
                    mList.add(item.getImagurl4());
                }
                if (item.getImagurl5() != null) {
                    mList.add(item.getImagurl5());
                }
                if (item.getImagurl6() != null) {
                    mList.add(item.getImagurl6());
                }
                if (item.getImagurl7() != null) {
                    mList.add(item.getImagurl7());
                }
                if (item.getImagurl8() != null) {
                    mList.add(item.getImagurl8());
                }
                if (item.getImagurl9() != null) {
                    mList.add(item.getImagurl9());
                }
                Intent intent = new Intent(getActivity(), PActivity.class);
                intent.putStringArrayListExtra("img_list", mList);
                // Four images are laid out 2x2, so grid indexes 3 and 4 map to 2 and 3
                if (mList.size() == 4) {
                    if (index == 3) {
                        index = 2;
                    } else if (index == 4) {
                        index = 3;
                    }

                    intent.putExtra("position", index);
                } else {
                    intent.putExtra("position", index);
                }
                // Extras for the viewer: img_list holds the URLs, position holds the starting
                // index, and aseafesa holds the value save.
                intent.putExtra("aseafesa", "save");
                startActivityForResult(intent, 10);
            }
        });
        return adapter;
    }

    /**
     * A tap on a row opens the same details screen as showUser and comment, with the dynamic
     * passed as an extra.
     */
    @Override
    public void itemClick(Object object, int position) {
        NearDynam item = (NearDynam) object;
        Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
        intent.putExtra(DynamicDetailsActivity.NEARDYNAM, item);
        startActivity(intent);
    }

    @Override
    public void loadingData() {
        // Page 0 means no page has been loaded yet, so the first request asks for page 1.
        if (page == 0) {
            page = 1;
        }
        getNearCircle();
    }

    /**
     * 获取用户的动态
     */
    public void getNearCircle() {
        // With no signed-in user, no request is made and only the refresh indicator is stopped.
        if (HQSJApplication.userInfo == null) {
            stopRefreshView();
            return;
        }
        MyAttentionUserInfo info = new MyAttentionUserInfo();
        // The request holds query type 1, the shown user's id and the current page number.
        info.setQueryType(1);
        info.setUserid(userSearchInfoBean.getId());
        adapter.setSearchInfoBean(userSearchInfoBean);
        info.setPageNo(page);
        Logger.e("获取的动态为" + new Gson().toJson(info));
        HttpRxObservable.getObservable(ApiUtils.getUserApi().queryDynamic(new RequestDate<>(info))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                // A null message falls back to a no-data toast.
                ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object response) {
                Logger.e("tagss-->" + response);
                bean1 = GsonUtils.jsonToEntity(response.toString(), UserInfoDTBean.class);
                List<NearDynam> list = bean1.getList();
                // Posted before the list check, so listeners get the user's counts even when the
                // page is empty.
                EventBus.getDefault().post(new EventBusEntity(100001, bean1));
                // An empty page leaves the current rows and the page number unchanged, so the next
                // load asks for the same page again.
                if (list == null || list.size() == 0) {
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                } else {
                    if (page == 1) {
                        // Only page 1 clears the existing rows first; later pages go to setList
                        // without clearing.
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(list);
                    // Load more asks for the next page.
                    page++;
                }
                stopRefreshView();

            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    /**
     * 点赞或者取消点赞
     */
    private void updaThumb(final NearDynam dynam, final int position) {
        // Agree type 0 is sent with the viewer's id and the dynamic's id. The isAgree flag picks
        // the call: 1 sends updaThumbQById, and any other value sends updaThumb.
        CircleOperateBean bean = new CircleOperateBean();
        bean.setUserid(HQSJApplication.userInfo.getId());
        bean.setAgreetype(0);
        bean.setDynamicid(dynam.getDynamicid());
        HttpRxObservable.getObservable(dynam.getIsAgree() == 1
                ? ApiUtils.getUserApi().updaThumbQById(new RequestDate<>(bean))
                : ApiUtils.getUserApi().updaThumb(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());
                stopRefreshView();
            }

            @Override
            protected void onSuccess(Object response) {
                // The local row changes only after the server succeeds; for example, a liked
                // dynamic with 5 thumbs becomes unliked with 4, and then the row redraws.
                if (dynam.getIsAgree() == 1) {
                    dynam.setIsAgree(0);
                    dynam.setThumb(dynam.getThumb() - 1);
                } else {
                    dynam.setIsAgree(1);
                    dynam.setThumb(dynam.getThumb() + 1);
                }
                // notifyItemChanged redraws only that row, with the updated flag and count.
                baseRecyclerAdapter.notifyItemChanged(position);
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from the details or image screens
        // refreshes the list.
        page = 1;
        loadingData();
    }

    /**
     * Looks up a user by the dynamic's user name and id, with the signed-in user's token in the
     * request. If found, it opens a MessageActivity with the bean as JSON under the key aaaa; a
     * null result shows a not-found toast.
     */
    private void showUserByID(NearDynam dynam) {
        RequestDate date = new RequestDate<>();
        GetUserInfoBean.DataBean bean = new GetUserInfoBean.DataBean();
        bean.setUsername(dynam.getUserName());
        bean.setId(dynam.getUserid());
        date.setToken(UserInfos.getUserInfo().getJwt());
        date.setData(bean);
        Logger.e("用户信息" + new Gson().toJson(bean));

        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(date)).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter("" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(response.toString(), UserSearchInfoBean.class);
                if (userSearchInfoBean != null) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }
            }


            @Override
            protected void onStart(Disposable d) {

            }

        });
    }

    @Override
    public void itemLongClick(Object o, int position) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userdt;
    }
}
