/*
 * Connects the fields of GroupPeopleInfoAdapter.ViewHolder to views inside one item view, and
 * later releases them. The constructor looks up each view by id through ButterKnife's
 * Utils.findRequiredViewAsType. That call throws an exception naming the field when the id is
 * absent or the view has another type, so the source view must contain all nineteen ids with
 * matching view types. unbind clears the stored holder and every field it set, and it may run only
 * once per binding.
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

public class GroupPeopleInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were set; it becomes null once unbind has run, and that null is how a
   * second unbind is detected.
   */
  private GroupPeopleInfoAdapter.ViewHolder target;

  public GroupPeopleInfoAdapter$ViewHolder_ViewBinding(GroupPeopleInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description only feeds the error message when the lookup fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tv_gl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tv_gl'", TextView.class);
    target.rlHead1 = Utils.findRequiredViewAsType(source, R.id.rl_head_1, "field 'rlHead1'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imAge = Utils.findRequiredViewAsType(source, R.id.im_age, "field 'imAge'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // llAge is typed RelativeLayout, so the view with id ll_age must be a RelativeLayout or the
    // type check throws; llNearby below has the same rule.
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'llNearby'", RelativeLayout.class);
    target.vip_type = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vip_type'", TextView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_tite = Utils.findRequiredViewAsType(source, R.id.tv_tite, "field 'tv_tite'", TextView.class);
    target.iv_year_vip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'iv_year_vip'", ImageView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the holder's fields can still be nulled
    // after this.target becomes null.
    GroupPeopleInfoAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping each view reference lets the views be collected even while the holder object itself
    // stays reachable.
    target.ivHead = null;
    target.tv_gl = null;
    target.rlHead1 = null;
    target.tvName = null;
    target.imAge = null;
    target.tvAge = null;
    target.llAge = null;
    target.rlName = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rlHead = null;
    target.llNearby = null;
    target.vip_type = null;
    target.attestation = null;
    target.tagimg = null;
    target.tv_type = null;
    target.tv_tite = null;
    target.iv_year_vip = null;
    target.fangchan = null;
  }
}
