/*
 * Shows and edits the signed-in user's profile. It loads the profile from the server, fills the
 * text fields and up to eight photo slots, and lets the user change single fields, add photos,
 * delete photos or open them full screen. setInfo fetches the profile into bean1 and the working
 * URL list uriList3. A successful field change (UpData) and any reply to a photo-list save
 * (upLoadImageNext) call setInfo again, so the screen is redrawn from server data. Adding a photo
 * runs picker, onActivityResult, getToken, whiteEdgeBitmap crop, uploadImage to Qiniu, then
 * upLoadImageNext. A successful reload also refreshes the cached UserInfos and the RongIM user
 * data, and posts an event of type 8888.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.utils.eventbus.EventBusUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import tormedor.kongzhongwl.top.MessageAbout.frendTools;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.bean.ChangeBgImageBean;
import tormedor.kongzhongwl.top.bean.ChangeInfoBean;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.JsonBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.ctrl.Message.BottomDialog;
import tormedor.kongzhongwl.top.ctrl.Message.CommomDialog;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.PActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.PlusImageActivity;
import tormedor.kongzhongwl.top.utils.GlideEngine;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnLongClickListener so a long press on a photo slot can offer deletion. Plain clicks
 * on the same slots go through the ButterKnife-bound onViewClicked.
 */
public class MineInfoActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabBar)
    View tabBar;

    @BindView(R.id.head_image)
    ImageView headImage;

    @BindView(R.id.nick_name)
    TextView nickName;

    @BindView(R.id.sex_text)
    TextView sexText;

    @BindView(R.id.circle_num)
    TextView circleNum;

    @BindView(R.id.home)
    TextView home;

    /**
     * The eight photo slot views, index 0 to 7. onViewClicked and onLongClick both map all_n to
     * index n-1, which lines up with positions in uriList3.
     */
    @BindView(R.id.all_1)
    ImageView all_1;
    @BindView(R.id.all_2)
    ImageView all_2;
    @BindView(R.id.all_3)
    ImageView all_3;
    @BindView(R.id.all_4)
    ImageView all_4;
    @BindView(R.id.all_5)
    ImageView all_5;
    @BindView(R.id.all_6)
    ImageView all_6;
    @BindView(R.id.all_7)
    ImageView all_7;
    @BindView(R.id.all_8)
    ImageView all_8;

    @BindView(R.id.zhiye)
    TextView zhiye;

    @BindView(R.id.xingzuo)
    TextView xingzuo;
    @BindView(R.id.wzd)
    TextView wzd;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.qianming)
    TextView qianming;
    @BindView(R.id.qinggan)
    TextView qinggan;

    @BindView(R.id.jbxx)
    TextView jbxx;

    /**
     * Per-slot delete buttons. addData collects them into uiList2, and refreshUI shows a button
     * only on a slot that holds a photo.
     */
    @BindView(R.id.delete_1)
    ImageView delete1;
    @BindView(R.id.delete_2)
    ImageView delete2;
    @BindView(R.id.delete_3)
    ImageView delete3;
    @BindView(R.id.delete_4)
    ImageView delete4;
    @BindView(R.id.delete_5)
    ImageView delete5;
    @BindView(R.id.delete_6)
    ImageView delete6;
    @BindView(R.id.delete_7)
    ImageView delete7;
    @BindView(R.id.delete_8)
    ImageView delete8;

    /**
     * Slot containers, collected into uiList. refreshUI hides a container (INVISIBLE) when its
     * slot lies past the add slot.
     */
    @BindView(R.id.first)
    ConstraintLayout first;
    /**
     * Rounded image views that show the photos, collected into uiList1 in slot order.
     */
    @BindView(R.id.pic_1)
    RoundedImageView pic1;

    @BindView(R.id.second)
    ConstraintLayout second;
    @BindView(R.id.pic_2)
    RoundedImageView pic2;

    @BindView(R.id.third)
    ConstraintLayout third;
    @BindView(R.id.pic_3)
    RoundedImageView pic3;

    @BindView(R.id.fourth)
    ConstraintLayout fourth;
    @BindView(R.id.pic_4)
    RoundedImageView pic4;

    @BindView(R.id.fifth)
    ConstraintLayout fifth;
    @BindView(R.id.pic_5)
    RoundedImageView pic5;

    @BindView(R.id.six)
    ConstraintLayout six;
    @BindView(R.id.pic_6)
    RoundedImageView pic6;

    @BindView(R.id.seven)
    ConstraintLayout seven;
    @BindView(R.id.pic_7)
    RoundedImageView pic7;

    @BindView(R.id.eight)
    ConstraintLayout eight;
    @BindView(R.id.pic_8)
    RoundedImageView pic8;
    /**
     * Header that shows the photo count as "my pictures (n/8)". setInfo updates it only when the
     * response carries a photo list.
     */
    @BindView(R.id.tupianinfo)
    TextView tupian;
    @BindView(R.id.first_a)
    LinearLayout firsta;
    @BindView(R.id.second_b)
    LinearLayout seconda;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.persion_info)
    TextView persion_info;
    /**
     * The first row of slots. refreshUI always shows it and shows the second row only when there
     * are more than three photos.
     */
    @BindView(R.id.first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.second_layout)
    LinearLayout secondLayout;
    /**
     * A second set of eight photo views. They are gathered into bgList, filled from bean1 by
     * refreshT, and open the viewers in the image1 to image8 click cases.
     */
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image7)
    ImageView image7;
    @BindView(R.id.image8)
    ImageView image8;
    /**
     * image1 to image8 in order. Index i is filled from photo i of bean1.
     */
    private List<ImageView> bgList;

    /**
     * uiList, uiList1 and uiList2 are parallel lists indexed 0 to 7. Entry i of each belongs to
     * slot i, so addData must add them in the same order.
     */
    List<ConstraintLayout> uiList = new ArrayList<>();
    List<ImageView> uiList1 = new ArrayList<>();
    List<ImageView> uiList2 = new ArrayList<>();
    /**
     * Working list of full photo URLs in display order. Each reload clears and rebuilds it. Add
     * and delete change it locally and then send the whole list to the server.
     */
    List<String> uriList3 = new ArrayList<>();
    /**
     * Denominator of the completeness percentage. It adds the four basic fields, the five personal
     * fields and at most eight photos: 4 + 5 + 8 = 17.
     */
    private final int ALL = 17;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 101;
    /**
     * Created lazily on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;

    @Override
    protected void initData() {
        // Must run before any click handler so that pvTime exists when select_time is tapped.
        initTimePicker();//初始化时间
        // Double-brace initialiser: an anonymous ArrayList subclass that adds image1 to image8 in
        // its constructor, giving index i to image(i+1).
        bgList = new ArrayList<ImageView>() {
            {
                add(image1);
                add(image2);
                add(image3);
                add(image4);
                add(image5);
                add(image6);
                add(image7);
                add(image8);
            }
        };

        // The slot lists have to be filled before setInfo, because its response callback calls
        // refreshUI, and refreshUI indexes all three lists up to 7.
        addData();

        setInfo();
    }

    /**
     * Count of filled profile fields, basic plus personal, computed in setInfo's success callback
     * and used in the completeness percentage.
     */
    private int filledFields = 0;

    /**
     * Fills the three parallel slot lists in slot order and registers this activity as the
     * long-click listener on all_1 to all_8.
     */
    private void addData() {
        uiList.add(first);
        uiList.add(second);
        uiList.add(third);
        uiList.add(fourth);
        uiList.add(fifth);
        uiList.add(six);
        uiList.add(seven);
        uiList.add(eight);
        uiList1.add(pic1);
        uiList1.add(pic2);
        uiList1.add(pic3);
        uiList1.add(pic4);
        uiList1.add(pic5);
        uiList1.add(pic6);
        uiList1.add(pic7);
        uiList1.add(pic8);
        uiList2.add(delete1);
        uiList2.add(delete2);
        uiList2.add(delete3);
        uiList2.add(delete4);
        uiList2.add(delete5);
        uiList2.add(delete6);
        uiList2.add(delete7);
        uiList2.add(delete8);
        all_1.setOnLongClickListener(this);
        all_2.setOnLongClickListener(this);
        all_3.setOnLongClickListener(this);
        all_4.setOnLongClickListener(this);
        all_5.setOnLongClickListener(this);
        all_6.setOnLongClickListener(this);
        all_7.setOnLongClickListener(this);
        all_8.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View view) {
        // The switch turns the pressed view into a slot index 0 to 7. Only all_1 to all_8 are
        // registered, so every id that arrives here has a case.
        int a = 0;
        switch (view.getId()) {
            case R.id.all_1:
                a = 0;
                break;
            case R.id.all_2:
                a = 1;
                break;
            case R.id.all_3:
                a = 2;
                break;
            case R.id.all_4:
                a = 3;
                break;
            case R.id.all_5:
                a = 4;
                break;
            case R.id.all_6:
                a = 5;
                break;
            case R.id.all_7:
                a = 6;
                break;
            case R.id.all_8:
                a = 7;
                break;
        }

        // the slot right after the last image is the "add" slot
        if (a == uriList3.size()) {
            // Returning true consumes the long press, so no click event follows it. With three
            // photos, for example, all_4 (index 3) is the add slot and is ignored here.
            return true;
        }
        // Keeps at least one photo, since the toast says it serves as the avatar. The same rule is
        // enforced for delete_1 in onViewClicked.
        if (uriList3.size() == 1) {
            ToastUtils.getInstance().showCenter("亲~,最少留一张作为头像哦");
            return true;
        }

        // The photo is removed only when the user confirms in this dialog. Cancelling just
        // dismisses it.
        CommomDialog dialog1 = new CommomDialog(this, R.style.ActionSheetDialogStyle, "您好,确定要删除该图片吗?");
        dialog1.setTitle("友情提示");
        dialog1.show();
        // A copy of the index is needed because the anonymous listener can only capture an
        // effectively final local.
        int finalA = a;
        dialog1.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    // Removes by position and then saves the shortened list with no new URL. The
                    // server reply clears uriList3 and reloads everything through setInfo.
                    uriList3.remove(finalA);
                    upLoadImageNext(null);
                }
            }
        });

        return true;
    }

    /**
     * Shows the cached avatar at once, then asks the server for the full profile by user id with
     * the stored JWT. Most of the screen and the cached user state are rebuilt in the success
     * callback. On error the failure is only logged and the current display stays.
     */
    private void setInfo() {
        Glide.with(this)
                .load("" + UserInfos.getUserInfo().getHeadImagUrl())
                .placeholder(ContextCompat.getDrawable(this, R.mipmap.head))
                .into(headImage);

        title.setText("用户信息");

        // The request body carries the token and a data object holding only the user's id.
        GetUserInfoBean bean = new GetUserInfoBean();
        bean.setToken("" + UserInfos.getUserInfo().getJwt());
        GetUserInfoBean.DataBean data = new GetUserInfoBean.DataBean();
        data.setId(UserInfos.getUserInfo().getId());
        bean.setData(data);

        HttpRxObservable.getObservable(ApiUtils.getMineApi().getUserInfo(bean))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        Log.e("用户信息获取失败", "" + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {
                        // The parsed response is kept in bean1, which refreshT and the image1 to
                        // image8 click cases read later.
                        bean1 = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);

                        if (bean1.getBackGroundImage() != null) {
                            uriList3.clear();
                            for (UserSearchInfoBean.BackGroundImageBean i : bean1.getBackGroundImage()) {
                                // Stored paths that do not contain "http" are treated as relative
                                // and get the image host prefix, so uriList3 always holds loadable
                                // URLs. Full URLs are kept as they are.
                                uriList3.add(("" + i.getImagesurl()).contains("http") ? i.getImagesurl() : "http://images.example/" + i.getImagesurl());

                            }
                            // Records how many photos the last reload returned.
                            imageAll = uriList3.size();
                            refreshUI();
                        } else {
                            // With no photo list the working list is emptied, and refreshUI then
                            // lays out slot 0 alone as the add slot.
                            uriList3.clear();
                            firstLayout.setVisibility(View.GONE);
                            secondLayout.setVisibility(View.GONE);
                            refreshUI();
                        }

                        Glide.with(MineInfoActivity.this).load("" + bean1.getImageUrl()).into(headImage);
                        nickName.setText("" + bean1.getUsername());
                        circleNum.setText("" + bean1.getBirthday());
                        // Sex codes map as 0 to female, 1 to male and any other value to
                        // "unlimited".
                        sexText.setText(bean1.getSex() == 0 ? "女" : bean1.getSex() == 1 ? "男" : "不限");
                        home.setText((bean1.getHometown() == null ? "" : "" + bean1.getHometown()));
                        xingzuo.setText((bean1.getConstellation() == null ? "" : "" + bean1.getConstellation()));
                        zhiye.setText((bean1.getProfessional() == null ? "" : "" + bean1.getProfessional()));
                        school.setText((bean1.getSchool() == null ? "" : "" + bean1.getSchool()));
                        qianming.setText((bean1.getSignature() == null ? "" : "" + bean1.getSignature()));
                        // Emotional status codes "1" to "4" map to single, married, divorced and
                        // widowed. Anything else, including a null value (which the concatenation
                        // turns into "null"), shows as unknown. The codes match the index + 1
                        // values sent by the change_qinggan picker.
                        String t = ("" + bean1.getEmotional()).equals("1") ? "单身" : ("" + bean1.getEmotional()).equals("2") ? "已婚" : ("" + bean1.getEmotional()).equals("3") ? "离异" : ("" + bean1.getEmotional()).equals("4") ? "丧偶" : "未知";
                        qinggan.setText(t);

                        // Copies the fresh values into the cached user profile. For most fields
                        // the old cached value is kept whenever the response field is null.
                        UserInfos userInfo = UserInfos.getUserInfo();
                        userInfo.setAssets(bean1.getAssets() == null ? "" + userInfo.getAssets() : bean1.getAssets());
                        userInfo.setUsername(bean1.getUsername() == null ? "" + userInfo.getUsername() : bean1.getUsername());

                        try {
                            userInfo.setSex(String.valueOf(bean1.getSex()) == null ? userInfo.getSex() : bean1.getSex());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        userInfo.setHeadImagUrl("" + bean1.getImageUrl());
                        userInfo.setHometown(bean1.getHometown() == null ? "" + userInfo.getHometown() : bean1.getHometown());
                        userInfo.setConstellation(bean1.getConstellation() == null ? "" + userInfo.getConstellation() : bean1.getConstellation());
                        userInfo.setProfessional(bean1.getProfessional() == null ? "" + userInfo.getProfessional() : bean1.getProfessional());
                        userInfo.setAssets(bean1.getAssets() == null ? "" + userInfo.getAssets() : bean1.getAssets());
                        userInfo.setEmotional("" + bean1.getEmotional());
                        // This later assignment replaces the head image URL set a few lines above
                        // whenever getUserImages is non-null. Otherwise the value from getImageUrl
                        // stays.
                        userInfo.setHeadImagUrl(bean1.getUserImages() == null ? "" + userInfo.getHeadImagUrl() : bean1.getUserImages());
                        // Persists the updated profile so later UserInfos.getUserInfo() calls see
                        // the new values.
                        UserInfos.saveUserInf(userInfo);

                        // The basic score starts at 3, so three basic fields are always counted as
                        // filled. A non-null emotional status adds the fourth, giving "3/4" or
                        // "4/4".
                        int a = 3;
                        if (bean1.getEmotional() != null) {
                            a += 1;
                        }
                        jbxx.setText("基本信息" + a + "/4");
                        // Counts the five optional personal fields that are non-null, from 0 to 5.
                        int b = 0;
                        if (bean1.getProfessional() != null) {
                            b += 1;
                        }
                        if (bean1.getHometown() != null) {
                            b += 1;
                        }
                        if (bean1.getSchool() != null) {
                            b += 1;
                        }
                        if (bean1.getConstellation() != null) {
                            b += 1;
                        }
                        if (bean1.getSignature() != null) {
                            b += 1;
                        }
                        persion_info.setText("个人信息" + b + "/5");
                        filledFields = a + b;
                        // Photos are capped at 8 and integer division drops the fraction. Example:
                        // a = 4, b = 2 and five photos give (6 + 5) * 100 / 17 = 1100 / 17 = 64,
                        // shown as "64%". Everything filled gives (9 + 8) * 100 / 17 = 100.
                        wzd.setText("完整度" + ((filledFields + (uriList3.size() <= 8 ? uriList3.size() : 8)) * 100 / ALL) + "%");

                        // IM user entry built from the saved profile: circle number as id,
                        // username, and avatar Uri, or null when there is no URL. The VIP flag
                        // goes in as a string extra.
                        UserInfo userInfo2 = new UserInfo("" + userInfo.getCircleno(), "" + userInfo.getUsername(),
                                userInfo.getHeadImagUrl() == null ? null : Uri.parse(userInfo.getHeadImagUrl()));
                        userInfo2.setExtra("" + userInfo.getIsVip());

                        // The provider returns this user object only for this user's own id. It
                        // is registered again on every successful reload.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                Log.e("获取到相关数据了4", userInfo2.getName() + userInfo2.getUserId());
                                // Answers only for this user's own id and returns null for anyone
                                // else.
                                return userInfo2.getUserId().equals(s) ? userInfo2 : null;
                            }
                        }, true);

                        // Pushes the entry into the IM cache so name and avatar changes appear
                        // without waiting for the provider to be queried.
                        RongIM.getInstance().refreshUserInfoCache(userInfo2);
                        // Refreshes the friend list using the profile saved just above.
                        frendTools.refreshFriendList(UserInfos.getUserInfo());

                        // Broadcasts an event of type 8888 so other subscribers can react to the
                        // profile reload.
                        EventBusEntity entity = new EventBusEntity();
                        entity.setType(8888);
                        EventBusUtils.getInstance().sendMessage(entity);

                        // The header stays as it was when the response has no photo list. The
                        // bgList views are filled only when there is at least one photo.
                        if (bean1.getBackGroundImage() != null) {
                            if (bean1.getBackGroundImage().size() == 0) {
                                tupian.setText("我的图片(0/8)");
                            } else {
                                refreshT();
                                int h = bean1.getBackGroundImage().size();
                                tupian.setText("我的图片(" + bean1.getBackGroundImage().size() + "/8)");
                            }
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    /**
     * Fills the eight bgList views from bean1's photo list, adding the host prefix to relative
     * paths as setInfo does. Views past the photo count become INVISIBLE so they keep their layout
     * space. Requires bean1 and its photo list to be non-null, which the caller checks. At most
     * eight photos are shown even if more arrive.
     */
    private void refreshT() {
        int y = bean1.getBackGroundImage().size();
        for (int i = 0; i < 8; i++) {
            if (i < y) {
                bgList.get(i).setVisibility(View.VISIBLE);
                Glide.with(MineInfoActivity.this)
                        .load(("" + bean1.getBackGroundImage().get(i).getImagesurl())
                                .contains("http") ? bean1.getBackGroundImage().get(i).getImagesurl() : "http://images.example/" + bean1.getBackGroundImage().get(i).getImagesurl())
                        .into(bgList.get(i));
            } else {
                bgList.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo picker's request code is handled here. Results for code 10 from the
        // viewers are not acted on.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            // The picker allows only one selection, so only the first returned Uri is used. An
            // empty result ends the flow without any request.
            List<Uri> uriList = Matisse.obtainResult(data);
            if (uriList.size() == 0) {
                return;
            }
            getToken(uriList.get(0));
        }
    }

    /**
     * Fetches a Qiniu upload token from the server. On success it decodes the chosen image, crops
     * it square, writes it to a file and uploads it with that token. The loading dialog appears
     * only after the token arrives and is hidden on upload failure or after the save reply.
     */
    public void getToken(Uri uri) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQiNiuToken())
                .subscribe(new HttpRxObserver() {

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {
                        Logger.e("3333333333-->1111");
                        // Decodes the full-size image behind the content Uri through MediaStore.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        // The cropped bitmap is turned into a File, which is the form uploadImage
                        // sends.
                        File uri1 = WWTools.getFile(whiteEdgeBitmap(bitmap));
                        showLoadingDialog();
                        uploadImage(uri1, o.toString());
                    }
                });
    }

    // crops the bitmap to a centered square
    public Bitmap whiteEdgeBitmap(Bitmap resizeBitmap) {

        // Offsets centre the crop on the longer side, and the side length is the shorter
        // dimension. Example: 1200 x 800 gives x = (1200 - 800) / 2 = 200, y = 0 and width =
        // height = 800, which keeps columns 200 to 999. A square image gives x = y = 0 and keeps
        // the whole image.
        int x = resizeBitmap.getWidth() < resizeBitmap.getHeight() ? 0 : (resizeBitmap.getWidth() - resizeBitmap.getHeight()) / 2;
        int y = resizeBitmap.getHeight() < resizeBitmap.getWidth() ? 0 : (resizeBitmap.getHeight() - resizeBitmap.getWidth()) / 2;
        int width = resizeBitmap.getWidth() < resizeBitmap.getHeight() ? resizeBitmap.getWidth() : resizeBitmap.getHeight();
        int height = width;
        Bitmap createBitmap = Bitmap.createBitmap(resizeBitmap, x, y, width, height);

        return createBitmap;

    }

    //上传到七牛
    private void uploadImage(File uri, String TOKEN) {
        // Built once from ApiUtils.uploadConfig() and reused for later uploads on this screen.
        if (uploadManager == null) {
            uploadManager = new UploadManager(ApiUtils.uploadConfig());
        }
        // Only the progress handler is set, and it just logs the percentage and key.
        UploadOptions opt = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i(TAG, "a 七牛上传progress:" + percent + "\n" + key);
            }
        }, null);
        // A null key leaves naming to the storage service. The key it chose is read back from the
        // JSON response on completion.
        uploadManager.put(uri, null, TOKEN, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.e("qiniu", "Upload Success" + response);
                    // Turns the stored key into a full URL and appends it to the photo list, which
                    // is then saved as a whole.
                    upLoadImageNext("http://images.example/" + response.optString("key"));
                } else {
                    // A failed upload only logs and hides the dialog. uriList3 and the server list
                    // are left unchanged.
                    Log.e("上传失败", info.error + response);
                    hideLoadingDialog();
                }
            }
        }, opt);
    }

    /**
     * Saves the complete photo list: each URL in uriList3 becomes an item tagged with the user's
     * id. A non-null argument is appended first (a new upload). null means the list was already
     * changed in place (a deletion).
     */
    private void upLoadImageNext(String response) {
        if (response != null) {
            uriList3.add(response);
        }

        ChangeBgImageBean changeImageBean = new ChangeBgImageBean();
        List<ChangeBgImageBean.ItemsBean> list = new ArrayList<>();
        for (String str : uriList3) {
            ChangeBgImageBean.ItemsBean itemsBean = new ChangeBgImageBean.ItemsBean();
            itemsBean.setImagesurl(str);
            itemsBean.setUserid("" + UserInfos.getUserInfo().getId());
            list.add(itemsBean);
        }
        changeImageBean.setItems(list);

        RequestDate<ChangeBgImageBean> requestDate = new RequestDate<>(changeImageBean);

        HttpRxObservable.getObservable(ApiUtils.getUserApi().saveOrupdate(requestDate))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter("" + e.getMessage());
                        // On error, as on success, the local list is cleared and reloaded from the
                        // server. A failed add or delete is therefore dropped from the screen.
                        uriList3.clear();
                        setInfo();
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {

                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter("保存成功");
                        uriList3.clear();
                        setInfo();
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    /**
     * Single ButterKnife click entry for the back button, the field editors, the eight photo
     * slots, their delete buttons and the eight bgList views. It dispatches on the view id.
     */
    @OnClick({R.id.all_1, R.id.bianji, R.id.back, R.id.head, R.id.chang_nick, R.id.change_sex, R.id.select_time, R.id.change_home,
            R.id.change_xingzuo, R.id.change_zhiye, R.id.chang_school, R.id.change_qianming, R.id.change_qinggan,
            R.id.all_2, R.id.all_3, R.id.all_4, R.id.all_5, R.id.all_6, R.id.all_7, R.id.all_8,
            R.id.delete_1, R.id.delete_2, R.id.delete_3, R.id.delete_4, R.id.delete_5, R.id.delete_6, R.id.delete_7, R.id.delete_8,
            R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7, R.id.image8
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // bianji and change_sex are bound but do nothing.
            case R.id.bianji:
                break;
            case R.id.head:
                // Uses the same request code as addPic, so onActivityResult treats an image picked
                // here like any other photo. It is cropped, uploaded and appended to the photo
                // list. restrictOrientation is set twice, and the UNSPECIFIED value is applied
                // last.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top.FileProvider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO);

                break;
            case R.id.chang_nick:
                // TextActivity is opened with an "aaasefs" extra that picks the field: 0 here for
                // the nickname, 1 for profession, 3 for school and 2 for signature in the cases
                // below.
                Intent intent = new Intent(this, TextActivity.class);
                intent.putExtra("aaasefs", 0);
                startActivity(intent);
                break;
            case R.id.change_sex:
                break;
            case R.id.select_time:


                // pvTime was built in initTimePicker during initData.
                pvTime.show();
                break;
            case R.id.change_home:
                // Parses the province.json asset into three aligned levels: options1Items holds
                // provinces, options2Items holds each province's city names, and options3Items
                // holds each city's area list. Entry i of the second and third levels belongs to
                // province i.
                ArrayList<JsonBean> ll = parseData(getJson(this, "province.json"));
                options1Items = ll;
                for (int i = 0; i < ll.size(); i++) {//遍历省份
                    ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                    for (int c = 0; c < ll.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                        String cityName = ll.get(i).getCityList().get(c).getName();
                        cityList.add(cityName);//添加城市
                        ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                        city_AreaList.addAll(ll.get(i).getCityList().get(c).getArea());


                        province_AreaList.add(city_AreaList);//添加该省所有地区数据
                    }

                    /**
                     * 添加城市数据
                     */
                    options2Items.add(cityList);

                    /**
                     * 添加地区数据
                     */
                    options3Items.add(province_AreaList);
                }
                // Builds "province-city-area" from the three chosen indexes, leaving a part empty
                // when its level has no entries. Picking provinces[2], its city 1 and that city's
                // area 0 sends those three names joined by "-" as the new hometown.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(MineInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = (options1Items.size() > 0 ?
                                options1Items.get(options1).getPickerViewText() : "") +
                                "-" + (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "") +
                                "-" + (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "");
                        ChangeInfoBean changeInfoBean = new ChangeInfoBean();
                        changeInfoBean.setId(UserInfos.getUserInfo().getId());
                        changeInfoBean.setHometown(tx);
                        UpData(changeInfoBean);
                    }
                })

                        .setTitleText("城市选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();

                pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                pvOptions.show();
                break;

            case R.id.change_xingzuo://星座修改
                // The twelve zodiac names in order. The chosen wheel index selects the name that
                // is sent.
                List<String> mOptionsItems = new ArrayList<>();
                mOptionsItems.add("白羊座");
                mOptionsItems.add("金牛座");
                mOptionsItems.add("双子座");
                mOptionsItems.add("巨蟹座");
                mOptionsItems.add("狮子座");
                mOptionsItems.add("处女座");
                mOptionsItems.add("天秤座");
                mOptionsItems.add("天蝎座");
                mOptionsItems.add("射手座");
                mOptionsItems.add("摩羯座");
                mOptionsItems.add("水瓶座");
                mOptionsItems.add("双鱼座");

                View contentView = View.inflate(this, R.layout.choose_layout, null);
                //初始化选择控件
                WheelView wheelView = contentView.findViewById(R.id.wheelview);
                wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));

                wheelView.setCyclic(false);//是否循环
                // Each item the wheel settles on is sent to the server at once. There is no
                // confirm step, and each successful save reloads the profile.
                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        ChangeInfoBean changeInfoBean = new ChangeInfoBean();
                        changeInfoBean.setConstellation(mOptionsItems.get(index));
                        changeInfoBean.setId(UserInfos.getUserInfo().getId());
                        UpData(changeInfoBean);
                    }
                });

                //初始化底部弹窗
                new BottomDialog(this, contentView, false, true).show();

                break;
            case R.id.change_zhiye:

                Intent intentZhiye = new Intent(this, TextActivity.class);
                intentZhiye.putExtra("aaasefs", 1);
                startActivity(intentZhiye);
                break;
            case R.id.chang_school:

                Intent intentSchool = new Intent(this, TextActivity.class);
                intentSchool.putExtra("aaasefs", 3);
                startActivity(intentSchool);
                break;
            case R.id.change_qianming:

                Intent intentQianming = new Intent(this, TextActivity.class);
                intentQianming.putExtra("aaasefs", 2);
                startActivity(intentQianming);
                break;
            case R.id.change_qinggan:
                // Four emotional states. index + 1 gives codes "1" to "4", which setInfo maps back
                // to these labels.
                List<String> mOptionsItems1 = new ArrayList<>();
                mOptionsItems1.add("单身");
                mOptionsItems1.add("已婚");
                mOptionsItems1.add("离异");
                mOptionsItems1.add("丧偶");

                View contentView1 = View.inflate(this, R.layout.choose_layout, null);
                //初始化选择控件
                WheelView wheelView1 = contentView1.findViewById(R.id.wheelview);
                wheelView1.setAdapter(new ArrayWheelAdapter(mOptionsItems1));

                wheelView1.setCyclic(false);//是否循环
                wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        ChangeInfoBean changeInfoBean = new ChangeInfoBean();
                        changeInfoBean.setEmotional("" + (index + 1));
                        changeInfoBean.setId(UserInfos.getUserInfo().getId());
                        UpData(changeInfoBean);
                    }
                });

                //初始化底部弹窗
                new BottomDialog(this, contentView1, false, true).show();
                break;
            // A slot whose index equals the photo count is the add slot and opens the picker. Any
            // other slot opens the full-screen viewer at that index. For example, with two photos
            // all_3 adds a photo and all_1 shows photo 0.
            case R.id.all_1:
                if (uriList3.size() == 0) {
                    addPic();
                } else {
                    lookBig(0);
                }
                break;
            case R.id.all_2:
                if (uriList3.size() == 1) {
                    addPic();
                } else {
                    lookBig(1);
                }
                break;
            case R.id.all_3:
                if (uriList3.size() == 2) {
                    addPic();
                } else {
                    lookBig(2);
                }
                break;
            case R.id.all_4:
                if (uriList3.size() == 3) {
                    addPic();
                } else {
                    lookBig(3);
                }
                break;
            case R.id.all_5:
                if (uriList3.size() == 4) {
                    addPic();
                } else {
                    lookBig(4);
                }
                break;
            case R.id.all_6:
                if (uriList3.size() == 5) {
                    addPic();
                } else {
                    lookBig(5);
                }
                break;
            case R.id.all_7:
                if (uriList3.size() == 6) {
                    addPic();
                } else {
                    lookBig(6);
                }

                break;
            case R.id.all_8:
                if (uriList3.size() == 7) {
                    addPic();
                } else {
                    lookBig(7);
                }
                break;
            // Delete buttons are visible only on filled slots, as refreshUI sets them, so the
            // index exists. Only delete_1 checks the keep-one rule before removing and saving.
            case R.id.delete_1:
                if (uriList3.size() == 1) {
                    ToastUtils.getInstance().showCenter("亲,最少保留一张图片哦~~~");
                    return;
                } else {
                    uriList3.remove(0);
                    upLoadImageNext(null);
                }
                break;
            case R.id.delete_2:
                uriList3.remove(1);
                upLoadImageNext(null);
                break;
            case R.id.delete_3:
                uriList3.remove(2);
                upLoadImageNext(null);
                break;
            case R.id.delete_4:
                uriList3.remove(3);
                upLoadImageNext(null);
                break;
            case R.id.delete_5:
                uriList3.remove(4);
                upLoadImageNext(null);
                break;
            case R.id.delete_6:
                uriList3.remove(5);
                upLoadImageNext(null);
                break;
            case R.id.delete_7:
                uriList3.remove(6);
                upLoadImageNext(null);
                break;
            case R.id.delete_8:
                uriList3.remove(7);
                upLoadImageNext(null);
                break;
            // The bgList views use bean1 rather than uriList3. A tap does nothing unless the
            // response had more photos than this view's index. The URLs passed on are the raw
            // stored values without the host prefix, at most eight, with the tapped index as the
            // start position.
            case R.id.image1:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 0) {
                    return;
                }
                int y = bean1.getBackGroundImage().size();
                ArrayList<String> bList = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y) {
                        bList.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                Intent intent1 = new Intent(this, PActivity.class);
                intent1.putStringArrayListExtra("img_list", bList);
                intent1.putExtra("position", 0);
                startActivityForResult(intent1, 10);
                break;
            case R.id.image2:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 1) {
                    return;
                }
                int y1 = bean1.getBackGroundImage().size();
                ArrayList<String> bList1 = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y1) {
                        bList1.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                Intent intent2 = new Intent(this, PActivity.class);
                intent2.putStringArrayListExtra("img_list", bList1);
                intent2.putExtra("position", 1);
                startActivityForResult(intent2, 10);
                break;
            case R.id.image3:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 2) {
                    return;
                }
                int y3 = bean1.getBackGroundImage().size();
                ArrayList<String> bList3 = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y3) {
                        bList3.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                // From image3 onwards the intent also carries "aseafesa" = "save".
                Intent intent3 = new Intent(this, PActivity.class);
                intent3.putStringArrayListExtra("img_list", bList3);
                intent3.putExtra("position", 2);
                intent3.putExtra("aseafesa", "save");
                startActivityForResult(intent3, 10);
                break;
            case R.id.image4:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 3) {
                    return;
                }
                int y4 = bean1.getBackGroundImage().size();
                ArrayList<String> bList4 = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y4) {
                        bList4.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                // image4 to image8 open PlusImageActivity, while image1 to image3 open PActivity.
                // All of them use request code 10.
                Intent intent4 = new Intent(this, PlusImageActivity.class);
                intent4.putStringArrayListExtra("img_list", bList4);
                intent4.putExtra("position", 3);
                intent4.putExtra("aseafesa", "save");
                startActivityForResult(intent4, 10);
                break;
            case R.id.image5:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 4) {
                    return;
                }
                int y5 = bean1.getBackGroundImage().size();
                ArrayList<String> bList5 = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y5) {
                        bList5.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                Intent intent5 = new Intent(this, PlusImageActivity.class);
                intent5.putStringArrayListExtra("img_list", bList5);
                intent5.putExtra("position", 4);
                intent5.putExtra("aseafesa", "save");
                startActivityForResult(intent5, 10);
                break;
            case R.id.image6:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 5) {
                    return;
                }
                int y6 = bean1.getBackGroundImage().size();
                ArrayList<String> bList6 = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y6) {
                        bList6.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                Intent intent6 = new Intent(this, PlusImageActivity.class);
                intent6.putStringArrayListExtra("img_list", bList6);
                intent6.putExtra("position", 5);
                intent6.putExtra("aseafesa", "save");
                startActivityForResult(intent6, 10);
                break;
            case R.id.image7:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 6) {
                    return;
                }

                int y7 = bean1.getBackGroundImage().size();
                ArrayList<String> bList7 = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y7) {
                        bList7.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                Intent intent7 = new Intent(this, PlusImageActivity.class);
                intent7.putStringArrayListExtra("img_list", bList7);
                intent7.putExtra("position", 6);
                intent7.putExtra("aseafesa", "save");
                startActivityForResult(intent7, 10);
                break;
            case R.id.image8:
                if (bean1 == null || bean1.getBackGroundImage() == null || bean1.getBackGroundImage().size() <= 7) {
                    return;
                }
                int y8 = bean1.getBackGroundImage().size();
                ArrayList<String> bList8 = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    if (i < y8) {
                        bList8.add("" + bean1.getBackGroundImage().get(i).getImagesurl());
                    }
                }

                Intent intent8 = new Intent(this, PlusImageActivity.class);
                intent8.putStringArrayListExtra("img_list", bList8);
                intent8.putExtra("position", 7);
                intent8.putExtra("aseafesa", "save");
                startActivityForResult(intent8, 10);
                break;

            default:
                break;
        }
    }


    //返回的时间
    String timeStr = "";

    /**
     * Formats the picked date as yyyy-MM-dd using the device's default time zone and locale. The
     * picker callback then adds " 00:00:00" for the birthday field.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    //时间选择器
    private TimePickerView pvTime;

    /**
     * Builds the birthday picker once. It shows only year, month and day, and the range runs from
     * the start date to today, with today preselected. Calendar months are zero-based, so
     * set(1880, 1, 1) means 1 February 1880.
     */
    private void initTimePicker() { //Dialog 模式下，在底部弹出

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1880, 1, 1);
        // Runs only on confirm. It sends just the id and the new birthday, and a successful save
        // reloads the profile.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeStr = getTime(date);
                Log.i("pvTime", "onTimeSelect");
                ChangeInfoBean changeInfoBean = new ChangeInfoBean();
                changeInfoBean.setId(UserInfos.getUserInfo().getId());
                changeInfoBean.setBirthday(timeStr + " 00:00:00");
                UpData(changeInfoBean);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("请选择生日")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(R.color.color_activity_blue_bg)//确定按钮文字颜色
                .setCancelColor(R.color.grey_700)//取消按钮文字颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .isDialog(true)//是否显示为对话框样式
                .build();

        // In dialog mode the picker container is stretched to full width at the bottom with no
        // side margins, and the window slides in from the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }


// ===================地址选择==========================================

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options1Items, options2Items and options3Items are the picker levels filled in the
     * change_home case. The second and third stay index-aligned with the first.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Reads an asset file line by line into one string, dropping line breaks, which JSON does not
     * need. On an IOException the text read so far, possibly empty, is returned.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Converts each element of a JSON array into a JsonBean with Gson. If the text is not a valid
     * array, or an element fails, the exception is printed and the items parsed before it are
     * returned, so unreadable input gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Lays out the slots from the size of uriList3. Filled slots show their photo and delete
     * button. The slot right after the last photo is the add slot, with its container shown but
     * image and delete hidden. Later slots are INVISIBLE. Example: five photos show both rows,
     * slots 0 to 4 filled, slot 5 as add and slots 6 and 7 invisible. With eight photos there is
     * no add slot.
     */
    private void refreshUI() {
        if (uriList3.size() > 3) {
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
        } else {
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
        }

        // With no photos only the first container is shown, as the add slot, and the loop below is
        // skipped.
        if (uriList3.size() == 0) {
            for (int i = 0; i < 8; i++) {
                if (i == 0) {
                    uiList.get(i).setVisibility(View.VISIBLE);
                } else {
                    uiList.get(i).setVisibility(View.INVISIBLE);
                }
            }
            return;
        }

        for (int i = 0; i < 8; i++) {
            // Container and image are reset to visible on each pass, so a slot that was the add
            // slot on the last layout shows its photo again.
            uiList.get(i).setVisibility(View.VISIBLE);
            uiList1.get(i).setVisibility(View.VISIBLE);

            if (i < uriList3.size()) {
                uiList2.get(i).setVisibility(View.VISIBLE);
                Glide.with(this).load(uriList3.get(i)).into(uiList1.get(i));
            } else {
                if (i == uriList3.size()) {
                    uiList1.get(i).setVisibility(View.GONE);
                    uiList2.get(i).setVisibility(View.GONE);
                } else {
                    uiList.get(i).setVisibility(View.INVISIBLE);

                }
            }
        }
    }

    //===========上传=================================================================
    //上传其他bean
    private void UpData(ChangeInfoBean changeInfoBean) {
        RequestDate<ChangeInfoBean> requestDate = new RequestDate<>(changeInfoBean);
        requestDate.setToken(UserInfos.getUserInfo().getJwt());

        HttpRxObservable.getObservable(ApiUtils.getUserApi().updaUser(requestDate))
                .subscribe(new HttpRxObserver() {

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter("" + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {
                        ToastUtils.getInstance().showCenter("修改成功");
                        setInfo();

                    }
                });
    }

    //添加图片
    private void addPic() {
        // Opens the picker for one image with camera capture through the app's file provider. The
        // result comes back to onActivityResult under REQUEST_CODE_CHOOSE_PHOTO.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top.FileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTO);
    }


    /**
     * Passes a copy of the full, prefixed URLs from uriList3 to the viewer, starting at the tapped
     * index.
     */
    private void lookBig(int aa) {
        ArrayList<String> bList8 = new ArrayList<>();
        for (String lll : uriList3) {
            bList8.add(lll);
        }

        Intent intent8 = new Intent(this, PActivity.class);
        intent8.putStringArrayListExtra("img_list", bList8);
        intent8.putExtra("position", aa);
        startActivityForResult(intent8, 10);
    }

    /**
     * Photo count from the last reload that returned a photo list.
     */
    private int imageAll = 0;
    /**
     * Last parsed profile response. It is null until the first reload succeeds, which is why the
     * image1 to image8 cases check it.
     */
    private UserSearchInfoBean bean1;
    private UserSearchInfoBean bean;

    /**
     * Runs on the main thread. Type 55 carries a ChangeInfoBean that is saved through UpData. Type
     * 56 just reloads the profile. The base class handles the event first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainEvent(EventBusEntity eventBusEntity) {
        super.onMainEvent(eventBusEntity);
        if (eventBusEntity.getType() == 55) {
            ChangeInfoBean bean = (ChangeInfoBean) eventBusEntity.getData();
            UpData(bean);
        }
        if (eventBusEntity.getType() == 56) {
            setInfo();
        }
    }


}
