/*
 * Fills the thirteen view fields of MgAttentionAdapter.ViewHolder from an item_mg_attention row
 * and nulls them on unbind. The constructor performs every lookup at once, so a row is bound
 * completely or construction throws.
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

public class MgAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MgAttentionAdapter.ViewHolder target;

  public MgAttentionAdapter$ViewHolder_ViewBinding(MgAttentionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'llNearby'", RelativeLayout.class);
    // iv_head is looked up as a RoundedImageView, so the layout must declare that view class at
    // this id.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.llage = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llage'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imAge = Utils.findRequiredViewAsType(source, R.id.im_age, "field 'imAge'", ImageView.class);
    // Here tv_age is a TextView, while IndentAdapter's holder reads the same id as an ImageView;
    // each binding follows its own layout.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vipType'", TextView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.iv_year_vip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'iv_year_vip'", ImageView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
    target.rl_a = Utils.findRequiredViewAsType(source, R.id.rl_a, "field 'rl_a'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // unbind works once: the first call clears target, and any further call throws
    // IllegalStateException.
    MgAttentionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNearby = null;
    target.ivHead = null;
    target.llage = null;
    target.tvName = null;
    target.imAge = null;
    target.tvAge = null;
    target.tvTime = null;
    target.vipType = null;
    target.tagimg = null;
    target.attestation = null;
    target.iv_year_vip = null;
    target.fangchan = null;
    target.rl_a = null;
  }
}
