/*
 * Builds the "create group" form, collects a name, a category, an introduction, an optional place
 * and an optional avatar, and posts them to the server. The place does not come back as an
 * activity result: ChooseLocationActivity is started, and the chosen PoiItem arrives later through
 * onMainEvent. Categories are fetched on the first tap and shown in a bottom wheel dialog. The
 * avatar goes picker → onActivityResult → getToken, which fetches an upload token → uploadImage,
 * whose callback stores the URL in urlPath. Commit validates the form and reads urlPath and
 * poiItem as they stand at that moment. After a successful create it registers the new group with
 * RongIM and closes the screen two seconds later.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.utils.eventbus.EventBusUtils;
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
import tormedor.kongzhongwl.top.bean.CreateGroupBean;
import tormedor.kongzhongwl.top.bean.GroupBean;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ctrl.Message.BottomDialog;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.ChooseLocationActivity;
import tormedor.kongzhongwl.top.utils.GlideEngine;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CreateGroupActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the Matisse picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 10001;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choose_head)
    ImageView chooseHead;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.location_label)
    TextView locationLabel;
    @BindView(R.id.choose_location)
    ConstraintLayout chooseLocation;
    @BindView(R.id.type_label)
    TextView typeLabel;
    @BindView(R.id.choose_type)
    ConstraintLayout chooseType;
    @BindView(R.id.introduce_label)
    EditText introduceLabel;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.viewBar)
    View viewBar;

    /**
     * Created on the first upload and reused for any later avatar change.
     */
    private UploadManager uploadManager;
    /**
     * Set from the upload callback on a background result, and read by commit; stays null until an
     * upload succeeds, and commit then sends "".
     */
    private String urlPath;
    /**
     * Commit reads this whenever locationLabel no longer shows "选择地点", so it depends on
     * onMainEvent setting the label and this field together.
     */
    private PoiItem poiItem;

    /**
     * An empty list means the categories are not loaded yet, so every tap on chooseType fetches
     * again until a non-empty list arrives.
     */
    private List<GroupBean> groupBeans = new ArrayList<>();

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        title.setText("创建群组");
        click();
    }

    public void click() {
        chooseLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateGroupActivity.this, ChooseLocationActivity.class);
                // The extra marks this as a group request; the chosen place comes back through
                // onMainEvent with type 99.
                intent.putExtra(ChooseLocationActivity.CHOOESTYPE, ChooseLocationActivity.CHOOSELOACTIONACTIVITYTYPEGROUP);
                startActivity(intent);
            }
        });
        chooseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group categories are fetched once, then reused
                if (groupBeans.size() == 0) {
                    // Disabling the row during the request stops repeated taps from starting
                    // parallel fetches; both the error and success callbacks re-enable it.
                    v.setEnabled(false);
                    HttpRxObservable.getObservable(ApiUtils.getUserApi().getGorupFlag())
                            .subscribe(new HttpRxObserver() {
                                @Override
                                protected void onError(ApiException e) {
                                    ToastUtils.showToast("服务器错误,请稍后重试");
                                    v.setEnabled(true);
                                }

                                @Override
                                protected void onSuccess(Object o) {

                                    // Replaces the list, then opens the picker right away, so the
                                    // first tap still shows a dialog.
                                    groupBeans = GsonUtils.jsonToList(o.toString(), GroupBean.class);
                                    setPickerView();
                                    v.setEnabled(true);
                                }

                                @Override
                                protected void onStart(Disposable d) {

                                }
                            });
                } else {
                    setPickerView();
                }
            }
        });
    }

    /**
     * Turns the loaded categories into wheel labels and shows them in a bottom dialog; the label
     * picked becomes typeLabel's text.
     */
    public void setPickerView() {
        List mOptionsItems = new ArrayList();
        for (GroupBean bean : groupBeans) {
            mOptionsItems.add(bean.getLabname());
        }
        // If the server gave no categories, these four labels are used, so the wheel is never
        // empty.
        if (mOptionsItems.size() == 0) {
            mOptionsItems.add("交友娱乐");
            mOptionsItems.add("同事");
            mOptionsItems.add("同学");
            mOptionsItems.add("家人朋友");
        }

        View view = View.inflate(this, R.layout.choose_layout, null);
        WheelView wheelView = view.findViewById(R.id.wheelview);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // typeLabel's text is what commit sends as ftype, and it is also checked against
                // the "选择分类" placeholder.
                typeLabel.setText((String) mOptionsItems.get(index));
            }
        });

        new BottomDialog(this, view, false, true).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("调用方法", resultCode + "....." + data);
        // Only an OK result from the photo picker is handled; a cancelled pick changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == RESULT_OK) {
            List<Uri> result = Matisse.obtainResult(data);
            // The preview is shown at once, before the upload has started.
            Glide.with(this).load(result.get(0)).into(chooseHead);
            if (result.size() == 0) {
                return;
            }
            // Only the first Uri is used, and the picker is limited to one image.
            getToken(result.get(0));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity event) {
        super.onMainEvent(event);
        int type = event.getType();
        // 99: location chosen in ChooseLocationActivity
        if (type == 99) {
            // The cast relies on senders of type 99 putting a PoiItem in the data.
            PoiItem item = (PoiItem) event.getData();
            locationLabel.setText(item.getTitle());
            poiItem = item;
        }
    }

    /**
     * Fetches an upload token, decodes the picked Uri into a bitmap, writes it to a file with
     * WWTools.getFile, and hands the file and token to uploadImage.
     */
    private void getToken(Uri path) {
        HttpRxObservable.getObservable(ApiUtils.getUserApi().getQiNiuToken())
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                        hideLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        Logger.e("3333333333-->");
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(CreateGroupActivity.this.getContentResolver(), path);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If the image can't be read, the method stops without a message, and
                        // urlPath keeps its previous value.
                        if (bitmap == null) {
                            return;
                        }
                        File file = WWTools.getFile(bitmap);
                        uploadImage(file, file.getName(), o.toString());
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    /**
     * Passes a null key, so the server names the object; the key in the JSON response is then used
     * to build urlPath.
     */
    private void uploadImage(File file, String fileName, String
            token) {
        if (uploadManager == null) {
            uploadManager = new UploadManager(ApiUtils.uploadConfig());
        }

        // Only the progress handler is supplied, and it just logs the percentage.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                Log.i(TAG, "a 七牛上传progress:" + percent + "\n" + key);
            }
        }, null);

        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // A failed upload leaves urlPath unchanged and shows nothing to the user.
                if (info.isOK()) {
                    urlPath = "http://cdn.example/" + res.optString("key");
                }
            }
        }, uploadOptions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    /**
     * ButterKnife routes the back arrow, the avatar and the commit button here by view id.
     */
    @OnClick({R.id.back, R.id.choose_head, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_head:
                // Allows one image, with camera capture; captured photos are written through the
                // given FileProvider authority.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "tormedor.kongzhongwl.top.FileProvider"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE_PHOTO);
                break;
            case R.id.commit:
                // The name and introduction must be non-blank after trimming, and a category must
                // be chosen; the place and avatar are optional.
                if (nameEdit.getText().toString().trim().length() == 0 || typeLabel.getText().equals("选择分类") || introduceLabel.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast("请完善群信息");
                    return;
                }
                // Blocks duplicate create requests; only the error path re-enables the button,
                // because success closes the screen.
                view.setEnabled(false);
                CreateGroupBean bean = new CreateGroupBean();
                CreateGroupBean.DataBean dataBean = new CreateGroupBean.DataBean();
                // Validation trims the name, but the untrimmed text is what gets sent.
                dataBean.setGname(nameEdit.getText().toString() == null ? "新新群" : nameEdit.getText().toString());
                // Coordinates and address are sent only once a place has been picked.
                if (!locationLabel.getText().equals("选择地点")) {
                    dataBean.setLat(poiItem.getLatLonPoint().getLatitude() + "");
                    dataBean.setLng(poiItem.getLatLonPoint().getLongitude() + "");
                    dataBean.setFaddress(locationLabel.getText().toString());
                }
                dataBean.setIntroduce(introduceLabel.getText().toString());
                dataBean.setUserid(UserInfos.getUserInfo().getId());
                // Sends "" when no avatar upload has finished.
                dataBean.setGroupimage(urlPath == null ? "" : urlPath);
                dataBean.setFtype(typeLabel.getText().toString());
                bean.setData(dataBean);

                HttpRxObservable.getObservable(ApiUtils.getUserApi().createGroup(bean))
                        .subscribe(new HttpRxObserver() {
                            @Override
                            protected void onError(ApiException e) {
                                ToastUtils.showToast("群组创建失败" + e.getMsg());
                                view.setEnabled(true);
                            }

                            @Override
                            protected void onSuccess(Object o) {
                                ToastUtils.showToast("群组创建成功");
                                try {
                                    // The response is a list whose first entry is registered with
                                    // RongIM for the chat UI, answering its own group id only. The
                                    // boolean asks RongIM to cache it. Parse failures are swallowed
                                    // so creation still counts as successful.
                                    List<GroupInfoBean> informationBeans = GsonUtils.jsonToList(o.toString(), GroupInfoBean.class);
                                    GroupInfoBean groupInfoBean = informationBeans.get(0);
                                    RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                                        @Override
                                        public Group getGroupInfo(String s) {
                                            if (!s.equals(groupInfoBean.getGroupNumber())) {
                                                return null;
                                            }
                                            Group r = new Group(groupInfoBean.getGroupNumber(), groupInfoBean.getGname(), Uri.parse(groupInfoBean.getGroupimage()));
                                            return r;
                                        }
                                    }, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // Broadcasting event 2019102301 and finishing both wait two
                                // seconds after the success toast.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBusUtils.getInstance().sendMessage(2019102301);
                                        finish();
                                    }
                                }, 2000);
                            }

                            @Override
                            protected void onStart(Disposable d) {

                            }
                        });
                break;
        }

    }


}
