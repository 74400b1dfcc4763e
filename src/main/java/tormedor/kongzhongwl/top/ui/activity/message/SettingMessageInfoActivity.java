/*
 * Shows the settings of one conversation, private or group, described by the ConversationBean JSON
 * passed under SETTING. initData fills the labels, copies the pin and do-not-disturb state from
 * the Rong IM client into the zhiding and miandarao switches and sends later switch changes back;
 * for groups it asks the server whether the current user owns the group. A new group image moves
 * through a chain: picker result in onActivityResult, upload token from getToken, Qiniu upload in
 * uploadImage, then upLoadImageNext and changGroup post the URL. Every step reads its type and
 * target id from the parsed bean.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.orhanobut.logger.Logger;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.bean.ChangeGroupBean;
import tormedor.kongzhongwl.top.bean.GroupBeanForSearch;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.CommomDialog;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GlideEngine;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * 群聊详情
 */
public class SettingMessageInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.miandarao)
    Switch miandarao;
    public static final String SETTING = "type";
    @BindView(R.id.zhiding)
    Switch zhiding;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image1)
    TextView image1;
    /**
     * Parsed in initData from the SETTING extra; each later step takes the conversation type and
     * target id from it.
     */
    private ConversationActivity.ConversationBean bean;
    @BindView(R.id.qun_sb)
    TextView QunSb;

    @BindView(R.id.qun)
    LinearLayout qun;
    @BindView(R.id.aaaa)
    LinearLayout aaaa;
    @BindView(R.id.navigation_bar)
    ConstraintLayout navigationBar;

    public static final String SETTING1 = "1212";
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_message_info;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String stringExtra = getIntent().getStringExtra(SETTING);
        bean = GsonUtils.jsonToEntity(stringExtra, ConversationActivity.ConversationBean.class);
        // The title and the image1 label depend only on whether the type is PRIVATE; every other
        // type gets the group wording.
        title.setText(bean.getmConversationType() == Conversation.ConversationType.PRIVATE ? "用户信息" : "群组信息");
        // A private chat hides the group rows qun and qun_sb.
        if (bean.getmConversationType() == Conversation.ConversationType.PRIVATE) {
            qun.setVisibility(View.GONE);
            QunSb.setVisibility(View.GONE);
        }
        image1.setText(bean.getmConversationType() == Conversation.ConversationType.PRIVATE ? "单聊" : "群组");
        // A null result, when the client has no such conversation, leaves the pin switch off like
        // an unpinned one.
        Conversation conversation = RongIMClient.getInstance().getConversation(bean.getmConversationType(), bean.getmTargetId());
        if (conversation != null) {
            if (conversation.isTop()) {
                zhiding.setChecked(true);
            } else {
                zhiding.setChecked(false);
            }
        } else {
            zhiding.setChecked(false);
        }
        // The status arrives through a callback; on error the switch keeps whatever state it had.
        RongIMClient.getInstance().getConversationNotificationStatus(bean.getmConversationType(), bean.getmTargetId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    miandarao.setChecked(true);
                } else {
                    miandarao.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // The listener is attached only after the pin switch was set from the stored state, so
        // that initial setChecked sends nothing back to the client.
        zhiding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    RongIM.getInstance().setConversationToTop(bean.getmConversationType(), bean.getmTargetId(), true);
                } else {
                    RongIM.getInstance().setConversationToTop(bean.getmConversationType(), bean.getmTargetId(), false);
                }
            }
        });
        miandarao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // A null callback means the outcome of the change is not reported.
                    RongIM.getInstance().setConversationNotificationStatus(bean.getmConversationType(), bean.getmTargetId(), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, null);
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(bean.getmConversationType(), bean.getmTargetId(), Conversation.ConversationNotificationStatus.NOTIFY, null);
                }
            }
        });
        // Private chats get a disabled image; for groups getGroupInfo decides, and other types
        // leave the image as the layout set it, with no server query.
        if (bean.getmConversationType() == Conversation.ConversationType.PRIVATE) {
            image.setEnabled(false);
        }
        if (bean.getmConversationType() == Conversation.ConversationType.GROUP) {
            getGroupInfo();
        }
        // The aaaa row is hidden for every conversation type.
        aaaa.setVisibility(View.GONE);
    }

    /**
     * Searches the group whose number equals the target id on behalf of the current user, then
     * from the first result sets qun and the image's enabled state and loads the group picture.
     * Errors are ignored, leaving the state initData set.
     */
    private void getGroupInfo() {
        GroupBeanForSearch searchGroup = new GroupBeanForSearch();
        GroupBeanForSearch.DataBean dataBean = new GroupBeanForSearch.DataBean();
        dataBean.setGroupNumber(this.bean.getmTargetId());
        dataBean.setUserid(UserInfos.getUserInfo().getId());
        searchGroup.setData(dataBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().searchGroup(searchGroup))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {

                    }

                    @Override
                    protected void onSuccess(Object t) {
                        List<GroupInfoBean> dataBeans = GsonUtils.jsonToList(t.toString(), GroupInfoBean.class);
                        // An empty list leaves qun and the image as initData set them.
                        if (dataBeans.size() == 0) return;
                        // The owner check compares the current id as a string with the group's
                        // userid: id 42 matches only the userid "42".
                        if ((UserInfos.getUserInfo().getId() + "").equals(dataBeans.get(0).getUserid())) {
                            qun.setVisibility(View.VISIBLE);
                            image.setEnabled(true);
                        } else {
                            qun.setVisibility(View.GONE);
                            image.setEnabled(false);
                        }
                        String url = (dataBeans.get(0).getGroupimage() + "").contains("http") ? (dataBeans.get(0).getGroupimage() + "") : "http://image.example/" + dataBeans.get(0).getGroupimage();
                        Glide.with(SettingMessageInfoActivity.this).load(url).into(image);

                    }

                });


    }

    @OnClick({R.id.back, R.id.clear, R.id.qun, R.id.qun_sb, R.id.image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                // Clearing waits for confirmation in a CommomDialog; the dialog is dismissed
                // whether the user confirms or cancels.
                CommomDialog dialog1 = new CommomDialog(this, R.style.ActionSheetDialogStyle, "您好,确定要删除这宝贵的聊天记录吗");
                dialog1.setTitle("您好");
                dialog1.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {

                            // The remote history is cleaned with a timestamp of 0, and only this
                            // request reports success or failure by toast.
                            RongIMClient.getInstance().cleanRemoteHistoryMessages(bean.getmConversationType(), bean.getmTargetId(), 0, new RongIMClient.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.getInstance().showCenter("聊天记录清理成功");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ToastUtils.getInstance().showCenter("聊天记录清理失败,请联系管理员");
                                }
                            });
                            // Local messages are cleared right after the remote request is issued,
                            // without waiting for its result and with no callback.
                            RongIM.getInstance().clearMessages(bean.getmConversationType(), bean.getmTargetId(), null);
                        }
                        dialog.dismiss();
                    }
                });
                dialog1.show();
                break;

            case R.id.image:
                // Private chats, and groups whose image the owner check left disabled, cannot open
                // the picker.
                if (bean.getmConversationType() == Conversation.ConversationType.PRIVATE) {
                    return;
                }
                if (bean.getmConversationType() == Conversation.ConversationType.GROUP && !image.isEnabled()) {
                    return;
                }

                // Opens the picker for one image, with camera capture saved through the app's
                // FileProvider authority; the result returns to onActivityResult under
                // REQUEST_CODE_CHOOSE_PHOTO.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top" + ".FileProvider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO);
                break;
            case R.id.qun_sb:
                // The member screen gets the same bean, re-encoded as JSON under the key type.
                Intent intent = new Intent(this, GroupPeopleActivity.class);
                intent.putExtra("type", GsonUtils.beanToJson(bean));
                startActivity(intent);
                break;
        }
    }

    private static final int REQUEST_CODE_CHOOSE_PHOTO = 101;

    /**
     * Only a RESULT_OK result for the photo request with at least one Uri goes on, and only the
     * first Uri is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            if (resultCode == RESULT_OK) {
                List<Uri> selected = Matisse.obtainResult(data);
                if (selected.size() == 0) return;
                getToken(selected.get(0));

            }
        }
    }

    /**
     * Asks the server for a Qiniu upload token; on success the response's string form is the
     * token, the picked image is decoded into a bitmap, turned into a file by WWTools, and both go
     * to uploadImage.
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
                        // On failure the server message is shown and the loading dialog hidden.
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object t) throws IOException {
                        Logger.e("3333333333-->1111");
                        File files = WWTools.getFile(MediaStore.Images.Media.getBitmap(getContentResolver(), uri));
                        uploadImage(files, t.toString());
                    }
                });

    }

    /**
     * Uploads the file with no key of its own, so the completion handler reads the stored key from
     * the response; progress is only logged.
     */
    private void uploadImage(File file, String token) {
        if (uploadManager == null) uploadManager = new UploadManager(ApiUtils.uploadConfig());
        UploadOptions opt = new UploadOptions(null, null, false, new UpProgressHandler() {
            public void progress(String key, double percent) {
                Log.i(TAG, "a 七牛上传progress:" + percent + "\n" + key);
            }
        }, null);
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // A failed upload ends here with a message to the user.
                if (info.isOK()) {
                    upLoadImageNext("http://image.example/" + response.optString("key"));
                } else {
                    ToastUtils.getInstance().showCenter("上传失败");
                }
            }
        }, opt);
    }

    /**
     * Here the local bean is the request; this.bean still refers to the conversation, whose target
     * id is sent as the group id gid.
     */
    private void upLoadImageNext(String imageUrl) {
        ChangeGroupBean bean = new ChangeGroupBean();
        bean.setGroupimage(imageUrl);
        bean.setUserid(UserInfos.getUserInfo().getId());
        bean.setGid(this.bean.getmTargetId());
        changGroup(bean);
    }

    /**
     * Server errors and success are both reported with a toast.
     */
    private void changGroup(ChangeGroupBean changGroupBean) {
        // The change request is wrapped in a RequestDate before it goes to the mine API.
        RequestDate<ChangeGroupBean> beanRequestDate = new RequestDate<>(changGroupBean);
        HttpRxObservable.getObservable(ApiUtils.getMineApi().changGroup(beanRequestDate))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object t) throws IOException {
                        ToastUtils.getInstance().showCenter("修改成功");
                    }
                });
    }
}
