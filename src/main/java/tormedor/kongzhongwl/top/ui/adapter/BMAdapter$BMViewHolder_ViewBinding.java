/*
 * Binds each view field of a BMAdapter.BMViewHolder to the view with the matching id inside one
 * inflated row, and clears those fields again on unbind. The constructor does all twelve lookups
 * at once through ButterKnife's findRequiredViewAsType. A layout that lacks one of these ids, or
 * holds a view of another type under it, therefore fails when the holder is built rather than when
 * the field is first used. unbind works once; a second call throws.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class BMAdapter$BMViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there, which is how a repeated unbind is detected.
   */
  private BMAdapter.BMViewHolder target;

  public BMAdapter$BMViewHolder_ViewBinding(BMAdapter.BMViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    // The view with id tv_age must be an ImageView, to match the holder field's type, or this
    // lookup fails.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", ImageView.class);
    target.idTextAge = Utils.findRequiredViewAsType(source, R.id.id_text_age, "field 'idTextAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivYearVip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'ivYearVip'", ImageView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
  }

  @Override
  public void unbind() {
    BMAdapter.BMViewHolder target = this.target;
    // Guards against unbinding twice, since the target reference is already gone after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released even if the holder object is
    // still referenced.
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
    target.fangchan = null;
  }
}
