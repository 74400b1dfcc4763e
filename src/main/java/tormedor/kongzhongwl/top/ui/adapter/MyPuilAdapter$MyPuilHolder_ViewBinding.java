/*
 * Fills MyPuilAdapter.MyPuilHolder's view fields from an inflated item view and clears them again.
 * The constructor looks up each id in source and checks it against the field's type. A missing
 * view or a wrong type makes ButterKnife's Utils throw, naming the field in the message. unbind
 * nulls every field and the stored target, so it may run only once per binding; a second call
 * throws IllegalStateException.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class MyPuilAdapter$MyPuilHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private MyPuilAdapter.MyPuilHolder target;

  public MyPuilAdapter$MyPuilHolder_ViewBinding(MyPuilAdapter.MyPuilHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivYearVip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'ivYearVip'", ImageView.class);
    target.tv_lj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tv_lj'", TextView.class);
    target.tv_moeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tv_moeny'", TextView.class);
    target.tv_tq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tv_tq'", TextView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled.
    MyPuilAdapter.MyPuilHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tagimg = null;
    target.attestation = null;
    target.tvSex = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvVip = null;
    target.ivYearVip = null;
    target.tv_lj = null;
    target.tv_moeny = null;
    target.tv_tq = null;
    target.ll_header = null;
    target.fangchan = null;
  }
}
