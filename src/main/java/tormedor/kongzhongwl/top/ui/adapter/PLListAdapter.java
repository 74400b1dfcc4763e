/*
 * Supplies layout_pl_list rows for PLListBean items; convert sets no views, so each row shows only
 * the layout's own content.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.PLListBean;

public class PLListAdapter extends BaseQuickAdapter<PLListBean, BaseViewHolder> {
    public PLListAdapter() {
        super(R.layout.layout_pl_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PLListBean item) {
    }
}
