/*
 * Attaches MyPupilActivity's back button to onViewClicked, which finishes the screen. No fields
 * are bound, so unbind only detaches that listener and rejects a second call.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class MyPupilActivity_ViewBinding implements Unbinder {
  private MyPupilActivity target;

  private View ivBackView;

  public MyPupilActivity_ViewBinding(MyPupilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPupilActivity_ViewBinding(final MyPupilActivity target, View source) {
    this.target = target;

    View view;
    // The lookup starts from the decor view given by the one-argument constructor, and it throws
    // if iv_back is absent from the layout.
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
  public void unbind() {
    MyPupilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
