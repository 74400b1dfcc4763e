/*
 * Fills a RecyclerView list of groups from GroupInfoBean items, one near_group_item row per group.
 * onCreateViewHolder builds a ViewHolder that looks up its views by id and passes the base
 * adapter's item click listener on to BaseViewHolder. onBindViewHolder then copies one bean's
 * image, name, distance, member count, type and introduction into those views. A tap on the head
 * image is reported separately through onHeadClickLisenter with the row position, and only when a
 * listener has been set.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;

import java.util.ArrayList;

public class GroupAdapter extends BaseRecyclerAdapter<GroupInfoBean> {
    private ArrayList<String> mList;
    private Context mContext;
    private LayoutInflater inflater;


    /**
     * Null until setOnHeadClickLisenter is called; head taps are ignored while it stays null.
     */
    private onHeadClickLisenter onHeadClickLisenter;


    public void setOnHeadClickLisenter(GroupAdapter.onHeadClickLisenter onHeadClickLisenter) {
        this.onHeadClickLisenter = onHeadClickLisenter;
    }

    /**
     * Rows are read through the base adapter's getItem, not from the list passed in here.
     */
    public GroupAdapter(Context context, ArrayList<String> list) {
        super(context);
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row-wide clicks go through the inherited onItemClickListener handed to BaseViewHolder;
        // head-image clicks use a separate callback set in onBindViewHolder.
        return new ViewHolder(inflater.inflate(R.layout.near_group_item, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        GroupInfoBean groupInfoBean = getItem(position);
        ViewHolder groupViewHolder = (ViewHolder) holder;

        GildeImageLoadUtils.create(groupViewHolder.iv_head, R.mipmap.icon_net_error, groupInfoBean.getGroupimage());

        // A null name shows as empty text, not as the word null that plain string concatenation
        // would produce; the introduction below is handled the same way.
        groupViewHolder.tv_name.setText(groupInfoBean.getGname() == null ? "" : "" + groupInfoBean.getGname());
        // The number format comes from RegUtils.formateDouble; only the km suffix is added here.
        groupViewHolder.tv_distance.setText(RegUtils.formateDouble(groupInfoBean.getDistance())+"km");

        groupViewHolder.tv_quantity_1.setText(groupInfoBean.getCount() + "人");

        groupViewHolder.tv_type.setText(groupInfoBean.getFtype() + "");
        groupViewHolder.tv_content.setText(groupInfoBean.getIntroduce() == null ? "" : "" + groupInfoBean.getIntroduce());
        // A new listener is set on each bind, so a recycled holder reports the position of the row
        // it now shows, not the one it first showed.
        groupViewHolder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadClickLisenter != null) {
                    onHeadClickLisenter.onHeadClick(position);
                }
            }
        });

    }

    class ViewHolder extends BaseViewHolder {
        RoundedImageView iv_head;
        TextView tv_name;
        TextView tv_distance;
        TextView tv_quantity_1;
        TextView tv_type;
        TextView tv_content;
        ImageView attestation;
        ImageView tagimg;


        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_quantity_1 = itemView.findViewById(R.id.tv_quantity_1);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Callback for head-image taps; position is the adapter position as of the last bind of that
     * row.
     */
    public interface onHeadClickLisenter {
        void onHeadClick(int position);
    }
}
