/*
 * Hosts one relationship list: initData reads the int extra "message", sets the matching title and
 * puts that fragment into gx_content. Any value other than 1, 2 or 3, including a missing extra,
 * takes the default branch and shows the follow list.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caltania.library.base.BaseActivity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.fragment.message.MgAttentionFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.MgFansFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.MgGroupFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.MyFriendFragment;

/**
 * 关系列表: int extra "message" 0 关注, 1 粉丝, 2 群组, 3 好友
 */
public class GxActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gx;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Fragment fragment;
        switch (getIntent().getIntExtra("message", 0)) {
            case 1:
                title.setText("我的粉丝");
                fragment = new MgFansFragment();
                break;
            case 2:
                title.setText("我的群组");
                fragment = new MgGroupFragment();
                break;
            case 3:
                title.setText("我的好友");
                fragment = new MyFriendFragment();
                break;
            default:
                title.setText("我的关注");
                fragment = new MgAttentionFragment();
                break;
        }
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.gx_content, fragment).commitAllowingStateLoss();
    }
}
