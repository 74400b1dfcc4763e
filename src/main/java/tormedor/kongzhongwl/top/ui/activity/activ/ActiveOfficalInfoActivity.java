/*
 * Shows the details of one official activity. initData takes an ActiveItemBean from the intent's
 * "bundle" extra and, if one is present, getDetails fetches the details using its oid and the
 * current user id. Each response is stored in activityInfoBean and drawn by refreshData. The click
 * handler closes the screen, opens the participant screen or the map using the loaded details, or
 * signs the user up. A successful sign-up fetches the details again, so the button and the avatars
 * reflect the new state. The comment list starts with four empty placeholder rows.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.ActivityInfoBean;
import tormedor.kongzhongwl.top.bean.BuyTicketBean;
import tormedor.kongzhongwl.top.bean.PLListBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SelActiv;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.ActiveItemBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.ShowLocationActivity;
import tormedor.kongzhongwl.top.ui.adapter.PLListAdapter;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActiveOfficalInfoActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.activ_time)
    TextView activitytime;
    @BindView(R.id.ticket)
    TextView ticket;
    @BindView(R.id.content)
    TextView text4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.shareLayout)
    ImageView shareLayout;
    @BindView(R.id.starLayout)
    ImageView starLayout;
    @BindView(R.id.finishLayout)
    ImageView finishLayout;
    @BindView(R.id.tv_buyticket)
    TextView tv_buyticket;
    private PLListAdapter plListAdapter;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.peopleNum)
    TextView peopleNum;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.iv_head_1)
    RoundedImageView iv_head_1;
    @BindView(R.id.iv_head_2)
    RoundedImageView iv_head_2;
    @BindView(R.id.iv_head_3)
    RoundedImageView iv_head_3;
    @BindView(R.id.iv_head_4)
    RoundedImageView iv_head_4;
    @BindView(R.id.iv_head_5)
    RoundedImageView iv_head_5;
    @BindView(R.id.addressInfo)
    TextView addressInfo;
    @BindView(R.id.happyInfo)
    TextView happyInfo;
    /**
     * The item passed in by the caller; only its oid is used, to identify the activity in both
     * requests.
     */
    ActiveItemBean bean;
    private String[] titles = new String[0];
    /**
     * The key under which callers must put the ActiveItemBean inside the "bundle" Bundle extra.
     */
    public static String ACTIVEBEAN = "avtiveBean";
    /**
     * Stays null until the first details response arrives. The map button checks for this and
     * shows a "try again later" toast instead.
     */
    private ActivityInfoBean activityInfoBean;

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentBar().reset().init();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        plListAdapter = new PLListAdapter();
        recyclerView.setAdapter(plListAdapter);

        // Four empty PLListBean rows fill the comment list until real data is set.
        List<PLListBean> datas = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            datas.add(new PLListBean());
        }
        plListAdapter.setNewData(datas);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_official_info;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getBundleExtra("bundle");
        // The bean is read as a Serializable, so callers must put an ActiveItemBean, or a subclass
        // of it, under ACTIVEBEAN.
        bean = (ActiveItemBean) extras.getSerializable(ACTIVEBEAN);

        if (bean != null) {
            getDetails();
        }
    }

    @OnClick({R.id.finishLayout, R.id.tv_buyticket, R.id.happyInfo,R.id.show_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishLayout:
                finish();
                break;
            case R.id.happyInfo:
                // Passes the loaded details to the participant screen. They are null if the first
                // response has not yet arrived.
                startActivity12(this,BaoMingActivity.class,activityInfoBean);
                break;
            case R.id.show_location:
                if(activityInfoBean != null){
                    Intent intent = new Intent(this, ShowLocationActivity.class);
                    // The latitude and longitude arrive as strings and are parsed to doubles for
                    // the map screen. The activity's address goes along as its label.
                    intent.putExtra(ShowLocationActivity.LATITUDE, Double.parseDouble(activityInfoBean.getLat()));
                    intent.putExtra(ShowLocationActivity.LONGITUDE, Double.parseDouble(activityInfoBean.getLng()));
                    intent.putExtra(ShowLocationActivity.ADDRESS,activityInfoBean.getActivityAddress());
                    startActivity(intent);
                }else{
                    ToastUtils.getInstance().showCenter("请稍候再试~");
                }
                break;

            case R.id.tv_buyticket://报名
                // Signs up the user from UserInfos.getUserInfo() for this activity's oid, with a
                // loading dialog between the start of the request and its result. On success,
                // getDetails reloads the page, and refreshData hides the button once the user
                // appears among the participants.
                HttpRxObservable.getObservable(ApiUtils.getUserApi().baoming((new RequestDate<>(new BuyTicketBean(UserInfos.getUserInfo().getId(),bean.getOid())))))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onStart(Disposable disposable) {
                                showLoadingDialog();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                hideLoadingDialog();
                                ToastUtils.getInstance().showCenter(e.getMsg()+"");
                            }

                            @Override
                            protected void onSuccess(Object o) throws IOException {
                                hideLoadingDialog();
                                ToastUtils.getInstance().showCenter("报名成功");
                                getDetails();
                            }
                        });

                break;
        }
    }

    private void getDetails() {
        // Identifies the activity by the passed-in oid and the viewer by
        // HQSJApplication.userInfo's id. The server response then decides whether the viewer is
        // already signed up.
        SelActiv selActiv = new SelActiv(bean.getOid(), HQSJApplication.userInfo.getId());
        HttpRxObservable.getObservable(ApiUtils.getUserApi().selActivInfoOfficial(new RequestDate<>(selActiv)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable disposable) {
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter(e.getMsg()+"");
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoadingDialog();
                        activityInfoBean = new Gson().fromJson(o.toString(), ActivityInfoBean.class);
                        Logger.e("3333333333-->" + "活动详情" + o);
                        refreshData(activityInfoBean);
                    }
                });
    }


    private void refreshData(ActivityInfoBean bean) {
        GildeImageLoadUtils.create(ivImage, R.mipmap.icon_net_error,bean.getImage());
        title.setText("" + bean.getOname());
        // The start time is shown with a fixed suffix, and the ticket line lists the male price
        // first, then the female price.
        activitytime.setText(bean.getActivityStartSite()+ "开始");
        ticket.setText("男生"+bean.getMaleticket()+"元    女生"+bean.getFemaleticket()+"元");
        // Joins detail labels with commas, built from empty on each refresh. For example, labels
        // "A" and "B" give "A,B".
        text4.setText("");
        for(ActivityInfoBean.ActivityDetail item : bean.getDetaileds()){
            if(text4.getText().toString().trim().isEmpty()){
                text4.setText("" + item.getLabel());
            }else{
                text4.setText(text4.getText().toString().trim() +"," +  item.getLabel());
            }
        }

        // The label row is shown only when the list is non-empty. Each chip is given the bq_bgg
        // background and #FF6969 text while LabelsView builds it.
        if(bean.getLabels() != null && bean.getLabels().size() > 0){
            labels.setVisibility(View.VISIBLE);
            labels.setLabels(bean.getLabels(), new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    label.setBackground(ContextCompat.getDrawable(ActiveOfficalInfoActivity.this,R.drawable.bq_bgg));
                    label.setTextColor(Color.parseColor("#FF6969"));
                    return data;
                }
            });
        }else{
            labels.setVisibility(View.GONE);
        }


        addressInfo.setText(""+bean.getActivityAddress());
        // The range shows the female price first. For example, female 50 and male 80 give "50 -
        // 80".
        price.setText(""+bean.getFemaleticket()+" - "+bean.getMaleticket());

        address.setText(""+bean.getActivityAddress());

        // The event details are rendered as HTML, and concatenating with "" turns a null value
        // into the text "null".
        tv_content.setText(Html.fromHtml(""+bean.getEventdetails()));

        // The sign-up button starts visible on every refresh and is hidden only if the current
        // user's id matches a participant's.
        tv_buyticket.setVisibility(View.VISIBLE);
        if(bean.getActusers() != null && bean.getActusers().size() > 0){
            for(ActivityInfoBean.authers item1 : bean.getActusers()){
               if(item1.getUserId() == UserInfos.getUserInfo().getId()){
                   tv_buyticket.setVisibility(View.GONE);
               }
                            }
            happyInfo.setVisibility(View.VISIBLE);
            // Shows the participant count in brackets and fills the avatar slots in order, up to
            // five. For example, three participants show "(3)" and load slots 1 to 3, leaving
            // slots 4 and 5 untouched.
            peopleNum.setText("("+bean.getActusers().size()+")");
            Glide.with(this).load(""+bean.getActusers().get(0).getImageUrl()).into(iv_head_1);
            if(bean.getActusers().size() > 1){
                Glide.with(this).load(""+bean.getActusers().get(1).getImageUrl()).into(iv_head_2);
                if(bean.getActusers().size() > 2){
                    Glide.with(this).load(""+bean.getActusers().get(2).getImageUrl()).into(iv_head_3);
                    if(bean.getActusers().size() > 3){
                        Glide.with(this).load(""+bean.getActusers().get(3).getImageUrl()).into(iv_head_4);
                        if(bean.getActusers().size() > 4){
                            Glide.with(this).load(""+bean.getActusers().get(4).getImageUrl()).into(iv_head_5);
                        }
                    }
                }
            }
            ll_head.setVisibility(View.VISIBLE);
        }else{
            // With no participants, both the avatar row and the participant-list entry are hidden,
            // while the sign-up button stays visible.
            ll_head.setVisibility(View.GONE);
            happyInfo.setVisibility(View.GONE);
        }
    }
}
