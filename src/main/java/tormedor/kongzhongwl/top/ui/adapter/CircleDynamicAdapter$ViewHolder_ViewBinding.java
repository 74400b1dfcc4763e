/*
 * Connects the views of one inflated feed-card layout to the fields of
 * CircleDynamicAdapter.ViewHolder, and later disconnects them. The constructor looks up each id
 * under the given root view and assigns it, after a type check, to the matching holder field.
 * unbind clears those same fields again. It can run only once per binding, because a second call
 * throws.
 */
package tormedor.kongzhongwl.top.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

/**
 * Implements Unbinder so a caller can release the holder's view references without knowing which
 * fields the holder has.
 */
public class CircleDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been cleared.
   */
  private CircleDynamicAdapter.ViewHolder target;

  /**
   * source is the root view to search, normally the inflated item layout, and every id below must
   * exist inside it.
   */
  public CircleDynamicAdapter$ViewHolder_ViewBinding(CircleDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted field name appears in that error. tvSex, for example, is looked up as an
    // ImageView, so the layout and the holder field must agree on that type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", RelativeLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivYearVip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'ivYearVip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageOnlyOne = Utils.findRequiredViewAsType(source, R.id.image_only_one, "field 'imageOnlyOne'", RoundedImageView.class);
    target.imHome1 = Utils.findRequiredViewAsType(source, R.id.im_home_1, "field 'imHome1'", RoundedImageView.class);
    target.imHome2 = Utils.findRequiredViewAsType(source, R.id.im_home_2, "field 'imHome2'", RoundedImageView.class);
    target.imHome3 = Utils.findRequiredViewAsType(source, R.id.im_home_3, "field 'imHome3'", RoundedImageView.class);
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    target.imHome4 = Utils.findRequiredViewAsType(source, R.id.im_home_4, "field 'imHome4'", RoundedImageView.class);
    target.imHome5 = Utils.findRequiredViewAsType(source, R.id.im_home_5, "field 'imHome5'", RoundedImageView.class);
    target.imHome6 = Utils.findRequiredViewAsType(source, R.id.im_home_6, "field 'imHome6'", RoundedImageView.class);
    target.clTwo = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
    target.imHome7 = Utils.findRequiredViewAsType(source, R.id.im_home_7, "field 'imHome7'", RoundedImageView.class);
    target.imHome8 = Utils.findRequiredViewAsType(source, R.id.im_home_8, "field 'imHome8'", RoundedImageView.class);
    target.imHome9 = Utils.findRequiredViewAsType(source, R.id.im_home_9, "field 'imHome9'", RoundedImageView.class);
    target.clThree = Utils.findRequiredViewAsType(source, R.id.cl_three, "field 'clThree'", ConstraintLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imZan = Utils.findRequiredViewAsType(source, R.id.im_zan, "field 'imZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ivDiscuss = Utils.findRequiredViewAsType(source, R.id.iv_discuss, "field 'ivDiscuss'", ImageView.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    // Last lookup; if any earlier lookup fails, the fields assigned before it stay set on the
    // holder.
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear this.target first and still reach the holder's fields
    // afterwards.
    CircleDynamicAdapter.ViewHolder target = this.target;
    // A second call to unbind reaches this line, because the first call left the target field
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same views the constructor assigned, so the holder no longer keeps a reference to
    // them.
    target.ivHead = null;
    target.tvName = null;
    target.tagimg = null;
    target.attestation = null;
    target.tvSex = null;
    target.tvAge = null;
    target.llAge = null;
    target.tvVip = null;
    target.ivYearVip = null;
    target.tvTitle = null;
    target.imageOnlyOne = null;
    target.imHome1 = null;
    target.imHome2 = null;
    target.imHome3 = null;
    target.clOne = null;
    target.imHome4 = null;
    target.imHome5 = null;
    target.imHome6 = null;
    target.clTwo = null;
    target.imHome7 = null;
    target.imHome8 = null;
    target.imHome9 = null;
    target.clThree = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.imZan = null;
    target.tvZan = null;
    target.ivDiscuss = null;
    target.tvDiscuss = null;
    target.fangchan = null;
  }
}
