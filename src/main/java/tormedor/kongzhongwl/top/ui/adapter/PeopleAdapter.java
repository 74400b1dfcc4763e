/*
 * Fills the rows of a RecyclerView list of NearUser items. onCreateViewHolder inflates
 * near_people_item into a ViewHolder whose fields are bound through annotations. onBindViewHolder
 * copies the item at the given position into those views: name, avatar, a sex-dependent age badge,
 * distance, signature and status badges. It also sends follow and unfollow taps to an optional
 * OnHeadClickLietener along with the row's current adapter position.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.BirthdayToAgeUtil;
import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.NearUser;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;

public class PeopleAdapter extends BaseRecyclerAdapter<NearUser> {
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * May be set before or after binding, because the click lambdas read this field only when a
     * tap happens.
     */
    public void setOnHeadClickLietener(OnHeadClickLietener onHeadClickLietener) {
        this.onHeadClickLietener = onHeadClickLietener;
    }

    protected OnHeadClickLietener onHeadClickLietener;

    public PeopleAdapter(Context context) {
        super(context);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.near_people_item, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final NearUser nearUser = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(nearUser.getUsername() == null ? "" : nearUser.getUsername());
        // An isVip of 0 gives no_vip_color; any other value, such as 1 or 2, gives vip_color.
        viewHolder.tvName.setTextColor(mContext.getResources().getColor(nearUser.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
        //加载网络图片
        GildeImageLoadUtils.create(viewHolder.ivHead, R.mipmap.head, nearUser.getUserImages());
        // Concatenating with "" turns any sex value, null included, into text. Only text that is
        // exactly "1" picks sex and tg_blue; a null sex becomes "null" and falls to sexw and
        // type_1.
        viewHolder.tvAge.setImageBitmap(BitmapFactory.decodeResource(("" + nearUser.getSex()).equals("1") ? mContext.getResources() : mContext.getResources(), ("" + nearUser.getSex()).equals("1") ? R.mipmap.sex : R.mipmap.sexw));
        viewHolder.llAge.setBackground(ContextCompat.getDrawable(mContext, ("" + nearUser.getSex()).equals("1") ? R.mipmap.tg_blue : R.mipmap.type_1));
        viewHolder.idTextAge.setText(BirthdayToAgeUtil.BirthdayToAge(nearUser.getBirthday()+""));
        // A null distance shows an empty string. Otherwise the number's text goes through
        // RegUtils.formateDouble with "km" appended.
        viewHolder.tvDistance.setText(nearUser.getDistance() == null ? "" : RegUtils.formateDouble(nearUser.getDistance()+"") + "km");
        viewHolder.tvContent.setText(nearUser.getSignature() == null ? "" : nearUser.getSignature() + "");
        // An isHouse of 1 shows the fangchan icon; any other value hides it.
        viewHolder.fangchan.setVisibility(nearUser.getIsHouse() == 1 ? View.VISIBLE:View.GONE);
        // 加载车辆认证图片
        viewHolder.attestation.setVisibility(nearUser.getAssets()==1?View.VISIBLE:View.GONE);
        // The load runs whatever visibility was set on the line above.
        Glide.with(mContext).load(nearUser.getIsVehicleUrl()+"").into(viewHolder.attestation);
        // 已认证用户显示认证标识
        if (HQSJApplication.x) {
            viewHolder.tagimg.setVisibility(nearUser.getAuthentication() == 1? View.VISIBLE:View.GONE);
        }
        // A non-VIP hides both badges. For a VIP, opening "3" shows only ivYearVip, and any other
        // opening value, such as "1", shows only tvVip.
        if (nearUser.getIsVip() == 0) {
            viewHolder.tvVip.setVisibility(View.GONE);
            viewHolder.ivYearVip.setVisibility(View.GONE);
        } else {
            if (("" + nearUser.getOpening()).equals("3")) {
                viewHolder.ivYearVip.setVisibility(View.VISIBLE);
                viewHolder.tvVip.setVisibility(View.GONE);
            } else {
                viewHolder.ivYearVip.setVisibility(View.GONE);
                viewHolder.tvVip.setVisibility(View.VISIBLE);
            }
        }
        // 关注 / 取消关注: the row shows the one its local isG flag calls for, and both go to the
        // listener with the row's position (rl_attention follows, the other unfollows).
        View attention = holder.itemView.findViewById(R.id.rl_attention);
        View cancelAttention = holder.itemView.findViewById(R.id.rl_cancel_attention);
        // An isG of 1 shows only the cancel button; any other value, for example 0, shows only the
        // follow button.
        attention.setVisibility(nearUser.getIsG() == 1 ? View.GONE : View.VISIBLE);
        cancelAttention.setVisibility(nearUser.getIsG() == 1 ? View.VISIBLE : View.GONE);
        // getAdapterPosition is read at tap time rather than capturing position, so the index
        // stays correct after rows move. It can be RecyclerView.NO_POSITION while a row is being
        // removed. The receiver tells the two buttons apart by v.
        View.OnClickListener follow = v -> {
            if (onHeadClickLietener != null) {
                onHeadClickLietener.onHeadClick(v, holder.getAdapterPosition());
            }
        };
        attention.setOnClickListener(follow);
        cancelAttention.setOnClickListener(follow);
    }

    /**
     * The fields are package-private so that PeopleAdapter$ViewHolder_ViewBinding can assign them
     * directly. The item click listener is passed up to BaseViewHolder.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_age)
        ImageView tvAge;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.iv_year_vip)
        ImageView ivYearVip;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.id_text_age)
        TextView idTextAge;

        @BindView(R.id.tagimg)
        ImageView tagimg;
        @BindView(R.id.fangchan)
        ImageView fangchan;
        @BindView(R.id.attestation)
        ImageView attestation;

        public ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
