/*
 * Fills the rows of a RecyclerView list of NearDynam posts from the item_circle layout. Each row
 * shows the poster's name, badges, sex and age, location, time, like and comment counts, text and
 * up to nine images. onCreateViewHolder inflates a row into a ViewHolder, and onBindViewHolder
 * resets and rewrites the views it controls because holders are reused across positions. Clicks on
 * the avatar, images, like, comment and share views are forwarded to an optional
 * CircleOperateListener with the row's position. When a UserSearchInfoBean is set, its user
 * details overwrite each post's own user details in every row.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.BirthdayToAgeUtil;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.UserInfoDTBean;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.entity.NearDynam;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;

import java.util.ArrayList;
import java.util.List;

/*
 *
 * description:附近动态
 *
 */
public class AttentionCircleDynamicAdapter extends BaseRecyclerAdapter<NearDynam> {

    /**
     * Context used for resources, drawables and Glide requests. It is the same object handed to
     * the superclass.
     */
    private Context mContext;
    /**
     * Built once from mContext and reused for every row in onCreateViewHolder.
     */
    private LayoutInflater inflater;

    /**
     * With this constructor searchInfoBean stays null, so rows show each post's own user data
     * until setSearchInfoBean is called.
     */
    public AttentionCircleDynamicAdapter(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    private UserInfoDTBean dtBean;

    /**
     * Stores the bean and asks the RecyclerView to rebind every visible row.
     */
    public void setDtBean(UserInfoDTBean dtBean) {
        this.dtBean = dtBean;
        notifyDataSetChanged();
    }

    /**
     * With a non-null searchInfoBean, onBindViewHolder overlays that user's name, badges, sex,
     * avatar and age on every row.
     */
    public AttentionCircleDynamicAdapter(Context context, UserSearchInfoBean searchInfoBean) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.searchInfoBean = searchInfoBean;
    }

    /**
     * Null means each row shows its post's own user fields. A non-null value switches on the
     * overlay at the end of onBindViewHolder.
     */
    private UserSearchInfoBean searchInfoBean;

    public UserSearchInfoBean getSearchInfoBean() {
        return searchInfoBean;
    }

    /**
     * Unlike setDtBean, this does not call notifyDataSetChanged. Rows that are already bound keep
     * the old values until they are bound again.
     */
    public void setSearchInfoBean(UserSearchInfoBean searchinfoBean) {
        this.searchInfoBean = searchinfoBean;
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row itself. The parent is still
     * passed so the layout's params resolve against it. onItemClickListener is the field inherited
     * from BaseRecyclerAdapter and is handed to the holder as it is.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_circle, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // A null item leaves the recycled row exactly as its previous binding left it.
        NearDynam item = getItem(position);
        if (item != null) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tvName.setText(item.getUsername());
            // The location text joins address and distance. For address "Park" and a non-null
            // distance d, the text is "Park · " + RegUtils.formateDouble(d) + "Km". Without an
            // address only the distance part remains, and without a distance only the address, or
            // empty text, is shown.
            if (item.getDistance() != null) {
                holder.tvDistance.setText((item.getAddress() == null ? "" : item.getAddress()+" · ") + RegUtils.formateDouble(item.getDistance()) + "Km");
            } else {
                holder.tvDistance.setText(item.getAddress() == null ? "" : item.getAddress());
            }
            // Only an isVip of exactly 0 gets the non-VIP color. Any other value, such as 2, gets
            // the VIP color, while the badge logic below requires exactly 1.
            holder.tvName.setTextColor(mContext.getResources().getColor(item.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
            //            小赞赞的赞的状态控制
            holder.tvZan.setText(item.getThumb() + "");
            holder.tvDiscuss.setText(item.getCommentsNum() + "");
            // Null content both empties and hides the title, so a recycled row never keeps the
            // previous post's text.
            holder.tvTitle.setText(item.getContent() == null ? "" : item.getContent() + "");
            holder.tvTitle.setVisibility(item.getContent() == null ? View.GONE : View.VISIBLE);
            holder.tvAge.setText(item.getAge() + "");
            // Sex 1 gets the tg_blue age background and the sex icon. Every other value, including
            // 0, gets type_1 and sexw.
            if (item.getSex() == 1) {
                holder.llAge.setBackgroundResource(R.mipmap.tg_blue);
                holder.tvSex.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.sex));
            } else {
                holder.llAge.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.type_1));
                holder.tvSex.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.sexw));
            }
            holder.tvTime.setText(BirthdayToAgeUtil.TimeString(item.getCreatedate() + ""));
            // isAgree 1 selects love_on and any other value love_off. The icon is set on every
            // bind, so reuse cannot carry the old state over.
            if (item.getIsAgree() == 1) {
                holder.imZan.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.love_on));
            } else {
                holder.imZan.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.love_off));
            }
            // The values are compared as strings, so this works whether the getters return numbers
            // or strings. isVip "1" with opening "3" shows only the year icon, isVip "1" with any
            // other opening shows only the text badge, and any other isVip hides both.
            if (((item.getIsVip()) + "").equals("1")) {
                if (((item.getOpening()) + "").equals("3")) {
                    holder.tvVip.setVisibility(View.GONE);
                    holder.ivYearVip.setVisibility(View.VISIBLE);
                } else {
                    holder.tvVip.setVisibility(View.VISIBLE);
                    holder.ivYearVip.setVisibility(View.GONE);
                }
            } else {
                holder.tvVip.setVisibility(View.GONE);
                holder.ivYearVip.setVisibility(View.GONE);
            }
            // The house and vehicle badges show only for the value "1". The vehicle image URL is
            // loaded into attestation whether or not it is visible.
            holder.fangchan.setVisibility("1".equals(item.getIsHouse() + "") ? View.VISIBLE : View.GONE);
            holder.attestation.setVisibility((item.getAssets() + "").equals("1") ? View.VISIBLE : View.GONE);
            Glide.with(mContext).load(item.getIsVehicleUrl() + "").into(holder.attestation);
            // tagimg's visibility changes only when HQSJApplication.x is true. Otherwise it is
            // left as the layout or the previous bind set it.
            if (HQSJApplication.x) {
                holder.tagimg.setVisibility(item.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
            }
            // The avatar is drawn with a 24-pixel corner radius through Glide's RoundedCorners
            // transform.
            Glide.with(getContext()).load(item.getUserImages()+"").apply(new RequestOptions().transform(new RoundedCorners(24))).into(holder.ivHead);
            // Collects image URLs in order and stops at the first null. For example, with imagurl1
            // and imagurl2 set, imagurl3 null and imagurl4 set, the list holds two URLs, so a gap
            // cuts off every later image.
            List<String> listImage = new ArrayList<>();
            if (item.getImagurl1() != null) {
                listImage.add(item.getImagurl1());
                if (item.getImagurl2() != null) {
                    listImage.add(item.getImagurl2());
                    if (item.getImagurl3() != null) {
                        listImage.add(item.getImagurl3());
                        if (item.getImagurl4() != null) {
                            listImage.add(item.getImagurl4());
                            if (item.getImagurl5() != null) {
                                listImage.add(item.getImagurl5());
                                if (item.getImagurl6() != null) {
                                    listImage.add(item.getImagurl6());
                                    if (item.getImagurl7() != null) {
                                        listImage.add(item.getImagurl7());
                                        if (item.getImagurl8() != null) {
                                            listImage.add(item.getImagurl8());
                                            if (item.getImagurl9() != null) {
                                                listImage.add(item.getImagurl9());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // All nine grid cells start invisible on each bind, so a reused row cannot show images
            // left over from a post with more pictures. INVISIBLE, unlike GONE, keeps each cell's
            // space in its row.
            holder.imHome1.setVisibility(View.INVISIBLE);
            holder.imHome2.setVisibility(View.INVISIBLE);
            holder.imHome3.setVisibility(View.INVISIBLE);
            holder.imHome4.setVisibility(View.INVISIBLE);
            holder.imHome5.setVisibility(View.INVISIBLE);
            holder.imHome6.setVisibility(View.INVISIBLE);
            holder.imHome7.setVisibility(View.INVISIBLE);
            holder.imHome8.setVisibility(View.INVISIBLE);
            holder.imHome9.setVisibility(View.INVISIBLE);
            // Containers are chosen by image count. 0 hides everything, 1 uses the single large
            // image, 2–3 show clOne, 4–6 show clOne and clTwo, and 7–9 show all three.
            if (listImage.size() <= 1) {
                holder.clOne.setVisibility(View.GONE);
                holder.clTwo.setVisibility(View.GONE);
                holder.clThree.setVisibility(View.GONE);
                holder.imageOnlyOne.setVisibility(View.VISIBLE);
                if (listImage.size() == 1) {
                    Glide.with(mContext).load(listImage.get(0)).into(holder.imageOnlyOne);
                } else {
                    // With no images, the single view made visible a few lines up is hidden again.
                    holder.imageOnlyOne.setVisibility(View.GONE);
                }
            } else if (listImage.size() <= 3) {
                holder.clOne.setVisibility(View.VISIBLE);
                holder.clTwo.setVisibility(View.GONE);
                holder.clThree.setVisibility(View.GONE);
                holder.imageOnlyOne.setVisibility(View.GONE);
            } else if (listImage.size() <= 6) {
                holder.clOne.setVisibility(View.VISIBLE);
                holder.clTwo.setVisibility(View.VISIBLE);
                holder.clThree.setVisibility(View.GONE);
                holder.imageOnlyOne.setVisibility(View.GONE);
            } else {
                holder.clOne.setVisibility(View.VISIBLE);
                holder.clTwo.setVisibility(View.VISIBLE);
                holder.clThree.setVisibility(View.VISIBLE);
                holder.imageOnlyOne.setVisibility(View.GONE);
            }
            // For two or more images, the first two always go to imHome1 and imHome2.
            if (listImage.size() > 1) {
                Glide.with(mContext).load(listImage.get(0)).into(holder.imHome1);
                holder.imHome1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(listImage.get(1)).into(holder.imHome2);
                holder.imHome2.setVisibility(View.VISIBLE);
                // Four images are laid out two by two. Images 3 and 4 go to imHome4 and imHome5,
                // and imHome3 stays invisible. Every other count fills cells in order; for
                // example, five images fill imHome1 to imHome5.
                if (listImage.size() == 4) {
                    Glide.with(mContext).load(listImage.get(2)).into(holder.imHome4);
                    holder.imHome4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(listImage.get(3)).into(holder.imHome5);
                    holder.imHome5.setVisibility(View.VISIBLE);
                } else {
                    if (listImage.size() >= 3) {
                        Glide.with(mContext).load(listImage.get(2)).into(holder.imHome3);
                        holder.imHome3.setVisibility(View.VISIBLE);
                    }
                    if (listImage.size() >= 5) {
                        Glide.with(mContext).load(listImage.get(3)).into(holder.imHome4);
                        holder.imHome4.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(listImage.get(4)).into(holder.imHome5);
                        holder.imHome5.setVisibility(View.VISIBLE);
                    }
                    if (listImage.size() >= 6) {
                        Glide.with(mContext).load(listImage.get(5)).into(holder.imHome6);
                        holder.imHome6.setVisibility(View.VISIBLE);
                    }
                    if (listImage.size() >= 7) {
                        Glide.with(mContext).load(listImage.get(6)).into(holder.imHome7);
                        holder.imHome7.setVisibility(View.VISIBLE);
                    }
                    if (listImage.size() >= 8) {
                        Glide.with(mContext).load(listImage.get(7)).into(holder.imHome8);
                        holder.imHome8.setVisibility(View.VISIBLE);
                    }
                    if (listImage.size() >= 9) {
                        Glide.with(mContext).load(listImage.get(8)).into(holder.imHome9);
                        holder.imHome9.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Each cell reports a fixed index to showImage, together with the position captured
            // when this row was bound. The listener field is read at click time, so a listener set
            // after binding still receives clicks.
            holder.imHome1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 0);
                    }
                }
            });
            holder.imHome2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 1);
                    }
                }
            });
            holder.imHome3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 2);
                    }
                }
            });
            holder.imHome4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 3);
                    }
                }
            });
            holder.imHome5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 4);
                    }
                }
            });
            holder.imHome6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 5);
                    }
                }
            });
            holder.imHome7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 6);
                    }
                }
            });
            holder.imHome8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 7);
                    }
                }
            });
            holder.imHome9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 8);
                    }
                }
            });
            // The single large image reports index 0, the same index as the first grid cell.
            holder.imageOnlyOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 0);
                    }
                }
            });
            // iv_mo forwards to share with the bound position.
            holder.iv_mo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.share(position);
                    }
                }
            });
            // The comment icon and comment count both call comment, and the like icon and like
            // count both call thumb, so either view of a pair triggers the same action.
            holder.ivDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (circleOperateListener != null) {
                        circleOperateListener.comment(position);
                    }
                }
            });
            holder.tvDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.comment(position);
                    }
                }
            });
            holder.tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.thumb(position);
                    }
                }
            });
            // Avatar clicks go to showUser.
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showUser(position);
                    }
                }
            });
            holder.imZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.thumb(position);
                    }
                }
            });
            // iv_mo is made visible on every bind, whether or not a search bean is set.
            holder.iv_mo.setVisibility(View.VISIBLE);
            // Applies the same VIP, house, vehicle and verification-badge rules used above, this
            // time to searchInfoBean's values. Because they run after the item's settings, the
            // bean's results replace the item's in every row.
            if (searchInfoBean != null) {
                if (((searchInfoBean.getIsVip()) + "").equals("1")) {
                    if (((searchInfoBean.getOpening()) + "").equals("3")) {
                        holder.tvVip.setVisibility(View.GONE);
                        holder.ivYearVip.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvVip.setVisibility(View.VISIBLE);
                        holder.ivYearVip.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvVip.setVisibility(View.GONE);
                    holder.ivYearVip.setVisibility(View.GONE);
                }
                // The name comes from searchInfoBean, but the text color set earlier still follows
                // the item's isVip.
                holder.tvName.setText(searchInfoBean.getUsername()+"");
                //房产认证
                holder.fangchan.setVisibility(("1".equals(searchInfoBean.getIsHouse()+"")) ? View.VISIBLE : View.GONE);
                //车辆认证
                holder.attestation.setVisibility(((searchInfoBean.getAssets() + "").equals("1")) ? View.VISIBLE : View.GONE);
                Glide.with(mContext).load(searchInfoBean.getIsVehicleUrl() + "").into(holder.attestation);
                //实名认证
                if(HQSJApplication.x){
                    holder.tagimg.setVisibility(searchInfoBean.getAuthentication()==1? View.VISIBLE : View.GONE);
                }
                if (searchInfoBean.getSex() == 1) {
                    holder.llAge.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.tg_blue));
                    holder.tvSex.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.sex));
                } else {
                    holder.llAge.setBackground(ContextCompat.getDrawable(mContext,R.mipmap.type_1));
                    holder.tvSex.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.sexw));
                }
                // The avatar uses getUserImages and falls back to getImageUrl when that is null.
                // R.mipmap.head is passed to GildeImageLoadUtils with either URL.
                if (searchInfoBean.getUserImages() == null) {
                    GildeImageLoadUtils.create(holder.ivHead, R.mipmap.head, searchInfoBean.getImageUrl() + "");
                } else {
                    GildeImageLoadUtils.create(holder.ivHead, R.mipmap.head, searchInfoBean.getUserImages() + "");
                }
                // Age is recomputed from the bean's birthday string instead of using the item's
                // age field.
                holder.tvAge.setText(BirthdayToAgeUtil.BirthdayToAge(searchInfoBean.getBirthday() + ""));
            }
        }
    }

    public CircleOperateListener getCircleOperateListener() {
        return circleOperateListener;
    }

    public void setCircleOperateListener(CircleOperateListener circleOperateListener) {
        this.circleOperateListener = circleOperateListener;
    }

    /**
     * Receives row actions. Null is allowed, and every click handler checks for it before calling.
     */
    private CircleOperateListener circleOperateListener;

    /**
     * Callbacks for row actions. Each receives the adapter position the row was bound at, and
     * showImage also receives the image index from 0 to 8.
     */
    public interface CircleOperateListener {
        void thumb(int position);

        void comment(int position);

        void share(int position);

        void more(int position);

        void showUser(int position);

        void showImage(int position, int index);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tagimg)
        ImageView tagimg;
        @BindView(R.id.attestation)
        ImageView attestation;
        /**
         * Declared as an ImageView although named tvSex; onBindViewHolder sets a bitmap on it.
         */
        @BindView(R.id.tv_sex)
        ImageView tvSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.iv_mo)
        ImageView iv_mo;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.iv_year_vip)
        ImageView ivYearVip;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        //图片切割
        @BindView(R.id.image_only_one)
        RoundedImageView imageOnlyOne;
        @BindView(R.id.im_home_1)
        RoundedImageView imHome1;
        @BindView(R.id.im_home_2)
        RoundedImageView imHome2;
        @BindView(R.id.im_home_3)
        RoundedImageView imHome3;
        /**
         * onBindViewHolder treats clOne, clTwo and clThree as grid containers, shown for 2 or
         * more, 4 or more and 7 or more images respectively.
         */
        @BindView(R.id.cl_one)
        ConstraintLayout clOne;
        @BindView(R.id.im_home_4)
        RoundedImageView imHome4;
        @BindView(R.id.im_home_5)
        RoundedImageView imHome5;
        @BindView(R.id.im_home_6)
        RoundedImageView imHome6;
        @BindView(R.id.cl_two)
        ConstraintLayout clTwo;
        @BindView(R.id.im_home_7)
        RoundedImageView imHome7;
        @BindView(R.id.im_home_8)
        RoundedImageView imHome8;
        @BindView(R.id.im_home_9)
        RoundedImageView imHome9;
        @BindView(R.id.cl_three)
        ConstraintLayout clThree;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.im_zan)
        ImageView imZan;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.iv_discuss)
        ImageView ivDiscuss;
        @BindView(R.id.tv_discuss)
        TextView tvDiscuss;

        @BindView(R.id.fangchan)
        ImageView fangchan;

        /**
         * Passes the listener to BaseViewHolder unchanged.
         */
        ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
