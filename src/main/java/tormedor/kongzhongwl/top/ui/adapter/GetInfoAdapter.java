/*
 * Lists RedGetBean.ReceiverDTOSBean entries as rows of get_red_info_item, showing each receiver's
 * avatar, user name, amount and date. Items come from the library BaseRecyclerAdapter through
 * getItem, and each new holder receives its onItemClickListener.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.adapter.BaseViewHolder;
import com.caltania.library.adapter.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.RedGetBean;

import java.util.ArrayList;

public class GetInfoAdapter extends BaseRecyclerAdapter<RedGetBean.ReceiverDTOSBean> {
    private Context mContext;
    private ArrayList<String> mList;
    private  LayoutInflater inflater;

    public GetInfoAdapter(Context mContext, ArrayList<String> mList) {
        super(mContext);
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new ViewHolder(inflater.inflate(R.layout.get_red_info_item,parent, false), onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final RedGetBean.ReceiverDTOSBean item =getItem(position);
        ViewHolder holde=(ViewHolder)holder;
        // Image source: a null URL becomes an empty string, a URL containing http is used as is,
        // and any other value is prefixed with the fixed image host. The null check comes first,
        // so the contains test never sees null.
        Glide.with(mContext).load((item.getImagesurl()==null?"":(item.getImagesurl()+"").contains("http")?item.getImagesurl():"http://img.example/"+item.getImagesurl())).into(holde.head);
        holde.name.setText(item.getUserName()+"");
        // The amount and date are shown through string concatenation, so a value of any type
        // prints in its toString form.
        holde.money.setText(item.getEnvelopes()+"");
        holde.time.setText(item.getEnvelopesDate()+"");
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.head)
        RoundedImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.money)
        TextView money;
        public ViewHolder(View view, OnItemClickListener clickListener) {
            super(view, clickListener);
        }
    }
}
