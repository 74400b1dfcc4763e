/*
 * Builds a tabbed page of four lazily loaded child fragments, each paired with a title and handed
 * to BaseTableFragment through setData. setItemBar then replaces each tab's view with the
 * common_tab_item layout, starting with the first tab at 18 and the rest at 12. A selection
 * listener keeps that rule as the user switches tabs. The titles array and the fragment list are
 * matched by index, so their order fixes which page each tab shows.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.official;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.caltania.library.base.BaseTableFragment;
import com.caltania.library.entity.TableEntity;

import tormedor.kongzhongwl.top.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动页
 */
public class ActivInfoFragment extends BaseTableFragment {

    /**
     * Tab titles, matched by index with the fragments built in initData. Entry j labels
     * list.get(j), so adding a title without a fragment makes list.get throw in the pairing loop.
     */
    private String[] titles = {"票种明细", "活动详情", "购票须知", "活动评价"};

    @Override
    protected void initData() {
        super.initData();
        List<Fragment> list = new ArrayList<>();
        ActiTicketInfoFragment infoFragment = new ActiTicketInfoFragment();
        // Each of the four children gets the same setLazyLoading(true, true) call before it is
        // added.
        infoFragment.setLazyLoading(true, true);
        list.add(infoFragment);
        ActiSubInfoFragment subInfoFragment = new ActiSubInfoFragment();
        subInfoFragment.setLazyLoading(true, true);
        list.add(subInfoFragment);
        ActiBuyTicketFragment buyTicketFragment = new ActiBuyTicketFragment();
        buyTicketFragment.setLazyLoading(true, true);
        list.add(buyTicketFragment);
        ActiCommentFragment commentFragment = new ActiCommentFragment();
        commentFragment.setLazyLoading(true, true);
        list.add(commentFragment);

        List<TableEntity> tableEntities = new ArrayList<>();
        // Pairs titles[j] with list.get(j); with 4 titles and 4 fragments this yields entries 0 to
        // 3 in the order ticket info, sub info, buy ticket, comment.
        for (int j = 0; j < titles.length; j++) {
            TableEntity tableEntity = new TableEntity();
            tableEntity.setTitle(titles[j]);
            tableEntity.setContentFragment(list.get(j));
            tableEntities.add(tableEntity);
        }
        setData(tableEntities);
        // setItemBar reads tabs by index from tabBar. TabLayout.getTabAt returns null for a
        // missing index, so tabBar must already hold one tab per entry when this runs.
        setItemBar(tableEntities);

        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast needs the root view of common_tab_item to be a TextView. Selecting a
                // tab enlarges it to 18, matching the size setItemBar gives the first tab.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(18);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // A tab that loses selection drops back to 12, the size setItemBar gives every tab
                // after the first.
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(12);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置tab样式
     *
     * @param list
     */
    public void setItemBar(List<TableEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabBar.getTabAt(i);
            tab.setCustomView(R.layout.common_tab_item);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tvTitle);
            // Only tab 0 starts selected and enlarged. The listener's sizes take over once the
            // user selects another tab.
            if (i == 0) {
                textView.setSelected(true);
                textView.setTextSize(18);
            } else {
                textView.setTextSize(12);
            }
            // The visible text is copied from the entry's title, so tab i shows titles[i] from
            // initData.
            textView.setText(list.get(i).getTitle());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_info;
    }
}
