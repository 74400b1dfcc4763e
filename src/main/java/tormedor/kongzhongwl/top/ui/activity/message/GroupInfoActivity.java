/*
 * Shows a group's details, parsed from JSON passed in the intent, and lets the user join, leave or
 * dissolve the group, open member profiles or start the group chat. initData parses the group into
 * groupInfoBean, which every later method reads. It then fills the texts, the banner, the member
 * statistics and five member slots. showGroupActionDialog picks one of three server requests,
 * depending on whether the current user owns the group or is a member. On success it posts an
 * event-bus message and closes the screen 1500 ms later. onViewClicked dispatches taps: member
 * slots run a user search that opens MessageActivity, and the member-list icon starts
 * GroupPeopleActivity.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.BarUtils;
import com.caltania.library.utils.eventbus.EventBusUtils;
import com.caltania.library.widget.banner.Banner;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.GroupUseBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.ctrl.Message.CommomDialog;
import tormedor.kongzhongwl.top.ctrl.Message.MyLoader;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupInfoActivity extends BaseActivity {
    @BindView(R.id.tv_quantity_1)
    TextView tv_quantity_1;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_quantity_b)
    TextView tv_quantity_b;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_f)
    TextView tv_f;
    @BindView(R.id.tv_d)
    TextView tv_d;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.tv_quantity_a)
    TextView tv_quantity_a;
    @BindView(R.id.bianji)
    TextView bianji;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_overall)
    LinearLayout llOverall;
    @BindView(R.id.viewBar)
    View viewBar;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.im_head_1)
    RoundedImageView imHead1;
    @BindView(R.id.im_head_2)
    RoundedImageView imHead2;
    @BindView(R.id.im_head_3)
    RoundedImageView imHead3;
    @BindView(R.id.im_head_4)
    RoundedImageView imHead4;
    @BindView(R.id.im_head_5)
    RoundedImageView imHead5;
    @BindView(R.id.tv_name_1)
    TextView tv_name_1;
    @BindView(R.id.tv_name_2)
    TextView tv_name_2;
    @BindView(R.id.tv_name_3)
    TextView tv_name_3;
    @BindView(R.id.tv_name_4)
    TextView tv_name_4;
    @BindView(R.id.tv_name_5)
    TextView tv_name_5;
    @BindView(R.id.rl_fifth)
    RelativeLayout rl_fifth;
    @BindView(R.id.rl_fourth)
    RelativeLayout rl_fourth;
    @BindView(R.id.rl_third)
    RelativeLayout rl_third;
    @BindView(R.id.rl_second)
    RelativeLayout rl_second;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.ll_in)
    LinearLayout ll_in;
    @BindView(R.id.creat_data)
    TextView creatData;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_people)
    TextView tv_people;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.ri_join)
    RelativeLayout riJoin;
    @BindView(R.id.in_btn)
    TextView inBtn;
    /**
     * Set once in initData; setUser, showGroupActionDialog and onViewClicked all read it, so they
     * depend on initData having run.
     */
    private GroupInfoBean groupInfoBean;

    @Override
    protected void initView() {
        // Sizes the viewBar spacer to the status bar height before the immersive bar is set up.
        BarUtils.setBarHeight(this, viewBar);
        BarUtils.setBarTextColor(getWindow(), 1);//设置状态栏文字的颜色
        ImmersionBar.with(this).init();
    }

    @Override
    protected void initData() {
        bianji.setVisibility(View.GONE);
        // The result is used with no null check, so the "infoaaa" extra must hold JSON that parses
        // into a group.
        groupInfoBean = GsonUtils.jsonToEntity(getIntent().getStringExtra("infoaaa"), GroupInfoBean.class);
        title.setText("");
        // A null address or category falls back to placeholder text instead of showing "null".
        tv_f.setText(groupInfoBean.getFaddress() == null ? "暂未设置地址" : groupInfoBean.getFaddress());
        tv_d.setText(groupInfoBean.getFtype() == null ? "暂无分类" : groupInfoBean.getFtype());
        List<String> mBanners = new ArrayList<>();
        // The banner gets exactly one image. A value containing "http" is used as is; otherwise it
        // is appended to a fixed image host. For example, "a.png" becomes the host plus "a.png". A
        // null image turns into the text "null" on both paths.
        mBanners.add(("" + groupInfoBean.getGroupimage()).contains("http") ? groupInfoBean.getGroupimage() : "http://image.circle.example/" + groupInfoBean.getGroupimage() + "");
        banner.setImageLoader(new MyLoader()).setImages(mBanners).start();
        banner.start();
        tvTitle.setText("" + groupInfoBean.getGname());
        tvContent.setText("群号:  " + groupInfoBean.getGroupNumber());
        tvTitleContent.setText("" + groupInfoBean.getIntroduce());
        creatData.setText("创建时间" + groupInfoBean.getCreatedate());

        // Concatenating with "" turns any type, including null, into a string, so only a value
        // printing as "1" counts as membership; members see the in-group row and others see the
        // join row.
        if (("" + groupInfoBean.getIsGroupMember()).equals("1")) {
            ll_in.setVisibility(View.VISIBLE);
            riJoin.setVisibility(View.GONE);
        } else {
            riJoin.setVisibility(View.VISIBLE);
            ll_in.setVisibility(View.GONE);
        }
        // Ids are compared as strings; when the current user created the group, the leave button
        // is relabelled to dissolve the group.
        if (("" + UserInfos.getUserInfo().getId()).equals("" + groupInfoBean.getUserid())) {
            tv_out.setText("解散群");
        }

        tv_type.setText("" + groupInfoBean.getFtype());
        tv_people.setText(groupInfoBean.getUsers().size() + "人");
        // The member count is shown against a fixed capacity of 1000.
        tv_num.setText("群成员" + groupInfoBean.getUsers().size() + "/1000");
        // The join row opens the same dialog as the leave button; the dialog itself decides
        // between join, leave and dissolve.
        riJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroupActionDialog();
            }
        });

        // Any sex value other than "1", including null, is counted as women. A null age adds 0 but
        // still counts in the divisor. For example, ages "20", "30" and null give 50 / 3 = 16 by
        // integer division.
        int man = 0, women = 0, age = 0;
        for (GroupInfoBean.UsersBean usersBean : groupInfoBean.getUsers()) {
            if (!"1".equals(usersBean.getSex())) {
                women++;
            } else {
                man++;
            }
            age += Integer.parseInt(usersBean.getAge() == null ? "0" : usersBean.getAge());
        }
        tv_quantity_1.setText("" + man);
        tv_quantity.setText("" + women);
        tv_quantity_b.setText("" + (age / groupInfoBean.getUsers().size()));

        // The five slots map to list indexes 0 to 4 in order; onViewClicked uses the same mapping
        // when a slot is tapped.
        setUser(tv_name_1, imHead1, rl_first, 0);
        setUser(tv_name_2, imHead2, rl_second, 1);
        setUser(tv_name_3, imHead3, rl_third, 2);
        setUser(tv_name_4, imHead4, rl_fourth, 3);
        setUser(tv_name_5, imHead5, rl_fifth, 4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details;
    }


    /**
     * Fills one member slot when the list is longer than index, and otherwise makes the slot
     * INVISIBLE so it keeps its layout space. A null user name shows a placeholder name, and the
     * avatar loads with R.mipmap.head as its placeholder. With 3 members, indexes 3 and 4 are
     * hidden.
     */
    private void setUser(TextView textView, RoundedImageView imageView, RelativeLayout relativeLayout, int index) {
        if (groupInfoBean.getUsers().size() > index) {
            GroupInfoBean.UsersBean info = groupInfoBean.getUsers().get(index);
            textView.setText(info.getUserName() == null ? "杭小圈" : info.getUserName());
            GildeImageLoadUtils.create(imageView, R.mipmap.head, "" + info.getImageUrl());
        } else {
            relativeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One request body, built from the group's id and name and the current user's id and circleno,
     * serves all three requests. The owner gets a dissolve request; anyone else gets leave if they
     * are a member and join otherwise.
     */
    private void showGroupActionDialog() {
        GroupUseBean bean = new GroupUseBean();
        bean.setGid("" + groupInfoBean.getGid());
        bean.setGname("" + groupInfoBean.getGname());
        bean.setUserid("" + UserInfos.getUserInfo().getId());
        bean.setCircleno("" + UserInfos.getUserInfo().getCircleno());
        if (("" + UserInfos.getUserInfo().getId()).equals("" + groupInfoBean.getUserid())) {
            final CommomDialog commomDialog = new CommomDialog(this, R.style.ActionSheetDialogStyle, "您好,因为您是群主,解散群组会永久解散群组,您确定要这么做吗");
            commomDialog.setTitle("友情提示");
            commomDialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // The dialog closes on either button; only a confirmation sends a request.
                    commomDialog.dismiss();
                    if (confirm) {
                        HttpRxObservable.getObservable(ApiUtils.getMineApi().sanGroup(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.getInstance().showCenter("" + e.getMsg());
                            }

                            @Override
                            protected void onStart(Disposable disposable) {

                            }

                            @Override
                            protected void onSuccess(Object res) throws IOException {
                                ToastUtils.getInstance().showCenter("群组解散成功");
                                // For a dissolve, the event is posted inside the delayed task
                                // together with finish; the leave and join paths post it
                                // immediately and only delay finish.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        EventBusUtils.getInstance().sendMessage(2019102301);
                                        GroupInfoActivity.this.finish();
                                    }
                                }, 1500);
                            }
                        });
                    }
                }
            });
            commomDialog.show();

        } else {
            // The prompt text asks to leave or to join, using the same membership test as the
            // branch below.
            final CommomDialog commomDialog = new CommomDialog(this, R.style.ActionSheetDialogStyle, "您好," + (("" + groupInfoBean.getIsGroupMember()).equals("1") ? "确定要退出群组吗?" : "确定要加入群组吗"));
            commomDialog.setTitle("友情提示");
            commomDialog.setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    commomDialog.dismiss();
                    if (confirm) {
                        // groupInfoBean is not updated after initData, so this test matches the
                        // prompt the user just confirmed.
                        if (("" + groupInfoBean.getIsGroupMember()).equals("1")) {
                            HttpRxObservable.getObservable(ApiUtils.getMineApi().tuiGroup(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
                                @Override
                                protected void onError(ApiException e) {
                                    ToastUtils.getInstance().showCenter("" + e.getMsg());
                                }

                                @Override
                                protected void onStart(Disposable disposable) {

                                }

                                @Override
                                protected void onSuccess(Object res) throws IOException {
                                    EventBusUtils.getInstance().sendMessage(2019102301);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            GroupInfoActivity.this.finish();
                                        }
                                    }, 1500);

                                    ToastUtils.getInstance().showCenter("群组退出成功");
                                }
                            });

                        } else {
                            // The message text is set only for a join; the leave request is sent
                            // without it.
                            bean.setMessage("申请加入群组");
                            HttpRxObservable.getObservable(ApiUtils.getMineApi().joinGroup(new RequestDate<>(bean))).subscribe(new HttpRxObserver() {
                                @Override
                                protected void onError(ApiException e) {
                                    // Each of the three requests reports the server's error
                                    // text to the user.
                                    ToastUtils.getInstance().showCenter("" + e.getMsg());
                                }

                                @Override
                                protected void onStart(Disposable disposable) {

                                }

                                @Override
                                protected void onSuccess(Object res) throws IOException {
                                    EventBusUtils.getInstance().sendMessage(2019102301);
                                    ToastUtils.getInstance().showCenter("群组加入请求发送成功,请等待管理员回应..");
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            GroupInfoActivity.this.finish();
                                        }
                                    }, 1500);
                                }
                            });

                        }
                    }
                }
            });
            commomDialog.show();
        }
    }

    /**
     * Handles the back button, the member-list icon, the five member slots, the leave button and
     * the send-message button.
     */
    @OnClick({R.id.back, R.id.im_into, R.id.rl_fifth, R.id.rl_fourth, R.id.rl_first, R.id.rl_second, R.id.rl_third, R.id.tv_out, R.id.tv_send_message})
    public void onViewClicked(View view) {
        // cls works only as a flag: each case that finishes its own work sets it to null, and the
        // class stored here is never used to start anything. The intent built in the im_into case
        // is what gets launched.
        Class<?> cls = GroupInfoActivity.class;
        String userId = null;
        Intent intent = new Intent();
        switch (view.getId()) {
            // The member list receives the whole group as JSON under "1212" and a group
            // conversation descriptor under "type".
            case R.id.im_into:
                cls = GroupPeopleActivity.class;
                intent.setClass(this, GroupPeopleActivity.class);
                ConversationActivity.ConversationBean conversationBean = new ConversationActivity.ConversationBean();
                //群聊类型
                conversationBean.setmConversationType(Conversation.ConversationType.GROUP);
                //群id
                conversationBean.setmTargetId("" + groupInfoBean.getGid());
                intent.putExtra("1212", new Gson().toJson(groupInfoBean));
                String json = new Gson().toJson(conversationBean);
                intent.putExtra("type", json);
                break;
            // Opens ConversationActivity directly for this group and sets cls to null, so the
            // shared code at the end is skipped.
            case R.id.tv_send_message:
                ConversationActivity.ConversationBean conversationBean1 = new ConversationActivity.ConversationBean();
                //群聊类型
                conversationBean1.setmConversationType(Conversation.ConversationType.GROUP);
                //群id
                conversationBean1.setmTargetId("" + groupInfoBean.getGid());
                Intent intent1 = new Intent(this, ConversationActivity.class);
                intent1.putExtra("message", GsonUtils.beanToJson(conversationBean1));
                startActivity(intent1);
                cls = null;
                break;
            case R.id.tv_out:
                showGroupActionDialog();
                cls = null;
                break;
            // Each slot case reads its member only if the list is long enough. For example, with 3
            // members a tap on rl_fourth fails the size check, cls becomes null and nothing
            // happens. Otherwise the member's circleno becomes the search condition.
            case R.id.rl_fifth:
                if (groupInfoBean.getUsers().size() >= 5)
                    userId = "" + groupInfoBean.getUsers().get(4).getCircleno();
                else
                    cls = null;
                break;

            case R.id.rl_fourth:
                if (groupInfoBean.getUsers().size() >= 4)
                    userId = "" + groupInfoBean.getUsers().get(3).getCircleno();
                else
                    cls = null;
                break;
            case R.id.rl_third:
                if (groupInfoBean.getUsers().size() >= 3)
                    userId = "" + groupInfoBean.getUsers().get(2).getCircleno();
                else
                    cls = null;
                break;
            case R.id.rl_second:
                if (groupInfoBean.getUsers().size() >= 2)
                    userId = "" + groupInfoBean.getUsers().get(1).getCircleno();
                else
                    cls = null;
                break;
            case R.id.rl_first:
                if (groupInfoBean.getUsers().size() >= 1)
                    userId = "" + groupInfoBean.getUsers().get(0).getCircleno();
                else
                    cls = null;
                break;
            case R.id.back:
                finish();
                cls = null;
                break;
            default:
                cls = null;
                break;
        }
        // A member slot with a userId runs a search; the only other path that gets here with cls
        // set is im_into, which launches its prepared intent.
        if (cls != null) {
            if (userId != null) {
                // The loading dialog is hidden again in both onError and onSuccess.
                showLoadingDialog();
                SearchUserBean searchUserBean = new SearchUserBean();
                SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
                // The search is sent as the current user, with their id and jwt token, and the
                // tapped member's circleno as the condition.
                dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
                searchUserBean.setToken(UserInfos.getUserInfo().getJwt() + "");
                dataBean.setCondition(userId);
                searchUserBean.setData(dataBean);
                HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(searchUserBean)).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        // Every search error shows the same "user not found" text instead of the
                        // server's message.
                        ToastUtils.getInstance().showCenter("未搜索到相关用户");
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object res) {
                        Log.e("成功了", WWTools.abJson(res.toString()));
                        // The response is read back from its toString output; if parsing yields
                        // null, the user sees the same not-found message as on an error.
                        UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(res.toString(), UserSearchInfoBean.class);
                        if (userSearchInfoBean != null) {
                            Intent intent = new Intent(GroupInfoActivity.this, MessageActivity.class);
                            intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                            startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showCenter("未搜索到相关用户");
                        }
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onStart(Disposable disposable) {

                    }
                });
            } else {
                // Only the im_into case reaches this line, because each member slot either sets
                // userId or sets cls to null.
                startActivity(intent);
            }
        }
    }
}
