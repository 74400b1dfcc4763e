/*
 * Recycler list fragment whose adapter is built over a private string list; item clicks, long
 * clicks and data loading do nothing here.
 */
package tormedor.kongzhongwl.top.ui.fragment.mine;

import com.caltania.library.adapter.BaseRecyclerAdapter;
import com.caltania.library.base.BaseRecyclerFragment;

import tormedor.kongzhongwl.top.bean.MyAttentionUserInfo;
import tormedor.kongzhongwl.top.ui.adapter.MgAttentionAdapter;

import io.rong.imkit.manager.IUnReadMessageObserver;

import java.util.ArrayList;

/**
 * 我的关注
 */

public class ActivityFragment extends BaseRecyclerFragment<MyAttentionUserInfo> {
    IUnReadMessageObserver unReadMessageObserver;
    private ArrayList<String> mList=new  ArrayList<String>();

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return new MgAttentionAdapter(getActivity(), mList);
    }


    @Override
    public void itemClick(Object data, int ev_what) {
    }

    @Override
    public void itemLongClick(Object data, int ev_what) {
    }

    @Override
    public void loadingData() {

    }
}
