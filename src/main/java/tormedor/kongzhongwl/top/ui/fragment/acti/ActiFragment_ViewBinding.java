/*
 * Binds the fragment's tv_official Switch from its layout into the field and clears it on unbind,
 * which may run only once.
 */
package tormedor.kongzhongwl.top.ui.fragment.acti;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class ActiFragment_ViewBinding implements Unbinder {
  private ActiFragment target;

  @UiThread
  public ActiFragment_ViewBinding(ActiFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks a tv_official Switch.
    target.tv_official = Utils.findRequiredViewAsType(source, R.id.tv_official, "field 'tv_official'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiFragment target = this.target;
    // Reached on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_official = null;
  }
}
