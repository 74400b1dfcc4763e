/*
 * Lists the users of one activity in a vertical RecyclerView, taken from an ActivityInfoBean
 * passed in the launching intent; the back button closes the screen.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltania.library.base.BaseActivity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.ActivityInfoBean;
import tormedor.kongzhongwl.top.ui.adapter.BMAdapter;

import java.util.List;

public class BaoMingActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BMAdapter adapter;
    private List<ActivityInfoBean.authers> dataArray;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_ming;
    }


    @Override
    protected void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached empty and filled once the list is read below.
        adapter=new BMAdapter(this);
        recyclerView.setAdapter(adapter);
        // Callers must put an ActivityInfoBean under the "bundle" extra; without it the next line
        // dereferences null.
        ActivityInfoBean activityInfoBean= (ActivityInfoBean) getIntent().getSerializableExtra("bundle");
        dataArray=activityInfoBean.getActusers();
        adapter.setList(dataArray);
    }

    @Override
    protected void initData() {

    }


    /**
     * Takes no view because only iv_back routes here and the binding calls it without arguments.
     */
    @OnClick({ R.id.iv_back})
    public void onViewClicked( ) {
        finish();
    }
}
