/*
 * Binds SystemActivity's title and navigation bar fields and routes taps on the back view to its
 * no-argument onViewClicked, which finishes the screen. A missing or mistyped required view makes
 * the constructor fail. unbind clears the fields and the back listener, and it throws if called a
 * second time.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class SystemActivity_ViewBinding implements Unbinder {
  private SystemActivity target;

  private View backClickView;

  public SystemActivity_ViewBinding(SystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemActivity_ViewBinding(final SystemActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    // Calls the no-argument onViewClicked because SystemActivity's back handler takes no view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.navigationBar = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
