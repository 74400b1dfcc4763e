/*
 * Shows a list of MyPuileBean.MeBean entries in item_pupil rows, each with avatar, name, VIP, sex
 * and age badges and an amount line. onBindViewHolder picks between two amount layouts by the
 * entry's title. The earn layout is a spanned "<earn>元"; the other layout is "奉献<dedication>元"
 * with a visible tv_tq view. The adapter is itself the click listener for every tv_tq and forwards
 * taps to the listener stored by setTq.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.MyPuileBean;

public class MyPuilAdapter extends BaseRecyclerAdapter<MyPuileBean.MeBean> implements View.OnClickListener {

    private Context context;

    public MyPuilAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pupil, parent, false);
        // This holder is built without a view type, unlike MyOrderAdapter's.
        return new MyPuilHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        MyPuilHolder holders = (MyPuilHolder) holder;
        MyPuileBean.MeBean data = getItem(position);

        // Appending "" passes a non-null string to Glide. The head mipmap shows while the image
        // loads.
        Glide.with(context).load(data.getImageUrl() + "").placeholder(R.mipmap.head).into(holders.ivHead);
        holders.tvName.setText(data.getUsername() + "");

        // Both badge views are set on every path, so a recycled row never keeps the previous
        // entry's badge. isVip 1 with opening 3 shows only the yearly icon. isVip 1 with another
        // opening shows only the text badge. Any other isVip hides both.
        if (data.getIsVip() == 1) {
            if (data.getOpening() == 3) {
                holders.ivYearVip.setVisibility(View.VISIBLE);
                holders.tvVip.setVisibility(View.GONE);
            } else {
                holders.ivYearVip.setVisibility(View.GONE);
                holders.tvVip.setVisibility(View.VISIBLE);
            }
        } else {
            holders.ivYearVip.setVisibility(View.GONE);
            holders.tvVip.setVisibility(View.GONE);
        }

        holders.attestation.setVisibility(data.getAssets() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(data.getIsVehicleUrl() + "").into(holders.attestation);

        if (HQSJApplication.x) {
            holders.tagimg.setVisibility(data.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
        }

        holders.tvName.setTextColor(context.getResources().getColor(data.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));

        holders.llAge.setBackgroundResource(data.getSex() == 1 ? R.mipmap.tg_blue : R.mipmap.type_1);
        holders.tvSex.setImageResource(data.getSex() == 1 ? R.mipmap.sex : R.mipmap.sexw);
        holders.tvAge.setText(data.getAge() + "");

        holders.tvTitle.setText(data.getTitle() + "");
        // isShow decides whether this row shows the title and the header block.
        holders.tvTitle.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);

        holders.ll_header.setVisibility(data.isShow() ? View.VISIBLE : View.GONE);
        // The same title test picks the amount layout below. Titles "我的师傅" and "我的" show tv_lj and
        // the earn amount.
        holders.tv_lj.setVisibility((data.getTitle() + "").equals("我的师傅") || (data.getTitle() + "").equals("我的") ? View.VISIBLE : View.GONE);
        if ((data.getTitle() + "").equals("我的师傅") || (data.getTitle() + "").equals("我的")) {
            // The three spans cover every character except the trailing 元. For example, an earn of
            // 12.5 gives "12.5元", length 5, so indexes 0 to 4 cover "12.5" in red, bold and 1.5
            // times the size.
            SpannableString moneyString = new SpannableString((data.getEarn() + "元"));
            moneyString.setSpan(new ForegroundColorSpan(Color.parseColor("#F15558")),// 颜色
                    0,// 起始位置
                    (data.getEarn() + "元").length() - 1, // 终点位置
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置Span样式
            moneyString.setSpan(new StyleSpan(Typeface.BOLD),
                    0, (data.getEarn() + "元").length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体加粗
            moneyString.setSpan(new RelativeSizeSpan(1.5f),
                    0, (data.getEarn() + "元").length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小

            holders.tv_moeny.setText(moneyString);
            holders.tv_tq.setVisibility(View.GONE);
        } else {
            // For example, a dedication of 30 gives "奉献30元", length 5. Index 0 and the final 元 at
            // index 4 are grey. "30" at indexes 2 to 4 is red, and the 1.0 size span leaves the
            // size unchanged.
            String str = "奉献" + data.getDedication() + "元";
            holders.tv_tq.setVisibility(View.VISIBLE);
            SpannableString moneyString = new SpannableString((str));

            moneyString.setSpan(new RelativeSizeSpan(1.0f),
                    0, str.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置字体大小

            moneyString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),// 颜色
                    0,// 起始位置
                    1, // 终点位置
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置Span样式

            moneyString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),// 颜色
                    str.length() - 1,// 起始位置
                    str.length(), // 终点位置
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置Span样式

            moneyString.setSpan(new ForegroundColorSpan(Color.parseColor("#F15558")),// 颜色
                    2,// 起始位置
                    str.length() - 1, // 终点位置
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置Span样式
            holders.tv_moeny.setText(moneyString);

        }

        holders.fangchan.setVisibility(data.getIsHouse()==1?View.VISIBLE:View.GONE);
        // Every row shares this adapter as the listener, and tq() receives no position, so the
        // callback cannot tell which row was tapped.
        holders.tv_tq.setOnClickListener(this);
    }

    /**
     * Single-method callback that onClick calls when any row's tv_tq is tapped.
     */
    public interface tq {
        void tq();
    }

    @Override
    public void onClick(View v) {
        // Taps before setTq is called do nothing.
        if (tqListener != null) {
            tqListener.tq();
        }
    }

    private tq tqListener;

    /**
     * Stores the callback used by onClick. A later call replaces the earlier one.
     */
    public void setTq(tq listener) {
        this.tqListener = listener;
    }

    /**
     * The annotated fields are assigned by MyPuilAdapter$MyPuilHolder_ViewBinding, which looks up
     * each id in the item view.
     */
    class MyPuilHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
        @BindView(R.id.tv_lj)
        TextView tv_lj;
        @BindView(R.id.tv_moeny)
        TextView tv_moeny;
        @BindView(R.id.tv_tq)
        TextView tv_tq;
        @BindView(R.id.ll_header)
        LinearLayout ll_header;

        @BindView(R.id.fangchan)
        ImageView fangchan;

        public MyPuilHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
