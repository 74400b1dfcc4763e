/*
 * Lists personal activities of one activity type near the user, page by page, and lets a logged-in
 * user start publishing a new one. The add button opens a login screen when there is no user;
 * otherwise it shows a reused pop-up of five type buttons, and each button opens the publish
 * screen with its type number. Tapping an item's header looks up that item's user and opens a
 * message screen with the result. As in SiftFragment, the inherited page counter starts at 1, is
 * sent with every request and goes up only after a non-empty page is stored.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SelActiv;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.entity.ActiveItemBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.activ.ActivePersonalActivity;
import tormedor.kongzhongwl.top.ui.activity.activ.PublishActiveActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.adapter.SiftAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.OnHeaderClick;
import tormedor.kongzhongwl.top.utils.PopWindowUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PersonalDateFragment extends BaseRecyclerFragment<ActiveItemBean> {

    /**
     * ButterKnife fills this through PersonalDateFragment_ViewBinding. It is the parent that the
     * type pop-up is shown over.
     */
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    /**
     * The pop-up is created on the first tap and reused after that; a non-null view marks it as
     * set up.
     */
    PopWindowUtils popWindowUtils;
    private View view;
    //dialog上的控件
    private ImageView cancle;
    private TextView sport, game, move, dinner,sing;

    /**
     * The system needs a public no-argument constructor to recreate a fragment, and the type then
     * comes from the restored arguments.
     */
    public PersonalDateFragment() {
    }

    /**
     * The type is kept in the arguments, so a fragment that the system recreates still has it. It
     * is sent as activityType on every load.
     */
    public PersonalDateFragment(int activType){
        Bundle args = new Bundle();
        args.putInt("activityType", activType);
        setArguments(args);
    }
    @Override
    public BaseRecyclerAdapter getAdapter() {
        // rootView comes from the base class; the addActive button lives in
        // fragment_active_personal_recycler.
        LinearLayout btn = rootView.findViewById(R.id.addActive);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null userInfo means no one is logged in, so the login screen opens instead of
                // the pop-up.
                if (HQSJApplication.userInfo == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                } else {
                    if (popWindowUtils != null && view != null) {
                        popWindowUtils.show();
                    } else {
                        popWindowUtils = new PopWindowUtils();
                        // A full-screen pop-up is inflated from view_activetype_choose_pop over
                        // relativeLayout. Its buttons are wired only once, here.
                        view = popWindowUtils.initPopup(getActivity(), relativeLayout, WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT, R.layout.view_activetype_choose_pop);
                        cancle = view.findViewById(R.id.close);
                        sport = view.findViewById(R.id.sport);
                        game = view.findViewById(R.id.game);
                        move = view.findViewById(R.id.move);
                        dinner = view.findViewById(R.id.dinner);
                        sing = view.findViewById(R.id.sing);
                        // The buttons pass these type numbers: dinner 0, move 1, game 2, sport 3,
                        // sing 4.
                        dinner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addActive(0);
                            }
                        });
                        move.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addActive(1);
                            }
                        });
                        game.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addActive(2);
                            }
                        });
                        sport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addActive(3);
                            }
                        });
                        sing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addActive(4);
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popWindowUtils.dismiss();
                            }
                        });
                    }
                }

            }
        });

        SiftAdapter p = new SiftAdapter(getContext());
        // A header tap gives only a position, and the item at that position supplies the user to
        // look up. onClickBtn does nothing.
        p.setOnHeaderClick(new OnHeaderClick() {
            @Override
            public void onclickHeader(int position) {
                ActiveItemBean item = (ActiveItemBean) baseRecyclerAdapter.getItem(position);
                showUserByID(item);
            }

            @Override
            public void onClickBtn(int userId) {

            }
        });
        return p;
    }

    @Override
    public void itemClick(Object item, int position) {
        Bundle bundle = new Bundle();
        ActiveItemBean data = (ActiveItemBean) baseRecyclerAdapter.getItem(position);
        bundle.putSerializable(ActivePersonalActivity.ACTIVEBEAN, data);
        startActivity(getActivity(), ActivePersonalActivity.class, bundle);
    }

    @Override
    public void itemLongClick(Object item, int position) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_personal_recycler;
    }

    @Override
    public void loadingData() {

        if(page == 0){
            page++;
        }
        SelActiv selActiv = new SelActiv();

        // Latitude is taken from Y and longitude from X, and each is turned into a string by
        // adding "".
        selActiv.setLat(UserInfos.getUserInfo().getY() + "");

        selActiv.setLng(UserInfos.getUserInfo().getX() + "");

        selActiv.setActivitygg(1);

        // The type comes from the arguments set by the one-argument constructor.
        selActiv.setActivityType(getArguments().getInt("activityType"));
        selActiv.setNextPage(page);
        refreshDada(selActiv);
    }

    /**
     * Sends a query that is already built. It does not change page itself; only the success
     * callback does.
     */
    public void refreshDada(SelActiv selActiv) {
        getPersonal(selActiv);
    }

    /**
     * 获取私人活动
     * @param activ
     */
    private void getPersonal(SelActiv activ) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActiv(new RequestDate<>(activ))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException exception) {
                stopRefreshView();
                // Errors clear the list to null without a toast.
                baseRecyclerAdapter.setList(null);
            }

            @Override
            protected void onSuccess(Object t) {
                Logger.e("tagss-->" + t);
                List<ActiveItemBean> item = new Gson().fromJson(t.toString(), new TypeToken<List<ActiveItemBean>>() {
                }.getType());
                // Any empty result, including page 1, shows the toast, leaves the list as it was
                // and leaves page unchanged.
                if(item.size() <= 0){
                    ToastUtils.getInstance().showCenter("暂无更多数据");
                }else{
                    if(page == 1){
                        baseRecyclerAdapter.clear();
                    }
                    baseRecyclerAdapter.setList(item);
                    page++;
                }
                // Any exception from stopRefreshView is printed instead of escaping the callback.
                try {
                    stopRefreshView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    /**
     * Only the pop-up buttons call this, so popWindowUtils is already set when it is dismissed
     * here.
     */
    private void addActive(int activtype){
        Intent intent = new Intent(getContext(), PublishActiveActivity.class);
        intent.putExtra("active_type", activtype);
        startActivity(intent);
        popWindowUtils.dismiss();
    }

    private void showUserByID(ActiveItemBean dataBean) {
        // The lookup sends the item's user name and id together with the logged-in user's jwt
        // token.
        RequestDate<GetUserInfoBean.DataBean> requestDate = new RequestDate<>();
        GetUserInfoBean.DataBean dataBean1 = new GetUserInfoBean.DataBean();
        //设置用户名和Id
        dataBean1.setUsername(dataBean.getUser().getUsername());
        dataBean1.setId(dataBean.getUser().getId());
        requestDate.setToken(UserInfos.getUserInfo().getJwt());
        requestDate.setData(dataBean1);

        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(requestDate))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onSuccess(Object t) {
                        UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(t.toString(), UserSearchInfoBean.class);
                        // A null result from jsonToEntity means no user was found, so a toast is
                        // shown instead of opening the message screen.
                        if (userSearchInfoBean != null) {
                            Intent intent = new Intent(getActivity(), MessageActivity.class);
                            // The found user is turned back into JSON and passed under the "aaaa"
                            // extra.
                            intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                            startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showCenter("未搜索到相关用户");
                        }
                    }

                    // Lookup errors are ignored and nothing is shown.
                    @Override
                    protected void onError(ApiException exception) {

                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
