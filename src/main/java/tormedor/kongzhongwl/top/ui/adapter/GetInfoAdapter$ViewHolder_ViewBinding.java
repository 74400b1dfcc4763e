/*
 * Assigns the four @BindView fields of GetInfoAdapter.ViewHolder (head, name, time and money) from
 * a get_red_info_item row, and nulls them on unbind. Each lookup checks that the id exists and
 * that the view has the expected type, and unbind throws if it is called a second time.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class GetInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetInfoAdapter.ViewHolder target;

  public GetInfoAdapter$ViewHolder_ViewBinding(GetInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    GetInfoAdapter.ViewHolder target = this.target;
    // The first unbind clears target, which is what makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.time = null;
    target.money = null;
  }
}
