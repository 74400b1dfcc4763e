/*
 * Connects SystermAdapter.ViewHolder's fields to views in a row and later disconnects them. The
 * constructor finds each of the thirteen views by id in the given source view, checks its type,
 * and assigns it to the matching holder field. unbind sets every field and the stored holder to
 * null. It can run only once per binding: a second call throws.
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

public class SystermAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystermAdapter.ViewHolder target;

  public SystermAdapter$ViewHolder_ViewBinding(SystermAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted field text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.rlHead1 = Utils.findRequiredViewAsType(source, R.id.rl_head_1, "field 'rlHead1'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imAge = Utils.findRequiredViewAsType(source, R.id.im_age, "field 'imAge'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.butongyi = Utils.findRequiredViewAsType(source, R.id.butongyi, "field 'butongyi'", TextView.class);
    target.llNearby = Utils.findRequiredViewAsType(source, R.id.ll_nearby, "field 'llNearby'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SystermAdapter.ViewHolder target = this.target;
    // The stored holder is null once unbind has run, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is kept in a local so its fields can still be cleared after the binding drops its
    // reference.
    this.target = null;

    target.ivHead = null;
    target.rlHead1 = null;
    target.tvName = null;
    target.imAge = null;
    target.tvAge = null;
    target.llAge = null;
    target.rlName = null;
    target.tvTime = null;
    target.rlTime = null;
    target.rlHead = null;
    target.sure = null;
    target.butongyi = null;
    target.llNearby = null;
  }
}
