/*
 * Inflates fragment_activ_ticket_info and shows a toast from each of the two init hooks, "123----"
 * from initView and "123" from initData. Nothing else is loaded or bound, and the layout is the
 * same one ActiBuyTicketFragment uses.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.official;

import android.view.View;

import com.caltania.library.base.BaseFragment;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.utils.ToastUtils;

/**
 * 活动页
 */
public class ActiTicketInfoFragment extends BaseFragment {


    @Override
    protected void initView(View v) {
        ToastUtils.showToast("123----");
    }

    @Override
    protected void initData() {
        ToastUtils.showToast("123");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activ_ticket_info;
    }
}
