/*
 * Adapter for CircleDynamicEntity items that inflates item_my_fans rows into holders with no view
 * fields. Binding writes nothing to the row; it only shows a centered toast with a fixed string
 * through the ToastUtils singleton.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.entity.CircleDynamicEntity;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import java.util.ArrayList;

public class MgFansAdapter extends BaseRecyclerAdapter<CircleDynamicEntity> {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> mList;

    public MgFansAdapter(Context context, ArrayList<String> list) {
        super(context);
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder receives the inherited item click listener, even though it declares no views
        // of its own.
        return new ViewHolder(inflater.inflate(R.layout.item_my_fans, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder mHolder, int position) {
        // This runs on every bind, so scrolling past n rows calls showCenter n times with the same
        // string; the item at position is never read.
        ToastUtils.getInstance().showCenter("basehngsehlf");
    }

    /**
     * Declares no fields; any view access has to go through the row view held by BaseViewHolder.
     */
    class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view, OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }

}
