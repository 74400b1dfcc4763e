/*
 * Connects the views of PublishCircleActivity's layout to its fields, routes clicks on four of
 * them to onViewClicked, and undoes both in unbind. The constructor looks each view up by id under
 * the given root and keeps the clickable ones in the view7f fields, so unbind can detach their
 * listeners. unbind may run only once; a second call throws.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class PublishCircleActivity_ViewBinding implements Unbinder {
  private PublishCircleActivity target;

  /**
   * Keeps the location row for listener removal in unbind; it is also assigned to a field of the
   * activity.
   */
  private View view7f0900f7;

  /**
   * Keeps the back view for listener removal.
   */
  private View view7f090084;

  /**
   * Keeps the tvRight view for listener removal.
   */
  private View view7f0905aa;

  /**
   * Keeps the tag row for listener removal.
   */
  private View view7f0900f8;

  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCircleActivity_ViewBinding(final PublishCircleActivity target, View source) {
    this.target = target;

    View view;
    // A missing required view makes the lookup throw, and the description string names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.choose_location_rl, "field 'choose_location_rl' and method 'onViewClicked'");
    target.choose_location_rl = Utils.castView(view, R.id.choose_location_rl, "field 'choose_location_rl'", RelativeLayout.class);
    view7f0900f7 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.add_image = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'add_image'", ImageView.class);
    target.circle_content = Utils.findRequiredViewAsType(source, R.id.circle_content, "field 'circle_content'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    view7f0905aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_tag_rl, "method 'onViewClicked'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCircleActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_location_rl = null;
    target.gridView = null;
    target.add_image = null;
    target.circle_content = null;
    target.location = null;
    target.tv_tag = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
