/*
 * Binds the three views of a home item row into a HomeItemAdapter.ViewHolder and later releases
 * them. The constructor looks each view up by id in the given row, and unbind nulls them again, so
 * the holder's fields hold views only between those two calls.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class HomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeItemAdapter.ViewHolder target;

  public HomeItemAdapter$ViewHolder_ViewBinding(HomeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id, so every id listed here must exist in
    // the row layout; the quoted field name appears in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tvMessageNum, "field 'tvMessageNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeItemAdapter.ViewHolder target = this.target;
    // unbind works once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvMessageNum = null;
  }
}
