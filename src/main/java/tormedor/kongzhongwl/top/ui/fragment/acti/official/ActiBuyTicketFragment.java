/*
 * Shows a static page by inflating fragment_activ_ticket_info, the same layout
 * ActiTicketInfoFragment uses, and leaves both init hooks empty so nothing is loaded or bound.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.official;

import android.view.View;

import com.caltania.library.base.BaseFragment;

import tormedor.kongzhongwl.top.R;

/**
 * 活动页
 */
public class ActiBuyTicketFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activ_ticket_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View v) {
    }

}
