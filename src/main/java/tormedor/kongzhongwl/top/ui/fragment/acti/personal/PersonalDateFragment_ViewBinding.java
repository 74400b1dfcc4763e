/*
 * Sets PersonalDateFragment's relativeLayout field from the view with that id in the source view
 * when constructed, and sets it back to null on unbind. Because the target is dropped after the
 * first unbind, a second unbind throws IllegalStateException.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti.personal;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class PersonalDateFragment_ViewBinding implements Unbinder {
  private PersonalDateFragment target;

  public PersonalDateFragment_ViewBinding(PersonalDateFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PersonalDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
  }
}
