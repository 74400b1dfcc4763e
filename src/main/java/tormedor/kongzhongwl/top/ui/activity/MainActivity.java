package tormedor.kongzhongwl.top.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caltania.library.base.BaseActivity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.entity.HomeItemEntity;
import tormedor.kongzhongwl.top.ui.adapter.HomeItemAdapter;
import tormedor.kongzhongwl.top.ui.fragment.acti.ActiFragment;
import tormedor.kongzhongwl.top.ui.fragment.attention.AttentionFragment;
import tormedor.kongzhongwl.top.ui.fragment.circle.CircleFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.MessageFragment;
import tormedor.kongzhongwl.top.ui.fragment.mine.MineFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 底部导航切换 活动/圈子/关注/消息/我的
 */
public class MainActivity extends BaseActivity {
    private static final int TAB_CIRCLE = 1;
    private static final int TAB_MESSAGE = 3;

    private String[] titles = {"活动", "圈子", "关注", "消息", "我的"};
    private Fragment[] fragments;
    private int current = -1;
    private GridView gvHome;
    // 圈子页的发动态/筛选栏 (CircleFragment 通过 R.id.addCircle / R.id.iv_t 查找)
    private View circleBar;
    private HomeItemAdapter homeItemAdapter;
    private List<HomeItemEntity> homeItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        circleBar = findViewById(R.id.circle_bar);
        gvHome = findViewById(R.id.gv_home);
        homeItemAdapter = new HomeItemAdapter(this);
        for (String title : titles) {
            homeItems.add(new HomeItemEntity(title, R.drawable.home_tab_select, R.drawable.home_tab_unselect));
        }
        homeItemAdapter.getListData().addAll(homeItems);
        gvHome.setAdapter(homeItemAdapter);
        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectTab(position);
            }
        });
    }

    @Override
    protected void initData() {
        fragments = new Fragment[]{new ActiFragment(), new CircleFragment(), new AttentionFragment(),
                new MessageFragment(), new MineFragment()};
        selectTab(0);
        // 消息未读数显示在"消息"上
        RongIM.getInstance().addUnReadMessageCountChangedObserver(count -> {
            homeItems.get(TAB_MESSAGE).setMessageNum(count);
            homeItemAdapter.notifyDataSetChanged();
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM);
    }

    private void selectTab(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[position].isAdded()) {
            transaction.show(fragments[position]);
        } else {
            transaction.add(R.id.main_content, fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        current = position;
        for (int i = 0; i < titles.length; i++) {
            homeItems.get(i).setSelect(i == position);
        }
        homeItemAdapter.notifyDataSetChanged();
        circleBar.setVisibility(position == TAB_CIRCLE ? View.VISIBLE : View.GONE);
    }
}
