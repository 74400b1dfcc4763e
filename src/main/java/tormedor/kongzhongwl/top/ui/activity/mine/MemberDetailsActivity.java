/*
 * Member details screen that shows the current user's avatar, name and membership end time, taken
 * from UserInfos. initData sets up the immersive title bar, loads the avatar with Glide and fills
 * both text views. One click handler serves the six bound views. back closes the screen; three
 * entries open AircraftActivity through starActivity, each with its own label; zichan opens
 * CameraActivity. tv_official has no case in the switch, so clicking it does nothing.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.base.BaseActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;

public class MemberDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_official)
    TextView tvOfficial;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.head_image)
    RoundedImageView headImage;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ll_aircraft)
    LinearLayout llAircraft;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Applies the ImmersionBar title-bar adjustment to the title layout before the content is
        // filled in.
        ImmersionBar.with(this).titleBar(title).init();
        // Glide loads the avatar URL from the stored user record into the rounded image.
        Glide.with(this).load(UserInfos.getUserInfo().getHeadImagUrl()).into(headImage);
        // Appending the empty string shows a null username as the text "null".
        nameTextview.setText(UserInfos.getUserInfo().getUsername() + "");
        content.setText("会员到期时间:" + UserInfos.getUserInfo().getVipEndTime());
    }

    @OnClick({R.id.back,  R.id.ll_aircraft, R.id.gaotie, R.id.jiazheng, R.id.zichan, R.id.tv_official})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_aircraft:
                // All three service entries open the same activity and differ only in the label
                // string passed to starActivity.
                starActivity(this, AircraftActivity.class, "机场接送");
                break;
            case R.id.gaotie:
                starActivity(this, AircraftActivity.class, "高铁接送");
                break;
            case R.id.jiazheng:
                starActivity(this, AircraftActivity.class, "搬家接送");
                break;
            case R.id.zichan:
                // Unlike the entries above, this opens CameraActivity through startActivity with a
                // null extra.
                startActivity(this, CameraActivity.class,null);
                break;
        }
    }
}
