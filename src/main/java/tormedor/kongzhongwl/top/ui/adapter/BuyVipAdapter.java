/*
 * Renders each BuyVipBean as an item_buy_vip row and styles it by its selected flag. A selected
 * row gets the buy_vip_sel background and #F3B647 text for tv_money, tv_money_num and tv_month;
 * other rows get buy_vip_un and #333333. A row only changes style when it is bound again, so the
 * adapter must be notified after isSelect changes.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.BuyVipBean;

public class BuyVipAdapter extends BaseQuickAdapter<BuyVipBean, BaseViewHolder> {

    public BuyVipAdapter() {
        super(R.layout.item_buy_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyVipBean item) {
        // The "" prefix turns each value into text before setText, so a null value is shown as
        // "null".
        helper.setBackgroundRes(R.id.ll_bg, item.isSelect() ? R.drawable.buy_vip_sel : R.drawable.buy_vip_un)
                .setText(R.id.tv_name, "" + item.getVipListText())
                .setText(R.id.tv_money_num, "" + item.getVipListMoney())
                .setText(R.id.tv_month, "" + item.getVipListTime())
                .setTextColor(R.id.tv_money, item.isSelect() ? Color.parseColor("#F3B647") : Color.parseColor("#333333"))
                .setTextColor(R.id.tv_money_num, item.isSelect() ? Color.parseColor("#F3B647") : Color.parseColor("#333333"))
                .setTextColor(R.id.tv_month, item.isSelect() ? Color.parseColor("#F3B647") : Color.parseColor("#333333"));

    }
}
