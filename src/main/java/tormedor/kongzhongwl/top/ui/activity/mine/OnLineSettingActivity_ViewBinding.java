/*
 * Assigns OnLineSettingActivity's stSecond switch and sends clicks on the back view to
 * onViewClicked. The switch's change listener is set by the activity itself. unbind nulls the
 * field, detaches the back listener and throws if run twice.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class OnLineSettingActivity_ViewBinding implements Unbinder {
  private OnLineSettingActivity target;

  private View backView;

  public OnLineSettingActivity_ViewBinding(OnLineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnLineSettingActivity_ViewBinding(final OnLineSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if st_second is missing or is not a Switch, so the layout must declare that view with
    // this type.
    target.stSecond = Utils.findRequiredViewAsType(source, R.id.st_second, "field 'stSecond'", Switch.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnLineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSecond = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
