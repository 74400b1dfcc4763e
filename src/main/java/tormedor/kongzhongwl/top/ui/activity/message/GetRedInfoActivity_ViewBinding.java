/*
 * Binds views from a layout into the fields of GetRedInfoActivity and clears them again on unbind.
 * The constructor looks up each required view by id under a source view and casts it to its field
 * type. It gives the back and title views a debouncing click listener that forwards the clicked
 * view to target.onViewClicked. The two listener-carrying views are also kept here so that unbind
 * can detach them after it has nulled the activity's fields.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class GetRedInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null is how a second unbind call is detected.
   */
  private GetRedInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewBack;

  private View viewTitle;

  public GetRedInfoActivity_ViewBinding(GetRedInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public GetRedInfoActivity_ViewBinding(final GetRedInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description text if the id is absent, so a layout without a
    // back view stops binding here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // Back and title share one handler, so onViewClicked must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining six views get no listener; findRequiredViewAsType does the lookup and the cast
    // in one call.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", ConstraintLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetRedInfoActivity target = this.target;
    // unbind may run only once per binding; later calls throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.navigationBar = null;
    target.head = null;
    target.name = null;
    target.desc = null;
    target.message = null;
    target.headerView = null;

    // Listeners are removed through the saved views because the activity's fields were nulled
    // above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
