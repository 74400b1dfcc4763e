/*
 * Shows a static page inflated from fragment_activ_sub_info; neither initData nor initView does
 * any work, so the page holds only what the layout declares.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.official;

import android.view.View;

import com.caltania.library.base.BaseFragment;

import tormedor.kongzhongwl.top.R;

/**
 * 活动页
 */
public class ActiSubInfoFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activ_sub_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
    }

}
