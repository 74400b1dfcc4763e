/*
 * Renders a list of NearDynam posts as feed cards in a RecyclerView: author details, badges, text,
 * a time and distance line, and a grid of up to nine photos. onCreateViewHolder inflates
 * item_circle and wraps it in a ViewHolder whose fields are filled by the generated binding class.
 * onBindViewHolder then sets every view from the item at that position. Taps on photos, the
 * avatar, and the comment and like controls go to a single CircleOperateListener, which may be
 * left null. Because holders are recycled, each bind sets visibilities and icons explicitly
 * instead of relying on layout defaults.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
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
import tormedor.kongzhongwl.top.entity.NearDynam;
import tormedor.kongzhongwl.top.utils.RegUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Items come from BaseRecyclerAdapter through getItem; this class adds only view binding and the
 * routing of taps.
 */
public class CircleDynamicAdapter extends BaseRecyclerAdapter<NearDynam> {


    /**
     * The context given to the constructor, used for colors and most image loads; some lines use
     * the inherited context or getContext() instead.
     */
    private Context mContext;
    /**
     * Created once in the constructor so that every onCreateViewHolder call reuses it.
     */
    private LayoutInflater inflater;
    /**
     * Receives every tap inside a card; while it is null, taps do nothing, because each click
     * handler checks it first.
     */
    private CircleOperateListener circleOperateListener;

    public CircleOperateListener getCircleOperateListener() {
        return circleOperateListener;
    }

    /**
     * Handlers read this field when a click happens, so setting or replacing the listener also
     * affects cards that are already bound.
     */
    public void setCircleOperateListener(CircleOperateListener circleOperateListener) {
        this.circleOperateListener = circleOperateListener;
    }

    public CircleDynamicAdapter(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself; the inherited
        // onItemClickListener is passed on to BaseViewHolder.
        return new ViewHolder(inflater.inflate(R.layout.item_circle, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        // Copied to a final local so the click handlers below can capture it; they report the
        // position at bind time, not any later one.
        final int position = i;
        // A null item skips the whole body, leaving the recycled holder with the content it was
        // last bound to.
        NearDynam data = getItem(i);
        if (data != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(data.getUserName());
            // An isVip of 0 picks no_vip_color; any other value picks vip_color.
            viewHolder.tvName.setTextColor(mContext.getResources().getColor(data.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
            if (data.getDistance() != null) {
                viewHolder.tvDistance.setText(data.getAddress() == null ? "" : data.getAddress());
            } else {
                viewHolder.tvDistance.setText(data.getAddress() == null ? "" : data.getAddress());
            }

            // Counts are turned into strings with + "" because setText(int) would read the number
            // as a string resource id.
            viewHolder.tvZan.setText(data.getThumb() + "");
            viewHolder.tvDiscuss.setText(data.getCommentsNum() + "");
            // A null content gives an empty string, and the branch just below hides the title so
            // it takes no space.
            viewHolder.tvTitle.setText(data.getContent() == null ? "" : data.getContent() + "");
            if (data.getContent() == null) {
                viewHolder.tvTitle.setVisibility(View.GONE);
            } else {
                viewHolder.tvTitle.setVisibility(View.VISIBLE);
            }
            viewHolder.tvAge.setText(data.getAge() + "");
            // The line is the text from BirthdayToAgeUtil.TimeString, then " · ", then whatever
            // RegUtils.formateDouble returns, then "Km".
            viewHolder.tvTime.setText(BirthdayToAgeUtil.TimeString(data.getCreatedate()) + " · " + RegUtils.formateDouble(data.getDistance()) + "Km");
            // Only sex 1 gets the tg_blue badge and the sex icon; every other value, including 0
            // or unexpected ones, gets type_1 and sexw.
            if (data.getSex() == 1) {
                viewHolder.llAge.setBackground(ContextCompat.getDrawable(context, R.mipmap.tg_blue));
                viewHolder.tvSex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sex));
            } else {
                viewHolder.llAge.setBackground(ContextCompat.getDrawable(context, R.mipmap.type_1));
                viewHolder.tvSex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sexw));
            }
            // An isAgree of 1 shows love_on, anything else love_off; the icon is set on every bind
            // so a recycled card never keeps the previous post's state.
            if (data.getIsAgree() == 1) {
                viewHolder.imZan.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.love_on));
            } else {
                viewHolder.imZan.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.love_off));
            }

            // "1".equals accepts a null assets value, which just hides the badge; the image
            // request below runs whatever the visibility is.
            viewHolder.attestation.setVisibility("1".equals(data.getAssets()) ? View.VISIBLE : View.GONE);
            Glide.with(mContext).load("" + data.getIsVehicleUrl()).into(viewHolder.attestation);

            // The tag shows only when the app-wide flag is true and authentication is 1; while the
            // flag is false, the tag is always hidden.
            if (HQSJApplication.x) {
                viewHolder.tagimg.setVisibility(data.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.tagimg.setVisibility(View.GONE);
            }

            // With isVip 0 both badges are hidden. Otherwise an opening of "3" shows only
            // ivYearVip, and any other value shows only tvVip. Prefixing with "" turns a null
            // opening into "null", so the comparison never throws.
            if (data.getIsVip() == 0) {
                viewHolder.tvVip.setVisibility(View.GONE);
                viewHolder.ivYearVip.setVisibility(View.GONE);
            } else {
                if (("" + data.getOpening()).equals("3")) {
                    viewHolder.tvVip.setVisibility(View.GONE);
                    viewHolder.ivYearVip.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvVip.setVisibility(View.VISIBLE);
                    viewHolder.ivYearVip.setVisibility(View.GONE);
                }
            }
            // Uses the same comparison that tolerates null; only an isHouse of "1" shows the icon.
            viewHolder.fangchan.setVisibility(("" + data.getIsHouse()).equals("1") ? View.VISIBLE : View.GONE);

            Glide.with(context).load(data.getImagesurl()).into(viewHolder.ivHead);
            if (data.getUserImages() != null) {
                Glide.with(context).load("" + data.getUserImages()).into(viewHolder.ivHead);
            }

            Glide.with(getContext())
                    .load(data.getImagesurl())
                    .apply(new RequestOptions().transform(new RoundedCorners(24)))
                    .into(viewHolder.ivHead);


            // Collects photo URLs in order and stops at the first null field. A post with imagurl1
            // and imagurl3 set but imagurl2 null therefore yields one image. The list holds 0 to 9
            // entries.
            List<String> images = new ArrayList<>();
            if (data.getImagurl1() != null) {
                images.add(data.getImagurl1());
                if (data.getImagurl2() != null) {
                    images.add(data.getImagurl2());
                    if (data.getImagurl3() != null) {
                        images.add(data.getImagurl3());
                        if (data.getImagurl4() != null) {
                            images.add(data.getImagurl4());
                            if (data.getImagurl5() != null) {
                                images.add(data.getImagurl5());
                                if (data.getImagurl6() != null) {
                                    images.add(data.getImagurl6());
                                    if (data.getImagurl7() != null) {
                                        images.add(data.getImagurl7());
                                        if (data.getImagurl8() != null) {
                                            images.add(data.getImagurl8());
                                            if (data.getImagurl9() != null) {
                                                images.add(data.getImagurl9());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Resets all nine cells first, so cells filled for an earlier item stay hidden unless
            // they are filled again below. INVISIBLE, unlike GONE, keeps each cell's space within
            // its row.
            viewHolder.imHome1.setVisibility(View.INVISIBLE);
            viewHolder.imHome2.setVisibility(View.INVISIBLE);
            viewHolder.imHome3.setVisibility(View.INVISIBLE);
            viewHolder.imHome4.setVisibility(View.INVISIBLE);
            viewHolder.imHome5.setVisibility(View.INVISIBLE);
            viewHolder.imHome6.setVisibility(View.INVISIBLE);
            viewHolder.imHome7.setVisibility(View.INVISIBLE);
            viewHolder.imHome8.setVisibility(View.INVISIBLE);
            viewHolder.imHome9.setVisibility(View.INVISIBLE);


            // The count decides which rows show. 0 hides everything, 1 uses the single large
            // image, 2 to 3 show row one, 4 to 6 rows one and two, and 7 to 9 all three rows. With
            // 5 images, for example, clOne and clTwo show and clThree is gone.
            if (images.size() <= 1) {
                viewHolder.clOne.setVisibility(View.GONE);
                viewHolder.clTwo.setVisibility(View.GONE);
                viewHolder.clThree.setVisibility(View.GONE);
                viewHolder.imageOnlyOne.setVisibility(View.VISIBLE);
                if (images.size() == 1) {
                    Glide.with(mContext).load(images.get(0)).into(viewHolder.imageOnlyOne);
                } else {
                    viewHolder.imageOnlyOne.setVisibility(View.GONE);
                }
            } else if (images.size() <= 3) {
                viewHolder.clOne.setVisibility(View.VISIBLE);
                viewHolder.clTwo.setVisibility(View.GONE);
                viewHolder.clThree.setVisibility(View.GONE);
                viewHolder.imageOnlyOne.setVisibility(View.GONE);
            } else if (images.size() <= 6) {
                viewHolder.clOne.setVisibility(View.VISIBLE);
                viewHolder.clTwo.setVisibility(View.VISIBLE);
                viewHolder.clThree.setVisibility(View.GONE);
                viewHolder.imageOnlyOne.setVisibility(View.GONE);
            } else {
                viewHolder.clOne.setVisibility(View.VISIBLE);
                viewHolder.clTwo.setVisibility(View.VISIBLE);
                viewHolder.clThree.setVisibility(View.VISIBLE);
                viewHolder.imageOnlyOne.setVisibility(View.GONE);
            }

            // For two or more images, the first two always go into imHome1 and imHome2.
            if (images.size() > 1) {

                Glide.with(mContext).load(images.get(0)).into(viewHolder.imHome1);
                viewHolder.imHome1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(images.get(1)).into(viewHolder.imHome2);
                viewHolder.imHome2.setVisibility(View.VISIBLE);
                // Exactly four images form a two-by-two block: images 2 and 3 go into imHome4 and
                // imHome5 on the second row, and imHome3 stays invisible.
                if (images.size() == 4) {

                    Glide.with(mContext).load(images.get(2)).into(viewHolder.imHome4);
                    viewHolder.imHome4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(images.get(3)).into(viewHolder.imHome5);
                    viewHolder.imHome5.setVisibility(View.VISIBLE);
                } else {
                    // For any other count, cells fill in reading order. Seven images, for example,
                    // fill imHome1 to imHome7 and leave imHome8 and imHome9 invisible.
                    if (images.size() >= 3) {

                        Glide.with(mContext).load(images.get(2)).into(viewHolder.imHome3);
                        viewHolder.imHome3.setVisibility(View.VISIBLE);
                    }
                    if (images.size() >= 5) {

                        Glide.with(mContext).load(images.get(3)).into(viewHolder.imHome4);
                        viewHolder.imHome4.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(images.get(4)).into(viewHolder.imHome5);
                        viewHolder.imHome5.setVisibility(View.VISIBLE);
                    }
                    if (images.size() >= 6) {

                        Glide.with(mContext).load(images.get(5)).into(viewHolder.imHome6);
                        viewHolder.imHome6.setVisibility(View.VISIBLE);
                    }
                    if (images.size() >= 7) {

                        Glide.with(mContext).load(images.get(6)).into(viewHolder.imHome7);
                        viewHolder.imHome7.setVisibility(View.VISIBLE);
                    }
                    if (images.size() >= 8) {

                        Glide.with(mContext).load(images.get(7)).into(viewHolder.imHome8);
                        viewHolder.imHome8.setVisibility(View.VISIBLE);
                    }
                    if (images.size() >= 9) {

                        Glide.with(mContext).load(images.get(8)).into(viewHolder.imHome9);
                        viewHolder.imHome9.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Listeners are set again on every bind, replacing those from the holder's previous
            // item; each grid cell passes its own fixed index, 0 to 8, as imgPosition.
            viewHolder.imHome1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 0);
                    }
                }
            });
            viewHolder.imHome2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 1);
                    }
                }
            });
            viewHolder.imHome3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 2);
                    }
                }
            });
            viewHolder.imHome4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 3);
                    }
                }
            });
            viewHolder.imHome5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 4);
                    }
                }
            });
            viewHolder.imHome6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 5);
                    }
                }
            });
            viewHolder.imHome7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 6);
                    }
                }
            });
            viewHolder.imHome8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 7);
                    }
                }
            });
            viewHolder.imHome9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 8);
                    }
                }
            });
            // The single large image passes index 0, the same as the first grid cell.
            viewHolder.imageOnlyOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showImage(position, 0);
                    }
                }
            });

            // A tap on the avatar calls showUser with the position captured at bind time.
            viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.showUser(position);
                    }
                }
            });
            // The comment icon and the comment count both call comment with the same position.
            viewHolder.ivDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.comment(position);
                    }
                }
            });
            viewHolder.tvDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.comment(position);
                    }
                }
            });


            // The like count and the like icon both call thumb; the icon changes only when the
            // item is bound again.
            viewHolder.tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.thumb(position);
                    }
                }
            });
            viewHolder.imZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleOperateListener != null) {
                        circleOperateListener.thumb(position);
                    }
                }
            });
        }
    }


    private Bitmap drawableToBitmap(Drawable drawable) {
        //Config bitmap模板 RGB_565的模板
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        //本方法如果不明白，就看下Bitmap.createBitmap(Width, Height, Config)这个方法
        //就是生成一个bitmap的方法，调用这个方法尺寸为：drawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), config);
        //创建canvas
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        //将drawable绘制到canvas
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * Its fields are assigned and cleared by CircleDynamicAdapter$ViewHolder_ViewBinding, so they
     * are package-private rather than private so that class can reach them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tagimg)
        ImageView tagimg;
        @BindView(R.id.attestation)
        ImageView attestation;
        @BindView(R.id.tv_sex)
        ImageView tvSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.tv_vip)
        TextView tvVip;
        @BindView(R.id.iv_year_vip)
        ImageView ivYearVip;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.image_only_one)
        RoundedImageView imageOnlyOne;
        @BindView(R.id.im_home_1)
        RoundedImageView imHome1;
        @BindView(R.id.im_home_2)
        RoundedImageView imHome2;
        @BindView(R.id.im_home_3)
        RoundedImageView imHome3;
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
         * Hands the item click listener from onCreateViewHolder to BaseViewHolder.
         */
        ViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }

    /**
     * Callbacks for the actions inside one card; each call made in onBindViewHolder passes the
     * adapter position captured at bind time.
     */
    public interface CircleOperateListener {
        void showUser(int position);

        void thumb(int position);

        void comment(int position);

        void share(int position);

        void more(int position);

        /**
         * imgPosition is the fixed index of the tapped cell, with 0 also used for the single large
         * image.
         */
        void showImage(int position, int imgPosition);
    }
}
