/*
 * Feeds a grid of picked image paths plus a trailing add cell, and drops the add cell once nine
 * images are present. getCount decides how many cells exist. getView shows each path through
 * Glide, or the add_2 icon for the position past the end of the list.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import tormedor.kongzhongwl.top.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    private LayoutInflater inflater;

    public GridViewAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
         inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Cell count: a null or empty list gives 1 (the add cell only), fewer than 9 images give
        // size plus 1 (5 paths give 6), and 9 or more give exactly the size (12 give 12).
        int count = 1;
        if(mList!=null&&mList.size()!=0) {
            if(mList.size()<9){//不满9张
                count=1+mList.size();
            }else {//满9张
                count=mList.size();
            }
        }
        //判断是否需要展示+照片,count>9,就得扣掉+照片的显示了
        if(count>9){
            return mList.size();
        }else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        // Only positions below the list size have an item; the add cell position has none.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_circle_publish_image, parent, false);
        ImageView iv = v.findViewById(R.id.pic_iv);
        // Any position at or past the list size is the add cell, and so is every position when the
        // list is null.
        if (mList == null || position >= mList.size()) {//显示+图片
            //把+镶嵌到最后去,中间撑满9张图片
            iv.setImageResource(R.mipmap.add_2);
        } else {//显示传过来的图片
            String path=mList.get(position);
            Glide.with(mContext).load(path).into(iv);
        }
        return v;
    }
}
