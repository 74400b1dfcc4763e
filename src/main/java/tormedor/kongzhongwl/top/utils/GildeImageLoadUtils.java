/*
 * Loads remote images into ImageViews with Glide, either through shared fixed-size options with a
 * fallback icon or with rounded corners.
 */
package tormedor.kongzhongwl.top.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GildeImageLoadUtils {

    /**
     * Later calls replace earlier ones of the same kind, so these options centre-crop to 100 by
     * 100 pixels, skip the memory cache and keep only the transformed resource in the disk cache.
     */
    private static RequestOptions requestOptions = new RequestOptions()
            .override(100, 100)
            .fitCenter()
            .centerCrop()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


    /**
     * icon_defoo serves both as the placeholder while loading and as the image shown when loading
     * fails.
     */
    public static void create(ImageView imageView, int icon_defoo, String url) {
        Glide.with(imageView).load(url)
                .apply(requestOptions
                        .error(icon_defoo)
                        .placeholder(icon_defoo))
                .into(imageView);
    }

    /**
     * cornet is the corner radius in pixels passed to RoundedCorners; the shared options are not
     * used, so this load has no size override and no cache settings.
     */
    public static void createWithCorner(ImageView imageView, int cornet, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().transform(new RoundedCorners(cornet)))
                .into(imageView);
    }
}
