/*
 * Binds GxActivity's title field to the TextView with id R.id.title, looked up in the window's
 * decor view unless a source view is given, and unbind clears that reference again; a second
 * unbind throws IllegalStateException.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class GxActivity_ViewBinding implements Unbinder {
  private GxActivity target;

  public GxActivity_ViewBinding(GxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GxActivity_ViewBinding(GxActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    GxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
