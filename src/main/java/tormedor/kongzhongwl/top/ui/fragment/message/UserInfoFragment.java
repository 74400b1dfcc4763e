/*
 * Fills the profile tab of a user page with the fields of the UserSearchInfoBean held by the
 * hosting MessageActivity, and registers its root view as page 0 of an AutoHeightViewPager. The
 * pager comes from the constructor or, after the system recreates the fragment, from the view's
 * parent in onViewCreated. initData runs updataData, which turns null text fields into empty
 * strings, maps the emotional code to a label, and shows the labels as tags in randomly picked
 * colours.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.caltania.library.base.BaseFragment;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.ctrl.AutoHeightViewPager;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;

import java.util.ArrayList;
import java.util.Random;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.creat_data)
    TextView creatData;
    @BindView(R.id.circle)
    TextView circle;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.home_town)
    TextView homeTown;
    @BindView(R.id.xingzuo)
    TextView xingzuo;
    @BindView(R.id.aaaaaaa)
    TextView aaaaaaa;
    @BindView(R.id.gexingqianming)
    TextView gexingqianming;
    @BindView(R.id.zhiye)
    TextView zhiye;
    @BindView(R.id.qinggan)
    TextView qinggan;
    @BindView(R.id.ll_a)
    LinearLayout ll_a;

    /**
     * Page index 0 is the slot this fragment registers in; UserDtFragment uses slot 1.
     */
    private AutoHeightViewPager viewPager;

    @Override
    protected void initView(View rootView) {
        // viewPager comes from the constructor, or is null when the system recreates this fragment.
        if (viewPager != null) {
            viewPager.setViewForPosition(rootView, 0);
        }
        ll_a.setOnClickListener(this);
    }

    public UserInfoFragment() {
    }

    public UserInfoFragment(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pager passed to the constructor is registered in initView, so this branch only handles
        // the case where none was passed.
        if (viewPager == null && view.getParent() instanceof AutoHeightViewPager) {
            viewPager = (AutoHeightViewPager) view.getParent();
            viewPager.setViewForPosition(view, 0);
        }
    }

    @Override
    protected void initData() {
        updataData();
    }

    public void updataData() {
        // The cast requires the host to be a MessageActivity, or it throws ClassCastException. The
        // bean it returns must not be null, because every read below dereferences it.
        MessageActivity activity = (MessageActivity) getActivity();
        final UserSearchInfoBean userSearchInfoBean = activity.getInfoBean();
        // Prefixing with an empty string turns a null date or circle number into the text null
        // instead of throwing.
        creatData.setText("" + userSearchInfoBean.getCreatedate());
        circle.setText("" + userSearchInfoBean.getCircleno());  //圈号

        String signature = "";
        if (userSearchInfoBean.getHometown() != null) {
            signature = userSearchInfoBean.getHometown();
        }
        homeTown.setText(signature);

        String constellation = "";
        if (userSearchInfoBean.getConstellation() != null) {
            constellation = userSearchInfoBean.getConstellation();
        }
        xingzuo.setText(constellation);

        String emotional = "未知";
        if (userSearchInfoBean.getEmotional() != null) {
            userSearchInfoBean.getEmotional();
        }

        // Comparing the string form matches the code whether it is stored as a number or as a
        // string; for example, 2 selects 已婚, while null or an unknown code keeps 未知.
        if (("" + userSearchInfoBean.getEmotional()).equals("1")) {
            emotional = "单身";
        } else if (("" + userSearchInfoBean.getEmotional()).equals("2")) {
            emotional = "已婚";
        } else if (("" + userSearchInfoBean.getEmotional()).equals("3")) {
            emotional = "离异";
        } else if (("" + userSearchInfoBean.getEmotional()).equals("4")) {
            emotional = "丧偶";
        }
        aaaaaaa.setText(emotional);

        String assets = "";
        if (userSearchInfoBean.getSchool() != null) {
            assets = userSearchInfoBean.getSchool();
        }
        if (userSearchInfoBean.getBirthday() != null) {
            userSearchInfoBean.getAssets();
        }
        // gexingqianming shows the school value, or an empty string when it is null.
        gexingqianming.setText(assets);

        String birthday = "";
        if (userSearchInfoBean.getBirthday() != null) {
            birthday = userSearchInfoBean.getBirthday();
        }
        // qinggan shows the birthday, or an empty string when it is null.
        qinggan.setText(birthday);

        String professional = "";
        if (userSearchInfoBean.getProfessional() != null) {
            professional = userSearchInfoBean.getProfessional();
        }
        zhiye.setText(professional);

        String signature2 = "";
        if (userSearchInfoBean.getSignature() != null) {
            signature2 = userSearchInfoBean.getSignature();
        }
        sign.setText(signature2);

        ArrayList<String> labelList = new ArrayList<>();
        // With no labels, the list stays empty and the tag row is given no tags.
        if (userSearchInfoBean.getLabels() != null && userSearchInfoBean.getLabels().size() > 0) {
            for (UserSearchInfoBean.LabelsBean data : userSearchInfoBean.getLabels()) {
                labelList.add(data.getLabname());
            }
        }

        labelsView.setLabels(labelList, new LabelsView.LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {

                // nextInt(2) returns 0 or 1, so each tag independently gets one of two background
                // and text-colour pairs, and the colours can change each time the labels are set.
                int a = new Random().nextInt(2);
                if (a == 0) {
                    label.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bq_bg));
                    label.setTextColor(Color.parseColor("#47CEFE"));
                } else {
                    label.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bq_bgg));
                    label.setTextColor(Color.parseColor("#FA5ED7"));
                }

                return data;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void onClick(View view) {
    }
}
