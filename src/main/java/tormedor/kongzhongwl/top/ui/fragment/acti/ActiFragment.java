/*
 * Hosts a tabbed pager whose set of tabs depends on a persisted switch. initData reads the stored
 * flag, builds the official fragments and calls refreshPage. Toggling the switch saves the new
 * value, shows a loading dialog and posts another refreshPage. refreshPage empties the current
 * tabs, builds title/fragment pairs from either the personal or the official set, hands them to
 * the base class and the tab bar, then hides the dialog after a fixed delay. Personal fragments
 * are created on the first personal build and reused afterwards, so each tab keeps its fragment
 * across toggles.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti;

import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caltania.library.base.BaseTableFragment;
import com.caltania.library.entity.TableEntity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.fragment.acti.official.AloneFragment;
import tormedor.kongzhongwl.top.ui.fragment.acti.official.DIYFragment;
import tormedor.kongzhongwl.top.ui.fragment.acti.official.ExhibitionFragment;
import tormedor.kongzhongwl.top.ui.fragment.acti.official.OutdoorsFragment;
import tormedor.kongzhongwl.top.ui.fragment.acti.official.ShowFragment;
import tormedor.kongzhongwl.top.ui.fragment.acti.official.SiftFragment;
import tormedor.kongzhongwl.top.ui.fragment.acti.personal.PersonalDateFragment;
import tormedor.kongzhongwl.top.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * tabBar, viewPager, tableFragmentStatePagerAdapter and setData come from BaseTableFragment.
 */
public class ActiFragment extends BaseTableFragment {
    @BindView(R.id.tv_official)
    Switch tv_official;
    /**
     * Each title array's order must match the fragment order in its list, since refreshPage pairs
     * them by index.
     */
    private String[] officialTitles = new String[]{"周边/户外", "交友party"};
    private String[] personalTitles = new String[]{"精选", "吃饭", "电影", "唱歌", "游戏", "运动"};
    /**
     * Filled in initData with the Outdoors fragment and then the Alone fragment, matching
     * officialTitles.
     */
    List<Fragment> officialFragments = new ArrayList<>();
    /**
     * Filled by refreshPage on the first personal build, one PersonalDateFragment per
     * personalTitles entry.
     */
    List<Fragment> personalFragments = new ArrayList<>();

    /**
     * Entries currently shown; a non-empty list tells refreshPage there are tabs to tear down.
     */
    List<TableEntity> list = new ArrayList<>();
    /**
     * True shows the personal tabs and false the official ones; the value is persisted under
     * "activity_isOfficial_off".
     */
    public boolean isOfficialoff=false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        // Passes the current field, false at this point, as the fallback argument. The cast throws
        // if the stored value is not a Boolean.
        isOfficialoff= (boolean) PreferencesUtil.get(getActivity(),"activity_isOfficial_off",isOfficialoff);
        // Set before the listener is attached below, so restoring the state does not trigger a
        // refresh.
        tv_official.setChecked(isOfficialoff);
        SiftFragment fragment1 = new SiftFragment();
        fragment1.setLazyLoading(true, true);
        ExhibitionFragment fragment2 = new ExhibitionFragment();
        fragment2.setLazyLoading(true, false);
        OutdoorsFragment fragment5 = new OutdoorsFragment();
        fragment5.setLazyLoading(true, true);
        // Only the Outdoors and Alone fragments go into officialFragments; their order, index 0
        // then 1, lines up with officialTitles.
        officialFragments.add(fragment5);
        ShowFragment fragment3 = new ShowFragment();
        fragment3.setLazyLoading(true, false);
        DIYFragment fragment4 = new DIYFragment();
        fragment4.setLazyLoading(true, false);
        AloneFragment fragment6 = new AloneFragment();
        fragment6.setLazyLoading(true, true);
        officialFragments.add(fragment6);

        // Must run after officialFragments holds both entries, because the official branch reads
        // indices 0 and 1.
        refreshPage();

        tv_official.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The delayed thread started in refreshPage hides this dialog.
                showLoadingDialog();
                PreferencesUtil.put(getActivity(), "activity_isOfficial_off", isChecked);
                isOfficialoff = isChecked;
                // Posting defers the rebuild until the switch's callback has returned.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshPage();
                    }
                });
            }
        });
    }

    /**
     * Adds one tab per entry, in the same order as the list passed to setData.
     */
    public void setItemBar(List<TableEntity> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            tabBar.addTab(arrayList.get(i).getTitle());
        }
    }

    private void refreshPage() {
        // Skipped on the first call. Later calls clear the old entries, tabs and pager views, and
        // notify the adapter, before new entries are added.
        if (list.size() > 0) {
            list.clear();
            tabBar.clearView();
            viewPager.removeAllViews();
            tableFragmentStatePagerAdapter.notifyDataSetChanged();
        }
        PersonalDateFragment fragment;
        if (isOfficialoff) {
            for (int i = 0; i < personalTitles.length; i++) {
                // On the first personal build, personalFragments holds i entries at step i, so
                // each pass creates one; later builds find all six and reuse them. Example: i = 3,
                // "唱歌", gets date type 4.
                if(personalFragments.size()<personalTitles.length){
                    // maps the tab position to the date type the fragment requests
                    fragment = new PersonalDateFragment(i == 0 ? 5 : i == 1 ? 0 : i == 2 ? 1 : i ==
                            3 ? 4 : i == 4 ? 2 : i == 5 ? 3 : 0);
                    personalFragments.add(fragment);
                }
                else{
                    fragment = (PersonalDateFragment) personalFragments.get(i);
                }
                TableEntity tableEntity = new TableEntity();
                tableEntity.setTitle(personalTitles[i]);
                tableEntity.setContentFragment(fragment);
                list.add(tableEntity);
            }
        } else {
            // Needs officialFragments to hold at least officialTitles.length (2) entries, or get
            // throws IndexOutOfBoundsException.
            for (int i = 0; i < officialTitles.length; i++) {
                TableEntity tableEntity = new TableEntity();
                tableEntity.setTitle(officialTitles[i]);
                tableEntity.setContentFragment(officialFragments.get(i));
                list.add(tableEntity);
            }

        }
        // The base class receives the same list instance that the next refresh clears.
        setData(list);
        setItemBar(list);
        // Runs on the main thread after this method has returned.
        tabBar.post(new Runnable() {
            @Override
            public void run() {

                viewPager.invalidate();
                tabBar.invalidate();
                // The sleep runs on a worker thread, so the main thread stays responsive;
                // hideLoadingDialog is called from that thread about 1.5 s after the rebuild. On
                // the first call from initData, this class opened no dialog beforehand.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        hideLoadingDialog();
                    }
                }).start();
            }
        });

    }
}
