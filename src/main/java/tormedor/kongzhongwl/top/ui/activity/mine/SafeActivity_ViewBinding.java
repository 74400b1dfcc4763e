/*
 * Connects SafeActivity's views from the given root view. It fills the two label fields and routes
 * clicks on six rows to onViewClicked, keeping each clicked view in a field. unbind reverses this
 * by clearing the labels and listeners so the activity can be released, and it can succeed only
 * once.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  private View view2131296388;

  private View view2131296932;

  private View view2131296929;

  private View view2131296964;

  private View view2131296930;

  private View view2131296942;

  /**
   * Uses the activity's window decor view as the root, so the layout must already be set.
   */
  public SafeActivity_ViewBinding(SafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    target.tv_ali = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tv_ali'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296388 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bangding_phone, "method 'onViewClicked'");
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zjxx, "method 'onViewClicked'");
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bd_alipay, "method 'onViewClicked'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onViewClicked'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeActivity target = this.target;
    // A second call throws because the first call nulled target. Clearing target first marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sm = null;
    target.tv_ali = null;

    // Each stored view has its listener removed, so the listener, which holds target, no longer
    // keeps the activity reachable.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
