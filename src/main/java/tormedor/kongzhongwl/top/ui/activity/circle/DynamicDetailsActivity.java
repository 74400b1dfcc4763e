/*
 * Shows one dynamic (a post) that the previous screen passes as a NearDynam. The screen reloads
 * the post from the server and lets the viewer like it, comment or reply, open its pictures, open
 * the author's profile, or start a private chat with the author. initView reads the extra, wires
 * the comment list and the InputChat fragment, and prefetches the author's chat identity. initData
 * then calls getDetails, whose result fills the adapter and goes to refreshData, which in turn
 * calls getData for the name and VIP badges. nearDynam is shared by most requests and by the
 * picture tiles, and zan flips its like flag. Each sent comment reruns getDetails so the list and
 * counters are redrawn.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.BirthdayToAgeUtil;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.AddComments;
import tormedor.kongzhongwl.top.bean.CircleOperateBean;
import tormedor.kongzhongwl.top.bean.GetUserInfoBean;
import tormedor.kongzhongwl.top.bean.QueryDynamicDetailed;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.entity.FindDynamicDetailedResult;
import tormedor.kongzhongwl.top.entity.NearDynam;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.ui.adapter.CommentAdapter;
import tormedor.kongzhongwl.top.utils.GildeImageLoadUtils;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;
import tormedor.kongzhongwl.top.widget.myemotion.InputChat;
import tormedor.kongzhongwl.top.widget.myemotion.KeyboardDetectorRelativeLayout;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class DynamicDetailsActivity extends BaseActivity {

    @BindView(R.id.im_sex)
    ImageView imSex;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_year_vip)
    ImageView iv_year_vip;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    /**
     * Heart icon. Its image follows nearDynam.getIsAgree(), the flag that zan flips, not a field
     * of the server result.
     */
    @BindView(R.id.iv_love_off)
    ImageView imZan;
    /**
     * Holds the like count as plain digits, because zan parses this text back to add or subtract
     * one.
     */
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.iv_discuss)
    ImageView ivDiscuss;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Shown by itself when the post has exactly one picture, and hidden when it has none.
     */
    @BindView(R.id.image_only_one)
    RoundedImageView imageOnlyOne;
    @BindView(R.id.im_home_1)
    ImageView imHome1;
    @BindView(R.id.im_home_2)
    ImageView imHome2;
    @BindView(R.id.im_home_3)
    ImageView imHome3;
    /**
     * First row of the grid, holding tiles 1 to 3. It is visible whenever the post has two or more
     * pictures.
     */
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.im_home_4)
    ImageView imHome4;
    @BindView(R.id.im_home_5)
    ImageView imHome5;
    @BindView(R.id.im_home_6)
    ImageView imHome6;
    /**
     * Second row, holding tiles 4 to 6. It is visible for four or more pictures, which includes
     * the 2x2 layout for exactly four.
     */
    @BindView(R.id.cl_two)
    ConstraintLayout clTwo;
    @BindView(R.id.im_home_7)
    ImageView imHome7;
    @BindView(R.id.im_home_8)
    ImageView imHome8;
    @BindView(R.id.im_home_9)
    ImageView imHome9;
    /**
     * Third row, holding tiles 7 to 9. It is visible only for seven or more pictures.
     */
    @BindView(R.id.cl_three)
    ConstraintLayout clThree;
    @BindView(R.id.commentlist_root)
    KeyboardDetectorRelativeLayout commentlist_root;
    /**
     * Its visibility is set only while HQSJApplication.x is true. Otherwise it keeps whatever
     * state the layout gives it.
     */
    @BindView(R.id.tagimg)
    ImageView tagimg;
    @BindView(R.id.tv_age)
    TextView tvAge;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ll_age)
    RelativeLayout rlage;
    @BindView(R.id.attestation)
    ImageView attestation;
    @BindView(R.id.fangchan)
    ImageView fangchan;
    /**
     * Chat button. initView makes it invisible when the viewer is the author of the post.
     */
    @BindView(R.id.chat)
    RelativeLayout Chat;
    boolean isTop = false;
    private int _dy = 0;
    private int downCount = 1;
    /**
     * The post passed in by the previous screen. It supplies the ids and coordinates for the
     * requests, the creation time, the opening value and the like flag. The viewer tiles also
     * build their URL lists from it rather than from the refreshed result.
     */
    private NearDynam nearDynam;
    /**
     * Intent extra key under which callers must put the Serializable NearDynam.
     */
    public static String NEARDYNAM = "nearDynam";
    private RecyclerView recyclerview;

    LinearLayoutManager layoutManager;
    /**
     * Built with inputChat so that tapping a comment in the list can prepare a reply in the shared
     * input panel.
     */
    CommentAdapter adapter;

    private int mkeyboardHeight;
    /**
     * Fragment tag used when inputChat is placed into input_container.
     */
    private static final String INPUT_CHAT_TAG = "input_chat";
    /**
     * Input panel fragment. onSendMessage reads its replyHint and sporId to decide whether the
     * text is a reply or a top-level comment.
     */
    InputChat inputChat;

    @Override
    protected void initView() {
        // initView reads getUserid() from this value at once, so the extra must be present before
        // the screen opens.
        nearDynam = (NearDynam) getIntent().getSerializableExtra(NEARDYNAM);//得到前一个页面传来的参数
        recyclerview = findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerview.setLayoutManager(layoutManager);
        // Both ids are turned into strings with "", so the textual forms are compared whatever
        // numeric types the getters return. When they match, the viewer is the author: the chat
        // button is hidden and no prefetch is made.
        if ((UserInfos.getUserInfo().getId() + "").equals("" + nearDynam.getUserid())) {
            Chat.setVisibility(View.INVISIBLE);
        } else {
            // Asks for the author's profile with the viewer's JWT, so that the chat identity is
            // often ready before the chat button is tapped.
            GetUserInfoBean getUserInfoBean = new GetUserInfoBean();
            getUserInfoBean.setToken(UserInfos.getUserInfo().getJwt() + "");
            GetUserInfoBean.DataBean dataBean = new GetUserInfoBean.DataBean();
            dataBean.setId(nearDynam.getUserid());
            getUserInfoBean.setData(dataBean);
            HttpRxObservable.getObservable(ApiUtils.getMineApi().getUserInfo(getUserInfoBean)).subscribe(new HttpRxObserver() {
                @Override
                protected void onStart(Disposable d) {

                }

                @Override
                protected void onSuccess(Object o) throws IOException {
                    UserSearchInfoBean bean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                    // The chat user id is the author's circleno, not the numeric user id.
                    // Concatenating with "" turns a null field into the text "null" instead of
                    // throwing.
                    userInfoForRong = new UserInfo("" + bean.getCircleno(),
                            bean.getUsername() + "", Uri.parse(bean.getImageUrl() + ""));
                    // The VIP flag travels as the string extra of the chat UserInfo.
                    userInfoForRong.setExtra(bean.getIsVip() + "");

                    //融云刷新
                    RongIM.getInstance().refreshUserInfoCache(userInfoForRong);
                }

                @Override
                protected void onError(ApiException e) {

                }
            });
        }

        commentlist_root = findViewById(R.id.commentlist_root);
        inputChat = new InputChat();
        adapter =
                new CommentAdapter(DynamicDetailsActivity.this, inputChat);
        recyclerview.setAdapter(adapter);
        // Tapping a comment header looks up the author of that comment and opens MessageActivity
        // with the found bean as JSON under "aaaa". The cast relies on the adapter holding
        // FindDynamicDetailedResult.ListBean items, which getDetails supplies.
        adapter.setOnClickHeaderListener(new CommentAdapter.onClickHeaderListener() {
            @Override
            public void onClickHeaderLisenter(int position) {
                // The loading dialog is shown here because this observer's onStart is empty. Both
                // callbacks hide it again.
                showLoadingDialog();
                RequestDate<GetUserInfoBean.DataBean> getUserInfoBeanRequestDate = new RequestDate<>();
                GetUserInfoBean.DataBean bean = new GetUserInfoBean.DataBean();
                bean.setId(((FindDynamicDetailedResult.ListBean) adapter.getDatas().get(position)).getUserid());
                getUserInfoBeanRequestDate.setToken(UserInfos.getUserInfo().getJwt());
                getUserInfoBeanRequestDate.setData(bean);
                HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(getUserInfoBeanRequestDate)).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter("系统错误，请稍后再试");
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoadingDialog();
                        UserSearchInfoBean bean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                        // A null bean means the response could not be parsed into a user, which
                        // shows a not-found toast instead of opening the profile.
                        if (bean != null) {
                            Intent intent = new Intent(DynamicDetailsActivity.this, MessageActivity.class);
                            intent.putExtra("aaaa", GsonUtils.beanToJson(bean));
                            startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showCenter("未搜索到相关用户");
                        }
                    }
                });
            }
        });
        // Only text sending is handled. The voice, photo and location callbacks do nothing on this
        // screen.
        inputChat.setInputChatListener(new InputChat.InputChatListener() {
            @Override
            public void onSendMessage(String content) {
                // With no logged-in user, the login screen opens and the typed text is not sent.
                if (UserInfos.getUserInfo() == null) {
                    Intent intent = new Intent(DynamicDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        // While the text still starts with the "回复 X :" prefix of a tapped
                        // comment, it is sent as a reply to that comment; otherwise as a comment on
                        // the dynamic itself. The input panel is hidden only when sending starts. An
                        // empty text just shows a hint.
                        comment(content, inputChat.replyHint != null && content.startsWith(inputChat.replyHint) ? inputChat.sporId : -1);
                        inputChat.hideAll();
                    } else {
                        ToastUtils.getInstance().showCenter("请填写内容~");
                    }
                }
            }

            @Override
            public void onSendVoiceMessage(String filePath, int time, String duration) {

            }

            @Override
            public void onPickPhotoMessage(Intent intent) {

            }

            @Override
            public void onTakePhotoMessage(Intent data) {

            }

            @Override
            public void onPickLocMessage(Intent data) {

            }
        });
        // commit() is asynchronous, so the input fragment is attached only after initView returns.
        // The listener was set beforehand.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.input_container,
                        inputChat, INPUT_CHAT_TAG)
                .commit();

    }

    @Override
    protected void initData() {
        // No request is made when no post was passed in.
        if (nearDynam != null) {
            getDetails();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dy_details;
    }

    /**
     * Tiles 1 to 3 build a list of at most the first three URLs and start the viewer at once.
     * Tiles 4 to 9 pass the full list from lookPostion and start the viewer after the switch. Each
     * tile sends its own position, except that with exactly four pictures tiles 4 and 5 show the
     * third and fourth and send 2 and 3. Every viewer uses request code 10.
     */
    @OnClick({R.id.ig_back, R.id.im_home_1, R.id.iv_head, R.id.im_home_2, R.id.im_home_3,
            R.id.im_home_4, R.id.im_home_5, R.id.im_home_6, R.id.chat, R.id.im_home_7, R.id.im_home_8, R.id.im_home_9,})
    public void onViewClicked(View view) {
        // Shared by tiles 4 to 9, which fill it inside the switch and launch after it. The other
        // branches leave clazz null, so the block after the switch starts nothing for them.
        Intent intent = new Intent();//跳转到指定页
        Class<PActivity> clazz = null;
        switch (view.getId()) {
            case R.id.chat:
                // The chat identity is still null if the prefetch has not finished or has failed.
                // In that case the profile is fetched first and the conversation opens from
                // onSuccess. Otherwise the conversation opens at once.
                if (userInfoForRong == null) {
                    GetUserInfoBean getUserInfoBean = new GetUserInfoBean();
                    getUserInfoBean.setToken(UserInfos.getUserInfo().getJwt() + "");
                    GetUserInfoBean.DataBean dataBean = new GetUserInfoBean.DataBean();
                    dataBean.setId(nearDynam.getUserid());
                    getUserInfoBean.setData(dataBean);
                    HttpRxObservable.getObservable(ApiUtils.getMineApi().getUserInfo(getUserInfoBean)).subscribe(new HttpRxObserver() {
                        @Override
                        protected void onStart(Disposable d) {

                        }

                        @Override
                        protected void onSuccess(Object o) throws IOException {
                            UserSearchInfoBean bean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                            userInfoForRong = new UserInfo("" + bean.getCircleno(),
                                    "" + bean.getUsername(), Uri.parse("" + bean.getImageUrl()));
                            userInfoForRong.setExtra(bean.getIsVip() + "");

                            //融云刷新
                            RongIM.getInstance().refreshUserInfoCache(userInfoForRong);
                            ConversationActivity.ConversationBean conversationBean = new ConversationActivity.ConversationBean();
                            // The private conversation targets the author's circleno, the same id
                            // given to the chat user cache.
                            conversationBean.setmTargetId(userInfoForRong.getUserId());
                            conversationBean.setmConversationType(Conversation.ConversationType.PRIVATE);

                            Intent intent = new Intent(DynamicDetailsActivity.this,
                                    ConversationActivity.class);
                            // The conversation screen receives its ConversationBean as a JSON
                            // string under "message".
                            intent.putExtra("message", new Gson().toJson(conversationBean));
                            startActivity(intent);
                        }

                        @Override
                        protected void onError(ApiException e) {

                        }
                    });
                } else {
                    ConversationActivity.ConversationBean conversationBean = new ConversationActivity.ConversationBean();
                    conversationBean.setmTargetId(userInfoForRong.getUserId());
                    conversationBean.setmConversationType(Conversation.ConversationType.PRIVATE);

                    Intent chatIntent = new Intent(DynamicDetailsActivity.this,
                            ConversationActivity.class);
                    chatIntent.putExtra("message", new Gson().toJson(conversationBean));
                    startActivity(chatIntent);
                }
                break;
            case R.id.ig_back:
                finish();
                break;
            case R.id.iv_head:
                showUserByID();
                break;
            case R.id.im_home_1:
                // The first URL is concatenated with "", so a missing first picture becomes the
                // text "null". The second and third are added only when they are not null.
                ArrayList<String> list = new ArrayList<>();
                list.add(nearDynam.getImagurl1() + "");
                if (nearDynam.getImagurl2()
                        != null) {
                    list.add(nearDynam.getImagurl2());
                }
                if (nearDynam.getImagurl3() != null) {
                    list.add(nearDynam.getImagurl3());
                }
                Intent intent1 = new Intent(DynamicDetailsActivity.this, PActivity.class);
                intent1.putStringArrayListExtra("img_list", list);
                intent1.putExtra("position", 0);
                intent1.putExtra("aseafesa", "save");
                startActivityForResult(intent1, 10);
                break;
            case R.id.im_home_2:
                ArrayList<String> list2 = new ArrayList<>();
                list2.add(nearDynam.getImagurl1() + "");
                if (nearDynam.getImagurl2()
                        != null) {
                    list2.add(nearDynam.getImagurl2());
                }
                if (nearDynam.getImagurl3() != null) {
                    list2.add(nearDynam.getImagurl3());
                }
                Intent intent2 = new Intent(DynamicDetailsActivity.this, PActivity.class);
                intent2.putStringArrayListExtra("img_list", list2);
                intent2.putExtra("position", 1);
                intent2.putExtra("aseafesa", "save");
                startActivityForResult(intent2, 10);
                break;
            case R.id.im_home_3:
                ArrayList<String> list3 = new ArrayList<>();
                list3.add(nearDynam.getImagurl1() + "");
                if (nearDynam.getImagurl2()
                        != null) {
                    list3.add(nearDynam.getImagurl2());
                }
                if (nearDynam.getImagurl3() != null) {
                    list3.add(nearDynam.getImagurl3());
                }
                Intent intent3 = new Intent(DynamicDetailsActivity.this, PActivity.class);
                intent3.putStringArrayListExtra("img_list", list3);
                intent3.putExtra("position", 2);
                intent3.putExtra("aseafesa", "save");
                startActivityForResult(intent3, 10);
                break;
            // refreshData puts the third and fourth pictures of a four-picture post into tiles 4
            // and 5. This maps the tiles back: lookPostion().size() of 4 gives position 2 here and
            // 3 for tile 5, and any other size gives 3 and 4. The list is rebuilt on each call.
            case R.id.im_home_4:
                clazz = PActivity.class;
                intent.putStringArrayListExtra("img_list", lookPostion());
                intent.putExtra("position", lookPostion().size() == 4 ? 2 : 3);
                intent.putExtra("aseafesa", "save");
                break;
            case R.id.im_home_5:
                clazz = PActivity.class;
                intent.putStringArrayListExtra("img_list", lookPostion());
                intent.putExtra("position", lookPostion().size() == 4 ? 3 : 4);
                intent.putExtra("aseafesa", "save");
                break;
            case R.id.im_home_6:
                clazz = PActivity.class;
                intent.putStringArrayListExtra("img_list", lookPostion());
                intent.putExtra("position", 5);
                intent.putExtra("aseafesa", "save");//保存
                break;
            case R.id.im_home_7:
                clazz = PActivity.class;
                intent.putStringArrayListExtra("img_list", lookPostion());
                intent.putExtra("position", 6);
                intent.putExtra("aseafesa", "save");
                break;
            case R.id.im_home_8:
                clazz = PActivity.class;
                intent.putStringArrayListExtra("img_list", lookPostion());
                intent.putExtra("position", 7);
                intent.putExtra("aseafesa", "save");
                break;
            case R.id.im_home_9:
                clazz = PActivity.class;
                intent.putStringArrayListExtra("img_list", lookPostion());
                intent.putExtra("position", 8);
                intent.putExtra("aseafesa", "save");
                break;
            default:
                break;

        }
        if (clazz != null) {
            intent.setClass(DynamicDetailsActivity.this, clazz);
            startActivityForResult(intent, 10);
        }
    }

    /**
     * Builds the viewer list from all nine URLs of nearDynam, and the first is always added. A
     * null URL in the middle is skipped, not treated as the end. For example, URLs 1, 2 and 4 give
     * [1, 2, 4] here, while refreshData stops at the first null and shows only [1, 2].
     */
    private ArrayList<String> lookPostion() {
        ArrayList<String> list = new ArrayList<>();
        list.add(nearDynam.getImagurl1() + "");
        if (nearDynam.getImagurl2() != null) {
            list.add(nearDynam.getImagurl2());
        }
        if (nearDynam.getImagurl3() != null) {
            list.add(nearDynam.getImagurl3());
        }
        if (nearDynam.getImagurl4() != null) {
            list.add(nearDynam.getImagurl4());
        }
        if (nearDynam.getImagurl5() != null) {
            list.add(nearDynam.getImagurl5());
        }
        if (nearDynam.getImagurl6() != null) {
            list.add(nearDynam.getImagurl6());
        }
        if (nearDynam.getImagurl7() != null) {
            list.add(nearDynam.getImagurl7());
        }
        if (nearDynam.getImagurl8() != null) {
            list.add(nearDynam.getImagurl8());
        }
        if (nearDynam.getImagurl9() != null) {
            list.add(nearDynam.getImagurl9());
        }
        return list;
    }

    /**
     * The author's chat identity, filled by the prefetch in initView or by the chat button. It is
     * null until one of them succeeds, and stays null when the viewer is the author.
     */
    private UserInfo userInfoForRong;

    /**
     * Requests the full post using the dynamic id as text and the coordinates of nearDynam. It is
     * called from initData and again after each successful comment, so a success replaces the
     * comment list and redraws the header each time.
     */
    private void getDetails() {
        //请求参数拼接
        QueryDynamicDetailed bean = new QueryDynamicDetailed();
        bean.setDynamicid(nearDynam.getDynamicid() + "");
        bean.setLat(nearDynam.getLat());
        bean.setLng(nearDynam.getLng());
        // Logs the JSON of the request wrapper built from the same bean that is sent.
        Logger.e("请求的内容为" + new Gson().toJson(
                new RequestDate<>(bean)));
        HttpRxObservable
                .getObservable(
                        ApiUtils
                                .getUserApi()
                                .queryDynamicDetailed(
                                        new RequestDate<>(bean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        // Shown when the subscription starts and hidden in both callbacks, so only
                        // one dialog is open per request.
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter(e.getMsg() + "");
                        Logger.e(e.getMessage() + "错误了哦");
                        // On failure the screen closes, so a post that failed to load is never
                        // shown.
                        DynamicDetailsActivity.this.finish();

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoadingDialog();
                        Gson gson = new Gson();
                        FindDynamicDetailedResult result = gson.fromJson(o.toString(),
                                FindDynamicDetailedResult.class);
                        // The comment list is replaced wholesale by the server list, not appended
                        // to.
                        adapter.setDatas(result.getList());
                        refreshData(result);

                    }
                });
    }

    /**
     * commentspro is -1 for a comment on the post itself. Any other value is the id of the comment
     * being replied to. The user id comes from HQSJApplication.userInfo, while the other requests
     * use UserInfos.getUserInfo().
     */
    private void comment(String commcontent, int commentspro) {
        UserInfos userInfo = HQSJApplication.userInfo;
        AddComments comments = new AddComments();
        comments.setUserid(userInfo.getId());
        comments.setCommcontent(commcontent);
        comments.setCommentspro(commentspro);
        // The dynamic id is set only for a top-level comment. A reply carries just commentspro and
        // leaves dynaid unset.
        if (commentspro == -1) {
            /**
             * 动作编号。评论动态时，根据实际情况说明此字段是否有值
             */
            comments.setDynaid(nearDynam.getDynamicid());
        }
        // The location sent with the comment is the one stored in nearDynam, not the device's
        // current position.
        comments.setLat(nearDynam.getLat());
        comments.setLng(nearDynam.getLng());
        /**
         * 请求参数
         */
        RequestDate<AddComments> requestDate = new RequestDate<>(
                comments);
        HttpRxObservable
                .getObservable(
                        ApiUtils.getUserApi().addComments(
                                requestDate)).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                showLoadingDialog();
            }

            @Override
            protected void onError(ApiException e) {
                hideLoadingDialog();
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                hideLoadingDialog();
                Logger.e("3333333333-->" + o);

                // Reloading the whole post makes the new comment and the updated comment count
                // appear.
                getDetails();

            }
        });
    }

    /**
     * Fills the header from the server result and lays out up to nine pictures. At the end it
     * wires the like controls and starts getData for the name and badges. A null result leaves the
     * screen unchanged.
     */
    private void refreshData(FindDynamicDetailedResult result) {
        List<String> imgs = new ArrayList<>();//重新获取
        if (result != null) {
            if (result.getDistance() != null) {
                tvDistance.setText(result.getAddress() == null ? "" : "" +
                        result.getAddress());
            } else {
                tvDistance.setText(result.getAddress() == null ? "" : "" +
                        result.getAddress());
            }

            // The counts are written as plain numbers so that zan can parse tvZan later.
            tvZan.setText("" + result.getThumb());
            tvDiscuss.setText("" + result.getCommentCount());
            tvTitle.setText(result.getContent() == null ? "" : "" +
                    result.getContent());
            // The title is hidden only when the content is null. An empty string keeps the view
            // visible but blank.
            tvTitle.setVisibility(result.getContent() == null ? View.GONE : View.VISIBLE);
            tvAge.setText(result.getAge() + "");
            // The time comes from nearDynam's creation date, not from the refreshed result.
            tvTime.setText(BirthdayToAgeUtil.TimeString(nearDynam.getCreatedate() + ""));

            // A sex value of 1 chooses the blue background and its icon. Every other value,
            // including 0, chooses the other pair.
            if (result.getSex() == 1) {//男
                rlage.setBackground(ContextCompat.getDrawable(context, R.mipmap.tg_blue));
                imSex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.sex));

            } else {//女
                rlage.setBackground(ContextCompat.getDrawable(context, R.mipmap.type_1));
                imSex.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.sexw));

            }
            fangchan.setVisibility(result.getIsHouse() == 1 ? View.VISIBLE : View.GONE);
            // The assets value is compared as text with "1", so a number or a string both match.
            // The vehicle image URL is then loaded into the same view whether or not it is
            // visible.
            attestation.setVisibility(("" + result.getAssets()).equals("1") ? View.VISIBLE : View.GONE);
            Glide.with(this).load("" + result.getIsVehicleUrl()).into(attestation);
            // tagimg is only touched while HQSJApplication.x is true.
            if (HQSJApplication.x)
                tagimg.setVisibility(result.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
            // Name colour and VIP badges are set here from the result. getData later overwrites
            // both with the user search response.
            tvName.setTextColor(getResources().getColor(result.getIsVip() == 0 ?
                    R.color.no_vip_color :
                    R.color.vip_color));
            if (result.getIsVip() == 0) {
                iv_year_vip.setVisibility(View.GONE);
                tv_vip.setVisibility(View.GONE);
            } else {
                // The badge type comes from nearDynam's opening value compared as text. A value of
                // "3" shows the yearly badge, and any other value shows the text badge.
                if (("" + nearDynam.getOpening()).equals("3")) {
//                    年费
                    iv_year_vip.setVisibility(View.VISIBLE);
                    tv_vip.setVisibility(View.GONE);
                } else {
//                    月费||新人优惠
                    iv_year_vip.setVisibility(View.GONE);
                    tv_vip.setVisibility(View.VISIBLE);
                }
            }

            // The heart follows the local flag that zan toggles, so the icon and zan's choice
            // between liking and unliking stay in step.
            if (nearDynam.getIsAgree() == 1) {
                imZan.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.love_on));
            } else {
                imZan.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.love_off));
            }
            GildeImageLoadUtils.create(ivHead, 0, result.getImagesurl() + "");
            // Collects URLs in order and stops at the first null. For example, URLs 1, 2 and 4 set
            // with 3 null gives [1, 2], so a later picture after a gap is not shown.
            if (result.getImagurl1() != null) {
                imgs.add(result.getImagurl1());
                if (result.getImagurl2() != null) {
                    imgs.add(result.getImagurl2());
                    if (result.getImagurl3() != null) {
                        imgs.add(result.getImagurl3());
                        if (result.getImagurl4() != null) {
                            imgs.add(result.getImagurl4());
                            if (result.getImagurl5() != null) {
                                imgs.add(result.getImagurl5());
                                if (result.getImagurl6() != null) {
                                    imgs.add(result.getImagurl6());
                                    if (result.getImagurl7() != null) {
                                        imgs.add(result.getImagurl7());
                                        if (result.getImagurl8() != null) {
                                            imgs.add(result.getImagurl8());
                                            if (result.getImagurl9() != null) {
                                                imgs.add(result.getImagurl9());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Zero pictures hides everything. One picture uses the large single view instead of
            // the grid.
            if (imgs.size() <= 1) {
                clOne.setVisibility(View.GONE);
                clTwo.setVisibility(View.GONE);
                clThree.setVisibility(View.GONE);
                imageOnlyOne.setVisibility(View.VISIBLE);
                if (imgs.size() == 1)
                    Glide.with(this).load(imgs.get(0)).
                            into(imageOnlyOne);
                else
                    imageOnlyOne.setVisibility(View.GONE);
            } else {
                // Rows follow the count: 2 to 3 pictures use one row, 4 to 6 use two rows, and 7
                // to 9 use all three.
                if (imgs.size() <= 3) {
                    clOne.setVisibility(View.VISIBLE);
                    clTwo.setVisibility(View.GONE);
                    clThree.setVisibility(View.GONE);
                    imageOnlyOne.setVisibility(View.GONE);
                } else if (imgs.size() <= 6) {
                    clOne.setVisibility(View.VISIBLE);
                    clTwo.setVisibility(View.VISIBLE);
                    clThree.setVisibility(View.GONE);
                    imageOnlyOne.setVisibility(View.GONE);
                } else {
                    clOne.setVisibility(View.VISIBLE);
                    clTwo.setVisibility(View.VISIBLE);
                    clThree.setVisibility(View.VISIBLE);
                    imageOnlyOne.setVisibility(View.GONE);

                }
                // This branch has at least two pictures, so tiles 1 and 2 always receive the first
                // two.
                if (imgs.size() > 1) {
                    Glide.with(this).load(imgs.get(0)).into(imHome1);
                    Glide.with(this).load(imgs.get(1)).into(imHome2);
                    // With exactly four pictures, the third and fourth go to tiles 4 and 5 and
                    // tile 3 gets nothing, giving a 2x2 grid over the first two rows.
                    // onViewClicked maps those tiles to positions 2 and 3.
                    if (imgs.size() == 4) {
                        Glide.with(this).load(imgs.get(2)).into(imHome4);
                        Glide.with(this).load(imgs.get(3)).into(imHome5);
                    } else {
                        // For other counts picture i goes to tile i. For example, five pictures
                        // fill tiles 1 to 5 and leave tile 6 empty in the second row.
                        if (imgs.size() >= 3) {
                            Glide.with(this).load(imgs.get(2)).into(imHome3);
                        }
                        if (imgs.size() >= 5) {
                            Glide.with(this).load(imgs.get(3)).into(imHome4);
                            Glide.with(this).load(imgs.get(4)).into(imHome5);
                        }
                        if (imgs.size() >= 6) {
                            Glide.with(this).load(imgs.get(5)).into(imHome6);
                        }
                        if (imgs.size() >= 7) {
                            Glide.with(this).load(imgs.get(6)).into(imHome7);
                        }
                        if (imgs.size() >= 8) {
                            Glide.with(this).load(imgs.get(7)).into(imHome8);
                        }
                        if (imgs.size() >= 9) {
                            Glide.with(this).load(imgs.get(8)).into(imHome9);
                        }
                    }
                }
            }


            ivDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tvDiscuss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The count text and the heart both call zan, so either one toggles the like.
            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan();
                }
            });

            imZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zan();
                }
            });
            // Started after the header is drawn, so its name and VIP data replace what the result
            // set.
            getData(result);

        }
    }

    /**
     * Toggles the like through two endpoints: a liked post calls updaThumbQById and an unliked one
     * calls updaThumb, both with agreetype 0. No loading dialog is shown. The local flag and count
     * change only after the server reports success.
     */
    private void zan() {
        CircleOperateBean operateBean = new CircleOperateBean();
        operateBean.setUserid(HQSJApplication.userInfo.getId());
        operateBean.setAgreetype(0);
        operateBean.setDynamicid(nearDynam.getDynamicid());
        HttpRxObservable
                .getObservable(nearDynam.getIsAgree() == 1 ?
                        ApiUtils.getUserApi().updaThumbQById(new RequestDate<>(operateBean)) :
                        ApiUtils.getUserApi().updaThumb(new RequestDate<>(operateBean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A null error message falls back to a fixed toast text.
                        ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        try {
                            if (nearDynam.getIsAgree() == 1) {
                                //取消点赞
                                nearDynam.setIsAgree(0);
                                // The new count is derived from the displayed text. For example,
                                // "5" becomes "4" when unliking and "6" when liking. Text that
                                // does not parse is caught and logged, and the count stays as it
                                // was.
                                tvZan.setText("" + (Integer.parseInt(tvZan.getText().toString().trim()) - 1));
                            } else {
                                //点赞
                                nearDynam.setIsAgree(1);
                                tvZan.setText("" + (Integer.parseInt(tvZan.getText().toString().trim()) + 1));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // The icon is updated outside the try block, so it follows the flipped
                        // flag even when the count text failed to parse.
                        if (nearDynam.getIsAgree() == 1) {
                            imZan.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                                    R.mipmap.love_on));
                        } else {
                            imZan.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                                    R.mipmap.love_off));
                        }
                    }
                });

    }

    /**
     * Runs two requests in sequence. The first finds the author by the result's user id to get the
     * circleno. The second searches by that circleno with the viewer's id and token. The second
     * response sets the name, name colour, VIP badges and tag. A failure in the first step is
     * silent, and a failure in the second shows a not-found toast.
     */
    private void getData(final FindDynamicDetailedResult result) {
        RequestDate<GetUserInfoBean.DataBean> getUserInfoBeanRequestDate = new RequestDate<>();
        GetUserInfoBean.DataBean bean = new GetUserInfoBean.DataBean();
        bean.setId(result.getUserid());

        getUserInfoBeanRequestDate.setToken(UserInfos.getUserInfo().getJwt());
        getUserInfoBeanRequestDate.setData(bean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(getUserInfoBeanRequestDate))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {

                        Logger.e("获取到的用户数据为" + o.toString());
                        UserSearchInfoBean bean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                        if (bean != null) {
                            SearchUserBean searchUserBean = new SearchUserBean();
                            SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
                            dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
                            searchUserBean.setToken(UserInfos.getUserInfo().getJwt() + "");
                            // The search condition is the author's circleno as text, taken from
                            // the first response.
                            dataBean.setCondition(bean.getCircleno() + "");
                            searchUserBean.setData(dataBean);
                            HttpRxObservable.getObservable(ApiUtils.getUserApi()
                                    .searchUser(searchUserBean)).subscribe(new HttpRxObserver() {
                                @Override
                                protected void onStart(Disposable d) {

                                }

                                @Override
                                protected void onError(ApiException e) {
                                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                                }

                                @Override
                                protected void onSuccess(Object o) {
                                    UserSearchInfoBean bean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                                    tvName.setText(bean.getUsername() + "");
                                    // VIP is checked as the text "1". Any other value, including
                                    // null, counts as non-VIP and hides both badges.
                                    if (!("1".equals(bean.getIsVip() + ""))) {
                                        iv_year_vip.setVisibility(View.GONE);
                                        tv_vip.setVisibility(View.GONE);
                                        tvName.setTextColor(getResources().getColor(R.color.no_vip_color));

                                    } else {
                                        // Unlike refreshData, the badge type here comes from the
                                        // search response's opening value, not from nearDynam.
                                        if ((bean.getOpening() + "").equals("3")) {
//                                            年费
                                            iv_year_vip.setVisibility(View.VISIBLE);
                                            tv_vip.setVisibility(View.GONE);
                                        } else {
//                                            月费||新人优惠
                                            iv_year_vip.setVisibility(View.GONE);
                                            tv_vip.setVisibility(View.VISIBLE);

                                        }
                                        tvName.setTextColor(getResources().getColor(R.color.vip_color));
                                    }
                                    if (HQSJApplication.x) tagimg.setVisibility(bean.getAuthentication() == 1 ? View.VISIBLE : View.GONE);
                                }
                            });
                        } else {
                            ToastUtils.getInstance().showCenter("系统错误");
                        }
                    }
                });
    }

    /**
     * Opens the author's profile from the header avatar. It looks the author up by both the user
     * id and the username stored in nearDynam, then passes the found bean as JSON under "aaaa".
     * Errors are silent and no loading dialog is shown.
     */
    private void showUserByID() {
        RequestDate<GetUserInfoBean.DataBean> getUserInfoBeanRequestDate = new RequestDate<>();
        getUserInfoBeanRequestDate.setToken(UserInfos.getUserInfo().getJwt());
        GetUserInfoBean.DataBean bean = new GetUserInfoBean.DataBean();
        bean.setUsername(nearDynam.getUserName());
        bean.setId(nearDynam.getUserid());
        getUserInfoBeanRequestDate.setData(bean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getUserByIdAndUname(getUserInfoBeanRequestDate))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // Logs the raw response after passing it through WWTools.abJson.
                        Log.e("成功了", WWTools.abJson(o.toString()));
                        UserSearchInfoBean bean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                        // A response that does not parse into a user shows a not-found toast
                        // instead of opening MessageActivity.
                        if (bean != null) {
                            Intent intent = new Intent(DynamicDetailsActivity.this, MessageActivity.class);
                            intent.putExtra("aaaa", GsonUtils.beanToJson(bean));
                            startActivity(intent);
                        } else {
                            ToastUtils.getInstance().showCenter("未搜索到相关用户");
                        }
                    }
                });

    }

}
