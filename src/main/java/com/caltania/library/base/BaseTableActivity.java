/*
 * Base activity for tabbed screens: initView finds the tab bar and ViewPager, and setData builds a
 * fragment pager adapter from the tab list and links it both ways with the tabs. setData uses both
 * views, so it must run after initView.
 */
package com.caltania.library.base;

import com.google.android.material.tabs.TabLayout;
import com.caltania.library.adapter.TableFragmentStatePagerAdapter;
import com.caltania.library.adapter.views.BaseTableView;
import com.caltania.library.entity.TableEntity;
import com.caltania.library.widget.CustomViewPager;
import com.caltania.library.widget.EnhanceTabLayout;
import com.caltania.library.widget.banner.transformer.DepthPageTransformer;
import com.kwz.library.R;

import java.util.List;

/**
 * Func:多选项卡的Activity基类
 */
public abstract class BaseTableActivity extends BaseActivity implements BaseTableView {
    protected EnhanceTabLayout tabBar;
    protected CustomViewPager viewPager;
    private TableFragmentStatePagerAdapter tableFragmentStatePagerAdapter;
    /**
     * Tab count above which tabs scroll instead of sharing the width: six tabs scroll, five stay
     * fixed.
     */
    private int maxNumber = 5;

    @Override
    protected void initView() {
        tabBar = findViewById(R.id.tabBar);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_table;
    }

    @Override
    public void setData(List<TableEntity> list) {
        if (list.size() > maxNumber) {
            tabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabBar.setTabMode(TabLayout.MODE_FIXED);
        }
        tableFragmentStatePagerAdapter = new TableFragmentStatePagerAdapter(getSupportFragmentManager());
        tableFragmentStatePagerAdapter.setListData(list);
        viewPager.setAdapter(tableFragmentStatePagerAdapter);
        viewPager.setScanScroll(true);
        viewPager.setPageTransformer(true, new DepthPageTransformer());  //设置动画
        // The listener keeps the inner TabLayout's selection in step with swipes, and
        // setupWithViewPager makes tab taps move the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabBar.getTabLayout()));
        tabBar.setupWithViewPager(viewPager);
        tableFragmentStatePagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the tab count, so once created every page stays alive; with 6
        // tabs all 6 pages are kept.
        viewPager.setOffscreenPageLimit(list.size());   //设置预加载个数
    }

}
