/*
 * Banner image loader that passes each path object straight to Glide, which loads it
 * asynchronously into the given ImageView.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltania.library.widget.banner.loader.ImageLoader;

public class MyLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //使用 Glide 加载图片
        Glide.with(context).load(path).into(imageView);
    }
}
