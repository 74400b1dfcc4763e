/*
 * Serves a ViewPager one page per TableEntity, taking both the page fragment and the tab title
 * from the entity at that position.
 */
package com.caltania.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.caltania.library.entity.TableEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡页面适配器: 每个TableEntity一页
 */
public class TableFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<TableEntity> listData = new ArrayList<>();

    public TableFragmentStatePagerAdapter(FragmentManager fm) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, fragments get setUserVisibleHint calls when they
        // become the current page.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public void setListData(List<TableEntity> listData) {
        // Only swaps the reference and does not notify the pager. Callers must call
        // notifyDataSetChanged after replacing the pages.
        this.listData = listData;
    }

    @Override
    public Fragment getItem(int position) {
        return listData.get(position).getContentFragment();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TableEntity entity = listData.get(position);
        // A null title leaves this page's tab without text.
        return entity.isShowTitle() ? entity.getTitle() : null;
    }
}
