/*
 * Binds the activity's fields to views found under a source view and sends clicks on four of those
 * views to the activity's single onViewClicked handler. The constructor does every lookup and
 * listener setup at once. The view references kept in the view7f… fields exist only so that unbind
 * can detach those listeners later. unbind then clears every bound field, and it may run only once
 * per binding.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class ActiveOfficalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ActiveOfficalInfoActivity target;

  /**
   * Holds the finishLayout view only so unbind can remove the click listener attached to it.
   */
  private View view7f090184;

  private View view7f0901b4;

  private View view7f0905bc;

  private View view7f09051d;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   * Otherwise the required lookups below fail.
   */
  public ActiveOfficalInfoActivity_ViewBinding(ActiveOfficalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActiveOfficalInfoActivity_ViewBinding(final ActiveOfficalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.addressInfo, "field 'addressInfo'", TextView.class);
    // finishLayout is both a field and a click target. It is looked up once as a plain View, then
    // cast, and the raw view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.finishLayout, "field 'finishLayout' and method 'onViewClicked'");
    target.finishLayout = Utils.castView(view, R.id.finishLayout, "field 'finishLayout'", ImageView.class);
    view7f090184 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four click targets share this one handler, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", ImageView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.starLayout, "field 'starLayout'", ImageView.class);
    target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'ticket'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The field text4 is filled from R.id.content. The field name and the id differ, so renaming
    // either one must keep this pairing.
    target.text4 = Utils.findRequiredViewAsType(source, R.id.content, "field 'text4'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The field activitytime is filled from R.id.activ_time, another case where the field name and
    // the id do not match.
    target.activitytime = Utils.findRequiredViewAsType(source, R.id.activ_time, "field 'activitytime'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_head_1 = Utils.findRequiredViewAsType(source, R.id.iv_head_1, "field 'iv_head_1'", RoundedImageView.class);
    target.iv_head_2 = Utils.findRequiredViewAsType(source, R.id.iv_head_2, "field 'iv_head_2'", RoundedImageView.class);
    target.iv_head_3 = Utils.findRequiredViewAsType(source, R.id.iv_head_3, "field 'iv_head_3'", RoundedImageView.class);
    target.iv_head_4 = Utils.findRequiredViewAsType(source, R.id.iv_head_4, "field 'iv_head_4'", RoundedImageView.class);
    target.iv_head_5 = Utils.findRequiredViewAsType(source, R.id.iv_head_5, "field 'iv_head_5'", RoundedImageView.class);
    target.peopleNum = Utils.findRequiredViewAsType(source, R.id.peopleNum, "field 'peopleNum'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.happyInfo, "field 'happyInfo' and method 'onViewClicked'");
    target.happyInfo = Utils.castView(view, R.id.happyInfo, "field 'happyInfo'", TextView.class);
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyticket, "field 'tv_buyticket' and method 'onViewClicked'");
    target.tv_buyticket = Utils.castView(view, R.id.tv_buyticket, "field 'tv_buyticket'", TextView.class);
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // show_location gets a click listener but no field. After binding, only view7f09051d refers to
    // it.
    view = Utils.findRequiredView(source, R.id.show_location, "method 'onViewClicked'");
    view7f09051d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActiveOfficalInfoActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views after unbind.
    target.addressInfo = null;
    target.finishLayout = null;
    target.shareLayout = null;
    target.starLayout = null;
    target.ticket = null;
    target.ivImage = null;
    target.price = null;
    target.text4 = null;
    target.title = null;
    target.labels = null;
    target.address = null;
    target.activitytime = null;
    target.tv_content = null;
    target.recyclerView = null;
    target.iv_head_1 = null;
    target.iv_head_2 = null;
    target.iv_head_3 = null;
    target.iv_head_4 = null;
    target.iv_head_5 = null;
    target.peopleNum = null;
    target.ll_head = null;
    target.happyInfo = null;
    target.tv_buyticket = null;

    // Removing each listener matters because the anonymous listeners capture target. Without this,
    // the views would keep the activity reachable.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f09051d.setOnClickListener(null);
    view7f09051d = null;
  }
}
