/*
 * Lets the user compose a circle post from text, up to nine pictures, a required location and
 * optional tags, then submits it through the release API. Picked pictures are uploaded one after
 * another to Qiniu storage before they appear in the grid. getToken fetches one upload token, and
 * uploadImage walks the Uri list by imageIndex, appending each resulting URL to mPicList, which
 * the grid adapter displays. The location and tags come back from ChooseLocationActivity and
 * UserTagActivity through onActivityResult and are kept in poiItem and tagList. Pressing tvRight
 * reads the text, checks the inputs and calls publishDi or publishDo, which build the same
 * PublishCircleBean from these fields.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.AppUtils;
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
import tormedor.kongzhongwl.top.app.HQSJApplication;
import tormedor.kongzhongwl.top.bean.PublishCircleBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserTag;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.ChooseLocationActivity;
import tormedor.kongzhongwl.top.ui.adapter.GridViewAdapter;
import tormedor.kongzhongwl.top.utils.GlideEngine;
import tormedor.kongzhongwl.top.utils.ImageUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PublishCircleActivity extends BaseActivity {
    @Override
    protected void initView() {
        initGridView();
    }
    @BindView(R.id.choose_location_rl)
    RelativeLayout choose_location_rl;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.add_image)
    ImageView add_image;
    @BindView(R.id.circle_content)
    EditText circle_content;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * One handler serves all four bound views; the two row views open pickers whose results come
     * back to onActivityResult under their own request codes.
     */
    @OnClick({R.id.back, R.id.tvRight,R.id.choose_location_rl,R.id.choose_tag_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_location_rl:
                Intent intent1 = new Intent(this,ChooseLocationActivity.class);
                intent1.putExtra(ChooseLocationActivity.CHOOESTYPE,ChooseLocationActivity.CHOOSELOCATIONACTIVITYTYPEPUBLISH);
                startActivityForResult(intent1,REQUEST_CODE_CHOOSE_LOCATION);
                break;
            case R.id.choose_tag_rl:
                startActivityForResult(new Intent(this,UserTagActivity.class),REQUEST_CODE_CHOOSE_TAG);
                break;
            case R.id.tvRight:
                // Stored in a field because publishDi and publishDo read it instead of taking a
                // parameter.
                content = circle_content.getText().toString().trim();
                // A post cannot be sent until a location has been chosen.
                if (poiItem==null){
                    ToastUtils.getInstance().showCenter("请选择发布位置~~");
                    return;
                }

                // Either text or at least one uploaded picture is enough; the post is rejected
                // only when both are empty.
                if (TextUtils.isEmpty(content)&&mPicList.size()==0){
                    ToastUtils.getInstance().showCenter("请填写内容或者添加图片~~");
                    return;
                }
                // The loading dialog is hidden again by the success and error callbacks of the
                // release request.
                showLoadingDialog();
                // With no pictures publishDi runs, otherwise publishDo; they differ only in how
                // they fill latitude and longitude when poiItem is null.
                if (mPicList.size()==0){
                    publishDi();
                }else {
                    publishDo();
                }

                break;
        }
    }

    private GridViewAdapter mGridViewAddImgAdapter;//照片墙adapter
    /**
     * URLs of pictures already uploaded to storage, in display order; the grid shows them and the
     * publish methods copy them into the bean.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Receives each uploaded URL alongside mPicList.
     */
    private ArrayList<String> mserverList = new ArrayList<>();
    private static final int ACTIVITY_CODE = 1001;
    /**
     * Request codes that tell the picker, location and tag results apart in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 10000;
    private static final int REQUEST_CODE_CHOOSE_LOCATION = 10001;
    private static final int REQUEST_CODE_CHOOSE_TAG = 10002;


    /**
     * The adapter is built over mPicList, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                viewPluImg(position);
            }
        });
        add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nine is the cap on pictures; the picker is also limited to the remaining free
                // slots.
                if (mPicList.size() == 9) {
                    ToastUtils.getInstance().showCenter("最多添加9张图片");
                } else {
                    requestPermission();
                }
            }

        });
    }

    /**
     * 查看大图
     */
    private void viewPluImg(int position) {
        // A position at or past the list size opens the picker for the remaining slots, for
        // example with 6 pictures it allows up to 3 more; an existing picture opens the viewer.
        if (position >= mPicList.size()) {
            selectPic(9 - mPicList.size());
        } else {
            Intent intent = new Intent(this, PlusImageActivity.class);
            intent.putStringArrayListExtra("img_list", mPicList);
            intent.putExtra("position", position);
            // Request code 10 pairs with result code 11, on which onActivityResult replaces
            // mPicList with the list returned by the viewer.
            startActivityForResult(intent, 10);
        }
    }

    /**
     * 一次取多张图片
     */
    private void selectPic(int count) {
        // count is the number of free slots; the picker also allows camera capture, saving shots
        // through the given FileProvider authority, and returns its Uris under
        // REQUEST_CODE_CHOOSE_PHOTO.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(count)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top.FileProvider"))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * Notifies the grid once per Uri; the URLs themselves were already appended to mPicList by
     * uploadImage.
     */
    private void refreshAdapter(List<Uri> list) {
        for (Uri u : list) {
            ImageUtils.getRealFilePath(this, u);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Index into the current Uri batch of the picture being uploaded; every end path of an upload
     * run sets it back to 0, so the next batch starts at its first Uri.
     */
    private int imageIndex = 0;

    /**
     * Only the camera permission is checked before the picker opens.
     */
    private String[] permissions = {Manifest.permission.CAMERA};

    private static final int PERMISSION_CODE = 10011;

    /**
     * API >= 23 动态权限适配
     */
    private void requestPermission() {
        // Below Android 6.0 permissions are granted at install time, so the picker opens at once.
        if (AppUtils.getBuildLevel() >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    // On the first missing permission the whole array is requested and the method
                    // returns; the picker then opens from onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, permissions, PERMISSION_CODE);
                    return;
                }
            }
            selectPic(9 - mPicList.size());
        } else {
            // Pre-Marshmallow
            selectPic(9 - mPicList.size());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            // An empty grantResults array leaves this true, so the picker opens in that case too.
            boolean allPermissionGranted = true;
            for (int b : grantResults) {
                if (b != PackageManager.PERMISSION_GRANTED) allPermissionGranted = false;
            }
            if (allPermissionGranted) {
                selectPic(9 - mPicList.size());
            } else {
                // When any permission is refused, a non-cancelable dialog offers either to leave
                // this screen or to open the app's system settings page.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.hint))
                        .setMessage(Html.fromHtml(getString(R.string.permission_setting)))
                        .setCancelable(false)
                        .setNegativeButton(Html.fromHtml(getString(R.string.cancel_blue)), (dialog, id) -> {
                finish();
            })
                    .setPositiveButton(Html.fromHtml(getString(R.string.setting_blue)), (dialog, id) -> {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                // Returning from the settings screen does not reopen the picker; the user has to
                // tap the add button again.
                startActivityForResult(intent, ACTIVITY_CODE);
            })
                    .show();
            }
        }
    }

    /**
     * Created on the first upload and reused for later pictures.
     */
    private UploadManager uploadManager;
    /**
     * Upload token from getToken, shared by every picture of the current batch.
     */
    private String token;
    public static final String LOCATION_DATA = "location";
    public static final String TAG_DATA = "tags";
    /**
     * Location chosen in ChooseLocationActivity; it stays null until one is picked, which blocks
     * publishing.
     */
    PoiItem poiItem;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result starts an upload run; the loading dialog stays up until uploadImage
        // finishes or fails for the whole batch.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> list = Matisse.obtainResult(data);
            showLoadingDialog();
            getToken(list);
        }
        if (requestCode == REQUEST_CODE_CHOOSE_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            poiItem = data.getParcelableExtra(LOCATION_DATA);
             location.setText(poiItem.getTitle());
        }
        if (requestCode == REQUEST_CODE_CHOOSE_TAG && resultCode == Activity.RESULT_OK && data != null){
            tagList = (ArrayList<UserTag>) data.getSerializableExtra(TAG_DATA);
            // Tags are joined as '#' plus each label, for example labels a and b give "#a#b"; a
            // null or empty list clears the label.
            String tagstr = "";
            if (tagList!=null && tagList.size()>0){
                for (UserTag mTag: tagList) {
                    tagstr = tagstr+"#"+mTag.getLabname();
                }
            }
            tv_tag.setText(tagstr);
        }
        // The list returned by the viewer replaces mPicList wholesale.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(img_list);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches one upload token, then decodes the Uri at imageIndex, which is 0 for a fresh batch,
     * into a file and starts the upload chain; an error ends the run with a toast.
     */
    private void getToken(List<Uri> uriList) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQiNiuToken())
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object t) throws IOException {
                        token = (String) t;
                        // Decoding can throw IOException, which onSuccess declares instead of
                        // catching.
                        File file = WWTools.getFile(MediaStore.Images.Media.getBitmap(getContentResolver(),uriList.get(imageIndex)));
                        uploadImage(file,uriList);
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
    ArrayList<UserTag> tagList;
    /**
     * Uploads one file and, on success, appends its URL and uploads the next Uri of the batch, so
     * pictures go up strictly in order. For a batch of 3, indexes 0, 1 and 2 are sent; imageIndex
     * then reaches 3, is reset to 0 and the dialog closes.
     */
    private void uploadImage(File file,List<Uri> uriList) {
        if (uploadManager == null) {
            uploadManager = new UploadManager(ApiUtils.uploadConfig());
        }
        // No extra parameters, no MIME type and no CRC check; progress is only logged, and there
        // is no cancel signal.
        UploadOptions upLoad_params = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i(TAG, "a 七牛上传progress:" + percent + "\n" + key);
            }
        }, null);
        // The key is null, so the stored name is chosen on the server side; the key in res is read
        // back to build the URL.
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                Log.i(TAG, "a 七牛上传complete:" + key + ",\r\n " + info + ",\r\n " + res);
                //res包含hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    // The public URL is the fixed host prefix followed by the key returned for
                    // this upload.
                    String img_url = "http://image.cdn.example/" + res.optString("key");
                    Log.i(TAG, "complete: " + img_url);
                    mserverList.add(img_url);
                    mPicList.add(img_url);
                    refreshAdapter(uriList);
                    imageIndex++;
                    // The next Uri is decoded here, one per completion, so only one upload runs at
                    // a time.
                    if (imageIndex<uriList.size()){
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uriList.get(imageIndex));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.getInstance().showCenter("图片上传失败");
                            // A failed decode stops the batch; pictures already uploaded stay in
                            // mPicList.
                            imageIndex = 0;
                            hideLoadingDialog();
                            return;
                        }
                        File file = WWTools.getFile(bitmap);
                        uploadImage(file,uriList);
                    }else{
                        imageIndex = 0;
                        hideLoadingDialog();
                    }

                } else {
                    // A failed upload also stops the batch, keeping earlier uploads and dropping
                    // the rest.
                    ToastUtils.getInstance().showCenter("图片上传失败" + info.error);
                    imageIndex = 0;
                    hideLoadingDialog();
                }
            }
        }, upLoad_params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publis_circle;
    }

    @Override
    protected void initData() {

    }
    String content = "";

    /**
     * Builds the post when there are no pictures; the location fields fall back to empty strings
     * when poiItem is null.
     */
    private void publishDi() {
        PublishCircleBean publishCircleBean = new PublishCircleBean();
        publishCircleBean.setContent(content==null?"":content);
        publishCircleBean.setDynamictype(1);
        //  发布位置
        publishCircleBean.setLat((poiItem == null)?"":poiItem.getLatLonPoint().getLatitude()+"");
        publishCircleBean.setLng((poiItem == null)?"":poiItem.getLatLonPoint().getLongitude()+"");
        publishCircleBean.setAddress((poiItem == null)?"":poiItem.getTitle()+"");
        publishCircleBean.setWay(1);
        // Tag ids are sent only when tags were chosen; otherwise lid is left unset.
        if (tagList!=null && tagList.size()>0){
            List<Integer> lid = new ArrayList<>();
            for (UserTag mTag: tagList) {
                lid.add(mTag.getId());
            }
            publishCircleBean.setLid(lid);
        }
        // HQSJApplication.userInfo must already be set, since its id is read directly.
        publishCircleBean.setUserid(HQSJApplication.userInfo.getId());
        for (int i = 0; i < mPicList.size(); i++) {
            switch (i) {
                case 0:
                    publishCircleBean.setImagurl1(mPicList.get(0));
                    break;
                case 1:
                    publishCircleBean.setImagurl2(mPicList.get(1));
                    break;
                case 2:
                    publishCircleBean.setImagurl3(mPicList.get(2));
                    break;
                case 3:
                    publishCircleBean.setImagurl4(mPicList.get(3));
                    break;
                case 4:
                    publishCircleBean.setImagurl5(mPicList.get(4));
                    break;
                case 5:
                    publishCircleBean.setImagurl6(mPicList.get(5));
                    break;
                case 6:
                    publishCircleBean.setImagurl7(mPicList.get(6));
                    break;
                case 7:
                    publishCircleBean.setImagurl8(mPicList.get(7));
                    break;
                case 8:
                    publishCircleBean.setImagurl9(mPicList.get(8));
                    break;
            }
        }
        // On success a toast is shown and the screen closes; on error the dialog is hidden and the
        // server message shown, so the draft stays on screen.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().release(new RequestDate<>(publishCircleBean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object t) {
                        hideLoadingDialog();
                        Logger.e("3333333333-->"+t);
                        ToastUtils.getInstance().showCenter("发布成功！");
                        animFinish();
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
    /**
     * Builds the post when pictures are present; it differs from publishDi only in falling back to
     * UserInfos getX and getY for latitude and longitude when poiItem is null.
     */
    private void publishDo() {
        PublishCircleBean publishCircleBean = new PublishCircleBean();
        publishCircleBean.setContent(content==null?"":content);
        publishCircleBean.setDynamictype(1);

        publishCircleBean.setAddress((poiItem == null)?"":poiItem.getTitle()+"");
        publishCircleBean.setLat((poiItem == null)?(UserInfos.getUserInfo().getX()+""): poiItem.getLatLonPoint().getLatitude()+"");
        publishCircleBean.setLng((poiItem == null)?(UserInfos.getUserInfo().getY()+""): poiItem.getLatLonPoint().getLongitude()+"");
        publishCircleBean.setWay(1);
        if (tagList!=null && tagList.size()>0){
            List<Integer> lid = new ArrayList<>();
            for (UserTag mTag: tagList) {
                lid.add(mTag.getId());
            }
            publishCircleBean.setLid(lid);
        }
        publishCircleBean.setUserid(HQSJApplication.userInfo.getId());
        // Each picture goes to its own numbered field: index 0 fills imagurl1, index 8 fills
        // imagurl9, and any index beyond 8 matches no case and is skipped.
        for (int i = 0; i < mPicList.size(); i++) {
            switch (i) {
                case 0:
                    publishCircleBean.setImagurl1(mPicList.get(0));
                    break;
                case 1:
                    publishCircleBean.setImagurl2(mPicList.get(1));
                    break;
                case 2:
                    publishCircleBean.setImagurl3(mPicList.get(2));
                    break;
                case 3:
                    publishCircleBean.setImagurl4(mPicList.get(3));
                    break;
                case 4:
                    publishCircleBean.setImagurl5(mPicList.get(4));
                    break;
                case 5:
                    publishCircleBean.setImagurl6(mPicList.get(5));
                    break;
                case 6:
                    publishCircleBean.setImagurl7(mPicList.get(6));
                    break;
                case 7:
                    publishCircleBean.setImagurl8(mPicList.get(7));
                    break;
                case 8:
                    publishCircleBean.setImagurl9(mPicList.get(8));
                    break;
            }
        }
        // Same release call and callbacks as in publishDi.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().release(new RequestDate<>(publishCircleBean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object t) {
                        hideLoadingDialog();
                        Logger.e("3333333333-->"+t);
                        ToastUtils.getInstance().showCenter("发布成功！");
                        animFinish();
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
