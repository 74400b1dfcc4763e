/*
 * Shows activity entries in a RecyclerView using two row layouts chosen per item. getItemViewType
 * returns 0 (personal) when the item carries a nested activity and 1 (official) otherwise.
 * onCreateViewHolder inflates item_sift for 0 and item_active_personal for 1, and ViewHolder looks
 * up only that layout's views. onBindViewHolder then fills a type-0 row from the activity and its
 * poster's user data, or a type-1 row from the item's own fields, with the ticket price picked by
 * the signed-in user's sex. Taps on a type-0 avatar go to the OnHeaderClick set on the adapter,
 * with the row position.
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
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.entity.ActiveItemBean;
import tormedor.kongzhongwl.top.entity.ActivityBean;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.OnHeaderClick;
import tormedor.kongzhongwl.top.utils.RegUtils;

public class SiftAdapter extends BaseRecyclerAdapter<ActiveItemBean> {

    private Context mContext;

    /**
     * View type values: 0 for items with an activity, 1 for the rest; the same values pick both
     * the layout and the views ViewHolder looks up.
     */
    private int personal =0;
    private int official =1;

    private LayoutInflater inflater;

    private OnHeaderClick onHeaderClick;

    public SiftAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item or an item without an activity both fall through to official (1), so only
        // rows with a non-null activity get the user-and-activity layout.
        ActiveItemBean item = getItem(position);
        if (item != null && item.getActivity() != null) {
            return personal;
        }
        return official;
    }

    public OnHeaderClick getOnHeaderClick() {
        return onHeaderClick;
    }

    public void setOnHeaderClick(OnHeaderClick onHeaderClick) {
        this.onHeaderClick = onHeaderClick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder ( final ViewGroup parent, int viewType) {
        // The view type is passed to ViewHolder so it looks up only the views that exist in the
        // inflated layout; the other type's fields stay null.
        if (viewType == personal) {
            View view = inflater.inflate(R.layout.item_sift, parent, false);
            return new ViewHolder(view, onItemClickListener, viewType);
        } else {
            View view = inflater.inflate(R.layout.item_active_personal, parent, false);
            return new ViewHolder(view, onItemClickListener, viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ActiveItemBean item = getItem(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The type is recomputed from the item, so it matches the layout this holder was created
        // with as long as the item has not changed since.
        if (getItemViewType(position) == personal) {
            ActivityBean activity = item.getActivity();
            final UserInfos user = item.getUser();
            // With no poster or no activity, binding stops before any view is set.
            if (user == null || activity == null) {
                return;
            }
            //活动类型 0：一起品尝美食；1：观看电影；2：一起组队开黑；3：全民运动；
            if (activity.getActivityType() == 0) {
                viewHolder.tv_title.setText("一起品尝美食吧");
                // defaultActiveType is the icon the layout had at inflation. Setting it again for
                // types 0 and 3 replaces a movie or game icon left from an earlier bind of this
                // holder. A type outside 0–3 changes neither the title nor the icon.
                viewHolder.activeType.setImageDrawable(viewHolder.defaultActiveType);
            }
            if (activity.getActivityType() == 1) {
                viewHolder.tv_title.setText("看个电影放松下");
                viewHolder.activeType.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.movie));
            }
            if (activity.getActivityType() == 2) {
                viewHolder.tv_title.setText("组队开黑");
                viewHolder.activeType.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.game));
            }
            if (activity.getActivityType() == 3) {
                viewHolder.tv_title.setText("全民运动");
                viewHolder.activeType.setImageDrawable(viewHolder.defaultActiveType);
            }
            // 房屋认证  IsHouse   1 是认证房屋
            viewHolder.fangchan.setVisibility(("" + user.getIsHouse()).equals("1") ? View.VISIBLE : View.GONE);
            //车辆认证  Assets     1是 汽车认证
            viewHolder.attestation.setVisibility(("" + user.getAssets()).equals("1") ? View.VISIBLE : View.GONE);
            // attestation gets both its visibility from Assets and its image from getIsVehicleUrl;
            // the "" prefix turns a null URL into the text "null" rather than passing null to
            // Glide.
            Glide.with(context).load("" + user.getIsVehicleUrl()).into(viewHolder.attestation);
            // 实名认证标识
            if (HQSJApplication.x) {
                // tagimg is updated only while this flag is set; otherwise it keeps whatever
                // visibility it already had.
                viewHolder.tagimg.setVisibility(user.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
            }
            // Only isVip == 0 gets the non-VIP colour; any other value, not just 1, gets
            // vip_color.
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(user.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
            // tv_vip and iv_year_vip never show together: for isVip 1 with Opening "3", only
            // iv_year_vip is visible; with Opening "2", only tv_vip is.
            viewHolder.tv_vip.setVisibility(user.getIsVip() == 1 && !("" + user.getOpening()).equals("3") ? View.VISIBLE : View.GONE);
            viewHolder.iv_year_vip.setVisibility(("" + user.getOpening()).equals("3") ? View.VISIBLE : View.GONE);
            // 性别限制
            viewHolder.peopleSex.setText("");
            // The text is cleared first so that a sex value other than "0", "1" or "2" shows
            // nothing rather than the text from this holder's earlier row.
            if (("" + activity.getSex()).equals("0")) {
                viewHolder.peopleSex.setText("仅限女生");
            }
            if (("" + activity.getSex()).equals("1")) {
                viewHolder.peopleSex.setText("仅限男生");
            }
            if (("" + activity.getSex()).equals("2")) {
                viewHolder.peopleSex.setText("不限性别");
            }
            GildeImageLoadUtils.create(viewHolder.iv_head, R.mipmap.icon_net_error, item.getImageUrl());
            viewHolder.tv_name.setText(user.getUsername());
            viewHolder.tv_age.setText(item.getAge() + "");
            viewHolder.time.setText(item.getActivity().getStatertime() != null ? item.getActivity().getStatertime() : "");
            //距离 item.getDistance() 可能为空
            String formateDouble = RegUtils.formateDouble(item.getDistance() == null ? "0" : item.getDistance());
            viewHolder.tv_distance.setText(formateDouble.equals("线上") ? formateDouble : formateDouble + "Km");
            viewHolder.des.setText(activity.getInstructions());
            viewHolder.position.setText(activity.getAddressname());
            // A null reward is shown as "奖励：0".
            Integer integer = activity.getReward() == null ? 0 : activity.getReward();
            viewHolder.coin.setText("奖励：" + integer);
            // Only sex 1 gets the blue background and the sex icon; every other value, including
            // unknown ones, gets type_1 and sexw.
            if (user.getSex() == 1) {
                viewHolder.ll_age.setBackground(ContextCompat.getDrawable(context, R.mipmap.tg_blue));
                viewHolder.iv_sex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sex));
            } else {
                viewHolder.ll_age.setBackground(ContextCompat.getDrawable(context, R.mipmap.type_1));
                viewHolder.iv_sex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sexw));
            }
            // A new listener is set on each bind so it carries this bind's position; with no
            // OnHeaderClick set, taps do nothing.
            viewHolder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderClick != null) {
                        onHeaderClick.onclickHeader(position);
                    }
                }
            });
        } else {
            GildeImageLoadUtils.create(viewHolder.im_title_1, R.mipmap.icon_net_error, item.getImage() + "");
            viewHolder.tv_title_1.setText(item.getOname() + "");
            viewHolder.tv_title_1_1.setText(item.getActivityAddress() + "");
            // The price is read from the signed-in user, not the row: sex 1 shows the male ticket,
            // any other value the female ticket.
            viewHolder.tv_price_1.setText((UserInfos.getUserInfo().getSex() == 1 ? item.getMaleticket() : item.getFemaleticket()) + "");
            viewHolder.tv_time.setText(item.getActivityStartSite() + "");
        }
    }

    /**
     * Holds the views of one row layout only; which fields are set depends on the view type given
     * at creation, so a holder must only be bound to items of that type.
     */
    class ViewHolder extends BaseViewHolder {

        ImageView im_title_1;
        TextView tv_title_1, tv_title_1_1, tv_time;
        TextView tv_distance, position, tv_title, tv_age, des, peopleSex, coin, time, tv_vip, tv_name;
        RelativeLayout ll_age;
        RoundedImageView iv_head;
        ImageView activeType, fangchan, attestation, tagimg, iv_sex, iv_year_vip;
        Drawable defaultActiveType;
        TextView tv_price_1;

        public ViewHolder(View view, OnItemClickListener onItemClickListener, int viewType) {
            super(view, onItemClickListener, viewType);
            // Only official (1) takes this branch; every other type value looks up the type-0
            // views.
            if (viewType == official) {
                im_title_1 = view.findViewById(R.id.im_title_1);
                tv_title_1 = view.findViewById(R.id.tv_title_1);
                tv_title_1_1 = view.findViewById(R.id.tv_location);
                tv_time = view.findViewById(R.id.tv_time);
                tv_price_1 = view.findViewById(R.id.tv_price_1);
            } else {
                tv_title = view.findViewById(R.id.tv_title);
                des = view.findViewById(R.id.des);
                position = view.findViewById(R.id.position);
                coin = view.findViewById(R.id.coin);
                peopleSex = view.findViewById(R.id.peopleSex);

                iv_head = view.findViewById(R.id.iv_head);
                tv_name = view.findViewById(R.id.tv_name);
                iv_year_vip = view.findViewById(R.id.iv_year_vip);
                tv_age = view.findViewById(R.id.tv_age);
                iv_sex = view.findViewById(R.id.iv_sex);

                ll_age = view.findViewById(R.id.ll_age);
                time = view.findViewById(R.id.time);
                fangchan = view.findViewById(R.id.fangchan);
                tv_vip = view.findViewById(R.id.tv_vip);
                tagimg = view.findViewById(R.id.tagimg);
                activeType = view.findViewById(R.id.activeType);
                // Captured right after lookup, before any bind changes the icon, so it keeps the
                // layout's own drawable for types 0 and 3.
                defaultActiveType = activeType.getDrawable();
                attestation = view.findViewById(R.id.attestation);
                tv_distance = view.findViewById(R.id.tv_distance);
            }
        }
    }
}
