/*
 * Binds a list of comment entries from FindDynamicDetailedResult into rows of
 * item_onepaste_comment, filling each row with the commenter's name, age, time, VIP and badge
 * icons, avatar and comment text. setDatas supplies the list and triggers a full refresh, and
 * onBindViewHolder hands each row to test, which does all the binding and attaches two click
 * handlers. Tapping an avatar reports the row position to an optional onClickHeaderListener.
 * Tapping the comment text turns the shared InputChat into a reply to that comment. The InputChat
 * given to the constructor may be null, and in that case comment taps do nothing.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.BirthdayToAgeUtil;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.entity.FindDynamicDetailedResult;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.RegUtils;
import tormedor.kongzhongwl.top.widget.myemotion.InputChat;
import tormedor.kongzhongwl.top.widget.myemotion.SpanStringUtils;
import tormedor.kongzhongwl.top.widget.xrich.RichText;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list reference directly; while it is null the adapter reports no rows, so
     * test is never reached with a null list.
     */
    private List<FindDynamicDetailedResult.ListBean> datas;
    /**
     * Reply editor shared by every row; a comment tap overwrites its target id, hint and text.
     */
    private InputChat inputChat;
    private onClickHeaderListener onClickHeaderListener;
    /**
     * Optional; while it is unset, avatar taps are ignored.
     */
    public void setOnClickHeaderListener(tormedor.kongzhongwl.top.ui.adapter.CommentAdapter.onClickHeaderListener onClickHeaderListener) {
        this.onClickHeaderListener = onClickHeaderListener;
    }
    public CommentAdapter(Context context, InputChat inputChat) {
        this.context = context;
        this.inputChat= inputChat;
        inflater = LayoutInflater.from(context);
    }

    public List<FindDynamicDetailedResult.ListBean> getDatas() {
        return datas;
    }

    /**
     * Replaces the list and redraws every row; later edits to the same list made through getDatas
     * are not shown until a notify call is made.
     */
    public void setDatas(List<FindDynamicDetailedResult.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        test(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_onepaste_comment, parent, false);
        RecyclerView.ViewHolder holder = new ChildViewHolder(view);
        return holder;
    }


    /**
     * Binds one row from datas at this position; every entry is expected to carry a
     * UserDistanceBean, since its fields are read without a null check.
     */
    private void test(RecyclerView.ViewHolder holder, final int position) {
        final ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        final FindDynamicDetailedResult.ListBean forumReplies = datas.get(position);
        String commcontent = datas.get(position).getCommcontent();
        // Builds the styled text from the raw commcontent, using the comment view passed in; the
        // result is applied to that view near the end of the bind.
        SpannableString spannableString = SpanStringUtils.getEmotionContent(1, context, childViewHolder.comment, commcontent);
        FindDynamicDetailedResult.ListBean.UserDistanceBean userDistance = forumReplies.getUserDistance();
        childViewHolder.tvName.setText(userDistance.getUserName());
        // Distance text is only written when a value exists; the number is formatted by RegUtils
        // and given a Km suffix.
        if(userDistance.getDistance()!=null){
            childViewHolder.tvDistance.setText( RegUtils.formateDouble(userDistance.getDistance())+"Km");
        }

        // VIP badges: a non-VIP hides both, a VIP whose opening is 3 gets only the year icon, and
        // any other opening shows the tv_vip label instead. Example: isVip 1 and opening 2 show
        // tv_vip and hide iv_year_vip.
        if(userDistance.getIsVip()==0){
            childViewHolder.iv_year_vip.setVisibility(View.GONE);
            childViewHolder.tv_vip.setVisibility(View.GONE);
        }else {
            // The opening value is compared as text, so any value other than 3 takes the else
            // branch.
            if((userDistance.getOpening()+"").equals("3")){
                childViewHolder.iv_year_vip.setVisibility(View.VISIBLE);
                childViewHolder.tv_vip.setVisibility(View.GONE);
            }else{
                childViewHolder.iv_year_vip.setVisibility(View.GONE);
                childViewHolder.tv_vip.setVisibility(View.VISIBLE);
            }

        }
        // Name color follows the same isVip test: 0 uses no_vip_color, and anything else uses
        // vip_color.
        childViewHolder.tvName.setTextColor(context.getResources().getColor(userDistance.getIsVip()==0?R.color.no_vip_color:R.color.vip_color));

        childViewHolder.tvDistance.setVisibility(View.INVISIBLE);
        // Created date and birthday are turned into text before BirthdayToAgeUtil formats them
        // into the time and age labels.
        childViewHolder.tvTime.setText(BirthdayToAgeUtil.TimeString(forumReplies.getCreatedate() + ""));
        childViewHolder.tvAge.setText(BirthdayToAgeUtil.BirthdayToAge(forumReplies.getUserDistance().getBirthday()+""));
        // Avatar loads from the user's image URL, with R.mipmap.head handed to the loader as the
        // fallback resource.
        GildeImageLoadUtils.create(childViewHolder.ivHead,R.mipmap.head,userDistance.getImageUrl());
        if (HQSJApplication.x) {
            childViewHolder.tagimg.setVisibility(userDistance.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
        }
        // Sex is compared with the string 1: that value gets the tg_blue age background and the
        // sex icon, and every other value, null included, gets type_1 and sexw.
        if("1".equals(userDistance.getSex())){
            childViewHolder. rlage.setBackground(ContextCompat.getDrawable(context,R.mipmap.tg_blue));
            childViewHolder.imSex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sex));
        }else {
            childViewHolder. rlage.setBackground(ContextCompat.getDrawable(context,R.mipmap.type_1));
            childViewHolder.imSex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.sexw));
        }
        // The vehicle badge is shown only when isVehicle is 1, but its image URL is loaded either
        // way; appending the empty string turns a null URL into text before Glide receives it.
        childViewHolder.attestation.setVisibility(userDistance.getIsVehicle() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(context).load(userDistance.getIsVehicleUrl() + "").into(childViewHolder.attestation);
        childViewHolder.fangchan.setVisibility(userDistance.getIsHouse()==1? View.VISIBLE : View.GONE);

        childViewHolder.comment.setText(spannableString);
        //头像点击
        childViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row was bound with; rebinding the row installs a new
                // listener carrying the new position.
                if (onClickHeaderListener != null) {
                    onClickHeaderListener.onClickHeaderLisenter(position);
                }
            }
        });
        //评论点击事件
        childViewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the reply prefix from the commenter's user name; for example, a user
                // named u1 gives 回复 u1 : in the editor.
                String hint = "回复"+ " " + forumReplies.getUserDistance().getUserName() + " :";
                if(inputChat!=null) {
                    // Stores this comment's id and the hint on the shared InputChat before the
                    // editor is filled.
                    inputChat.sporId=forumReplies.getCommentsid();
                   inputChat.replyHint = hint;
                    // Prefills the editor with the hint and moves the cursor after it, so typing
                    // continues behind the prefix; focus is requested before the keyboard is
                    // shown.
                    inputChat.editText.setText(hint);
                    inputChat.editText.setSelection(hint.length());
                    inputChat.editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Opens the keyboard for the editor, and leaves it open if it is already showing.
                    imm.showSoftInput(inputChat.editText, 0);
                }
            }
        });

    }
    /**
     * Caches the row's views, which are looked up once by id when the row view is created, so each
     * bind only sets content.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        private RichText comment;
        ImageView attestation;
        TextView tvTime, tv_vip;
        TextView tvDistance, tvName, tvAge;
        RoundedImageView ivHead;
        ImageView fangchan, imSex, iv_year_vip;
        ImageView tagimg;
        RelativeLayout rlage;

        public ChildViewHolder(View convertView) {
            super(convertView);
            // The ll_age container is held as rlage and receives the sex-dependent background.
            rlage = convertView.findViewById(R.id.ll_age);
            tvTime = convertView.findViewById(R.id.tv_time);
            comment = convertView.findViewById(R.id.comment);
            tvDistance = convertView.findViewById(R.id.tv_distance);
            tvName = convertView.findViewById(R.id.tv_name);
            attestation = convertView.findViewById(R.id.attestation);
            tv_vip = convertView.findViewById(R.id.tv_vip);
            tvAge = convertView.findViewById(R.id.tv_age);
            ivHead = convertView.findViewById(R.id.iv_head);
            fangchan = convertView.findViewById(R.id.fangchan);
            imSex = convertView.findViewById(R.id.im_sex);
            tagimg = convertView.findViewById(R.id.tagimg);
            iv_year_vip = convertView.findViewById(R.id.iv_year_vip);
        }
    }

    //头像点击事件
    public interface onClickHeaderListener {
        /**
         * Receives the adapter position of the row whose avatar was tapped.
         */
        void onClickHeaderLisenter(int position);
    }
}
