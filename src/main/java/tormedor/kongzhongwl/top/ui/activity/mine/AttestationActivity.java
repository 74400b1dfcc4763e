/*
 * Collects a person's name, ID card number and two ID photos, and sends them for identity review.
 * Each photo is picked with Matisse. getToken then fetches an upload token, and uploadImage sends
 * the file to Qiniu storage, records the resulting URL in imagurl and sets first or second.
 * Request code 1001 fills slot 0 and the im_identity preview, and 1002 fills slot 1 and the
 * im_identity_3 preview. The submit button sends the yzMyMoney request only once both flags are
 * set and both text fields are non-blank; on success the screen closes after about a second.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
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
import tormedor.kongzhongwl.top.bean.MoneyRzBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GlideEngine;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 身份认证
 */
public class AttestationActivity extends BaseActivity {


    @BindView(R.id.navigation_bar)
    RelativeLayout navigationBar;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.card_id)
    EditText cardId;
    @BindView(R.id.im_identity)
    ImageView imIdentity;
    @BindView(R.id.rl_camera_1)
    RelativeLayout rlCamera1;
    @BindView(R.id.im_identity_3)
    ImageView imIdentity3;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.rl_dredge)
    RelativeLayout rlDredge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.name1)
    EditText name;

    /**
     * Created on the first upload and reused for every later upload on this screen.
     */
    private UploadManager uploadManager;

    /**
     * Set true once the slot-0 photo (request 1001) has uploaded. Nothing sets it back to false,
     * so a later failed re-upload keeps the earlier URL and flag.
     */
    private boolean first = false;
    /**
     * Same as first, but for the slot-1 photo from request 1002.
     */
    private boolean second = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attestation;
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(navigationBar).init();
    }

    @Override
    protected void initData() {
        // The two placeholders make indices 0 and 1 exist, because uploadImage replaces them with
        // set(), which would throw on an empty list. Submit stays blocked until both are replaced,
        // because it also needs first and second.
        imagurl.add("0");
        imagurl.add("0");
    }

    @OnClick({R.id.right, R.id.im_back, R.id.comment, R.id.rl_camera_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The view with id right has no field here. Its picker result comes back as request
            // 1002 and fills the second photo slot.
            case R.id.right:
                // Picks a single image from the gallery or the camera; camera shots are stored
                // through the app's FileProvider authority.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top.FileProvider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(1002);
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.im_back_1:
                startActivity(this, CameraActivity.class, null);
                break;
            // Opens the same picker, but request 1001 routes the result to the first photo slot.
            case R.id.rl_camera_1:
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top.FileProvider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(1001);
                break;
            case R.id.comment:
                // Example: a name of "  " trims to length 0 and blocks submit. So does a photo
                // slot still holding its "0" placeholder, which shows up as first or second being
                // false.
                if (name.getText().toString().trim().length() == 0 || cardId.getText().toString().trim().length() == 0 || !first || !second) {
                    ToastUtils.showToast("请完善信息");
                    break;
                }

                // Disabled so repeat taps cannot send duplicate requests; only onError turns it
                // back on.
                view.setEnabled(false);

                MoneyRzBean mRequestId = new MoneyRzBean();

                mRequestId.setToken(UserInfos.getUserInfo().getToken());

                MoneyRzBean.DataBean mDataBean = new MoneyRzBean.DataBean();

                // The name and card number are sent as typed, without trimming; trimming is
                // applied only in the check above.
                mDataBean.setName("" + name.getText().toString());

                mDataBean.setCardId("" + cardId.getText().toString());

                MoneyRzBean.DataBean.ImagesBean mImagesBean = new MoneyRzBean.DataBean.ImagesBean();

                // Image type "1" pairs with the slot-0 photo, and "2" below pairs with slot 1.
                mImagesBean.setImagetype("1");

                mImagesBean.setImagesurl(imagurl.get(0));

                mImagesBean.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));

                MoneyRzBean.DataBean.ImagesBean mImagesBean1 = new MoneyRzBean.DataBean.ImagesBean();

                mImagesBean1.setImagetype("2");

                mImagesBean1.setImagesurl(imagurl.get(1));

                mImagesBean1.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));

                List<MoneyRzBean.DataBean.ImagesBean> list = new ArrayList<>();

                list.add(mImagesBean);

                list.add(mImagesBean1);

                mDataBean.setImages(list);

                mRequestId.setData(mDataBean);

                // The request carries the stored user token, and each image entry carries the
                // stored user id, both read from UserInfos.
                HttpRxObservable.getObservable(ApiUtils.getMineApi().yzMyMoney(mRequestId)).subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        Log.e("上传失败", e.getMessage());
                        ToastUtils.getInstance().showCenter("" + e.getMessage());
                        // Re-enabled so the user can submit again after a failure.
                        view.setEnabled(true);
                    }

                    @Override
                    protected void onSuccess(Object o) throws IOException {
                        Log.e("上传成功", o.toString());
                        ToastUtils.getInstance().showCenter("上传成功,等待审核..");
                        // The 1001 ms delay leaves the success toast on screen before the activity
                        // finishes, and the button stays disabled in the meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1001);

                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Holds the two uploaded image URLs, index 0 for request 1001 and index 1 for request 1002;
     * initData seeds it with placeholders.
     */
    List<String> imagurl = new ArrayList<>();

    /**
     * A cancelled picker (result not RESULT_OK) or an empty selection leaves the slot untouched.
     * Otherwise the first chosen Uri starts an upload tagged with its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            List<Uri> result = Matisse.obtainResult(data);
            if (result.size() == 0) {
                return;
            }
            getToken(result.get(0), requestCode);
        }

        if (requestCode == 1002 && resultCode == RESULT_OK) {
            List<Uri> result = Matisse.obtainResult(data);
            if (result.size() == 0) {
                return;
            }
            getToken(result.get(0), requestCode);

        }
    }

    /**
     * Fetches a fresh upload token for each photo. On success the picked image is decoded into a
     * bitmap through the content resolver, turned into a file by WWTools.getFile, and passed to
     * uploadImage with the token and the request code; on error it only shows the server message.
     */
    public void getToken(final Uri path, final int code) {
        Log.e("aaaaaaa", "aaaaaaaaaaaa");
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQiNiuToken()).subscribe(new HttpRxObserver() {
            @Override
            protected void onSuccess(Object o) throws IOException {
                File file_first = WWTools.getFile(MediaStore.Images.Media.getBitmap(getContentResolver(), path));
                // The response object's string form is used directly as the upload token.
                uploadImage(file_first, o.toString(), code);
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
                hideLoadingDialog();
            }

            @Override
            protected void onStart(Disposable d) {
            }
        });
    }


    private void uploadImage(final File file, final String token, final int code) {

        if (uploadManager == null) {
            uploadManager = new UploadManager(ApiUtils.uploadConfig());
        }

        // Only the progress handler is set in these options, and it just logs each progress step
        // with the key.
        UploadOptions f = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.i(TAG, "a 七牛上传" + "progress:" + percent + "\n" + key);
                    }
                }, null);

        // A null key leaves the stored name to the server; the key it returns in res becomes the
        // path of the image URL.
        uploadManager.put(file, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // A screen closed before the upload ended takes no picture.
                        if (isDestroyed()) {
                            return;
                        }
                        if (info.isOK()) {
                            Log.e("qiniu", "Upload Success" + res);
                            // Any other code, which here can only be 1002, fills slot 1.
                            if (code == 1001) {

                                imagurl.set(0, "http://image.cdn.example/" + res.optString("key"));
                                first = true;
                                Glide.with(AttestationActivity.this).load("http://image.cdn.example/" + res.optString("key")).into(imIdentity);

                            } else {

                                imagurl.set(1, "http://image.cdn.example/" + res.optString("key"));
                                Glide.with(AttestationActivity.this).load("http://image.cdn.example/" + res.optString("key")).into(imIdentity3);
                                second = true;
                            }
                        } else {
                            // A failed upload only logs. The slot keeps its previous URL and flag,
                            // so submit stays blocked if this was the first try.
                            Log.e("上传失败", "" + info.error + res);
                        }
                    }
                }, f);
    }


}
