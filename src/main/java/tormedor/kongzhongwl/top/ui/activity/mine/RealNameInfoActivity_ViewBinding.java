/*
 * Connects RealNameInfoActivity to its layout by assigning its three TextView fields and routing
 * clicks on back and tv_lxkf to its onViewClicked. unbind clears those fields, removes both
 * listeners and throws if it is called a second time.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  private View backView;
  private View lxkfView;

  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    // Looks views up from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameInfoActivity_ViewBinding(final RealNameInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    // The back and tv_lxkf views both go to onViewClicked, which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxkf, "method 'onViewClicked'");
    lxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameInfoActivity target = this.target;
    // Clearing target marks the bindings as released, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvName = null;
    target.tvCard = null;

    backView.setOnClickListener(null);
    backView = null;
    lxkfView.setOnClickListener(null);
    lxkfView = null;
  }
}
