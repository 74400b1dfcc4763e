/*
 * Hosts a tabbed page titled "我的关注" with its back button hidden. initData creates two child lists,
 * each set to lazy loading, pairs them by index with titles into TableEntity entries, passes those
 * to the base class through setData, and then adds one tab per entry with setItemBar.
 */
package tormedor.kongzhongwl.top.ui.fragment.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caltania.library.base.BaseTableFragment;
import com.caltania.library.entity.TableEntity;

import tormedor.kongzhongwl.top.R;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseTableFragment {

    private List<Fragment> fragments;
    /**
     * Tab titles, paired by index with fragments.
     */
    private String[] titles = {
            "关注"
    };
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private List<TableEntity> list;

    @Override
    protected void initView(View convertView) {
        super.initView(convertView);
        // INVISIBLE hides the back button but keeps its space in the layout, unlike GONE.
        back.setVisibility (View.INVISIBLE);
        title.setText("我的关注");
    }

    @Override
    protected void initData() {
        super.initData();
        setLazyLoading(true, false);
        fragments = new ArrayList<>();


        AtAttentionFragment attFragment =new AtAttentionFragment();
        attFragment.setLazyLoading(true,true);
        fragments.add(attFragment);

        AtRecommendFragment atRecommendFragment =new AtRecommendFragment ();
        atRecommendFragment.  setLazyLoading(true,true);
        fragments.add(atRecommendFragment);




        list = new ArrayList<>();
        // Pairs titles[i] with fragments.get(i). The bound is titles.length, so with the single
        // title here list gets one entry holding the fragment at index 0.
        for (int i = 0; i < titles.length; i++) {
            TableEntity entity = new TableEntity();
            entity.setTitle(titles[i]);
            entity.setContentFragment(fragments.get(i));
            list.add(entity);
        }
        // setData receives the entries before setItemBar adds their tabs.
        setData(list);
        setItemBar(list);
    }

    /**
     * 设置标题上的tabBar
     */
    public void setItemBar(List<TableEntity> list) {
        // Adds one tab per entry, in list order, using each entry's title.
        for (int i = 0; i < list.size(); i++) {
            tabBar.addTab(list.get(i).getTitle());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }
}
