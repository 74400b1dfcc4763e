/*
 * Shows a list of LooksMeBean users, one near_people_item row each. onCreateViewHolder inflates
 * the row into a WhoLookMViewHolder that carries the adapter's click listener. onBindViewHolder
 * fetches the bean at the position and writes the avatar, age, sex icon and background, VIP
 * badges, verification mark, name, distance text and signature into the holder's views. Every bind
 * sets both VIP views and the attestation view in all branches, so a recycled row never keeps a
 * previous user's badges.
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
import tormedor.kongzhongwl.top.bean.LooksMeBean;

public class WhoLookMeAdapter extends BaseRecyclerAdapter<LooksMeBean> {

    /**
     * Context kept for inflation, image loading and resource lookups during binding.
     */
    private Context mContext;
    public WhoLookMeAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public WhoLookMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot false, RecyclerView attaches the row itself; the parent is passed only
        // so the row's layout params apply.
        return new WhoLookMViewHolder(LayoutInflater.from(mContext).inflate(R.layout.near_people_item, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates WhoLookMViewHolder.
        WhoLookMViewHolder viewHolder = (WhoLookMViewHolder) holder;
        LooksMeBean user = getItem(position);


        // Appending "" hands Glide a string even when the image value is null, and the head
        // placeholder shows while loading.
        Glide.with(mContext).load(user.getUserImages()+"").placeholder(R.mipmap.head).into(viewHolder.ivHead);
        viewHolder.idTextAge.setText(user.getAge()+"");
        // A sex value whose string form is "1" picks R.mipmap.sex; any other value picks
        // R.mipmap.sexw. The same test chooses the background on the next line.
        viewHolder.tvAge.setImageBitmap(BitmapFactory.decodeResource(String.valueOf(user.getSex()).equals("1")?mContext.getResources():mContext.getResources(), String.valueOf(user.getSex()).equals("1")?R.mipmap.sex:R.mipmap.sexw));
        // Example: sex 1 gives tg_blue behind the age, and sex 2 gives type_1.
        viewHolder.llAge.setBackground(ContextCompat.getDrawable(mContext,String.valueOf(user.getSex()).equals("1")?R.mipmap.tg_blue:R.mipmap.type_1 ));
        viewHolder.tagimg.setVisibility(View.GONE);
        // isVip 0 hides both badges. Otherwise, opening 3 shows only the year badge, and any other
        // opening shows only tvVip.
        if(user.getIsVip()==0){
            viewHolder.tvVip.setVisibility(View.GONE);
            viewHolder.ivYearVip.setVisibility(View.GONE);
        }else{
            if(String.valueOf(user.getOpening()).equals("3") ){
                viewHolder.ivYearVip.setVisibility(View.VISIBLE);
                viewHolder.tvVip.setVisibility(View.GONE);
            }else{
                viewHolder.ivYearVip.setVisibility(View.GONE);
                viewHolder.tvVip.setVisibility(View.VISIBLE);
            }
        }
        viewHolder.tvName.setText(user.getUsername()+"");
        // assets 0 hides the attestation icon; any other value shows it.
        viewHolder.attestation.setVisibility(user.getAssets()==0?View.GONE:View.VISIBLE);
        viewHolder.tvDistance.setText(user.getDsdate()+"");
        viewHolder.tvContent.setText(user.getSignature()+"");

    }






    class WhoLookMViewHolder extends BaseViewHolder {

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

        /**
         * The holder keeps the listener the adapter had when this row was created.
         */
        public WhoLookMViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
