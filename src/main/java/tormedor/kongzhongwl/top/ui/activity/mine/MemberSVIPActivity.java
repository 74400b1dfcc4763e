/*
 * Shows the signed-in user's VIP membership screen and lets them buy a plan. initData fills the
 * header from the cached UserInfos, then calls getUser. getUser fetches the user by the stored
 * token, saves the result and registers it with RongIM. The buy button lazily builds a bottom
 * sheet with a horizontal plan list, reloads the plans from the server and preselects the first
 * one. Tapping a plan moves the single selection, and the sheet's submit button asks for
 * confirmation before sending the purchase, which on success marks the cached user as VIP, posts
 * an event and calls getUser again.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.PreferencesUtils;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.utils.eventbus.EventBusUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.MessageAbout.frendTools;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.BuyVip;
import tormedor.kongzhongwl.top.bean.BuyVipBean;
import tormedor.kongzhongwl.top.bean.GetUserByToken;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.BottomDialog;
import tormedor.kongzhongwl.top.ctrl.Message.CommomDialog;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.adapter.BuyVipAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.List;

/**
 * 会员
 */
public class MemberSVIPActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Gets the renewal label and orange color in initData when the cached user is a VIP.
     */
    @BindView(R.id.b)
    TextView renewVipText;

    @BindView(R.id.iv_head)
    RoundedImageView iv_head;

    @BindView(R.id.iv_vv)
    ImageView iv_vv;
    @BindView(R.id.tv_time)
    TextView tv_time;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_1;
    }

    @Override
    protected void initView() {

        // titleBar keeps the navigation_bar view clear of the status bar, and the dark font keeps
        // status bar icons readable on a light background.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.navigation_bar).init();

    }

    @Override
    protected void initData() {
        //vip 1是
        if (UserInfos.getUserInfo().getIsVip() == 1) {
            // Non-VIP users keep the layout's default text, colors and image; only this branch
            // shows the expiry date.
            renewVipText.setText("续费VIP");
            renewVipText.setTextColor(Color.parseColor("#FF8F09"));
            tv_time.setTextColor(Color.parseColor("#FF8F09"));
            tv_time.setText("会员到期：" + UserInfos.getUserInfo().getVipEndTime());
            iv_vv.setImageResource(R.mipmap.yj_is);
        }

        // Concatenating with "" makes the model a String even when the URL is null; the head
        // placeholder shows while the image loads.
        Glide.with(this).load("" + UserInfos.getUserInfo().getHeadImagUrl()).placeholder(R.mipmap.head).into(iv_head);
        // The header above comes from cached data; getUser refreshes it from the server, and its
        // success handler rewrites the expiry text.
        getUser("111");
    }

    /**
     * Fetches the current user by the token saved in preferences, then stores the result in
     * UserInfos, the friend list, HQSJApplication.userInfo and RongIM. On error nothing changes,
     * so the screen keeps showing the cached values.
     */
    public void getUser(String TAG) {
        // The token is read through whichever activity ActivityManager reports as current, and is
        // later copied onto the fetched user as its JWT.
        String tokn = PreferencesUtils.getStringValues(ActivityManager.getInstance().currentActivity(), "token");
        GetUserByToken requestDate = new GetUserByToken();
        requestDate.setToken(tokn);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByToken(requestDate)).subscribe(new HttpRxObserver() {


            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object data) {


                // The id handed to RongIM is the circleno value turned into a string, not getId.
                UserInfos info = GsonUtils.jsonToEntity(data.toString(), UserInfos.class);
                String userId = info.getCircleno() + "";
                // Copies the request token onto the parsed user so the object saved below carries
                // it.
                info.setJwt(tokn);
                // A null head URL gives a null portrait Uri; a null username becomes the text
                // "null" through the concatenation.
                UserInfo userInfo = new UserInfo(userId, info.getUsername() + "", info.getHeadImagUrl() == null ? null : Uri.parse(info.getHeadImagUrl()));
                // The VIP flag travels to RongIM as the extra string, for example "1" for a VIP.
                userInfo.setExtra(info.getIsVip() + "");
                UserInfos.saveUserInf(info);
                frendTools.refreshFriendList(info);
                HQSJApplication.userInfo = info;
                // The provider returns this one UserInfo for this user's own id. Passing true
                // asks RongIM to cache what it returns.
                io.rong.imkit.RongIM.setUserInfoProvider(new io.rong.imkit.RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        return userInfo.getUserId().equals(s) ? userInfo : null;
                    }
                }, true);
                Logger.e("用户详情" + data.toString());

                // The expiry is read back through UserInfos.getUserInfo() after info was saved
                // above.
                if (info.getIsVip() == 1) {
                    tv_time.setText("会员到期：" + UserInfos.getUserInfo().getVipEndTime());
                }

                // Pushes the new name, portrait and VIP extra into RongIM's cache so views already
                // showing this user can update.
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

            @Override
            protected void onError(ApiException e) {

            }
        });

    }

    /**
     * Wired by MemberSVIPActivity_ViewBinding, which routes both buttons here through debouncing
     * listeners.
     */
    @OnClick({R.id.back, R.id.buy_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.buy_vip:
                // The sheet, its list and the adapter are built once and reused; later clicks only
                // reload the plan list.
                if (bottomDialog == null) {
                    buyView = View.inflate(this, R.layout.bug_vip_dia, null);
                    // 创建BottomDialog
                    recyclerview = buyView.findViewById(R.id.recyclerview);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerview.setLayoutManager(linearLayoutManager);
                    // The submit button is handled by this activity's onClick(View), which reads
                    // the selected plan.
                    buyView.findViewById(R.id.tv_submit).setOnClickListener(this);
                    bottomDialog = new BottomDialog(this, buyView, true, true);
                    initAdapter();
                }

                //获取VIP列表
                HttpRxObservable.getObservable(ApiUtils.getUserApi().getVipList()).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter(e.getMsg() + "");
                    }
                    @Override
                    protected void onSuccess(Object data) throws IOException {
                        Logger.e("获取到的数据为:" + data.toString());
                        hideLoadingDialog();
                        List<BuyVipBean> vipBeans = GsonUtils.jsonToList(data.toString(), BuyVipBean.class);
                        // Preselecting the first plan gives submit a selection whenever the list
                        // is non-empty; an empty list leaves none, and onClick then returns
                        // without a dialog.
                        if (vipBeans.size() > 0) {
                            vipBeans.get(0).setSelect(true);
                        }
                        // setNewData replaces the adapter's list, dropping any selection left from
                        // an earlier opening.
                        buyVipAdapter.setNewData(vipBeans);
                        bottomDialog.show();
                    }
                });



                break;
        }
    }

    /**
     * Created on the first buy click and null until then.
     */
    private BottomDialog bottomDialog;
    private View buyView;

    /**
     * Runs once, from the first buy click, after recyclerview has been looked up in buyView.
     */
    private void initAdapter() {

        buyVipAdapter = new BuyVipAdapter();

        recyclerview.setAdapter(buyVipAdapter);

        buyVipAdapter.setOnItemClickListener(this);
    }

    private BuyVipAdapter buyVipAdapter;
    private RecyclerView recyclerview;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        for (int i = 0; i < buyVipAdapter.getData().size(); i++) {
            BuyVipBean item = buyVipAdapter.getItem(i);
            if (i == position) {
                item.setSelect(true);
                buyVipAdapter.notifyItemChanged(i);
            }
            if (i != position && item.isSelect()) {
                item.setSelect(false);
                buyVipAdapter.notifyItemChanged(i);
            }
        }

    }


    @Override
    public void onClick(View v) {
        BuyVipBean buyVipBean = null;
        for (BuyVipBean vipBean : buyVipAdapter.getData()) {
            if (vipBean.isSelect()) {
                buyVipBean = vipBean;
            }
        }
        // 没有可选的会员套餐
        if (buyVipBean == null) {
            return;
        }

        // The confirmation text embeds the plan's duration from getVipListTime.
        CommomDialog commomDialog = new CommomDialog(MemberSVIPActivity.this, R.style.ActionSheetDialogStyle, "是否要购买" + buyVipBean.getVipListTime() + "会员");
        commomDialog.setTitle("友情提示");
        // Copied into an effectively final local so the anonymous listeners can capture it.
        BuyVipBean finalBuyVipBean = buyVipBean;
        commomDialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    BuyVip vip = new BuyVip();
                    // isRenew is sent as 1 for every purchase, whether or not the user is already
                    // VIP; the plan is identified by its opening value.
                    vip.setIsRenew(1);
                    vip.setOpening(finalBuyVipBean.getOpening());
                    vip.setUserId(UserInfos.getUserInfo().getId());
                    HttpRxObservable.getObservable(ApiUtils.getMineApi().bugVip(new RequestDate<>(vip))).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable d) {
                            // v is the submit button; it stays disabled while the request runs,
                            // which blocks repeat submits, and both outcomes enable it again.
                            v.setEnabled(false);
                        }

                        @Override
                        protected void onError(ApiException e) {
                            v.setEnabled(true);
                            ToastUtils.getInstance().showCenter(e.getMsg() + "");
                        }

                        @Override
                        protected void onSuccess(Object data) throws IOException {
                            // Patches the cached user right away, then posts an EventBus entity of
                            // type 8888 for any subscribers.
                            UserInfos userInfos = UserInfos.getUserInfo();
                            userInfos.setIsVip(1);
                            userInfos.setOpening(finalBuyVipBean.getOpening() + "");
                            UserInfos.saveUserInf(userInfos);
                            ToastUtils.getInstance().showCenter("会员购买成功");
                            v.setEnabled(true);
                            EventBusEntity entity = new EventBusEntity();
                            entity.setType(8888);
                            EventBusUtils.getInstance().sendMessage(entity);
                            // Fetches the user again so the server's values, including the new
                            // expiry date, replace the locally patched ones.
                            getUser(UserInfos.getUserInfo().getJwt() + "");
                        }
                    });
                } else {
                    v.setEnabled(true);
                }
                // The confirm dialog closes in both branches; the bottom sheet stays open.
                dialog.dismiss();
            }
        });
        commomDialog.show();

    }

}
