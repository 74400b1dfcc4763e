/*
 * Turns a list of ActivityInfoBean.authers entries into recycler rows built from the
 * near_people_item layout. onCreateViewHolder inflates a row and wraps it in a BMViewHolder,
 * passing along the base adapter's click listener. onBindViewHolder then reads the entry at that
 * position and sets the row's name, avatar, sex icon, age badge, signature, badges and visibility
 * flags. Holders are reused, so almost every view is reset on each bind. The exception is tagimg,
 * which is only updated while HQSJApplication.x is true.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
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
import tormedor.kongzhongwl.top.Tools.BirthdayToAgeUtil;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.ActivityInfoBean;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;

public class BMAdapter extends BaseRecyclerAdapter<ActivityInfoBean.authers> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private Context mContext;

    public BMAdapter(final Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public BMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        return new BMViewHolder(inflater.inflate(R.layout.near_people_item, parent, false), onItemClickListener);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BMViewHolder instances.
        BMViewHolder viewHolder = (BMViewHolder) holder;
        final ActivityInfoBean.authers data = getItem(position);

        // A null user name is shown as empty text rather than passed to setText.
        viewHolder.tvName.setText(data.getUserName() == null ? "" : data.getUserName());
        viewHolder.tvName.setTextColor(mContext.getResources().getColor(data.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));

        //头像
        GildeImageLoadUtils.create(viewHolder.ivHead, R.mipmap.head, data.getImageUrl());
        //  性别 显示
        viewHolder.tvAge.setImageBitmap(BitmapFactory.decodeResource(("" + data.getSex()).equals("1") ? mContext.getResources() : mContext.getResources(), ("" + data.getSex()).equals("1") ? R.mipmap.sex : R.mipmap.sexw));
        // Sex is compared through its string form, so a value of 1 selects tg_blue and any other
        // value selects type_1, including null, which becomes "null".
        viewHolder.llAge.setBackground(ContextCompat.getDrawable(mContext, ("" + data.getSex()).equals("1") ? R.mipmap.tg_blue : R.mipmap.type_1));
        // A null birthday reaches BirthdayToAge as the text "null"; the badge is hidden for that
        // case just below.
        viewHolder.idTextAge.setText(BirthdayToAgeUtil.BirthdayToAge("" + data.getBirthday()));

        // INVISIBLE rather than GONE, so the distance view still takes up its space in the row.
        viewHolder.tvDistance.setVisibility(View.INVISIBLE);
        viewHolder.tvName.setTextColor(Color.parseColor("#333333"));
        // GONE removes the age badge and its space when there is no birthday.
        viewHolder.llAge.setVisibility(data.getBirthday() == null ? View.GONE : View.VISIBLE);

        // A null signature is shown as empty text.
        viewHolder.tvContent.setText(data.getSignature() == null ? "" : data.getSignature()+"");

        // Only an isHouse value of exactly 1 shows this icon; any other value hides it.
        viewHolder.fangchan.setVisibility(data.getIsHouse() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.attestation.setVisibility(data.getAssets() == 1 ? View.VISIBLE : View.GONE);

        // The URL is concatenated with "", so a null value is handed to Glide as the text "null".
        Glide.with(mContext).load(data.getIsVehicleUrl() + "").into(viewHolder.attestation);

        // Without this flag tagimg keeps whatever visibility it had from the layout or an earlier
        // bind.
        if (HQSJApplication.x) {
            viewHolder.tagimg.setVisibility(data.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
        }

        // Example: with isVip 0 both VIP badges are hidden; with a non-zero isVip, opening "3"
        // shows only the year icon and any other opening shows only the text badge.
        if (data.getIsVip() == 0) {
            viewHolder.tvVip.setVisibility(View.GONE);
            viewHolder.ivYearVip.setVisibility(View.GONE);
        } else {
            if (("" + data.getOpening()).equals("3")) {
                viewHolder.ivYearVip.setVisibility(View.VISIBLE);
                viewHolder.tvVip.setVisibility(View.GONE);
            } else {
                viewHolder.ivYearVip.setVisibility(View.GONE);
                viewHolder.tvVip.setVisibility(View.VISIBLE);
            }

        }
    }



    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    class BMViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tagimg)
        ImageView tagimg;
        @BindView(R.id.tv_age)
        ImageView tvAge;
        @BindView(R.id.id_text_age)
        TextView idTextAge;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.iv_year_vip)
        ImageView ivYearVip;
        @BindView(R.id.attestation)
        ImageView attestation;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.fangchan)
        ImageView fangchan;


        public BMViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

}
