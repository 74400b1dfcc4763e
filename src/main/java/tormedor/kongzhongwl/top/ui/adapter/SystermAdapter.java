/*
 * Lists join requests (SystemBean) in a RecyclerView. Each row shows the applicant's avatar, name
 * and "申请加入" with the group name. A pending request (state 0) gets an enabled agree button and a
 * visible refuse button. Any other state gets a greyed, disabled button reading "已同意" or "已拒绝".
 * The adapter changes no state itself: agree, refuse and avatar taps go, with the row position, to
 * the onItemClick listener set through setOnItemClick1.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.SystemBean;

public class SystermAdapter extends BaseRecyclerAdapter<SystemBean> {

    private Context mContext;
    private LayoutInflater inflater;
    protected onItemClick onItemClick1;

    public SystermAdapter(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.system_item, null, false);
        return new ViewHolder(view, onItemClickListener);
    }

    /**
     * 点击事件
     *
     * @param click
     */

    public void setOnItemClick1(onItemClick click) {
        // Handlers read this field when tapped rather than when bound, so a listener set after
        // rows are shown still gets their clicks.
        this.onItemClick1 = click;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SystemBean item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // An image value whose text contains "http" is loaded as is; anything else, including null
        // (which becomes "null"), is appended to the fixed image host, e.g. "a.jpg" gives the host
        // followed by "a.jpg".
        Glide.with(context).load(("" + item.getUserImage()).contains("http") ? item.getUserImage() : "http://img.example/" + item.getUserImage()).into(viewHolder.ivHead);
        viewHolder.tvName.setText(item.getUsername());
        viewHolder.tvTime.setText("申请加入" + item.getGname());
        // Both branches set text, colour, enabled state and background, so a recycled holder shows
        // none of its earlier row's look.
        if(item.getState()==0){
            viewHolder.sure.setText("同意");
            viewHolder.sure.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.butongyi.setVisibility(View.VISIBLE);
            viewHolder.sure.setEnabled(true);
            viewHolder.sure.setBackground(ContextCompat.getDrawable(mContext,R.drawable.sure_sys_t));
        }else{
            // State 1 reads "已同意"; any other non-zero state reads "已拒绝".
            viewHolder.sure.setText(item.getState()==1?"已同意":"已拒绝");
            // INVISIBLE rather than GONE keeps the refuse button's space, so the row's layout
            // stays the same in every state.
            viewHolder.butongyi.setVisibility(View.INVISIBLE);
            // A disabled view does not run its click listener, so the sure listener set below
            // fires only for pending rows.
            viewHolder.sure.setEnabled(false);
            viewHolder.sure.setTextColor(Color.parseColor("#999999"));
            viewHolder.sure.setBackground(ContextCompat.getDrawable(mContext,R.drawable.no_tongyi));
        }
        // Listeners are set on every bind so each carries the position of the row now shown; with
        // no listener set, the taps do nothing.
        viewHolder.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick1 != null) {
                    onItemClick1.sureBtnClick(view, position);
                }
            }
        });
        viewHolder.butongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick1 != null) {
                    onItemClick1.disSurBentClick(view, position);
                }
            }
        });
        viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick1 != null) {
                    onItemClick1.onHeadClick(view, position);
                }
            }
        });

    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.rl_head_1)
        RelativeLayout rlHead1;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_age)
        ImageView imAge;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.sure)
        TextView sure;
        @BindView(R.id.butongyi)
        TextView butongyi;
        @BindView(R.id.ll_nearby)
        RelativeLayout llNearby;

        public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }
    }

    /**
     * 自定义点击事件监听接口
     */
    public interface onItemClick {
        /**
         * Each callback gets the tapped view and the position captured when the row was last
         * bound.
         */
        void sureBtnClick(View view, int position);

        void disSurBentClick(View view, int position);

        void onHeadClick(View view, int position);
    }
}
