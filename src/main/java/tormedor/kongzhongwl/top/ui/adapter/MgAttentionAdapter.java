/*
 * Shows followed users in a recycler list, each as a MyAttentionUserInfo that may wrap a user.
 * Rows are inflated from item_mg_attention. Binding fills the name, head image, age, signature and
 * several badge images from the user and from the entry's VIP fields. It also hooks the head image
 * to a separate head-click callback set through setHeadClickLietener. An entry with no user has
 * its three texts and two images cleared and its head click removed.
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
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.OnHeadClickLietener;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.MyAttentionUserInfo;

import java.util.ArrayList;

public class MgAttentionAdapter extends BaseRecyclerAdapter<MyAttentionUserInfo> {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> mList;
    /**
     * Stays null until setHeadClickLietener is called; the row listener checks for null, so head
     * clicks before then do nothing.
     */
    protected OnHeadClickLietener headClickLietener;

    /**
     * The row listener reads this field at click time, so rows that are already bound pick up a
     * callback set later.
     */
    public void setHeadClickLietener(OnHeadClickLietener headClickLietener) {
        this.headClickLietener = headClickLietener;
    }

    public MgAttentionAdapter(Context context, ArrayList<String> list) {
        super(context);
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mg_attention, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder mHolder, final int position) {
        MyAttentionUserInfo itemData = getItem(position);
        // An entry without a user has its texts, images and head click listener cleared.
        if (itemData.getUser() != null) {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.tvName.setText("" + itemData.getUser().getUsername());
            // A user image value containing "http" loads as is; any other value, null included as
            // "null", gets a fixed host prefix.
            Glide.with(mContext).load(("" + itemData.getUser().getUserImages()).contains("http") ? itemData.getUser().getUserImages() : "http://image.quanwan.vip/" + itemData.getUser().getUserImages()).into(holder.ivHead);
            holder.tvAge.setText("" + itemData.getUser().getAge());
            // An isVip of 0 gives no_vip_color; any other value, for example 2, gives vip_color.
            holder.tvName.setTextColor(mContext.getResources().getColor(itemData.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
            holder.tvTime.setText(itemData.getUser().getSignature() == null ? "" : "" + itemData.getUser().getSignature());
            // attestation is visible only when assets is 1. The next Glide call then loads the
            // vehicle URL into that same view, and a null URL becomes the string "null".
            holder.attestation.setVisibility(itemData.getUser().getAssets() == 1 ? View.VISIBLE : View.GONE);
            holder.rl_a.setVisibility(("" + itemData.getIsVip()).equals("1") ? View.VISIBLE : View.GONE);
            Glide.with(context).load("" + itemData.getUser().getIsVehicleUrl()).into(holder.attestation);
            // position is captured at bind time, so the callback reports the position from this
            // bind even if items later move.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headClickLietener != null) {
                        headClickLietener.onHeadClick(v, position);
                    }
                }
            });

            // tagimg visibility changes only while HQSJApplication.x is true; otherwise the view
            // keeps whatever visibility it had before.
            if (HQSJApplication.x) {
                holder.tagimg.setVisibility(itemData.getUser().getAuthentication() == 1 ? View.VISIBLE : View.GONE);
            }
            Logger.e("到这了 老哥" + itemData.getIsVip());
            // For example, isVip 1 with opening "3" shows the year badge and hides vipType; isVip
            // 1 with any other opening does the reverse; any other isVip hides both.
            if (itemData.getIsVip() == 1) {
                if (("" + itemData.getOpening()).equals("3")){
                    holder.iv_year_vip.setVisibility(View.VISIBLE);
                    holder.vipType.setVisibility(View.GONE);
                    Logger.e("又来了老弟");
                } else {
                    holder.iv_year_vip.setVisibility(View.GONE);
                    holder.vipType.setVisibility(View.VISIBLE);
                }
            } else {
                holder.vipType.setVisibility(View.GONE);
                holder.iv_year_vip.setVisibility(View.GONE);
            }
            // The house badge shows only for isHouse 1.
            holder.fangchan.setVisibility(itemData.getUser().getIsHouse() == 1 ? View.VISIBLE : View.GONE);
            // Sex "1" selects the sex icon and the tg_blue background; any other value, null
            // included, selects sexw and type_1.
            holder.imAge.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), ("" + itemData.getUser().getSex()).equals("1") ? R.mipmap.sex : R.mipmap.sexw));
            holder.llage.setBackground(ContextCompat.getDrawable(mContext, ("" + itemData.getUser().getSex()).equals("1") ? R.mipmap.tg_blue : R.mipmap.type_1));
        } else {
            ViewHolder holder = (ViewHolder) mHolder;
            holder.tvName.setText("");
            holder.tvAge.setText("");
            holder.tvTime.setText("");
            // Clearing cancels pending Glide loads for these views, so an earlier request cannot
            // fill a row that now shows an empty entry.
            Glide.with(mContext).clear(holder.ivHead);
            Glide.with(mContext).clear(holder.attestation);
            holder.ivHead.setOnClickListener(null);
        }
    }


    /**
     * Holds the thirteen views that MgAttentionAdapter$ViewHolder_ViewBinding fills; the
     * constructor only passes the row and the item click listener to BaseViewHolder.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_nearby)
        RelativeLayout llNearby;
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.ll_age)
        RelativeLayout llage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_age)
        ImageView imAge;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.vip_type)
        TextView vipType;
        @BindView(R.id.tagimg)
        ImageView tagimg;
        @BindView(R.id.attestation)
        ImageView attestation;

        @BindView(R.id.iv_year_vip)
        ImageView iv_year_vip;
        @BindView(R.id.fangchan)
        ImageView fangchan;
        @BindView(R.id.rl_a)
        RelativeLayout rl_a;

        public ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }

}
