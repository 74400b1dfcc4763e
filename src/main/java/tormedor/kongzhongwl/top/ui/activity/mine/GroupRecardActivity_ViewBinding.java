/*
 * Connects GroupRecardActivity's two EditText fields and gives the back and submit views the same
 * debounced click handler. Both handlers pass the clicked view to onViewClicked, which chooses its
 * action by the view's id. unbind clears the fields and the listeners and throws if it is called
 * twice.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class GroupRecardActivity_ViewBinding implements Unbinder {
  private GroupRecardActivity target;

  /**
   * The back and submit views are held only so unbind can remove their listeners.
   */
  private View backView;

  private View submitView;

  @UiThread
  public GroupRecardActivity_ViewBinding(GroupRecardActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRecardActivity_ViewBinding(final GroupRecardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not an EditText fails here while the binding is built, not
    // later when a click occurs.
    target.etGroupNoney = Utils.findRequiredViewAsType(source, R.id.et_group_noney, "field 'etGroupNoney'", EditText.class);
    target.etGroupNum = Utils.findRequiredViewAsType(source, R.id.et_group_num, "field 'etGroupNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwarding v, rather than calling a fixed action, lets the activity's switch tell back
        // apart from submit.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRecardActivity target = this.target;
    // A binding that has already been released throws instead of being released again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etGroupNoney = null;
    target.etGroupNum = null;

    // The listeners are detached first, so the views stop referencing the activity before the
    // fields are dropped.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
