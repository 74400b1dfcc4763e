/*
 * Renders each HomeItemEntity of a list adapter as a row with an icon, a title and a message-count
 * badge. getView reuses a recycled row when it gets one and reads its ViewHolder from the view
 * tag; otherwise it inflates common_home_item and has ButterKnife fill a new holder. It then
 * styles the row from the entity's selected flag and message count.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltania.library.adapter.BaseCommAdapter;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.entity.HomeItemEntity;

public class HomeItemAdapter extends BaseCommAdapter<HomeItemEntity> {

    public HomeItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse; storing the holder as the tag lets
        // later calls skip both inflation and the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_home_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // When the entry is null, nothing below runs and the reused row keeps the content of its
        // previous item.
        HomeItemEntity entity = (HomeItemEntity) getListData().get(position);
        if (entity != null) {
            //设置item的背景信息
            if (entity.isSelect()) {
                // Selected rows get the selected icon and a fixed yellow title; all other rows get
                // the unselected icon and the color_bcbecd title color.
                viewHolder.ivIcon.setImageResource(entity.getSelectIconRes());
                viewHolder.tvTitle.setTextColor(Color.parseColor("#F8B512"));
            } else {
                viewHolder.ivIcon.setImageResource(entity.getUnselectedIconRes());
                viewHolder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_bcbecd));
            }

            //设置item中控件内容
            viewHolder.tvTitle.setText(entity.getTitle());
            //消息数量
            if (entity.getMessageNum() > 0) {
                // Counts above zero show the badge: 7 shows "7" and 100 shows "+99". A count of 0
                // or less sets the badge to GONE, so it takes no space in the row.
                viewHolder.tvMessageNum.setVisibility(View.VISIBLE);
                if (entity.getMessageNum() > 99) {
                    viewHolder.tvMessageNum.setText("+99");
                } else {
                    viewHolder.tvMessageNum.setText(String.valueOf(entity.getMessageNum()));
                }
            } else {
                viewHolder.tvMessageNum.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMessageNum)
        TextView tvMessageNum;

        /**
         * ButterKnife.bind fills ivIcon, tvTitle and tvMessageNum through the generated
         * HomeItemAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
