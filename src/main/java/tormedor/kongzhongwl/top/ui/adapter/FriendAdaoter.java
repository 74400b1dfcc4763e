/*
 * Shows a list of UserFriendBean entries as rows of item_mg_attention, with the library
 * BaseRecyclerAdapter handling item storage and item clicks. onCreateViewHolder passes the
 * inherited onItemClickListener into each ViewHolder. onBindViewHolder fills the name, age,
 * signature, VIP and asset badges, sex icon and avatar from the bean at that position. Avatar taps
 * go to a separately set OnHeadClickLietener together with the position.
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
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.UserFriendBean;

public class FriendAdaoter extends BaseRecyclerAdapter<UserFriendBean> {


    /**
     * Optional head-tap callback; taps are dropped while it is null.
     */
    protected OnHeadClickLietener headClickLietener;

    public void setHeadClickLietener(OnHeadClickLietener headClickLietener) {
        this.headClickLietener = headClickLietener;
    }

    private Context mContext;

    public FriendAdaoter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mg_attention, parent, false);
        return new ViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UserFriendBean bean = getItem(position);
        // Appending the empty string lets values that are not text be shown directly.
        viewHolder.tvName.setText(bean.getUserName() + "");
        // isVip is compared with the string 1, both for the name color here and for the vipType
        // badge below.
        viewHolder.tvName.setTextColor(mContext.getResources().getColor((bean.getIsVip() + "").equals("1") ? R.color.vip_color : R.color.no_vip_color));
        viewHolder.tvAge.setText(bean.getAge() + "");
        // A null signature is shown as an empty label rather than as text.
        viewHolder.tvTime.setText((bean.getSignature() == null) ? "" : bean.getSignature() + "");
        // VIP label: a VIP with opening 3 hides it (GONE), any other VIP shows it, and a non-VIP
        // makes it INVISIBLE so it still takes up its space. Example: isVip 1 and opening 5 give
        // VISIBLE.
        viewHolder.vipType.setVisibility((bean.getIsVip() + "").equals("1") ? (bean.getOpening() + "").equals("3") ? View.GONE : View.VISIBLE : View.INVISIBLE);
        // The year icon depends on opening alone, so opening 3 shows it even when isVip is not 1.
        viewHolder.iv_year_vip.setVisibility((bean.getOpening() + "").equals("3") ? View.VISIBLE : View.GONE);
        viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headClickLietener != null) {
                    headClickLietener.onHeadClick(view, position);
                }
            }
        });
        viewHolder.fangchan.setVisibility(bean.getIsHouse() == 1 ? View.VISIBLE : View.GONE);
        // The attestation badge is shown when assets equals 1 and is filled with the vehicle image
        // URL.
        viewHolder.attestation.setVisibility(bean.getAssets() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(bean.getIsVehicleUrl() + "").into(viewHolder.attestation);
        if (HQSJApplication.x) {
            viewHolder.tagimg.setVisibility(bean.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
        }
        // Sex 1 selects the sex icon and the tg_blue age background; any other value uses sexw and
        // type_1.
        viewHolder.imAge.setImageBitmap((bean.getSex() + "").equals("1") ? BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.sex) : BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.sexw));
        viewHolder. llAge.setBackground(ContextCompat.getDrawable(mContext, (bean.getSex() + "").equals("1") ? R.mipmap.tg_blue : R.mipmap.type_1));
        // Avatar URLs that already contain http are loaded as given; any other value is treated as
        // a relative path and prefixed with the fixed image host, so a/1.jpg becomes that host
        // followed by a/1.jpg.
        Glide.with(mContext).load(((bean.getImageUrl() + "").contains("http") ? bean.getImageUrl() : "http://img.example/" + bean.getImageUrl())).into(viewHolder.ivHead);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.rl_head_1)
        RelativeLayout rlHead1;
        @BindView(R.id.iv_year_vip)
        ImageView iv_year_vip;
        @BindView(R.id.attestation)
        ImageView attestation;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_age)
        ImageView imAge;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.vip_type)
        TextView vipType;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.fangchan)
        ImageView fangchan;
        @BindView(R.id.ll_nearby)
        RelativeLayout llNearby;
        @BindView(R.id.tagimg)
        ImageView tagimg;

        /**
         * The click listener is handed to the library base holder; the head tap is wired
         * separately in onBindViewHolder.
         */
        public ViewHolder(View view, OnItemClickListener clickListener) {
            super(view, clickListener);
        }
    }


}
