/*
 * RecyclerView adapter for the user's groups. Each row is inflated from item_mg_group, its holder
 * caches four views, and onBindViewHolder fills them from the GroupInfoBean at that position. The
 * base adapter's onItemClickListener is passed to every holder. A tap on the avatar goes to
 * headClickLietener with the row position, if a listener has been set.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;

import java.util.ArrayList;

/**
 * 我的群组列表: 群头像、群名、人数和简介, 点头像交给 headClickLietener
 */
public class MgGroupAdapter extends BaseRecyclerAdapter<GroupInfoBean> {
    private LayoutInflater inflater;
    protected OnHeadClickLietener headClickLietener;

    public MgGroupAdapter(Context context, ArrayList<String> list) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setHeadClickLietener(OnHeadClickLietener headClickLietener) {
        this.headClickLietener = headClickLietener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mg_group, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder mHolder, final int position) {
        GroupInfoBean groupInfoBean = getItem(position);
        ViewHolder holder = (ViewHolder) mHolder;
        GildeImageLoadUtils.create(holder.iv_head, R.mipmap.icon_net_error, groupInfoBean.getGroupimage());
        // A null name or introduction becomes an empty string, so a recycled row never keeps the
        // previous group's text.
        holder.tv_name.setText(groupInfoBean.getGname() == null ? "" : "" + groupInfoBean.getGname());
        // The count is shown followed by 人; for example, 12 gives 12人.
        holder.tv_quantity_1.setText(groupInfoBean.getCount() + "人");
        holder.tv_content.setText(groupInfoBean.getIntroduce() == null ? "" : "" + groupInfoBean.getIntroduce());
        // A new listener is set on every bind, so a recycled avatar reports the position it was
        // last bound to. position is final so the listener can capture it.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setHeadClickLietener has been called.
                if (headClickLietener != null) {
                    headClickLietener.onHeadClick(v, position);
                }
            }
        });
    }

    class ViewHolder extends BaseViewHolder {
        RoundedImageView iv_head;
        TextView tv_name;
        TextView tv_quantity_1;
        TextView tv_content;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_quantity_1 = itemView.findViewById(R.id.tv_quantity_1);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
