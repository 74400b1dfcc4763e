/*
 * Binds no fields for GroupWelfareActivity and only attaches debounced click handlers to the back
 * and fenhong views. Both handlers forward the clicked view to onViewClicked, which switches on
 * its id. unbind detaches both listeners and may run once.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class GroupWelfareActivity_ViewBinding implements Unbinder {
  private GroupWelfareActivity target;

  /**
   * Both views are held only so that unbind can clear their listeners.
   */
  private View backView;

  private View fenhongView;

  @UiThread
  public GroupWelfareActivity_ViewBinding(GroupWelfareActivity target) {
    // The decor view is the root in which both ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupWelfareActivity_ViewBinding(final GroupWelfareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the activity's switch choose between closing the screen and opening the
        // submit form.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenhong, "method 'onViewClicked'");
    fenhongView = view;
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
    GroupWelfareActivity target = this.target;
    // If the bindings have already been cleared, this throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    fenhongView.setOnClickListener(null);
    fenhongView = null;
  }
}
