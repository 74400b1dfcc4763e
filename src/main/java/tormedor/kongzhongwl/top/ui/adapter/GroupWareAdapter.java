/*
 * Lists groups from GroupWareBean items in a RecyclerView, one item_group_ware row each.
 * onCreateViewHolder inflates the row with the context given to the constructor and passes the
 * base adapter's item click listener on to the holder. onBindViewHolder writes the image, bonus,
 * name, member count, type and introduction, and alternates the row background.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GroupWareBean;

public class GroupWareAdapter extends BaseRecyclerAdapter<GroupWareBean> {
    private Context context;

    public GroupWareAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder viewHolder = new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_ware, parent, false), onItemClickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        GroupWareBean groupWareBean = getItem(position);
        // Concatenation turns a null image address into the text null; the head placeholder shows
        // while the request is pending.
        Glide.with(context).load("" + groupWareBean.getGroupimage()).placeholder(R.mipmap.head).into(groupViewHolder.ivHead);
        groupViewHolder.tvMoney.setText(groupWareBean.getGroupBonus() + "");
        // A null name, type or introduction displays as the word null, because each is
        // concatenated with an empty string.
        groupViewHolder.tvName.setText("" + groupWareBean.getGname());
        groupViewHolder.tvNum.setText(groupWareBean.getCount() + " 人");
        groupViewHolder.tvType.setText(groupWareBean.getFtype() + "");
        groupViewHolder.tvSign.setText(groupWareBean.getIntroduce() + "");
        // Even positions such as 0 and 2 use group_ware_item_drawable and odd ones use
        // group_ware_item, so adjacent rows alternate.
        groupViewHolder.llLine.setBackgroundResource(position % 2 == 0 ? R.drawable.group_ware_item_drawable : R.drawable.group_ware_item);
    }

    /**
     * The fields are set from the item view by GroupWareAdapter$GroupViewHolder_ViewBinding, which
     * needs all seven ids.
     */
    class GroupViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_line)
        LinearLayout llLine;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        public GroupViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
