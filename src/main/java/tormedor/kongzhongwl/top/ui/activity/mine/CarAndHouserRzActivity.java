/*
 * Collects two certificate photos for house or vehicle verification and submits them. Each image
 * view opens the picker with its own request code; onActivityResult turns that code into a slot
 * index, getToken fetches an upload token and uploads the picked image, and the upload callback
 * stores the image URL in images and shows it. submit sends only once both slots hold a URL,
 * choosing the house or vehicle fields and endpoint by isHouse.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.qiniu.android.storage.UploadManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.bean.RenZhengBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.GlideEngine;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 房产 / 车辆认证: boolean extra "bundle" 为 true 是房产, false 是车辆. 两张证件照片传到七牛后提交审核.
 */
public class CarAndHouserRzActivity extends BaseActivity {
    /**
     * Read from the "bundle" extra with a default of true, so a missing extra opens house
     * verification.
     */
    private boolean isHouse;
    /** 两张照片上传后的地址, 下标 0 正面 (请求码 1001), 1 反面 (1002) */
    private final String[] images = new String[2];
    /**
     * Same order as images, so views[slot] previews images[slot].
     */
    private ImageView[] views;
    /**
     * Created on the first upload and reused for later ones.
     */
    private UploadManager uploadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_and_houser_rz;
    }

    @Override
    protected void initView() {
        isHouse = getIntent().getBooleanExtra("bundle", true);
        ((TextView) findViewById(R.id.title)).setText(isHouse ? "房产认证" : "车辆认证");
        views = new ImageView[]{findViewById(R.id.iv_image_a), findViewById(R.id.iv_image_b)};
        findViewById(R.id.back).setOnClickListener(v -> finish());
        views[0].setOnClickListener(v -> choose(1001));
        views[1].setOnClickListener(v -> choose(1002));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    /**
     * Opens the picker for one image, with camera capture through the app's FileProvider
     * authority; code returns as requestCode in onActivityResult and is the only thing telling the
     * two slots apart.
     */
    private void choose(int code) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top.FileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if ((requestCode == 1001 || requestCode == 1002) && resultCode == RESULT_OK) {
            if (Matisse.obtainResult(data).size() > 0) {
                // The slot is requestCode minus 1001, so 1001 gives 0 and 1002 gives 1; only the
                // first selected image is used.
                getToken(Matisse.obtainResult(data).get(0), requestCode - 1001);
            }
        }
    }

    /**
     * Every pick fetches a fresh token first; the loading dialog shown here stays up until the
     * token request fails or the upload callback runs.
     */
    private void getToken(Uri uri, int slot) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQiNiuToken()).subscribe(new HttpRxObserver() {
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
            protected void onSuccess(Object o) throws IOException {
                if (uploadManager == null) {
                    uploadManager = new UploadManager(ApiUtils.uploadConfig());
                }
                // The picked image is decoded to a bitmap, written to a file by WWTools.getFile
                // and uploaded with a null key and the token string; the callback runs later,
                // after this method has returned.
                uploadManager.put(WWTools.getFile(MediaStore.Images.Media.getBitmap(getContentResolver(), uri)), null, o.toString(),
                        (key, info, res) -> {
                            // A screen closed before the upload ended takes no picture.
                            if (isDestroyed()) {
                                return;
                            }
                            hideLoadingDialog();
                            // On success the key from the response is appended to the image host
                            // and stored in the slot, so a second pick for the same slot replaces
                            // the earlier URL; a failed upload leaves the slot unchanged.
                            if (info.isOK()) {
                                images[slot] = "http://images.example/" + res.optString("key");
                                Glide.with(CarAndHouserRzActivity.this).load(images[slot]).into(views[slot]);
                            } else {
                                Log.e("上传失败", info.error + res);
                                ToastUtils.getInstance().showCenter("图片上传失败");
                            }
                        }, null);
            }
        });
    }

    private void submit() {
        // Both slots are filled only after two successful uploads.
        if (images[0] == null || images[1] == null) {
            ToastUtils.getInstance().showCenter("请完善信息");
            return;
        }
        RenZhengBean bean = new RenZhengBean();
        bean.setUserid(UserInfos.getUserInfo().getId());
        // The two URLs go into either the house or the vehicle fields, never both.
        if (isHouse) {
            bean.setHouseImageA(images[0]);
            bean.setHouseImageB(images[1]);
        } else {
            bean.setVehicleImageA(images[0]);
            bean.setVehicleImageB(images[1]);
        }
        RequestDate<RenZhengBean> requestDate = new RequestDate<>(bean);
        HttpRxObservable.getObservable(isHouse ? ApiUtils.getUserApi().horesRz(requestDate) : ApiUtils.getUserApi().carRz(requestDate))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        // On failure the screen stays open with both URLs kept, so the user can
                        // submit again.
                        ToastUtils.getInstance().showCenter(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter("上传成功,等待审核..");
                        finish();
                    }
                });
    }
}
