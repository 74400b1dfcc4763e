/*
 * Shows a user's profile page. initData parses a UserSearchInfoBean from the EXTRA intent string,
 * puts two tab pages (UserInfoFragment and UserDtFragment) into an AutoHeightViewPager, and calls
 * getData. getData sends a searchUser request keyed by the bean's circleno; a reply that parses
 * replaces infoBean, and UpData repaints the header, badges, banner and follow controls from it.
 * infoBean is shared state that the click handlers read and that every successful search replaces,
 * including the refetch started by an EventBus event of type 8888. Comparing the bean's id with
 * the logged-in user's id decides whether the own-profile or the other-user layout is shown.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.adapter.TableFragmentStatePagerAdapter;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.entity.TableEntity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.utils.eventbus.EventBusUtils;
import com.caltania.library.widget.EnhanceTabLayout;
import com.caltania.library.widget.banner.Banner;
import com.caltania.library.widget.banner.transformer.DepthPageTransformer;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.BirthdayToAgeUtil;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.bean.cancelBean;
import tormedor.kongzhongwl.top.bean.fenBean;
import tormedor.kongzhongwl.top.ctrl.AutoHeightViewPager;
import tormedor.kongzhongwl.top.ctrl.Message.CustomScrollView;
import tormedor.kongzhongwl.top.ctrl.Message.MyLoader;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.MineInfoActivity;
import tormedor.kongzhongwl.top.ui.fragment.message.UserDtFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.UserInfoFragment;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.PopWindowUtils;
import tormedor.kongzhongwl.top.utils.ScreenUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a page listener on its own pager, so that onPageSelected can resize the
 * AutoHeightViewPager to the selected page.
 */
public class MessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.guanzhu)
    LinearLayout guanzhu;
    @BindView(R.id.rl_up)
    RelativeLayout rlUp;
    @BindView(R.id.rl_down)
    RelativeLayout rlDown;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_head_message)
    RelativeLayout rlHeadMessage;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.viewPager)
    AutoHeightViewPager viewPager;
    @BindView(R.id.tabBar)
    EnhanceTabLayout tabBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.im_v)
    ImageView imV;
    @BindView(R.id.shiming)
    ImageView shiming;
    @BindView(R.id.vvv)
    TextView textView;
    @BindView(R.id.iv_year_vip)
    ImageView iv_year_vip;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private TableFragmentStatePagerAdapter tableFragmentStatePagerAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scroller)
    CustomScrollView scrollView;
    @BindView(R.id.bottom_s)
    LinearLayout bottom_s;
    @BindView(R.id.bian)
    LinearLayout bian;
    @BindView(R.id.guanzhuaa)
    TextView guanzhuaa;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.im_age)
    ImageView imAge;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.banner)
    Banner headerView;
    @BindView(R.id.navigation_bar)
    ConstraintLayout rlBanner;

    @BindView(R.id.fen_bing)
    LinearLayout fenLayout;

    @BindView(R.id.bianji)
    TextView bianJi;
    @BindView(R.id.fangchan)
    ImageView fangchan;
    /**
     * 调转联系详情界面用户信息
     */
    public static final String EXTRA = "aaaa";
    /**
     * Tab titles, matched by index to the fragment list built in initData, so the first tab shows
     * UserInfoFragment and the second shows UserDtFragment; a third title without a third fragment
     * would make the pairing loop throw IndexOutOfBoundsException.
     */
    private String[] titles = {"资料", "动态"};

    /**
     * Starts as the bean parsed from the intent and is replaced only when a search reply parses to
     * a non-null bean, so a failed search keeps the intent's data on screen.
     */
    private UserSearchInfoBean infoBean;
    //fragment
    private UserInfoFragment userInfoFragment;

    /**
     * Returns whichever bean is current: the intent copy until the first successful search, then
     * the server's copy.
     */
    public UserSearchInfoBean getInfoBean() {
        return infoBean;
    }

    @Override
    protected void initView() {
        // ImmersionBar's titleBar call offsets the navigation bar view so that it sits below the
        // status bar.
        ImmersionBar.with(this).titleBar(rlBanner).init();
        // INVISIBLE rather than GONE keeps the title's space in the layout.
        title.setVisibility(View.INVISIBLE);
    }

    /**
     * Exposes the scroll view to code outside this activity.
     */
    public CustomScrollView getScrollView() {
        return scrollView;
    }

    @Override
    protected void initData() {
        // Precondition: the EXTRA string must hold JSON for a UserSearchInfoBean, because the
        // lines below use infoBean without a null check.
        infoBean = GsonUtils.jsonToEntity(getIntent().getStringExtra(EXTRA), UserSearchInfoBean.class);
        List<Fragment> fragments = new ArrayList<>();
        userInfoFragment = new UserInfoFragment(viewPager);
        userInfoFragment.setLazyLoading(true, true);
        fragments.add(userInfoFragment);
        UserDtFragment communityDtFragment = new UserDtFragment(viewPager, infoBean);
        communityDtFragment.setLazyLoading(true, true);
        fragments.add(communityDtFragment);
        // Ids are compared as strings built with "" +, so the test works for primitive or boxed
        // ids, and a null id becomes the text "null". On the user's own profile fenLayout is
        // hidden.
        if (("" + infoBean.getId()).equals("" + UserInfos.getUserInfo().getId())) {
            fenLayout.setVisibility(View.GONE);
        }
        List<TableEntity> tableEntities = new ArrayList<>();
        // Builds one TableEntity per title; titles[i] is paired with fragments.get(i).
        for (int i = 0; i < titles.length; i++) {
            TableEntity tableEntity = new TableEntity();
            tableEntity.setTitle(titles[i]);
            tableEntity.setContentFragment(fragments.get(i));
            tableEntities.add(tableEntity);
        }
        // The order matters: setData attaches the adapter and tab listeners, setItemBar then adds
        // the tab labels, and getData starts the request whose reply later fills the header.
        setData(tableEntities);
        setItemBar(tableEntities);
        getData();
        // Own profile again: the bottom bar is removed and bian is shown. UpData changes guanzhu
        // and bian only for other users, so this state stays after the search reply.
        if (("" + UserInfos.getUserInfo().getId()).equals("" + infoBean.getId())) {
            bottom_s.setVisibility(View.GONE);
            bian.setVisibility(View.VISIBLE);
        }
        DisplayMetrics dm = new DisplayMetrics();//实例化
        getWindowManager().getDefaultDisplay().getMetrics(dm);//获取屏幕参数
        // The pager is made as tall as the screen in pixels, for example 2340 on a 1080×2340
        // display, and onPageSelected later resets it per page.
        int height = dm.heightPixels;
        // LinearLayout.LayoutParams assumes that the pager's parent is a LinearLayout.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        viewPager.setLayoutParams(linearParams);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Attaches a state pager adapter for the given entities and links the pager with the tab bar.
     */
    public void setData(List<TableEntity> tableEntities) {
        // More than five tabs scroll and up to five share the width; with the two titles used here
        // the mode is always fixed.
        if (tableEntities.size() > 5) {
            tabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabBar.setTabMode(TabLayout.MODE_FIXED);
        }
        tableFragmentStatePagerAdapter = new TableFragmentStatePagerAdapter(getSupportFragmentManager());
        tableFragmentStatePagerAdapter.setListData(tableEntities);
        viewPager.setAdapter(tableFragmentStatePagerAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Moves the tab indicator as the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabBar.getTabLayout()));
        tabBar.setupWithViewPager(viewPager);
        tableFragmentStatePagerAdapter.notifyDataSetChanged();
        // Setting the offscreen limit to the page count (2 here) keeps every fragment alive
        // instead of letting the adapter destroy pages that are off screen.
        viewPager.setOffscreenPageLimit(tableEntities.size());
    }

    /**
     * Looks up the profile by circleno, sending the logged-in user's id and JWT. "" + turns a null
     * circleno or token into the text "null" rather than a null field.
     */
    private void getData() {
        SearchUserBean bean = new SearchUserBean();
        SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
        dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
        bean.setToken("" + UserInfos.getUserInfo().getJwt());
        dataBean.setCondition("" + infoBean.getCircleno());
        bean.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(bean)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
            }

            @Override
            protected void onError(ApiException e) {
                // Any request failure shows the same "no user found" toast and leaves infoBean and
                // the views unchanged.
                ToastUtils.getInstance().showCenter("未搜索到相关用户");
            }

            @Override
            protected void onSuccess(Object t) {
                // Logs the whole raw response at error level on every success.
                Log.e("成功了", WWTools.abJson(t.toString()));
                UserSearchInfoBean result = GsonUtils.jsonToEntity(t.toString(), UserSearchInfoBean.class);
                if (result == null) {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                    return;
                }
                // Replace first, then repaint, because UpData reads only the field.
                infoBean = result;
                UpData();
            }
        });
    }

    /**
     * Repaints the header from infoBean. It runs after each successful search, so every view it
     * touches must be set in both branches or it keeps the state from the earlier bean.
     */
    private void UpData() {
        // The edit link stays only on the user's own profile.
        if (infoBean.getId() != UserInfos.getUserInfo().getId()) {
            bianJi.setVisibility(View.INVISIBLE);
        }
        try {
            List<String> backGrounds = new ArrayList<>();
            // A relative image path gets the fixed image host prepended, for example "a/b.jpg"
            // becomes the host plus "a/b.jpg", while a value already containing "http" is kept. ""
            // + makes a null path "null", which is also prefixed.
            for (UserSearchInfoBean.BackGroundImageBean i : infoBean.getBackGrounds()) {
                backGrounds.add(!(i.getImagesurl() + "").contains("http") ? ("http://images.example/" + i.getImagesurl()) : i.getImagesurl());
            }
            headerView.setImageLoader(new MyLoader())
                    .setImages(backGrounds)
                    .start();
        } catch (Exception e) {
            // If getBackGrounds returns null, the for-each throws, the catch logs it, the banner
            // is not started, and the rest of UpData still runs.
            e.printStackTrace();
        }
        //是否拥有房产
        fangchan.setVisibility((infoBean.getIsHouse() + "").equals("1") ? View.VISIBLE : View.GONE);
        tvTitle.setText("" + infoBean.getUsername());
        // The vehicle icon shows only when assets equals "1", but Glide loads getIsVehicleUrl into
        // it either way.
        imV.setVisibility((infoBean.getAssets() + "").equals("1") ? View.VISIBLE : View.GONE);
        Glide.with(this).load(infoBean.getIsVehicleUrl() + "").into(imV);
        // The shiming badge is changed only while HQSJApplication.x is true; otherwise it keeps
        // whatever visibility the layout gave it.
        if (HQSJApplication.x) {
            shiming.setVisibility((infoBean.getAuthentication() + "").equals("1") ? View.VISIBLE : View.GONE);
        }
        // isVip "1" colours the name with vip_color and shows rlVip; any other value, null
        // included, uses no_vip_color and hides it.
        tvTitle.setTextColor(getResources().getColor((infoBean.getIsVip() + "").equals("1") ? R.color.vip_color : R.color.no_vip_color));
        rlVip.setVisibility((infoBean.getIsVip() + "").equals("1") ? View.VISIBLE : View.GONE);
        // opening "3" swaps textView for the yearly badge iv_year_vip; any other value shows
        // textView and hides the badge.
        textView.setVisibility((infoBean.getOpening() + "").equals("3") ? View.GONE : View.VISIBLE);
        iv_year_vip.setVisibility((infoBean.getOpening() + "").equals("3") ? View.VISIBLE : View.GONE);
        // A null birthday shows age "0"; otherwise BirthdayToAgeUtil computes the age text.
        age.setText(infoBean.getBirthday() == null ? "0" : BirthdayToAgeUtil.BirthdayToAge(infoBean.getBirthday()));
        tvTime.setText("圈号: " + infoBean.getCircleno());
        // Follow controls apply only to other users: isRelation 1 shows bian in place of guanzhu,
        // any other value shows guanzhu labelled "关注".
        if (infoBean.getId() != UserInfos.getUserInfo().getId()) {
            if (infoBean.getIsRelation() == 1) {
                guanzhu.setVisibility(View.GONE);
                bian.setVisibility(View.VISIBLE);
            } else {
                guanzhuaa.setText("关注");
                guanzhu.setVisibility(View.VISIBLE);
                bian.setVisibility(View.GONE);
            }
        }
        // sex 1 selects the tg_blue background and the sex icon; every other value, 0 included,
        // gets type_1 and sexw.
        if (infoBean.getSex() == 1) {
            rlTitle.setBackground(ContextCompat.getDrawable(context, R.mipmap.tg_blue));
            imAge.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sex));
        } else {
            rlTitle.setBackground(ContextCompat.getDrawable(context, R.mipmap.type_1));
            imAge.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sexw));
        }
    }

    /**
     * Adds one labelled tab per entity to the EnhanceTabLayout; it is called right after setData
     * in initData.
     */
    public void setItemBar(List<TableEntity> tableEntities) {
        for (int i = 0; i < tableEntities.size(); i++) {
            tabBar.addTab(tableEntities.get(i).getTitle());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an EventBusEntity of type 9999 after the base class's own teardown.
        EventBus.getDefault().post(new EventBusEntity(9999));
    }

    /**
     * Dispatches by view id for the follow button, the chat button, bian and the edit link.
     */
    @OnClick({R.id.guanzhu, R.id.zhaohu, R.id.bian, R.id.bianji})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guanzhu:
                // Disables the follow button until the request ends; both onError and onSuccess
                // enable it again, so double taps cannot send two requests.
                view.setEnabled(false);
                // The request depends on the current relation: "1" sends delRela, anything else
                // sends saveRela.
                if (("" + infoBean.getIsRelation()).equals("1")) {
                    cancelBean cancelBean = new cancelBean();
                    cancelBean.setUserid(UserInfos.getUserInfo().getId());
                    cancelBean.setFuid(infoBean.getId());
                    cancelBean.UserBean userBean = new cancelBean.UserBean();
                    userBean.setId(infoBean.getId());
                    cancelBean.setUser(userBean);
                    HttpRxObservable.getObservable(ApiUtils.getUserApi().delRela(new RequestDate<>(cancelBean))).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable disposable) {
                        }

                        @Override
                        protected void onError(ApiException e) {
                            ToastUtils.getInstance().showCenter("" + e.getMsg());
                            view.setEnabled(true);
                        }

                        @Override
                        protected void onSuccess(Object t) throws IOException {
                            view.setEnabled(true);
                            ToastUtils.getInstance().showCenter("取消关注成功");
                            infoBean.setIsRelation(0);
                            guanzhu.setVisibility(View.VISIBLE);
                            bian.setVisibility(View.GONE);
                            // One second later it sends message 2019102302 and applies the
                            // unfollowed visibility again.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    EventBusUtils.getInstance().sendMessage(2019102302);
                                    guanzhu.setVisibility(View.VISIBLE);
                                    bian.setVisibility(View.GONE);
                                }
                            }, 1000);//1秒后执行Runnable中的run方法
                        }
                    });
                } else {
                    fenBean fenBean = new fenBean();
                    fenBean.setUserid(UserInfos.getUserInfo().getId());
                    fenBean.setFuid("" + infoBean.getId());
                    HttpRxObservable.getObservable(ApiUtils.getUserApi().saveRela(new RequestDate<>(fenBean))).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable disposable) {
                        }

                        @Override
                        protected void onError(ApiException e) {
                            ToastUtils.getInstance().showCenter("" + e.getMsg());
                            view.setEnabled(true);
                        }

                        @Override
                        protected void onSuccess(Object t) throws IOException {
                            view.setEnabled(true);
                            ToastUtils.getInstance().showCenter("关注成功");
                            infoBean.setIsRelation(1);
                            // On follow, message 2019102302 goes out at once; the delayed runnable
                            // below does nothing.
                            EventBusUtils.getInstance().sendMessage(2019102302);
                            guanzhu.setVisibility(View.GONE);
                            bian.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                }
                            }, 1000);//1秒后执行Runnable中的run方法
                        }
                    });
                }

                break;
            case R.id.zhaohu:
                // Builds a RongIM UserInfo with circleno as the id, the username and the avatar
                // URL, prefixing the image host for relative paths as UpData does for backgrounds.
                // The VIP flag is stored as extra.
                UserInfo info = new UserInfo(
                        infoBean.getCircleno() + "",
                        infoBean.getUsername() + "",
                        Uri.parse(!(infoBean.getUserImages() + "").contains("http") ? "http://images.example/" + infoBean.getUserImages() : infoBean.getUserImages()));
                info.setExtra(infoBean.getIsVip() + "");
                // Refreshes RongIM's cached user info so the conversation shows this name and
                // avatar.
                RongIM.getInstance().refreshUserInfoCache(info);
                ConversationActivity.ConversationBean bean = new ConversationActivity.ConversationBean();
                // The chat target is circleno, the same id given to the cached UserInfo, so the
                // two match.
                bean.setmTargetId(infoBean.getCircleno() + "");
                bean.setmConversationType(Conversation.ConversationType.PRIVATE);
                Intent intent = new Intent(this, ConversationActivity.class);
                // ConversationActivity receives the bean as JSON under the key "message".
                intent.putExtra("message", GsonUtils.beanToJson(bean));
                startActivity(intent);
                break;
            case R.id.bian:
                // For other users, bian opens a popup with one unfollow action; on the user's own
                // profile it opens MineInfoActivity.
                if (UserInfos.getUserInfo().getId() != infoBean.getId()) {
                    // Popup width is 300dp in pixels, for example 900 at a density of 3.
                    int width = ScreenUtils.dip2px(this, 300);
                    PopWindowUtils qqOrWebChoose = new PopWindowUtils();
                    View view1 = qqOrWebChoose.initPopup(MessageActivity.this, viewPager, width, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.view_dynamic_more_pop);
                    TextView textt = view1.findViewById(R.id.textt);
                    // The shared popup layout's drawables are removed so only the text "取消关注" is
                    // shown.
                    textt.setCompoundDrawables(null, null, null, null);
                    textt.setText("取消关注");
                    textt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // infoBean is read when the tap happens, not when the popup was built.
                            if (infoBean == null) return;
                            cancelBean cancelBean = new cancelBean();
                            cancelBean.setUserid(UserInfos.getUserInfo().getId());
                            cancelBean.setFuid(infoBean.getId());
                            cancelBean.UserBean userBean = new cancelBean.UserBean();
                            userBean.setId(infoBean.getId());
                            cancelBean.setUser(userBean);
                            HttpRxObservable.getObservable(ApiUtils.getUserApi().delRela(new RequestDate<>(cancelBean))).subscribe(new HttpRxObserver() {
                                @Override
                                protected void onStart(Disposable disposable) {
                                }

                                @Override
                                protected void onError(ApiException e) {
                                    ToastUtils.getInstance().showCenter("" + e.getMsg());
                                    // Here view is the bian view that opened the popup, not the
                                    // popup's text.
                                    view.setEnabled(true);
                                }

                                @Override
                                protected void onSuccess(Object t) throws IOException {
                                    view.setEnabled(true);
                                    ToastUtils.getInstance().showCenter("取消关注成功");
                                    infoBean.setIsRelation(0);
                                    guanzhu.setVisibility(View.VISIBLE);
                                    bian.setVisibility(View.GONE);
                                    // As in the guanzhu unfollow path, message 2019102302 is sent
                                    // one second after the state change.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            EventBusUtils.getInstance().sendMessage(2019102302);
                                        }
                                    }, 1000);//1秒后执行Runnable中的run方法
                                }
                            });
                            // The popup closes right after the request is sent, without waiting
                            // for its result.
                            qqOrWebChoose.dismiss();
                        }
                    });
                } else {
                    startActivity(this, MineInfoActivity.class, null);
                }
                break;
            case R.id.bianji:
                // The edit link always opens MineInfoActivity; UpData hides it on other users'
                // profiles.
                startActivity(this, MineInfoActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity event) {
        super.onMainEvent(event);
        // Type 8888 fetches the profile again. Like getData, a null parse keeps the old bean and
        // shows a toast. A good reply also tells the profile fragment to reload.
        if (event.getType() == 8888) {
            SearchUserBean bean = new SearchUserBean();
            SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
            dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
            bean.setToken("" + UserInfos.getUserInfo().getJwt());
            dataBean.setCondition("" + infoBean.getCircleno());
            bean.setData(dataBean);
            HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(bean)).subscribe(new HttpRxObserver() {
                @Override
                protected void onStart(Disposable disposable) {
                }

                @Override
                protected void onError(ApiException e) {
                }

                @Override
                protected void onSuccess(Object t) {
                    Log.e("成功了", WWTools.abJson(t.toString()));
                    UserSearchInfoBean bean = GsonUtils.jsonToEntity(t.toString(), UserSearchInfoBean.class);
                    if (bean != null) {
                        infoBean = bean;
                        UpData();
                        // After repainting the header, it asks the profile tab to reload from the
                        // new data.
                        userInfoFragment.updataData();
                    } else {
                        ToastUtils.getInstance().showCenter("未搜索到相关用户");
                    }
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Recomputes the AutoHeightViewPager height for the selected page, replacing the
        // full-screen height set in initData.
        viewPager.resetHeight(position);
    }
}
