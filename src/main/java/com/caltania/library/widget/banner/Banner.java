/*
 * Shows a paged row of images by hosting one ViewPager that fills this FrameLayout. Callers chain
 * setImageLoader and setImages, then call start, which installs a PagerAdapter. The adapter builds
 * one ImageView per list entry when a page is needed and hands that entry to the ImageLoader to
 * fill it. The adapter reads the list and the loader each time it builds a page, not once at
 * start.
 */
package com.caltania.library.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltania.library.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: 每张图一页, 图片由ImageLoader加载
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private ImageLoader imageLoader;
    /**
     * Owned copy of the caller's list, so later changes to the caller's list do not reach the
     * banner.
     */
    private final List<Object> imageUrls = new ArrayList<>();

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // Clearing first means a null argument leaves zero images rather than keeping the previous
        // ones.
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner start() {
        // Each call installs a new adapter that builds its pages from the current list and loader.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key returned by instantiateItem is the ImageView itself, so identity
                // comparison matches a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView);
                // Without a loader the page is still added, just left empty.
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), imageUrls.get(position), imageView);
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The cast relies on instantiateItem having returned the view as the page key.
                container.removeView((View) object);
            }
        });
        return this;
    }
}
