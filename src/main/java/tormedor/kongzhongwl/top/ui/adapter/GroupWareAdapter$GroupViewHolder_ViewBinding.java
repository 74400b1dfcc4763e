/*
 * Assigns the seven view fields of GroupWareAdapter.GroupViewHolder from one item view and clears
 * them again on unbind. Each lookup throws, naming the field, when the id is missing or the view
 * has a different type. unbind throws if it is called a second time.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class GroupWareAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the single-use check.
   */
  private GroupWareAdapter.GroupViewHolder target;

  public GroupWareAdapter$GroupViewHolder_ViewBinding(GroupWareAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // ll_line must be a LinearLayout; GroupWareAdapter sets its background on each bind.
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so its fields can be cleared after the stored reference is nulled.
    GroupWareAdapter.GroupViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvType = null;
    target.llLine = null;
    target.tvSign = null;
    target.tvMoney = null;
  }
}
