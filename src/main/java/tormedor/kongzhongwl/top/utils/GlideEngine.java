/*
 * Adapts Glide to Matisse's ImageEngine so the picker loads its grid and preview images through
 * Glide. Thumbnails are square, centre-cropped to resize pixels and show the picker's placeholder;
 * full images use the given width and height at high priority.
 */
package tormedor.kongzhongwl.top.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

  @Override
  public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
    RequestOptions options = new RequestOptions()
        .centerCrop()
        .placeholder(placeholder)
        .override(resize, resize);
    // Thumbnails are decoded as bitmaps, so animated content shows a still frame.
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(options)
        .into(imageView);
    Intent intent = new Intent();
  }

  @Override
  public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
    RequestOptions options = new RequestOptions()
        .centerCrop()
        .placeholder(placeholder)
        .override(resize, resize);
    // GIF thumbnails also load as bitmaps and show only their first frame.
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(options)
        .into(imageView);
  }

  @Override
  public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    // Full still images are fitted inside resizeX by resizeY rather than cropped.
    RequestOptions options = new RequestOptions()
        .fitCenter()
        .override(resizeX, resizeY)
        .priority(Priority.HIGH);
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(options)
        .into(imageView);
  }

  @Override
  public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    RequestOptions options = new RequestOptions()
        .centerCrop()
        .override(resizeX, resizeY)
        .priority(Priority.HIGH);
    // asGif keeps the animation frames, unlike the bitmap loads above, and this load is
    // centre-cropped, unlike loadImage.
    Glide.with(context)
        .asGif()
        .load(uri)
        .apply(options)
        .into(imageView);
  }

  @Override
  public boolean supportAnimatedGif() {
    // Returning false tells Matisse that this engine does not support animated GIFs.
    return false;
  }

}
