/*
 * Hosts three tabs (nearby posts, nearby people, nearby groups) and drives a post button and an
 * icon that live in the host activity's layout. initData looks up those activity views, builds the
 * three child fragments with their lazy-loading flags, and pairs each title with its fragment
 * before passing the list to setData and setItemBar. Choosing a tab changes the button's label and
 * visibility, and the button's click handler acts on that label.
 */
package tormedor.kongzhongwl.top.ui.fragment.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.caltania.library.base.BaseTableFragment;
import com.caltania.library.entity.TableEntity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.circle.PublishCircleActivity;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends BaseTableFragment{

    /**
     * Order matters: the loop in initData pairs titles[i] with fragments.get(i), so both must hold
     * three entries in the same order.
     */
    private String[] titles={"附近动态","附近的人","附近的群"};
    private TextView addlayout;//发布动态的
    private ImageView iv_t;
    @Override
    protected void initData() {
        super.initData();
        setLazyLoading(true,true);
        // Both views are looked up in the activity, not in this fragment, so they must already
        // exist in the activity's layout when initData runs, or the listener call fails.
        addlayout=getActivity().findViewById(R.id.addCircle);
         iv_t=getActivity().findViewById(R.id.iv_t);
        addlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "发动态" label opens the publish screen; tab 1 sets "筛选", and then a click
                // does nothing here.
                if(addlayout.getText().toString().equals("发动态")){
                    Intent intent=new Intent(getContext(), PublishCircleActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
        fragments=new ArrayList<>();

        CircleDynamicFragment circleDynamicFragment =new CircleDynamicFragment();
        // Only the posts tab gets true as the second lazy-loading flag; the people and group tabs
        // get false.
        circleDynamicFragment.setLazyLoading(true, true);
        fragments.add(circleDynamicFragment);

        PeopleFragment peopleFragment = new PeopleFragment();
        peopleFragment.setLazyLoading(true, false);
        fragments.add(peopleFragment);

        GroupFragment groupFragment =new GroupFragment();
        groupFragment.setLazyLoading(true, false);
        fragments.add(groupFragment);

        list=new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TableEntity tableEntity=new TableEntity();
            tableEntity.setTitle(titles[i]);
            tableEntity.setContentFragment(fragments.get(i));
            list.add(tableEntity);
        }
        setData(list);
        setItemBar(list);
    }
    private List<Fragment> fragments;
    private List<TableEntity> list;

    /**
     * Adds one tab per entry in list order, then the listener that keeps the activity's button and
     * icon in step with the chosen tab.
     */
    public void setItemBar(List<TableEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            tabBar.addTab(list.get(i).getTitle());
        }
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the post button and hides iv_t. Tab 1 hides the button with
                // INVISIBLE, so it keeps its space, and shows iv_t. Tab 2 hides only the button,
                // so moving from tab 1 to tab 2 leaves iv_t visible.
                if (tab.getPosition() == 0) {
                    addlayout.setVisibility(View.VISIBLE);
                    addlayout.setText("发动态");
                    iv_t.setVisibility(View.GONE);
                }else  if (tab.getPosition() == 1) {
                    addlayout.setVisibility(View.INVISIBLE);
                    iv_t.setVisibility(View.VISIBLE);
                    addlayout.setText("筛选");
                }else{
                    addlayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

}
