/*
 * Connects each view field of a PeopleAdapter.ViewHolder to a child of the row view passed in, and
 * later clears those fields. The constructor looks up each field's id under the source view and
 * casts the result to the field's type. unbind nulls the same fields and works only once, since it
 * clears the stored holder first.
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

public class PeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeopleAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType fails with the quoted field name if the id is missing or the view
   * has another type. tvAge is looked up as an ImageView to match its declaration in ViewHolder.
   */
  public PeopleAdapter$ViewHolder_ViewBinding(PeopleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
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
    PeopleAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must name the same fields as the constructor. Any field left out would keep a
    // reference to the row's view after unbinding.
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
