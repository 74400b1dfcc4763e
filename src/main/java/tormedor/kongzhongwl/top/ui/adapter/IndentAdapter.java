/*
 * Shows a list of OneActivityBean entries through a BaseRecyclerAdapter. onCreateViewHolder
 * inflates item_indent and hands the adapter's item click listener to each new ViewHolder.
 * onBindViewHolder then writes one bean's head image, name, state label, title, reward,
 * instructions, address, time range and button text into the bound views. Several of the holder's
 * views are never touched during binding.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.OneActivityBean;

public class IndentAdapter extends BaseRecyclerAdapter<OneActivityBean> {
    /**
     * Binding uses both this field and the inherited context: the reward text reads its string
     * through context, and the other lookups go through mContext.
     */
    private Context mContext;
    private LayoutInflater inflater;

    public IndentAdapter(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the row takes its layout params from parent without being added
        // to it; the list adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_indent, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        OneActivityBean itemData = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A head image value containing "http" anywhere is loaded as is. Any other value gets a
        // fixed host prefix, including null, which "" + turns into "null". The head mipmap shows
        // until the load finishes.
        Glide.with(mContext).load(("" + itemData.getImagesurl()).contains("http") ? itemData.getImagesurl() : "http://image.quanwan.vip/" + itemData.getImagesurl()).placeholder(ContextCompat.getDrawable(mContext, R.mipmap.head)).into(viewHolder.ivHead3);
        // Prefixing with "" turns a null name into the text "null" rather than an empty label.
        viewHolder.tvName.setText("" + itemData.getUsername());
        viewHolder.tvAge.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.sex));
        // State is compared as text: "0" maps to 已生效, "1" to 待参加, and anything else, null
        // included, to 已结束.
        viewHolder.imSelect.setText(("" + itemData.getState()).equals("0") ? "已生效" : ("" + itemData.getState()).equals("1") ? "待参加" : "已结束");
        viewHolder.titlea.setText("" + itemData.getTitle());
        // The reward amount is followed by the money_title string from resources, after a fixed 奖励
        // prefix.
        viewHolder.jiangli.setText("奖励: " + itemData.getReward() + context.getString(R.string.money_title));
        viewHolder.instro.setText("" + itemData.getInstructions());
        viewHolder.addressLabel.setText("" + itemData.getAddressname());
        // Start and end are joined with a hyphen, so values A and B show as A-B, and a null end
        // shows as A-null.
        viewHolder.timeLabel.setText(itemData.getStatertime() + "-" + itemData.getEndtime());
        // The button uses the same state test as imSelect: "0" gives 已生效, "1" gives 确认赴约, and any
        // other value gives 删除订单.
        viewHolder.sure_btn.setText(("" + itemData.getState()).equals("0") ? "已生效" : ("" + itemData.getState()).equals("1") ? "确认赴约" : "删除订单");
    }


    /**
     * Unlike HomeItemAdapter.ViewHolder, this holder calls no bind itself; its constructor only
     * passes the row and the click listener on to BaseViewHolder.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head_3)
        ImageView ivHead3;
        @BindView(R.id.rl_head_7)
        RelativeLayout rlHead7;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        ImageView tvAge;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.tv_vip)
        ImageView tvVip;
        @BindView(R.id.im_select)
        TextView imSelect;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.ll_nearby)
        RelativeLayout llNearby;
        @BindView(R.id.im_tube)
        ImageView imTube;
        @BindView(R.id.time)
        RelativeLayout time;
        @BindView(R.id.address)
        RelativeLayout address;
        @BindView(R.id.agett)
        TextView agett;
        @BindView(R.id.titlea)
        TextView titlea;
        @BindView(R.id.jiangli)
        TextView jiangli;
        @BindView(R.id.instro)
        TextView instro;
        @BindView(R.id.address_text)
        TextView addressLabel;
        @BindView(R.id.time_label)
        TextView timeLabel;
        @BindView(R.id.sure_btn)
        TextView sure_btn;

        public ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
