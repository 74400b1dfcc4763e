/*
 * Shows the current user's header (avatar, name, post and video counts) above a UserDtFragment,
 * and opens PublishCircleActivity to post something new. initView fills the header from the stored
 * UserInfos. It then builds the fragment from a JSON-encoded UserSearchInfoBean passed in the
 * intent under EXTRA. The counts arrive later, through an event of type 100001 that carries a
 * UserInfoDTBean.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfoDTBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.ui.activity.circle.PublishCircleActivity;
import tormedor.kongzhongwl.top.ui.fragment.message.UserDtFragment;
import tormedor.kongzhongwl.top.utils.GsonUtils;

public class MyDtActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.dt_num)
    TextView dtNum;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_movie_num)
    TextView tv_movie_num;
    /**
     * Intent key under which the caller must put a JSON string of a UserSearchInfoBean.
     */
    public static final String EXTRA = "aaaa";
    private UserDtFragment userDtFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dt;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        UserInfos userInfo = UserInfos.getUserInfo();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Glide.with(this).
                load(userInfo.getHeadImagUrl() + "")
                .into(ivHead);
        tv_name.setText(userInfo.getUsername() + "");
        // The name is drawn in vip_color for any isVip value other than 0.
        tv_name.setTextColor(getResources().getColor(userInfo.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
        String id = getIntent().getStringExtra(EXTRA);
        UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(id, UserSearchInfoBean.class);
        userDtFragment = new UserDtFragment(userSearchInfoBean, false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so the container holds only this fragment.
        transaction.replace(R.id.commmun_content, userDtFragment);
        transaction.commit();


    }

    @Override
    public void onMainEvent(EventBusEntity mEevent) {
        super.onMainEvent(mEevent);
        // The data is cast without a check, so any sender of type 100001 must attach a
        // UserInfoDTBean.
        if (mEevent.getType() == 100001) {
            UserInfoDTBean userBean = (UserInfoDTBean) mEevent.getData();
            // Each count is shown as the number followed by a fixed suffix, e.g. 3 becomes "3条动态".
            dtNum.setText(userBean.getDynamicsNumbers() + "条动态");
            tv_movie_num.setText(userBean.getMoviesNumber() + "条视频");
        }


    }

    public void fin(View view) {
        finish();
    }

    @OnClick(R.id.tv_send_dt)
    public void onViewClicked() {
        startActivity(new Intent(MyDtActivity.this, PublishCircleActivity.class));

    }
}
