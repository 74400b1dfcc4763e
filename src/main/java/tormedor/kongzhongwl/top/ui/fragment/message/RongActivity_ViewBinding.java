/*
 * Assigns the back arrow, avatar and user name views of a RongActivity from its window's views,
 * and sets them to null again in unbind.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class RongActivity_ViewBinding implements Unbinder {
  private RongActivity target;

  public RongActivity_ViewBinding(RongActivity target) {
    // The one-argument form searches the decor view, which is the root of the activity's whole
    // window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RongActivity_ViewBinding(RongActivity target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundedImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RongActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.headIv = null;
    target.usernameTv = null;
  }
}
