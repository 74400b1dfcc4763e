/*
 * Binds AttentionFragment's back and title fields to views found by id in source, and unbind
 * clears those fields again.
 */
package tormedor.kongzhongwl.top.ui.fragment.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the field type; if the view is
    // absent, it throws an error that names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
  }
}
