/*
 * Form screen for publishing an activity, whose kind comes from the ACTIVE_TYPE intent extra and
 * decides which rows are shown and which inputs are required. Sex and cost choices are text
 * buttons that store a code and recolor their group, the start time comes from a bottom dialog
 * picker, and the place comes back from ChooseLocationActivity as a PoiItem. These choices live in
 * fields shared by the click handler and publishDo. Tapping tvRight reads the text inputs,
 * validates them in a fixed order, and publishDo then builds an ActivityBean and sends it through
 * the addActive call, closing the screen on success.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.ActivityBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.ChooseLocationActivity;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PublishActiveActivity extends BaseActivity {
    @BindView(R.id.circle_content)
    EditText circle_content;
    @BindView(R.id.switch_pick)
    Switch switch_pick;
    @BindView(R.id.award)
    EditText award;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.layout0)
    RelativeLayout layout0;
    @BindView(R.id.layout00)
    RelativeLayout layout00;
    @BindView(R.id.layout000)
    RelativeLayout layout000;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.layout5)
    RelativeLayout layout5;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.text0)
    TextView text0;

    @BindView(R.id.gamenick)
    EditText gamenick;


    @BindView(R.id.largearea)
    EditText largearea;

    /**
     * Built in initData, so it is null only before that runs; the time click checks for this.
     */
    private TimePickerView pvTime;
    /**
     * Stays null until a location result arrives; for non-game types submission is blocked while
     * it is null, and when set it supplies the coordinates and place name.
     */
    PoiItem poiItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publis_active;
    }


    /**
     * 内容
     */
    String content = "";
    /**
     * 奖励
     */
    String awardStr = "";
    /**
     * 时间
     */
    String timeStr = "";

    String gameNick = "";
    String largeArea = "";
    /* 1:AA,0:我付, 2:你付
     */
    int costsetting = 0;
    /**
     * 性别0:女，1:男,2:人不限
     */
    int sex = 2;
    /**
     * Mirrors switch_pick: 1 when checked, 0 otherwise, and is sent unchanged.
     */
    int pick = 0;


    /**
     * Kind of activity; 2 is the game form, which swaps the time and place requirements for region
     * and nickname.
     */
    int activeType=0;

    @Override
    protected void initView() {
     // A missing extra yields 0, the same as an explicit 0.
     activeType=   getIntent().getIntExtra(ACTIVE_TYPE,0);

        switch_pick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pick = 1;
                } else {
                    pick = 0;
                }
            }
        });


        // Type 2 shows layout00 and layout000 and hides layout, layout3 and layout5; the other
        // types only set layout0 and the label, and values outside 0 to 4 leave the layout file's
        // visibility as it is.
        if (activeType == 0) {
            layout0.setVisibility(View.GONE);
        }else if(activeType==1) {
            layout0.setVisibility(View.VISIBLE);
            text0.setText("电影");
            name.setHint("电影名字");
        }else if(activeType==2){
            layout0.setVisibility(View.VISIBLE);
            layout00.setVisibility(View.VISIBLE);
             layout000.setVisibility(View.VISIBLE);
              layout.setVisibility(View.GONE);
             layout3.setVisibility(View.GONE);
              layout5.setVisibility(View.GONE);
            text0.setText("游戏");
            name.setHint("选择游戏");

        }else if(activeType==3){
            layout0.setVisibility(View.VISIBLE);
            text0.setText("运动项目");
            name.setHint("设置运动项目");



        }else if(activeType==4){

            layout0.setVisibility(View.GONE);


        }

    }

    @Override
    protected void initData() {
        initTimePicker();
    }


    /**
     * One handler serves every listed id; the switch on the view id picks the action.
     */
    @OnClick({R.id.time, R.id.location, R.id.tvRight,R.id.all,R.id.man,R.id.wemon,R.id.back,R.id.ipay,R.id.ypay,R.id.dutchTreat})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:

                finish();
                break;
            case R.id.man:
                refreshSex(1);
                break;
            case R.id.wemon:
                refreshSex(0);

                 break;
            case R.id.all:
                refreshSex(2);
                break;
            case R.id.ipay:
                // Cost codes follow the field comment above: ipay sends 0, dutchTreat 1 and ypay
                // 2.
                refreshCostsetting(0);
                break;
            case R.id.dutchTreat:
                refreshCostsetting(1);
                break;
            case R.id.ypay:
                refreshCostsetting(2);
                break;
            case R.id.time:
                if (pvTime != null)
                    pvTime.show(view);
                break;
            case R.id.location:
                //选择地点
                Intent intent = new Intent(this, ChooseLocationActivity.class);
                intent.putExtra(ChooseLocationActivity.CHOOESTYPE, ChooseLocationActivity.CHOOSELOCATIONACTIVITYTYPEPUBLISH);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_LOCATION);
                break;
            case R.id.tvRight:
                // Text is read only on submit and stored in the shared fields that publishDo uses.
                content = circle_content.getText().toString().trim();
                awardStr = award.getText().toString().trim();
                gameNick = gamenick.getText().toString().trim();
                largeArea = largearea.getText().toString().trim();
                // Checks run in order (content, award, then time and place for non-game types or
                // region and nickname for type 2); the first failure shows a toast and stops
                // without sending.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.getInstance().showCenter("请填写活动内容~~");
                    return;
                }
                if (TextUtils.isEmpty(awardStr)) {
                    ToastUtils.getInstance().showCenter("请设置奖励~~");
                    return;
                }
                // Time is optional only for the game type, since type 2 skips this check.
                if (activeType != 2)
                    if (TextUtils.isEmpty(timeStr)) {
                        ToastUtils.getInstance().showCenter("请设置时间~~");
                        return;
                    }


                if (activeType != 2)
                    if (poiItem == null) {
                        ToastUtils.getInstance().showCenter("请选择地点~~");
                        return;
                    }

                if (activeType == 2)
                    if (TextUtils.isEmpty(largeArea)) {
                        ToastUtils.getInstance().showCenter("请填写大区~~");
                        return;
                    }
                if (activeType == 2)
                    if (TextUtils.isEmpty(gameNick)) {
                        ToastUtils.getInstance().showCenter("请填写游戏昵称~~");
                        return;
                    }

                publishDo();
                break;
        }

    }

    /**
     * Identifies the location-picker result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_LOCATION = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled or unrelated result leaves poiItem and the location text unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_LOCATION && resultCode == Activity.RESULT_OK) {


            if (data != null) {
                // The key must match what ChooseLocationActivity puts; if the extra is absent,
                // poiItem becomes null and getTitle on the next line dereferences it.
                poiItem = data.getParcelableExtra(LOCATION_DATA);

                location.setText(poiItem.getTitle());
                location.setTextColor(ContextCompat.getColor(this, R.color.textcolor));
            }

        }


    }

    public static final String ACTIVE_TYPE="active_type";
    public static final String LOCATION_DATA="location";


    /**
     * Builds the request from the shared fields and sends it; it runs only after the click
     * handler's checks have passed.
     */
    private void publishDo() {
        ActivityBean activityBean = new ActivityBean();

        activityBean.setActivitygg(1);
        activityBean.setActivityType(activeType);
        // HQSJApplication.userInfo must be set before publishing, since its phone and id are read
        // here.
        activityBean.setActphone(HQSJApplication.userInfo.getPhone());
        activityBean.setUserid(HQSJApplication.userInfo.getId());
        activityBean.setInstructions(content);
        activityBean.setCostsetting(costsetting);
        activityBean.setSex(sex);
        // Lat and lng start from the user's own y and x. A chosen place overwrites them below.
        activityBean.setLat(UserInfos.getUserInfo().getY()+"");
        activityBean.setLng(UserInfos.getUserInfo().getX()+"");
        activityBean.setPick(pick);
        try {
            // awardStr is known to be non-empty, but it must also parse as an int: "50" gives 50,
            // while "5a" or a value beyond the int range shows the toast and sends nothing.
            activityBean.setReward(Integer.parseInt(awardStr));
        } catch (NumberFormatException e) {
            ToastUtils.getInstance().showCenter("请设置奖励~~");
            return;
        }

        // The start time is taken from the time view's text rather than timeStr, so for type 2,
        // where no time is required, whatever that view shows is sent.
        activityBean.setStatertime(time.getText().toString().trim());

        // The shared name input means a movie for type 1, a sport for type 3 and a game name for
        // type 2; for types 0 and 4 it is not sent.
        if(activeType==1){
            activityBean.setMovie(name.getText().toString().trim());

        }
        if(activeType==3){
            activityBean.setSports(name.getText().toString().trim() );
        }
        if(activeType==2){
            activityBean.setRegional(largeArea );
            activityBean.setGamenickname(gameNick);
            activityBean.setGamename(name.getText().toString().trim());

        }

        // A chosen place replaces the user's own coordinates set earlier; string concatenation
        // turns a latitude such as 31.25 into "31.25".
        if (poiItem != null) {

            activityBean.setLat("" + poiItem.getLatLonPoint().getLatitude());
            activityBean.setLng("" + poiItem.getLatLonPoint().getLongitude());
            activityBean.setAddressname(poiItem.getTitle());

        }

        activityBean.setUserid(HQSJApplication.userInfo.getId());




        // The bean is wrapped in RequestDate before the call; errors show the server message, and
        // success shows a toast and closes the screen.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().addActive(new RequestDate<ActivityBean>(activityBean))).subscribe(new HttpRxObserver() {
            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
                hideLoadingDialog();
            }

            // Nothing is done when the subscription starts.
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(Object o) {
                hideLoadingDialog();

                Logger.e("3333333333-->" + o);
                ToastUtils.getInstance().showCenter("发布成功！");
                animFinish();
            }

        });

    }

    private void refreshPick() {
    }

    /**
     * Greys all three payment options and then highlights the chosen one; a code other than 0 or 1
     * highlights ypay, so 1 colors dutchTreat and 5 would color ypay.
     */
    private void refreshCostsetting(int type) {
        costsetting = type;

        ipay.setTextColor(ContextCompat.getColor(this, R.color.grey));
        dutchTreat.setTextColor(ContextCompat.getColor(this, R.color.grey));
        ypay.setTextColor(ContextCompat.getColor(this, R.color.grey));

        if (costsetting == 0) {
            ipay.setTextColor(ContextCompat.getColor(this, R.color.color_activity_blue_bg));
        } else if (costsetting == 1) {
            dutchTreat.setTextColor(ContextCompat.getColor(this, R.color.color_activity_blue_bg));
        } else {
            ypay.setTextColor(ContextCompat.getColor(this, R.color.color_activity_blue_bg));

        }


    }

    /**
     * Same pattern for sex: 0 highlights wemon, 1 highlights man, and any other value highlights
     * all.
     */
    private void refreshSex(int type) {
        sex = type;

        man.setTextColor(ContextCompat.getColor(this, R.color.grey));
        wemon.setTextColor(ContextCompat.getColor(this, R.color.grey));
        all.setTextColor(ContextCompat.getColor(this, R.color.grey));
        if (sex == 0) {
            wemon.setTextColor(ContextCompat.getColor(this, R.color.color_activity_blue_bg));
        } else if (sex == 1) {
            man.setTextColor(ContextCompat.getColor(this, R.color.color_activity_blue_bg));
        } else {
            all.setTextColor(ContextCompat.getColor(this, R.color.color_activity_blue_bg));

        }


    }


    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // selectedDate is both the default selection and the start of the allowed range, so times
        // before now cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 9, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 1, 1);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeStr = getTime(date);
                time.setText(timeStr);

                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(16)//标题文字大小
                .setTitleText("开始时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(R.color.color_activity_blue_bg)//确定按钮文字颜色
                .setCancelColor(R.color.grey_700)//取消按钮文字颜色
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)//是否显示为对话框样式
                .build();


        // Because the picker is built with isDialog(true), a dialog is expected; the container is
        // then stretched to full width and pinned to the bottom.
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

    /**
     * Formats in the device's default time zone as zero-padded, 24-hour year-month-day
     * hours:minutes:seconds, matching the picker's six columns.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * These views are bound with the rest and used by refreshCostsetting and refreshSex to recolor
     * the option groups.
     */
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.ipay)
    TextView ipay;
    @BindView(R.id.dutchTreat)
    TextView dutchTreat;
    @BindView(R.id.ypay)
    TextView ypay;
    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.wemon)
    TextView wemon;
    @BindView(R.id.all)
    TextView all;


}
