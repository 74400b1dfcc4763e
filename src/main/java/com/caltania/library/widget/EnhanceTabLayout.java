/*
 * Hosts one full-width TabLayout created in code and forwards tab calls to it. Tabs and their
 * order come only from addTab, so the caller keeps them matched to the pages.
 */
package com.caltania.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * 包装TabLayout的选项卡: 标签由addTab逐个添加, setupWithViewPager只关联页面切换
 */
public class EnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void addTab(String title) {
        // The tab must come from this same TabLayout's newTab, because addTab rejects a tab from
        // another one.
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    public TabLayout.Tab getTabAt(int index) {
        return mTabLayout.getTabAt(index);
    }

    public void setTabMode(int mode) {
        // Takes TabLayout.MODE_FIXED or MODE_SCROLLABLE.
        mTabLayout.setTabMode(mode);
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * 移除所有标签
     */
    public void clearView() {
        // Listeners added earlier stay attached.
        mTabLayout.removeAllTabs();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // Swiping the pager selects the matching tab, and tapping a tab sets the pager's current
        // item. Each call adds a new pair without removing earlier ones.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
