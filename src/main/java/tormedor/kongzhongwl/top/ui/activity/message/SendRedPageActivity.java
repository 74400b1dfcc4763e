/*
 * Shows a screen with two tab pages, each a fragment created for the same conversation type and
 * target id. initData parses the JSON extra stored under CONVERSATION into a DataBean, builds both
 * fragments, pairs each with a title in a TableEntity, then passes the list to setData, which
 * wires adapter, pager and tab bar, and to setTabBarDate, which styles the tabs. setData has to
 * run first, because the tab bar only gets its tabs when setupWithViewPager links it to the filled
 * pager.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.adapter.TableFragmentStatePagerAdapter;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.entity.TableEntity;
import com.caltania.library.utils.BarUtils;
import com.caltania.library.widget.CustomViewPager;
import com.caltania.library.widget.banner.transformer.DepthPageTransformer;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.fragment.message.KLredFragment;
import tormedor.kongzhongwl.top.ui.fragment.message.NormalRedFragment;
import tormedor.kongzhongwl.top.utils.GsonUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SendRedPageActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.tabBar)
    TabLayout tabBar;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    public static final String CONVERSATION = "sahsie";
    /**
     * Titles are matched by index to the fragments built in initData, so both arrays must keep the
     * same length and order.
     */
    private String[] titles = {"普通红包", "口令红包"};
    private TableFragmentStatePagerAdapter tableFragmentStatePagerAdapter;
    private DataBean conversationType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_red_page;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.red_nav).init();
        BarUtils.setBarHeight(context, viewBar);
        BarUtils.setBarTextColor(getWindow(), 1);
    }

    @Override
    protected void initData() {
        String stringExtra = getIntent().getStringExtra(CONVERSATION);
        conversationType = GsonUtils.jsonToEntity(stringExtra,DataBean.class);
        List<Fragment> fragmentList = new ArrayList<>();
        // Both fragments get the conversation type and target id from the extra, so the extra must
        // hold JSON that GsonUtils can map onto DataBean.
        NormalRedFragment normalRedFragment = new NormalRedFragment(conversationType.getConversationType(),conversationType.getTargetId());
        normalRedFragment.setLazyLoading(true,true);
        fragmentList.add(normalRedFragment);
        KLredFragment klredFragment = new KLredFragment(conversationType.getConversationType(),conversationType.getTargetId());
        klredFragment.setLazyLoading(true,true);
        fragmentList.add(klredFragment);
        List<TableEntity> listData = new ArrayList<>();
        // Pairs titles[i] with fragmentList.get(i): with two titles, index 0 holds the
        // NormalRedFragment and index 1 the KLredFragment.
        for (int i = 0; i < titles.length; i++) {
            TableEntity tableEntity = new TableEntity();
            tableEntity.setTitle(titles[i]);
            tableEntity.setContentFragment(fragmentList.get(i));
            listData.add(tableEntity);
        }
        setData(listData);
        setTabBarDate(listData);
    }

    public void setData(List<TableEntity> listData) {
        tabBar.setTabMode(TabLayout.MODE_FIXED);
        tableFragmentStatePagerAdapter = new TableFragmentStatePagerAdapter(getSupportFragmentManager());
        tableFragmentStatePagerAdapter.setListData(listData);
        // With two entries the limit is 2, so both pages stay alive instead of being rebuilt when
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(listData.size());
        viewPager.setAdapter(tableFragmentStatePagerAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Creates one tab per adapter page, which setTabBarDate then reads back with getTabAt.
        tabBar.setupWithViewPager(viewPager);
        viewPager.setScanScroll(true);
    }

    private void setTabBarDate(List<TableEntity> listData) {
        for (int i1 = 0; i1 < listData.size(); i1++) {
            TabLayout.Tab tabAt = tabBar.getTabAt(i1);
            tabAt.setCustomView(R.layout.send_red_item);
            TextView tvTitle = tabAt.getCustomView().findViewById(R.id.tvTitle);
            // Tab 0 is the page shown first, so it starts with the selected look at size 15; the
            // others start with the same look the unselect listener gives: size 12, white text, no
            // background.
            if (i1 == 0) {
                tvTitle.setSelected(true);
                tvTitle.setTextSize(15);
            } else {
                tvTitle.setTextSize(12);
                tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvTitle.setBackground(null);
            }
            tvTitle.setText(listData.get(i1).getTitle());
        }
        // Restyles tabs on every later selection change; reselecting the current tab leaves it
        // unchanged.
        tabBar.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvTitle = (TextView) tab.getCustomView();
                tvTitle.setTextSize(15);
                tvTitle.setTextColor(Color.parseColor("#FDC162"));
                tvTitle.setBackground(ContextCompat.getDrawable(SendRedPageActivity.this, R.drawable.red_send_normal));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = (TextView) tab.getCustomView();
                tvTitle.setTextSize(12);
                tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                tvTitle.setBackground(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Carries the conversation type and target id into this activity as JSON; initData reads them
     * only through the getters when it builds the fragments.
     */
    public static class DataBean {

        private String targetId;

        public DataBean(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        private Conversation.ConversationType conversationType;


        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }


        public void setConversationType(Conversation.ConversationType conversationType) {
            this.conversationType = conversationType;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }
    }
}
