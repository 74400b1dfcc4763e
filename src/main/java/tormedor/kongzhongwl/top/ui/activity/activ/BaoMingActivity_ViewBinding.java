/*
 * Binds BaoMingActivity's recyclerView field and routes clicks on iv_back to its argument-free
 * onViewClicked; unbind clears both once and throws if called again.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class BaoMingActivity_ViewBinding implements Unbinder {
  private BaoMingActivity target;

  private View ivBackView;

  @UiThread
  public BaoMingActivity_ViewBinding(BaoMingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoMingActivity_ViewBinding(final BaoMingActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // iv_back has no field on the activity; ivBackView is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoMingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast instead of clearing twice.
    this.target = null;

    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
