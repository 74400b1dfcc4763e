/*
 * Connects ActivePersonalActivity to the views of its layout and later disconnects it. The
 * constructor looks up each required id under a root view, checks its type and stores it in the
 * matching field of the activity. The todate, iv_head and ig_back views also get debounced click
 * listeners that pass the clicked view to the activity's onViewClicked, so one handler can switch
 * on the id. unbind reverses this once: it clears the fields, removes the three listeners and
 * drops the target, and a second call throws.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class ActivePersonalActivity_ViewBinding implements Unbinder {
  private ActivePersonalActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them; ig_back has no field
   * on the activity, so this is the only reference to it.
   */
  private View todateView;

  private View ivHeadView;

  private View igBackView;

  @UiThread
  public ActivePersonalActivity_ViewBinding(ActivePersonalActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivePersonalActivity_ViewBinding(final ActivePersonalActivity target, View source) {
    this.target = target;

    View view;
    // The description names what needs the view, so a missing id or a wrong type reports the field
    // and the handler involved.
    view = Utils.findRequiredView(source, R.id.todate, "field 'todate' and method 'onViewClicked'");
    target.todate = Utils.castView(view, R.id.todate, "field 'todate'", TextView.class);
    todateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.peopleSex = Utils.findRequiredViewAsType(source, R.id.peopleSex, "field 'peopleSex'", TextView.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    target.typename = Utils.findRequiredViewAsType(source, R.id.typename, "field 'typename'", TextView.class);
    // The stored field is typed RoundedImageView, so the layout must use that class for iv_head or
    // the cast check fails.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.activeType = Utils.findRequiredViewAsType(source, R.id.activeType, "field 'activeType'", ImageView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
    target.iv_year_vip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'iv_year_vip'", ImageView.class);
    // Only the click handler needs ig_back, so no field is set.
    view = Utils.findRequiredView(source, R.id.ig_back, "method 'onViewClicked'");
    igBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivePersonalActivity target = this.target;
    // A null target marks bindings already cleared, which makes a repeated unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todate = null;
    target.des = null;
    target.position = null;
    target.coin = null;
    target.peopleSex = null;
    target.attestation = null;
    target.tagimg = null;
    target.typename = null;
    target.iv_head = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_vip = null;
    target.iv_sex = null;
    target.activeType = null;
    target.tv_distance = null;
    target.ll_age = null;
    target.time = null;
    target.fangchan = null;
    target.iv_year_vip = null;

    // Each listener captures the activity, so removing them keeps the views from holding it after
    // unbind.
    todateView.setOnClickListener(null);
    todateView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    igBackView.setOnClickListener(null);
    igBackView = null;
  }
}
