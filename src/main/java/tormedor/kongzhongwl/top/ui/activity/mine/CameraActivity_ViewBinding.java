/*
 * Butter Knife binding for CameraActivity. It finds the back, property and vehicle views in the
 * given root and gives each a debounced listener that calls onViewClicked. It keeps those views so
 * unbind can remove the listeners. No activity fields are set, because the activity declares no
 * bound views.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View ivBackClick;
  private View clFangchanClick;
  private View clChezhuClick;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with its description if the layout lacks the id, so a missing view fails at
   * bind time.
   */
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_fangchan, "method 'onViewClicked'");
    clFangchanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_chezhu, "method 'onViewClicked'");
    clChezhuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their references to the activity so it can be released.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    clFangchanClick.setOnClickListener(null);
    clFangchanClick = null;
    clChezhuClick.setOnClickListener(null);
    clChezhuClick = null;
  }
}
