/*
 * Shows the members of a group as a RecyclerView list of GroupPeopleBean rows and lets the list be
 * narrowed by user name. setDataBean supplies the full source list. searchText runs
 * PeopleSearchFiler, which collects the members whose name contains the query and replaces the
 * adapter's displayed list with them. While doing so it marks the first row of each run of equal
 * group type to show a title. onBindViewHolder fills each row with avatar, age and sex badge, role
 * label, name colour, VIP badge, and the house and certification icons. It also sets the tv_gl
 * button, whose visibility follows showGL and whose taps go to glClick with the row position.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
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
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.GroupPeopleBean;

import java.util.ArrayList;
import java.util.List;

public class GroupPeopleInfoAdapter extends BaseRecyclerAdapter<GroupPeopleBean> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * When true every row shows tv_gl; change it only through setShowGL, which rebinds all rows.
     */
    private boolean showGL = false;

    public GroupPeopleInfoAdapter(Context context) {
        super(context);
        this.mContext = context;
        // Created here so that searchText can be called right after construction.
        peopleSearchFiler = new PeopleSearchFiler();
        inflater = LayoutInflater.from(context);
    }

    public PeopleSearchFiler peopleSearchFiler;
    /**
     * Source list the filter searches. It starts empty, so a search before setDataBean shows no
     * rows. The displayed list belongs to the base adapter and is overwritten by each filter
     * result.
     */
    private List<GroupPeopleBean> dataBean = new ArrayList<>();

    /**
     * Only stores the reference; what is displayed changes on the next searchText, not here.
     */
    public void setDataBean(List<GroupPeopleBean> dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isShowGL() {
        return showGL;
    }

    public void setGlClick(glClick glClick) {
        this.glClick = glClick;
    }

    /**
     * Filter.filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so the list changes some time after this call returns.
     */
    public void searchText(CharSequence s) {
        peopleSearchFiler.filter(s);

    }

    public interface glClick {
        void glCkicl(int position);
    }

    /**
     * Null until setGlClick is called; taps on tv_gl are ignored while it stays null.
     */
    private glClick glClick;

    public void setShowGL(boolean showGL) {
        this.showGL = showGL;
        // Needed because showGL is read only while binding; without it, rows already on screen
        // would keep their old tv_gl visibility.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_group_people, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, onItemClickListener);
        return viewHolder;
    }

    /**
     * The fields are assigned from the item view by GroupPeopleInfoAdapter$ViewHolder_ViewBinding,
     * which requires every id listed here.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        RoundedImageView ivHead;
        @BindView(R.id.tv_gl)
        TextView tv_gl;
        @BindView(R.id.rl_head_1)
        RelativeLayout rlHead1;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.im_age)
        ImageView imAge;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.ll_age)
        RelativeLayout llAge;
        @BindView(R.id.rl_name)
        RelativeLayout rlName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.ll_nearby)
        RelativeLayout llNearby;
        @BindView(R.id.vip_type)
        TextView vip_type;
        @BindView(R.id.attestation)
        ImageView attestation;
        @BindView(R.id.fangchan)
        ImageView fangchan;
        @BindView(R.id.tagimg)
        ImageView tagimg;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_tite)
        TextView tv_tite;
        @BindView(R.id.iv_year_vip)
        ImageView iv_year_vip;

        public ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        GroupPeopleBean groupPeopleBean = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The image address is used as is when its text contains http; otherwise a fixed host
        // prefix is put in front. A null address becomes the text null and also gets the prefix.
        Glide.with(mContext).
                load(("" + groupPeopleBean.getImageUrl()).contains("http") ? groupPeopleBean.getImageUrl() :
                        "http://image.quanwan.vip/" + groupPeopleBean.getImageUrl()).
                into(viewHolder.ivHead);
        viewHolder.tvAge.setText("" + groupPeopleBean.getAge());
        // The sex value is compared as text, so 1 as a number or as a string picks sex and
        // tg_blue. Any other value, including null, picks sexw and type_1.
        viewHolder.imAge.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), ("" + groupPeopleBean.getSex()).equals("1") ? R.mipmap.sex : R.mipmap.sexw));
        viewHolder.llAge.setBackground(ContextCompat.getDrawable(mContext, ("" + groupPeopleBean.getSex()).equals("1") ? R.mipmap.tg_blue : R.mipmap.type_1));
        // The title shows only on rows that publishResults marked as the first of their group
        // type.
        viewHolder.tv_tite.setVisibility(groupPeopleBean.isShowTitle() ? View.VISIBLE : View.GONE);
        // Group type 2 is labelled as owner and 1 as admin. Anything else, including null, is
        // labelled as an ordinary member. The same label goes into both tv_type and the title.
        if (("" + groupPeopleBean.getGroupType()).equals("2")) {
            viewHolder.tv_type.setText("群主");
            viewHolder.tv_tite.setText("群主");
            viewHolder.tv_type.setBackgroundResource(R.drawable.group_user);
        } else if (("" + groupPeopleBean.getGroupType()).equals("1")) {
            viewHolder.tv_type.setText("管理员");
            viewHolder.tv_tite.setText("管理员");
            viewHolder.tv_type.setBackgroundResource(R.drawable.group_gl);
        } else {
            viewHolder.tv_type.setText("群员");
            viewHolder.tv_tite.setText("群员");
            viewHolder.tv_type.setBackgroundResource(R.drawable.group_cy);
        }

        viewHolder.tvName.setText(groupPeopleBean.getUserName() + "");
        // Any isVip value other than 0 takes vip_color, but the badges below appear only when
        // isVip is exactly 1.
        viewHolder.tvName.setTextColor(mContext.getResources().getColor(groupPeopleBean.getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
        // The text is set before the visibility rules below. vip_type is visible only in the
        // middle branch, where opening is not 3, so the visible text there is always VIP.
        viewHolder.vip_type.setText(groupPeopleBean.getOpening() == 3 ? "年VIP" : "VIP");
        // Worked cases: isVip 1 with opening 3 shows only the year icon, isVip 1 with opening 1
        // shows the VIP text, and isVip 0 hides both.
        if (groupPeopleBean.getIsVip() == 1 && groupPeopleBean.getOpening() == 3) {//年会员
            viewHolder.vip_type.setVisibility(View.GONE);
            viewHolder.iv_year_vip.setVisibility(View.VISIBLE);
        } else if (groupPeopleBean.getIsVip() == 1) {//普通会员
            viewHolder.vip_type.setVisibility(View.VISIBLE);
            viewHolder.iv_year_vip.setVisibility(View.GONE);
        } else {
            viewHolder.vip_type.setVisibility(View.GONE);//普通用户
            viewHolder.iv_year_vip.setVisibility(View.GONE);
        }

        viewHolder.fangchan.setVisibility(groupPeopleBean.getIsHouse() == 1 ? View.VISIBLE : View.GONE);
        // attestation is visible when getAssets is 1, and its image is then loaded from
        // getIsVehicleUrl.
        viewHolder.attestation.setVisibility(groupPeopleBean.getAssets() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load("" + groupPeopleBean.getIsVehicleUrl()).into(viewHolder.attestation);
        // When HQSJApplication.x is false, tagimg keeps whatever visibility the layout or an
        // earlier bind of this holder left it with.
        if(HQSJApplication.x){//是否展示认证图标
            viewHolder.tagimg.setVisibility(groupPeopleBean.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
        }
        if (showGL) {
            viewHolder.tv_gl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_gl.setVisibility(View.GONE);
        }
        // position is the value at this bind; a recycled holder gets a new listener carrying its
        // new position.
        viewHolder.tv_gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (glClick != null) {
                    glClick.glCkicl(position);
                }
            }
        });


    }

    /**
     * Matching is a case-sensitive substring search on the user name. An empty query matches every
     * member, because any string contains the empty string. A null name is searched as the text
     * null.
     */
    class PeopleSearchFiler extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();

            List<GroupPeopleBean> filterList = new ArrayList<>();
            // Example: with names Ann, Bob and Annie and the query An, filterList holds Ann and
            // Annie in source order.
            for (GroupPeopleBean groupPeopleBean : dataBean) {
                if (("" + groupPeopleBean.getUserName()).contains(charSequence)) {
                    filterList.add(groupPeopleBean);
                }
            }
            filterResults.count = filterList.size();
            filterResults.values = filterList;
            return filterResults;


        }
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Works on the adapter's own list in place. It is emptied first, so a result with
            // count 0 leaves no rows.
            List<GroupPeopleBean> list = getListData();
            list.clear();
            if (filterResults.count > 0) {
                list.addAll((List<GroupPeopleBean>) filterResults.values);
            }
            // Starts from a value that differs from any real type, so the first row always gets a
            // title unless its type is the text -1.
            String groType = "-1";
            // Marks the first row of each run of equal group type; for types 2, 1, 1, 0 the titles
            // are shown, shown, hidden, shown. Rows of one type share a single title only when
            // they sit next to each other in dataBean.
            for (GroupPeopleBean groupPeopleBean : list) {
                // getGroupType is compared as a String, so a null type never matches and each such
                // row shows its own title.
                if(!("" + groType).equals(groupPeopleBean.getGroupType())){
                    groupPeopleBean.setShowTitle(true);
                    groType = groupPeopleBean.getGroupType();
                }else{
                    groupPeopleBean.setShowTitle(false);
                }
            }
            // Rebinds every row so that the new contents and title flags appear.
            notifyDataSetChanged();
        }
    }


}
