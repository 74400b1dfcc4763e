/*
 * Connects each @BindView field of FriendAdaoter.ViewHolder to its view inside a row of
 * item_mg_attention, and clears the fields again on unbind. The constructor looks up every id
 * under the given source view through ButterKnife's Utils.findRequiredViewAsType, which checks
 * both that the view exists and that it has the expected type. The quoted field name goes into the
 * error message when a lookup fails. unbind may be called at most once, because the stored target
 * is dropped on the first call.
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

public class FriendAdaoter$ViewHolder_ViewBinding implements Unbinder {
  private FriendAdaoter.ViewHolder target;

  /**
   * Assigns all sixteen fields in one pass; a row layout missing any of these ids fails here
   * rather than at bind time.
   */
  public FriendAdaoter$ViewHolder_ViewBinding(FriendAdaoter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.rlHead1 = Utils.findRequiredViewAsType(source, R.id.rl_head_1, "field 'rlHead1'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imAge = Utils.findRequiredViewAsType(source, R.id.im_age, "field 'imAge'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.vip_type, "field 'vipType'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'llNearby'", RelativeLayout.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.iv_year_vip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'iv_year_vip'", ImageView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading and then nulling the target makes a second unbind throw instead of silently clearing
    // nothing.
    FriendAdaoter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released even if the holder object
    // stays reachable.
    target.ivHead = null;
    target.rlHead1 = null;
    target.tvName = null;
    target.imAge = null;
    target.tvAge = null;
    target.llAge = null;
    target.vipType = null;
    target.rlName = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rlHead = null;
    target.llNearby = null;
    target.tagimg = null;
    target.attestation = null;
    target.iv_year_vip = null;
    target.fangchan = null;
  }
}
