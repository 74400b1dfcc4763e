/*
 * Binds PlusImageActivity's single delete_iv image view from its layout into the activity field
 * and clears it again on unbind; unlike the message screen, no click handlers are attached.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class PlusImageActivity_ViewBinding implements Unbinder {
  private PlusImageActivity target;

  public PlusImageActivity_ViewBinding(PlusImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlusImageActivity_ViewBinding(PlusImageActivity target, View source) {
    this.target = target;

    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlusImageActivity target = this.target;
    // Calling unbind() twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete_iv = null;
  }
}
