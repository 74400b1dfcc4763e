/*
 * Binds IndentActivity's viewBar field and attaches a debounced click handler to the back view
 * that forwards the view to onViewClicked. unbind clears the field and the listener and throws if
 * called a second time.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class IndentActivity_ViewBinding implements Unbinder {
  private IndentActivity target;

  private View backView;

  @UiThread
  public IndentActivity_ViewBinding(IndentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndentActivity_ViewBinding(final IndentActivity target, View source) {
    this.target = target;

    View view;
    // This lookup fails right away if the layout lacks the viewBar id.
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity switches on the id of the view it receives, and only the back id closes the
        // screen.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentActivity target = this.target;
    if (target == null) {
      // A binding that has already been cleared cannot be cleared again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewBar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
