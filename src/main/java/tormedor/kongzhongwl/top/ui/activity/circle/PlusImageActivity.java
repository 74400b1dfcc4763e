/*
 * Full-screen pager over a list of image paths passed in the intent. initView copies the list,
 * opens at the given position and keeps position and the n/total label in step with page changes.
 * delete removes the current entry and leaves once none remain. The back icon and the system back
 * press both go through back, which returns result code 11 with the current list so the caller
 * sees deletions. Saving loads the current image as a bitmap with Glide and inserts it into the
 * MediaStore.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caltania.library.base.BaseActivity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.adapter.ViewPagerAdapter;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 查看大图: pages through img_list from position. delete_iv removes the shown picture; leaving
 * answers result 11 with the remaining list under img_list. With aseafesa "save" the pictures can
 * only be viewed and saved to the gallery.
 */
public class PlusImageActivity extends BaseActivity {
    ImageView delete_iv;
    private ViewPager viewPager;
    private TextView positionTv;
    private ArrayList<String> imgList;
    private ViewPagerAdapter adapter;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plus_image;
    }

    /** Whether delete_iv is offered; PActivity only views. */
    protected boolean canDelete() {
        // Deletion is offered unless the aseafesa extra is exactly "save"; a missing extra allows
        // it. Subclasses may override this.
        return !"save".equals(getIntent().getStringExtra("aseafesa"));
    }

    @Override
    protected void initView() {
        // A copy: deleting here must not change the caller's list until it takes the result.
        ArrayList<String> list = getIntent().getStringArrayListExtra("img_list");
        imgList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        position = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.viewPager);
        positionTv = findViewById(R.id.position_tv);
        adapter = new ViewPagerAdapter(this, imgList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The page listener is the only place position changes on a swipe, and showPosition and
        // delete both rely on it matching the page shown.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                position = p;
                showPosition();
            }
        });
        // With this class's canDelete, exactly one of delete_iv and save_tv is visible: "save"
        // shows save_tv only, and any other value shows delete_iv only.
        delete_iv.setVisibility(canDelete() ? View.VISIBLE : View.GONE);
        View save = findViewById(R.id.save_tv);
        save.setVisibility("save".equals(getIntent().getStringExtra("aseafesa")) ? View.VISIBLE : View.GONE);
        delete_iv.setOnClickListener(v -> delete());
        save.setOnClickListener(v -> save());
        findViewById(R.id.back_iv).setOnClickListener(v -> back());
        showPosition();
    }

    @Override
    protected void initData() {
    }

    private void showPosition() {
        // The label is 1-based, so position 0 of 3 shows "1/3"; an empty list shows no text.
        positionTv.setText(imgList.isEmpty() ? "" : (position + 1) + "/" + imgList.size());
    }

    private void delete() {
        // Example: removing the last of 3 (position 2) leaves 2 items, so position is pulled back
        // to 1 and "2/2" is shown.
        imgList.remove(position);
        // Deleting the only picture returns the now-empty list straight away.
        if (imgList.isEmpty()) {
            back();
            return;
        }
        if (position >= imgList.size()) position = imgList.size() - 1;
        // notifyDataSetChanged runs before setCurrentItem, so the pager moves within the new item
        // count.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position);
        showPosition();
    }

    /** Saves the shown picture to the gallery. */
    private void save() {
        // The bitmap is fetched asynchronously, and only once it is ready is it inserted into the
        // gallery under a name built from the current time in milliseconds.
        Glide.with(this).asBitmap().load(imgList.get(position)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                        "IMG_" + System.currentTimeMillis(), null);
                // insertImage returns null when the insert fails, and that case is reported the
                // same way as a load failure.
                ToastUtils.getInstance().showCenter(uri == null ? "保存失败" : "已保存到相册");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.getInstance().showCenter("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void back() {
        // Result code 11 is used instead of RESULT_OK, so the caller must check for 11 to read the
        // list.
        setResult(11, new Intent().putStringArrayListExtra("img_list", imgList));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back press is routed through back so that the result is set as well.
        back();
    }
}
