/*
 * Shows the signed-in user's profile screen: name, VIP-dependent name colour, a certification
 * badge and avatar come from the cached UserInfos, and four relationship counts come from the
 * server. initData runs showUserInfo and then getFriendNum, and EventBus events of type 8888 and
 * 9999 re-run each of them later. One ButterKnife click handler routes the bound views: some open
 * an activity at once with an int extra, others first make a request and pass the parsed reply on
 * as JSON. Requests go through HttpRxObservable with an HttpRxObserver; its onStart, onSuccess and
 * onError hooks show and hide the loading dialog and re-enable the tapped view. getToken and
 * uploadImage turn a content Uri into a file and send it with a lazily built UploadManager.
 */
package tormedor.kongzhongwl.top.ui.fragment.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.caltania.library.base.BaseFragment;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.PreferencesUtils;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zhihu.matisse.Matisse;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.GETFriendBean;
import tormedor.kongzhongwl.top.bean.LHBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserFriendqBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.ui.activity.message.ConversationActivity;
import tormedor.kongzhongwl.top.ui.activity.message.GxActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.CameraActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.GroupWelfareActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.IndentActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.MemberSVIPActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.MoneyActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.MyDtActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.MyPupilActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.SettingActivity;
import tormedor.kongzhongwl.top.ui.activity.mine.VipServerActivity;
import tormedor.kongzhongwl.top.ui.activity.user.LoginActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.im_head_5)
    RoundedImageView imHead5;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.im_1)
    ImageView im1;
    @BindView(R.id.im_2)
    ImageView im2;
    @BindView(R.id.im_3)
    ImageView im3;
    @BindView(R.id.im_4)
    ImageView im4;
    /**
     * showUserInfo puts a fixed prompt in this view, not a number, whatever its id suggests.
     */
    @BindView(R.id.circle_num)
    TextView circle_num;
    /**
     * Visible only when HQSJApplication.x is true and the user's authentication value is non-zero.
     * Every other case sets it to GONE, which also frees its layout space.
     */
    @BindView(R.id.iv_rz)
    ImageView iv_rz;
    /**
     * This view and the three after it get the friend, follow, group and fan counts written by
     * getFriendNum.
     */
    @BindView(R.id.friedn_num)
    TextView friedn_num;
    @BindView(R.id.atten_num)
    TextView atten_num;
    @BindView(R.id.group_num)
    TextView group_num;
    @BindView(R.id.funs_num)
    TextView funs_num;
    @BindView(R.id.my_activity)
    TextView myActivity;

    public MineFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Both calls read the cached user from UserInfos. showUserInfo goes first, so the header is
     * filled before the count request is even sent.
     */
    @Override
    protected void initData() {
        showUserInfo();
        getFriendNum();
    }

    /**
     * Sends a GETFriendBean that holds only the current user id, wrapped in RequestDate, and
     * writes the four counts from the reply. It runs again whenever an event of type 9999 arrives.
     */
    private void getFriendNum() {
        GETFriendBean getFriendBean = new GETFriendBean();
        getFriendBean.setUserid(UserInfos.getUserInfo().getId());
        HttpRxObservable.getObservable(ApiUtils.getMineApi().getFriednnum(new RequestDate<GETFriendBean>(getFriendBean)))
                .subscribe(new HttpRxObserver() {
                    // No loading dialog here, so the counts refresh quietly in the background. A
                    // failure shows only a toast.
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Prefixing with "" makes a null message print as the text "null" instead
                        // of passing null to the toast.
                        ToastUtils.getInstance().showCenter("" + e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {
                        // The success payload is turned back into a string and parsed with
                        // GsonUtils, so o.toString() has to yield the JSON body. The "" + prefix
                        // on each count turns a number such as 12 into "12".
                        UserFriendqBean userFriendqBean = GsonUtils.jsonToEntity(o.toString(), UserFriendqBean.class);
                        friedn_num.setText("" + userFriendqBean.getFriendNum());
                        atten_num.setText("" + userFriendqBean.getGzNum());
                        group_num.setText("" + userFriendqBean.getQzNum());
                        funs_num.setText("" + userFriendqBean.getFansNum());
                    }
                });

    }

    // 显示用户相信信息
    private void showUserInfo() {
        // TextUtils.isEmpty treats a missing preference (null) and an empty string the same way,
        // and both send the user to login.
        String token = PreferencesUtils.getStringValues(getActivity(), "token");
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            // Finishing the host activity means Back from LoginActivity does not return to a
            // profile screen that has no session.
            getActivity().finish();
        } else {
            tvHead.setText(UserInfos.getUserInfo().getUsername());
            // An isVip of 0 gives no_vip_color, and any other value gives vip_color. A value of 2
            // would therefore colour the name as VIP, even though the vip_server case accepts only
            // exactly 1.
            tvHead.setTextColor(getResources().getColor(UserInfos.getUserInfo().getIsVip() == 0 ? R.color.no_vip_color : R.color.vip_color));
            circle_num.setText("查看或编辑个人资料");
            if (HQSJApplication.x) {
                iv_rz.setVisibility(UserInfos.getUserInfo().getAuthentication() != 0 ? View.VISIBLE : View.GONE);
            } else {
                iv_rz.setVisibility(View.GONE);
            }

            Glide.with(this).load(UserInfos.getUserInfo().getHeadImagUrl() == null ? "" : (UserInfos.getUserInfo().getHeadImagUrl().contains("http://") || UserInfos.getUserInfo().getHeadImagUrl().contains("https://")) ? UserInfos.getUserInfo().getHeadImagUrl() : "http://social-app.example/"
                    + UserInfos.getUserInfo().getHeadImagUrl()).apply(new RequestOptions().transform(new RoundedCorners(20))).into(imHead5);
        }
    }

    // 设置点击事件
    @OnClick({R.id.vip_server, R.id.ll_member, R.id.ll_look, R.id.ll_sb,
            R.id.ll_group_ware, R.id.ll_background, R.id.ll_money,
            R.id.ll_mypuil, R.id.ll_who_look_me, R.id.ll_my_dt, R.id.ll_setting, R.id.rl_indent, R.id.difuyue, R.id.wocanyu, R.id.wofabu, R.id.hezuokaifa, R.id.im_head_5
            ,R.id.to_attent,R.id.to_funs,R.id.to_group,R.id.to_friend,R.id.money_ren_zheng,R.id.linghun_goutong})
    public void onViewClicked(View view) {
        // Cases that open a screen directly start it at once. Cases that need server data disable
        // the tapped view first, which blocks repeat taps until the callback re-enables it.
        switch (view.getId()) {
            // Asks the lhgt endpoint for the service account ids and an image URL. It stores
            // display names in the RongIM user cache for the soul and cooperative ids, then opens
            // a private conversation with the soul id. ConversationActivity receives the
            // conversation as Gson JSON under the "message" extra.
            case R.id.linghun_goutong:
                view.setEnabled(false);
                HttpRxObservable.getObservable(ApiUtils.getMineApi().lhgt(new RequestDate<>()))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onStart(Disposable d) {
                                showLoadingDialog();
                            }

                            @Override
                            protected void onSuccess(Object o) throws IOException {
                                // The view is re-enabled and the dialog hidden before parsing, so
                                // both still happen if the parsing below throws.
                                view.setEnabled(true);
                                hideLoadingDialog();
                                LHBean lhBean = GsonUtils.jsonToEntity(o.toString(), LHBean.class);
                                // Appending "" turns the numeric ids into the string target ids
                                // RongIM expects. Uri.parse("" + url) turns a null image URL into
                                // the text "null" rather than passing null, and every cached entry
                                // shares that one image.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getSoul() + "", "心理咨询", Uri.parse("" + lhBean.getImageUrl())));
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getCooperative() + "", "合作开发", Uri.parse("" + lhBean.getImageUrl())));
                                ConversationActivity.ConversationBean bean = new ConversationActivity.ConversationBean();
                                bean.setmConversationType(Conversation.ConversationType.PRIVATE);
                                bean.setmTargetId(lhBean.getSoul() + "");
                                Intent intent = new Intent(getActivity(), ConversationActivity.class);
                                intent.putExtra("message", new Gson().toJson(bean));
                                startActivity(intent);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.setEnabled(true);
                                hideLoadingDialog();
                                ToastUtils.getInstance().showCenter(e.getMessage());
                            }
                        });
                break;
            // Calls the same lhgt endpoint but caches three entries, adding the privacy-policy id,
            // and opens the conversation with the cooperative id instead. The soul id gets a
            // different display name here than in the case above, so whichever case ran last
            // decides the cached name.
            case R.id.hezuokaifa:
                view.setEnabled(false);
                HttpRxObservable.getObservable(ApiUtils.getMineApi().lhgt(new RequestDate<>()))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onStart(Disposable d) {
                                showLoadingDialog();
                            }

                            @Override
                            protected void onSuccess(Object o) throws IOException {
                                view.setEnabled(true);
                                hideLoadingDialog();
                                LHBean lhBean = GsonUtils.jsonToEntity(o.toString(), LHBean.class);
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getSoul() + "", "灵魂沟通", Uri.parse("" + lhBean.getImageUrl())));
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getCooperative() + "", "合作开发", Uri.parse("" + lhBean.getImageUrl())));
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(lhBean.getPrivacyPolicy() + "", "人工客服", Uri.parse("" + lhBean.getImageUrl())));
                                ConversationActivity.ConversationBean bean = new ConversationActivity.ConversationBean();
                                bean.setmConversationType(Conversation.ConversationType.PRIVATE);
                                bean.setmTargetId(lhBean.getCooperative() + "");
                                Intent intent = new Intent(getActivity(), ConversationActivity.class);
                                intent.putExtra("message", new Gson().toJson(bean));
                                startActivity(intent);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                view.setEnabled(true);
                                hideLoadingDialog();
                                ToastUtils.getInstance().showCenter(e.getMessage());
                            }
                        });
                break;
            // The four GxActivity cases differ only in the int "message" extra: to_attent 0,
            // to_funs 1, to_group 2, to_friend 3. GxActivity reads that value to pick its list.
            case R.id.to_attent:
                Intent att = new Intent(getActivity(), GxActivity.class);
                att.putExtra("message", 0);
                startActivity(att);
                break;
            case R.id.to_funs:
                Intent itf = new Intent(getActivity(), GxActivity.class);
                itf.putExtra("message", 1);
                startActivity(itf);
                break;
            case R.id.to_group:
                Intent itg = new Intent(getActivity(), GxActivity.class);
                itg.putExtra("message", 2);
                startActivity(itg);
                break;
            case R.id.to_friend:
                Intent itfriend = new Intent(getActivity(), GxActivity.class);
                itfriend.putExtra("message", 3);
                startActivity(itfriend);
                break;
            case R.id.ll_who_look_me:
                ToastUtils.getInstance().showCenter("敬请期待~");
                break;
            // This case falls through, so ll_background and ll_member both open
            // MemberSVIPActivity.
            case R.id.ll_background:
            case R.id.ll_member:
                startActivity(getActivity(), MemberSVIPActivity.class, null);
                break;
            case R.id.ll_mypuil:
                startActivity(MyPupilActivity.class, null);
                break;
            case R.id.ll_group_ware:
                startActivity(GroupWelfareActivity.class, null);
                break;
            case R.id.ll_setting:
                startActivity(getActivity(), SettingActivity.class, null);
                break;
            case R.id.ll_money:
                startActivity(getActivity(), MoneyActivity.class, null);
                break;
            case R.id.vip_server:
                // Requires isVip to be exactly 1, which is stricter than money_ren_zheng below.
                // That case lets in any non-zero value.
                if (UserInfos.getUserInfo().getIsVip() == 1) {
                    startActivity(getActivity(), VipServerActivity.class, null);
                } else {
                    ToastUtils.getInstance().showCenter("您还不是会员,请充值会员");
                }
                break;
            // Searches for the current user by their own circle number and sends the JWT as the
            // token. The parsed UserSearchInfoBean goes to MyDtActivity as JSON under the "aaaa"
            // extra.
            case R.id.ll_my_dt:
                view.setEnabled(false);
                SearchUserBean searchUserBean = new SearchUserBean();
                SearchUserBean.DataBean dataBean = new SearchUserBean.DataBean();
                dataBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
                // The + "" turns a null JWT or circle number into the text "null" rather than
                // leaving the field null.
                searchUserBean.setToken(UserInfos.getUserInfo().getJwt() + "");
                dataBean.setCondition(UserInfos.getUserInfo().getCircleno() + "");
                searchUserBean.setData(dataBean);
                HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(searchUserBean))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onStart(Disposable d) {
                                showLoadingDialog();
                            }

                            @Override
                            protected void onSuccess(Object o) {

                                UserSearchInfoBean userSearchInfoBean = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                                // GsonUtils returning null takes the "no matching user" branch.
                                // Both branches then re-enable the view and hide the dialog.
                                if (userSearchInfoBean != null) {
                                    Intent messageActivity = new Intent(getActivity(), MyDtActivity.class);
                                    messageActivity.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean));
                                    startActivity(messageActivity);
                                } else {
                                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                                }
                                view.setEnabled(true);
                                hideLoadingDialog();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.getInstance().showCenter("" + e.getMsg());
                                view.setEnabled(true);
                                hideLoadingDialog();
                            }
                        });
                break;
            // The avatar, ll_look and ll_sb share this case. It runs the same self-search as
            // ll_my_dt but hands the result to MessageActivity instead of MyDtActivity.
            case R.id.im_head_5:
            case R.id.ll_look:
            case R.id.ll_sb:
                view.setEnabled(false);
                SearchUserBean searchUserBean1 = new SearchUserBean();
                SearchUserBean.DataBean dataBean1 = new SearchUserBean.DataBean();
                dataBean1.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
                searchUserBean1.setToken(UserInfos.getUserInfo().getJwt() + "");
                dataBean1.setCondition(UserInfos.getUserInfo().getCircleno() + "");
                searchUserBean1.setData(dataBean1);
                HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(searchUserBean1))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onStart(Disposable d) {
                                showLoadingDialog();
                            }

                            @Override
                            protected void onSuccess(Object o) {

                                UserSearchInfoBean userSearchInfoBean1 = GsonUtils.jsonToEntity(o.toString(), UserSearchInfoBean.class);
                                if (userSearchInfoBean1 != null) {
                                    Intent messageActivity = new Intent(getActivity(), MessageActivity.class);
                                    messageActivity.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBean1));
                                    startActivity(messageActivity);
                                } else {
                                    ToastUtils.getInstance().showCenter("未搜索到相关用户");
                                }
                                view.setEnabled(true);
                                hideLoadingDialog();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.getInstance().showCenter("" + e.getMsg());
                                view.setEnabled(true);
                                hideLoadingDialog();
                            }
                        });
                break;
            // The four IndentActivity cases pass the int extra under the same key: rl_indent 0,
            // difuyue 1, wofabu 2, wocanyu 3. That value selects which list the activity shows.
            case R.id.rl_indent:
                Intent wd = new Intent(getContext(), IndentActivity.class);
                wd.putExtra("1313132132", 0);
                startActivity(wd);
                break;
            case R.id.difuyue:
                Intent ldfy = new Intent(getContext(), IndentActivity.class);
                ldfy.putExtra("1313132132", 1);
                startActivity(ldfy);
                break;
            case R.id.wofabu:
                Intent ld1 = new Intent(getContext(), IndentActivity.class);
                ld1.putExtra("1313132132", 2);
                startActivity(ld1);
                break;
            case R.id.wocanyu:
                Intent ld2 = new Intent(getContext(), IndentActivity.class);
                ld2.putExtra("1313132132", 3);
                startActivity(ld2);
                break;
            case R.id.money_ren_zheng:
                // Only isVip == 0 is refused, and the return skips the break along with the
                // launch. With isVip = 2, CameraActivity opens here, while vip_server would show
                // its recharge toast.
                if (UserInfos.getUserInfo().getIsVip()==0) {
                    ToastUtils.showToast("会员才可以进行资产认证");
                    return;
                }
                startActivity(getActivity(),CameraActivity.class,null);
                break;
            default:
                ToastUtils.showToast("努力研发中~");
                break;
        }
    }


    /**
     * Handles request code 10002 when the result is RESULT_OK (-1). Matisse.obtainResult pulls the
     * chosen Uris out of the intent, and Glide loads the first one straight into the avatar view.
     * No upload happens on this path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && resultCode == -1) {
            List<Uri> listPath = Matisse.obtainResult(data);
            Glide.with(this).load(listPath.get(0)).into(imHead5);
            if (listPath.size() == 0) {
                return;
            }
        }
    }

    /**
     * Requests an upload token, and the success payload's string form is used as that token.
     * Inside onSuccess the Uri is decoded into a Bitmap through the ContentResolver, written to a
     * File by WWTools.getFile, and passed to uploadImage. getBitmap may throw IOException, which
     * is why onSuccess declares throws IOException.
     */
    public void getToken(Uri uri) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQiNiuToken())
                .subscribe(new HttpRxObserver() {

                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {
                        Logger.e("3333333333-->1111" + o);
                        Bitmap bitmap = null;
                        bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        File file = WWTools.getFile(bitmap);
                        uploadImage(file, o.toString());
                    }
                });
    }

    // EventBus响应函数 主UI线程执行
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity event) {
        // super runs first so BaseFragment's own event handling still happens. Here type 8888
        // redraws the profile header, 9999 reloads the counts, and every other type is ignored.
        super.onMainEvent(event);
        switch (event.getType()) {
            case 8888:
                showUserInfo();
                break;
        }
        if (event.getType()== 9999){
            Logger.e("来了老弟!");
            getFriendNum();
        }
    }

    /**
     * Created on the first upload from ApiUtils.uploadConfig() and reused by every later upload
     * made by this fragment.
     */
    private UploadManager uploadManager;

    private void uploadImage(File path, String token) {
        if (uploadManager == null) {
            uploadManager = new UploadManager(ApiUtils.uploadConfig());
        }
        // Of the option arguments, only the progress handler is supplied. It logs the progress
        // value v together with the key s.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {
                Log.i("ConversationFragment", "a 七牛上传progress:" + v + "\n" + s);
            }
        }, null);

        // A null key is passed for the stored object, and the token from getToken authorises the
        // put. When responseInfo.isOK() is true, the key from the JSON reply is added to the image
        // host base to make the public URL passed to upLoadImageNext. For example, key "k1"
        // becomes base + "k1".
        uploadManager.put(path, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                if (responseInfo.isOK()) {
                    String url = "http://image.social-app.example/" + jsonObject.optString("key");
                    upLoadImageNext(url);
                }
            }
        }, uploadOptions);
    }

    private void upLoadImageNext(String url) {


    }
}
