/*
 * Wires eleven views from an inflated row into the fields of a WhoLookMViewHolder and later clears
 * them. The constructor fills every field from the row. unbind releases the fields and may run
 * only once per binding.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class WhoLookMeAdapter$WhoLookMViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind is detected.
   */
  private WhoLookMeAdapter.WhoLookMViewHolder target;

  @UiThread
  public WhoLookMeAdapter$WhoLookMViewHolder_ViewBinding(WhoLookMeAdapter.WhoLookMViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts it to the given class. A missing view fails
    // with a message naming the field, so the row layout must contain all eleven ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    // tvAge receives an ImageView here, matching its declared type in the holder.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", ImageView.class);
    target.idTextAge = Utils.findRequiredViewAsType(source, R.id.id_text_age, "field 'idTextAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivYearVip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'ivYearVip'", ImageView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhoLookMeAdapter.WhoLookMViewHolder target = this.target;
    // A second call lands here because the first call nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views reachable.
    target.ivHead = null;
    target.tvName = null;
    target.tagimg = null;
    target.tvAge = null;
    target.idTextAge = null;
    target.llAge = null;
    target.tvVip = null;
    target.ivYearVip = null;
    target.attestation = null;
    target.tvDistance = null;
    target.tvContent = null;
  }
}
