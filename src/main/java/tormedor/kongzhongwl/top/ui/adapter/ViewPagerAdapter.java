/*
 * Pages through a list of image URLs, one zoomable PhotoView per page. instantiateItem inflates a
 * new page, starts the Glide load, adds the page to the pager and returns that view as the page
 * key. isViewFromObject matches by identity, and destroyItem removes the same view. The list is
 * kept by reference, so the page count follows changes to it. getItemPosition makes every page be
 * rebuilt after notifyDataSetChanged.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.caltania.library.widget.photoview.PhotoView;

import tormedor.kongzhongwl.top.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter{
    private List<String> imgList;
    private Context context;

    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);
        PhotoView imageView = view.findViewById(R.id.img_iv);
        Glide.with(context)
                .load(imgList.get(position))
                .into(imageView);
        // ViewPager expects instantiateItem to add the page to the container itself; the returned
        // view is also the key passed back to destroyItem.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Valid because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    private View getItemView(int layout) {
        // Each page is inflated fresh with no parent; instantiateItem then adds it to the
        // container.
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as gone, so notifyDataSetChanged destroys and
        // recreates them all from the current list.
        return POSITION_NONE;
    }
}
