/*
 * Fills the twenty-two view fields of IndentAdapter.ViewHolder from an item_indent row and clears
 * them all on unbind. Each field is looked up by its resource id and cast to the class given in
 * the call. The holder's fields are usable only between construction and unbind.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class IndentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndentAdapter.ViewHolder target;

  /**
   * Every lookup must find its id in source with the listed view class, or construction throws.
   * Removing or retyping any of these views in the layout therefore breaks every row, not only the
   * affected field.
   */
  public IndentAdapter$ViewHolder_ViewBinding(IndentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head_3, "field 'ivHead3'", ImageView.class);
    target.rlHead7 = Utils.findRequiredViewAsType(source, R.id.rl_head_7, "field 'rlHead7'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The requested class must agree with both the layout and the holder's field type. Here tv_age
    // is requested as an ImageView, and im_select below as a TextView.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", ImageView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", ImageView.class);
    target.imSelect = Utils.findRequiredViewAsType(source, R.id.im_select, "field 'imSelect'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'llNearby'", RelativeLayout.class);
    target.imTube = Utils.findRequiredViewAsType(source, R.id.im_tube, "field 'imTube'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", RelativeLayout.class);
    target.agett = Utils.findRequiredViewAsType(source, R.id.agett, "field 'agett'", TextView.class);
    target.titlea = Utils.findRequiredViewAsType(source, R.id.titlea, "field 'titlea'", TextView.class);
    target.jiangli = Utils.findRequiredViewAsType(source, R.id.jiangli, "field 'jiangli'", TextView.class);
    target.instro = Utils.findRequiredViewAsType(source, R.id.instro, "field 'instro'", TextView.class);
    // The quoted name follows the field, addressLabel, and not the id, address_text, so an error
    // message names the Java field.
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'timeLabel'", TextView.class);
    target.sure_btn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sure_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once: the first call nulls target and then every view field, and a second call
    // throws IllegalStateException.
    IndentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder object no longer references these views once it is
    // unbound.
    target.ivHead3 = null;
    target.rlHead7 = null;
    target.tvName = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvVip = null;
    target.imSelect = null;
    target.rlName = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rlHead = null;
    target.llNearby = null;
    target.imTube = null;
    target.time = null;
    target.address = null;
    target.agett = null;
    target.titlea = null;
    target.jiangli = null;
    target.instro = null;
    target.addressLabel = null;
    target.timeLabel = null;
    target.sure_btn = null;
  }
}
