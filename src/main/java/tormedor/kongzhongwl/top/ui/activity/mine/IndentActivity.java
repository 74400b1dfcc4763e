/*
 * Tabbed order screen built on BaseTableActivity with four fragments in a fixed order that matches
 * the four titles in dataArray. initView reads the starting tab index from the intent extra keyed
 * by BLLL, with ALL as the default, and then builds the fragments. Only the fragment at that index
 * gets true as the second setLazyLoading argument. The title and fragment pairs are passed to
 * setData, one tab per title is added to tabBar, and the viewPager is moved to the starting index.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseTableActivity;
import com.caltania.library.entity.TableEntity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.fragment.mine.AllOrderFragment;
import tormedor.kongzhongwl.top.ui.fragment.mine.DaifuyueFragment;
import tormedor.kongzhongwl.top.ui.fragment.mine.WocanjiaFragment;
import tormedor.kongzhongwl.top.ui.fragment.mine.WofabuFragment;

import java.util.ArrayList;
import java.util.List;

public class IndentActivity extends BaseTableActivity {

    /**
     * Intent extra key under which callers pass the starting tab index.
     */
    public final static String BLLL = "1313132132";
    /**
     * Tab indexes, which must match the order in which initFragment adds the fragments and the
     * order of dataArray.
     */
    public final static int ALL = 0, DAI = 1, FA = 2, CA = 3;

    /**
     * Titles in tab order; the loop in initFragment pairs title i with fragment i, so this array
     * can hold no more entries than there are fragments.
     */
    String[] dataArray = {"全部订单", "待赴约", "我发布", "我参加"};

    private List<Fragment> fragments;
    private List<TableEntity> list;

    @BindView(R.id.viewBar)
    View viewBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indent;
    }

    @Override
    protected void initView() {
        super.initView();
        // type must be set before initFragment, which uses it for the lazy-loading flags and the
        // first page shown.
        type = getIntent().getIntExtra(BLLL, ALL);
        initFragment();

    }

    @Override
    protected void initData() {

    }

    private int type;

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        list = new ArrayList<>();

        AllOrderFragment allOrderFragment = new AllOrderFragment();
        // The second flag is true only for the starting tab, so an index outside 0 to 3 leaves
        // every fragment with false.
        allOrderFragment.setLazyLoading(true, (type == ALL));
        fragments.add(allOrderFragment);
        DaifuyueFragment daiyuanfragment = new DaifuyueFragment();
        daiyuanfragment.setLazyLoading(true, (type == DAI));
        fragments.add(daiyuanfragment);
        WofabuFragment wofabufragment = new WofabuFragment();
        wofabufragment.setLazyLoading(true, (type == FA));
        fragments.add(wofabufragment);
        WocanjiaFragment wocanjiafragment = new WocanjiaFragment();
        wocanjiafragment.setLazyLoading(true, (type == CA));
        fragments.add(wocanjiafragment);
        for (int i = 0; i < dataArray.length; i++) {
            TableEntity tableentity = new TableEntity();
            tableentity.setTitle(dataArray[i]);
            tableentity.setContentFragment(fragments.get(i));
            list.add(tableentity);
        }

        // Entries are handed to the base class before the tabs are added and before the current
        // page is set.
        setData(list);
        setItemBar(list);
        viewPager.setCurrentItem(type);
    }

    /**
     * Adds one tab per entry in list order, so tab i lines up with page i.
     */
    public void setItemBar(List<TableEntity> dynamicList) {
        for (int i = 0; i < dynamicList.size(); i++) {
            tabBar.addTab(dynamicList.get(i).getTitle());
        }
    }

}
