/*
 * Shows a static page built only from the fragment_activ_info_comment layout; initData and
 * initView are empty, so no data is fetched and no views are bound.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.official;

import android.view.View;

import com.caltania.library.base.BaseFragment;

import tormedor.kongzhongwl.top.R;

/**
 * 活动页
 */
public class ActiCommentFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activ_info_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
    }

}
