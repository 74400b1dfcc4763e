/*
 * Connects MemberSVIPActivity's bound fields and click handler to views found under a given root,
 * and undoes this in unbind. The constructor looks up four views by id into the activity's fields.
 * It wires back and buy_vip to onViewClicked and keeps both views so unbind can clear their
 * listeners. unbind can run once; a second call throws.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class MemberSVIPActivity_ViewBinding implements Unbinder {
  private MemberSVIPActivity target;

  private View view7f090084;

  private View view7f0900bf;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set.
   */
  public MemberSVIPActivity_ViewBinding(MemberSVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberSVIPActivity_ViewBinding(final MemberSVIPActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or not of the given class.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.renewVipText = Utils.findRequiredViewAsType(source, R.id.b, "field 'b'", TextView.class);
    target.iv_vv = Utils.findRequiredViewAsType(source, R.id.iv_vv, "field 'iv_vv'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090084 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_vip, "method 'onViewClicked'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberSVIPActivity target = this.target;
    // target is nulled just below, so a second unbind throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.renewVipText = null;
    target.iv_vv = null;
    target.iv_head = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
