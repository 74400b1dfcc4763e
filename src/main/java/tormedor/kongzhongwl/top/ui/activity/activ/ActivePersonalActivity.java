/*
 * Shows one meetup post, made of an ActiveItemBean passed in through the Intent, along with its
 * creator's profile. It also lets the viewer join the meetup or open the creator's profile.
 * initData reads the bean, and refreshData fills every view from it. onViewClicked then dispatches
 * back, join (toDate) and avatar taps (showUserByID). toDate posts a join request and, on success,
 * marks the button as pending and sends the creator a private Rong IM text addressed by circleno.
 * showUserByID looks the creator up by id and name and opens MessageActivity with the result as
 * JSON. Both click paths read the shared bean field, so they depend on initData having set it.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.AddActUser;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.entity.ActiveItemBean;
import tormedor.kongzhongwl.top.entity.ActivityBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * 约伴详情
 */
public class ActivePersonalActivity extends BaseActivity {
    /**
     * Key under which callers must put the Serializable ActiveItemBean inside a Bundle passed as
     * the "bundle" extra.
     */
    public static String ACTIVEBEAN = "avtiveBean";
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.coin)
    TextView coin;
    @BindView(R.id.iv_head)
    RoundedImageView iv_head;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.iv_year_vip)
    ImageView iv_year_vip;
    @BindView(R.id.tagimg)
    ImageView tagimg;//认证
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.activeType)
    ImageView activeType;
    @BindView(R.id.tv_vip)
    TextView tv_vip;

    @BindView(R.id.todate)
    TextView todate;
    @BindView(R.id.fangchan)
    ImageView fangchan;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.peopleSex)
    TextView peopleSex;
    @BindView(R.id.attestation)//购车认证
    ImageView attestation;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.ll_age)
    RelativeLayout ll_age;//  age background
    /**
     * Set once in initData and read later by every click handler.
     */
    ActiveItemBean bean;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_active_personal;
    }

    @Override
    protected void initData() {
        // If the launching Intent has no "bundle" extra, getBundleExtra yields null and this
        // chained call throws a NullPointerException.
        bean = (ActiveItemBean) getIntent().getBundleExtra("bundle").getSerializable(ACTIVEBEAN);
        refreshData(bean);

    }

    @Override
    protected void initView() {
    }

    /**
     * Assumes getActivity() and getUser() are non-null, because their getters are called without
     * checks.
     */
    private void refreshData(ActiveItemBean bean) {
        ActivityBean data = bean.getActivity();
        UserInfos user = bean.getUser();
        // iv_head is loaded again further down from bean.getImageUrl(), with the same error
        // placeholder.
        GildeImageLoadUtils.create(iv_head, R.mipmap.icon_net_error, data.getImagesurl());
        des.setText(data.getInstructions());
        position.setText(data.getAddressname());
        // A null reward falls back to 0, so the label shows 0 and the currency text instead of
        // "null".
        Integer money = data.getReward() == null ? new Integer(0) : data.getReward();
        coin.setText("奖励：" + money + getString(R.string.money_title));
        // Types 0 to 3 pick the title. Only types 1 and 2 also replace the type icon, so 0 and 3
        // keep the layout's icon. Any other value leaves the title as the layout has it.
        if (data.getActivityType() == 0) {
            tv_title.setText("一起品尝美食吧");
        }
        if (data.getActivityType() == 1) {
            tv_title.setText("看个电影放松下");
            activeType.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.movie));
        }
        if (data.getActivityType() == 2) {
            tv_title.setText("组队开黑");
            activeType.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.game));
        }
        if (data.getActivityType() == 3) {
            tv_title.setText("全民运动");
        }

        GildeImageLoadUtils.create(iv_head, R.mipmap.icon_net_error, bean.getImageUrl());
        tv_name.setText(user.getUsername());
        // Concatenating with "" turns the age into text. Passing a number straight to setText
        // would be taken as a string resource id.
        tv_age.setText(user.getAge() + "");
        tv_distance.setText(RegUtils.formateDouble(user.getDistance()) + "Km");
        des.setText(data.getInstructions());
        position.setText(data.getAddressname());
        // The name color and tv_vip are set again by the getIsVip checks further down, and those
        // later calls decide the final state. For example, isVip 1 with opening 3 ends with tv_vip
        // visible, showing "年VIP", and iv_year_vip visible.
        tv_name.setTextColor(getResources().getColor(bean.getUser().getIsVip() == 1 ? R.color.vip_color : R.color.no_vip_color));
        tv_vip.setText((bean.getUser().getOpening() + "").equals("3") ? "年VIP" : "VIP");
        tv_vip.setVisibility(bean.getUser().getIsVip() == 1 ? View.VISIBLE : View.GONE);
        tv_vip.setVisibility((bean.getUser().getOpening() + "").equals("3") ? View.GONE : View.VISIBLE);
        iv_year_vip.setVisibility((bean.getUser().getOpening() + "").equals("3") ? View.VISIBLE : View.GONE);
        // Only sex 1 gets the blue background and male icon; every other value, including 0, gets
        // the other pair.
        if (user.getSex() == 1) {
            ll_age.setBackground(ContextCompat.getDrawable(context, R.mipmap.tg_blue));
            iv_sex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sex));
        } else {
            ll_age.setBackground(ContextCompat.getDrawable(context, R.mipmap.type_1));
            iv_sex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sexw));
        }
        // A missing start time shows as an empty string rather than "null".
        time.setText(bean.getActivity().getStatertime() == null ? "" : bean.getActivity().getStatertime());
        // The values are compared as text, so the check works for both int and Integer. A null
        // value becomes "null" and matches none of the three cases.
        if (("" + data.getSex()).equals("0")) {
            peopleSex.setText("仅限女生");//sex	int	性别 0 女 1 男 2 不限制
        }
        if (("" + data.getSex()).equals("1")) {
            peopleSex.setText("仅限男生");
        }
        if (("" + data.getSex()).equals("2")) {
            peopleSex.setText("不限性别");
        }
        // The property badge shows only when isHouse reads "1"; any other value, including null,
        // hides it.
        fangchan.setVisibility(("1".equals(user.getIsHouse() + "")) ? View.VISIBLE : View.GONE);
        tagimg.setVisibility(user.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
        attestation.setVisibility(((user.getAssets() + "").equals("1") ? View.VISIBLE : View.GONE));
        // The vehicle image is loaded even when attestation is hidden. A null URL is passed as the
        // text "null".
        Glide.with(this).load(user.getIsVehicleUrl() + "").into(attestation);
        tv_vip.setVisibility((user.getIsVip()) == 0 ? View.GONE : View.VISIBLE);
        tv_name.setTextColor(getResources().getColor(user.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
        typename.setText(data.getSports());


        // 状态：1 已创建，2 有人赴约，3 已结束
        if (("" + data.getState()).equals("1")) {
            // The creator viewing their own post gets a disabled waiting label, while other users
            // get a clickable join button.
            if (data.getUserid() == UserInfos.getUserInfo().getId()) {
                todate.setText("等待赴约");
                todate.setTextColor(ContextCompat.getColor(this, R.color.grey_500));
                todate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_28_grey_300));
                todate.setClickable(false);
            } else {
                todate.setText("选择赴约");
                todate.setTextColor(ContextCompat.getColor(this, R.color.white));
                todate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_28_mainblue));
                todate.setClickable(true);
                if (UserInfos.getUserInfo().getId()==(data.getUserid())){
                    todate.setVisibility(View.INVISIBLE);
                }

            }
        } else if (("" + data.getState()).equals("2")) {
            // States 2 and 3 both disable the button. Any other state leaves the button as the
            // layout defines it.
            todate.setText("有人赴约");
            todate.setTextColor(ContextCompat.getColor(this, R.color.white));
            todate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_28_mainblue));
            todate.setClickable(false);
        } else if (("" + data.getState()).equals("3")) {
            todate.setText("已结束");
            todate.setTextColor(ContextCompat.getColor(this, R.color.grey_500));
            todate.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_28_grey_300));
            todate.setClickable(false);
        }
    }

    /**
     * Butterknife routes clicks on these three ids here, and the switch separates them by id.
     */
    @OnClick({R.id.ig_back, R.id.iv_head,R.id.todate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ig_back:
                finish();
                break;
            case R.id.todate:
               toDate();

                break;
            case R.id.iv_head:
                showUserByID(bean);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the join request from the activity id and the current user's id, taken from
     * HQSJApplication.userInfo rather than UserInfos.
     */
    private void toDate() {
        AddActUser acTdate=new AddActUser();
        acTdate.setActivemq(bean.getActivity().getActivityid());
        acTdate.setUserid(HQSJApplication.userInfo.getId());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().addActUser(new RequestDate<AddActUser>(acTdate))).
                subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        // The loading dialog opens when the request starts and is hidden in both
                        // onError and onSuccess, so it never stays up after a reply.
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter(e.getMsg());

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoadingDialog();
                        // The button switches to a disabled pending state locally, without
                        // reloading the activity from the server.
                        todate.setText("已选择赴约，等待对方确认");
                        todate.setTextColor(ContextCompat.getColor(ActivePersonalActivity.this, R.color.grey_500));
                        todate.setBackground(ContextCompat.getDrawable(ActivePersonalActivity.this, R.drawable.bg_round_28_grey_300));
                        todate.setClickable(false);
                        // The activity title is added in parentheses only when it is non-null;
                        // otherwise the greeting has no title part.
                        TextMessage textMessage = TextMessage.obtain("hello 我参与了你的活动" + (bean.getActivity().getTitle() == null ? "" : ("(" + bean.getActivity().getTitle() + ")")) + ",一起来聊下吧~ ");
                        // The creator's circleno is the IM user id here and also the conversation
                        // target below. Caching this UserInfo lets the chat show the creator's
                        // name and avatar, and the extra field carries the VIP flag as text.
                        UserInfo userI = new UserInfo(bean.getUser().getCircleno() + "", bean.getUser().getUsername() + "", Uri.parse(bean.getImageUrl() + ""));
                        userI.setExtra(bean.getUser().getIsVip()+"");
                        RongIM.getInstance().refreshUserInfoCache(userI);
                        /**
                         *  发送IM消息给活动发起人
                         */
                        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, bean.getUser().getCircleno() + "",
                                textMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {

                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                    }
                });
    }


    /**
     * Looks up the creator by name, id and the current user's JWT. A found user opens
     * MessageActivity; no match shows a "not found" toast.
     */
    private void showUserByID(ActiveItemBean bean) {
        RequestDate<GetUserInfoBean.DataBean> dataBeanRequestDate = new RequestDate<GetUserInfoBean.DataBean>();
        GetUserInfoBean.DataBean dataBean = new GetUserInfoBean.DataBean();
        dataBean.setUsername(bean.getUser().getUsername());
        dataBean.setId(bean.getUser().getId());

        dataBeanRequestDate.setToken(UserInfos.getUserInfo().getJwt());
        dataBeanRequestDate.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(dataBeanRequestDate)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            // Request failures are shown to the user as a toast.
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The result is parsed from o.toString(), so o must print as UserSearchInfoBean
                // JSON. A null parse result leads to the toast below.
                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                if (userSearchInfoBean != null) {
                    Intent intent = new Intent(ActivePersonalActivity.this, MessageActivity.class);
                    // The profile is passed as JSON under the "aaaa" key, and the receiving screen
                    // must read the same key.
                    intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                    startActivity(intent);
                } else {
                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                }
            }
        });
    }
}
