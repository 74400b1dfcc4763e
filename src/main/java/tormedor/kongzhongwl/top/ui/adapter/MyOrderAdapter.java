/*
 * Binds each order entry to a row of item_my_order, choosing the title, badges, colours and an
 * action button from the entry's activity type, VIP, sex and state fields. onCreateViewHolder
 * inflates the row and ViewHolder looks up its views once. onBindViewHolder then sets every view
 * for the position it is given. The optional OnHeaderClick receives the bound position from two
 * views: onClickBtn from the action button and onclickHeader from the avatar.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.OrderActivityBean;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.OnHeaderClick;
import tormedor.kongzhongwl.top.utils.RegUtils;

public class MyOrderAdapter extends BaseRecyclerAdapter<OrderActivityBean> {

    /**
     * Kept from the constructor and used for the inflater and for the name colour. Other lookups
     * in onBindViewHolder use the inherited context or getContext().
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnHeaderClick is called. Both click handlers check for null, so taps do
     * nothing before then.
     */
    private OnHeaderClick onHeaderClick;

    public MyOrderAdapter(Context context) {
        super(context);
        mContext=context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since the RecyclerView attaches rows itself.
        return new ViewHolder(inflater.inflate(R.layout.item_my_order, parent, false), onItemClickListener, viewType);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder holderq= (ViewHolder) holder;

        final OrderActivityBean bean = getItem(position);



        // Activity types 0 to 3 each pick a title. Types 1 and 2 also set the activeType icon,
        // and types 0 and 3 restore the icon the layout was inflated with.
        if(bean.getActivityType()==0){
            holderq.tv_title.setText("一起品尝美食吧");
            holderq.activeType.setImageDrawable(holderq.defaultActiveType);
        }

        if(bean.getActivityType()==1){
            holderq.tv_title.setText("看个电影放松下");
            holderq.activeType.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.movie));
        }

        if(bean.getActivityType()==2){
            holderq.tv_title.setText("组队开黑");
            holderq.activeType.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.game));
        }

        if(bean.getActivityType()==3){
            holderq.tv_title.setText("全民运动");
            holderq.activeType.setImageDrawable(holderq.defaultActiveType);
        }

        // The icon_net_error resource is passed alongside the entry's head image URL.
        GildeImageLoadUtils.create(holderq.iv_head,R.mipmap.icon_net_error,bean.getHeadImagUrl());

        holderq.tv_name.setText(bean.getUsername());
        // An isVip of 0 gives no_vip_color. Any other value gives vip_color.
        holderq.tv_name.setTextColor(mContext.getResources().getColor(bean.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
        // Appending "" makes the int a String, so setText(CharSequence) runs rather than
        // setText(int), which would treat the age as a resource id.
        holderq.tv_age.setText(bean.getAge()+"");
        holderq.tv_distance.setText(RegUtils.formateDouble(bean.getDistance())+"Km");
        holderq.tv_distance.setText("");

        holderq.des.setText(bean.getInstructions()+"");
        holderq.position.setText(bean.getAddressname());

        // A missing reward is shown as 0. For example, null gives "奖励：0" followed by the
        // money_title string.
        Integer reward = bean.getReward()==null ? new Integer(0) : bean.getReward();

        holderq.coin.setText("奖励："+reward+context.getString(R.string.money_title));


        // Calling equals on the literal means a null isHouse simply hides the icon.
        holderq.fangchan.setVisibility("1".equals(bean.getIsHouse())?View.VISIBLE:View.GONE);
        // "" + turns a null assets value into "null", so the check fails and the badge hides
        // instead of throwing.
        holderq.attestation.setVisibility(("" + bean.getAssets()).equals("1") ? View.VISIBLE : View.GONE);
        // The image is loaded from isVehicleUrl whatever visibility was set above. A null URL
        // becomes the text "null".
        Glide.with(context).load("" + bean.getIsVehicleUrl()).into(holderq.attestation);

        // The text VIP badge needs isVip non-zero and opening not "3". Opening "3" shows the
        // yearly icon on the next line instead. Examples: isVip 1 with opening 2 shows the text
        // badge; isVip 1 with opening 3 shows the yearly icon; isVip 0 with opening 3 still shows
        // the yearly icon.
        holderq.tv_vip.setVisibility(bean.getIsVip() == 0||("" + bean.getOpening()).equals("3") ? View.GONE : View.VISIBLE);
        holderq.iv_year_vip.setVisibility(("" + bean.getOpening()).equals("3") ? View.VISIBLE : View.GONE);


        // Sex 1 takes the tg_blue background and sex icon. Every other value takes type_1 and
        // sexw.
        if (bean.getSex()==1) {
            holderq.ll_age.setBackground(ContextCompat.getDrawable(context, R.mipmap.tg_blue));
            holderq.iv_sex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.sex));
        } else{
            holderq.ll_age.setBackground(ContextCompat.getDrawable(context, R.mipmap.type_1));
            holderq.iv_sex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.mipmap.sexw));
        }

        holderq.tv_time.setText(bean.getCreatedate()+"");


         // State "1" hides the action button with INVISIBLE, which keeps its space in the row so
         // the layout does not shift.
         if(bean.getState().equals("1")){

            holderq.statue.setText("已生效");
            holderq.orderstatue.setVisibility(View.INVISIBLE);

            holderq.statue.setTextColor(ContextCompat.getColor(getContext(),R.color.red));

        }else if(bean.getState().equals("2")){

            // State "2" shows the red button with the confirm-attendance text.
            holderq.statue.setText("待参加");

            holderq.orderstatue.setText("确认赴约");
            holderq.orderstatue.setVisibility(View.VISIBLE);

            holderq.statue.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
            holderq.orderstatue.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
            holderq.orderstatue.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.border_round_18_red));

            // The button stays visible only when the entry's id equals the logged-in user's id.
            // Both sides are compared as strings, so different numeric types still match on their
            // text.
            if(!(""+bean.getId()).equals(""+ UserInfos.getUserInfo().getId())){
                holderq.orderstatue.setVisibility(View.INVISIBLE);
            }

        }else if(bean.getState().equals("3")){

            // State "3" shows a grey delete-order button.
            holderq.statue.setText("已结束");
            holderq.orderstatue.setText("删除订单");
            holderq.orderstatue.setVisibility(View.VISIBLE);

            holderq.statue.setTextColor(ContextCompat.getColor(getContext(),R.color.grey_500));
            holderq.orderstatue.setTextColor(ContextCompat.getColor(getContext(),R.color.grey_500));
            holderq.orderstatue.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.border_round_18_grey));
        }

        // The listener is set again on every bind, so the recycled button always reports the
        // position from this bind.
        holderq.orderstatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHeaderClick!=null){
                    onHeaderClick.onClickBtn(position);
                }
            }

        });

        // An avatar tap forwards the same bound position to onclickHeader.
        holderq.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHeaderClick!=null){
                    onHeaderClick.onclickHeader(position);
                }
            }
        });


    }

    /**
     * Holds the row's views so onBindViewHolder does not repeat findViewById on each bind.
     */
    class ViewHolder extends BaseViewHolder {
        TextView tv_time;
        TextView des;
        TextView position;
        TextView coin;
        TextView peopleSex;
        RoundedImageView iv_head;
        TextView statue;
        TextView tv_title;
        TextView tv_name;
        TextView tv_age;
        ImageView fangchan;
        RelativeLayout ll_age;
        ImageView iv_sex;
        TextView tv_vip,orderstatue;
        TextView tv_distance;
        ImageView iv_year_vip, attestation, tagimg,activeType;
        /**
         * Drawable the activeType view had when inflated, before any bind replaced it.
         */
        Drawable defaultActiveType;


        public ViewHolder(View itemView, OnItemClickListener onItemClickListener, int viewType) {
            super(itemView, onItemClickListener, viewType);

            tv_time= itemView.findViewById(R.id.tv_time);
            des= itemView.findViewById(R.id.des);
            position= itemView.findViewById(R.id.position);
            coin= itemView.findViewById(R.id.coin);
            peopleSex= itemView.findViewById(R.id.peopleSex);
            iv_head= itemView.findViewById(R.id.iv_head);
            statue= itemView.findViewById(R.id.statue);
            orderstatue= itemView.findViewById(R.id.orderstatue);
            tv_title= itemView.findViewById(R.id.tv_title);
            fangchan= itemView.findViewById(R.id.fangchan);


            tv_name = itemView.findViewById(R.id.tv_name);
            tv_age = itemView.findViewById(R.id.tv_age);
            iv_sex = itemView.findViewById(R.id.iv_sex);
            ll_age = itemView.findViewById(R.id.ll_age);
            iv_year_vip = itemView.findViewById(R.id.iv_year_vip);
            tv_vip = itemView.findViewById(R.id.tv_vip);
            tagimg = itemView.findViewById(R.id.tagimg);

            activeType= itemView.findViewById(R.id.activeType);
            // Captured here, while the image is still the layout's own, so types 0 and 3 can
            // restore it on a recycled row that last showed a movie or game icon.
            defaultActiveType = activeType.getDrawable();

            attestation = itemView.findViewById(R.id.attestation);
            tv_distance = itemView.findViewById(R.id.tv_distance);
        }
    }

    public OnHeaderClick getOnHeaderClick() {
        return onHeaderClick;
    }

    /**
     * Call before the user can tap. A later call replaces the earlier listener for all rows.
     */
    public void setOnHeaderClick(OnHeaderClick onHeaderClick) {
        this.onHeaderClick = onHeaderClick;
    }
}
