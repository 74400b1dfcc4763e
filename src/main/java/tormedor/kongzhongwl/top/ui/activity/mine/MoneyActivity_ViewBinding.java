/*
 * Connects MoneyActivity's layout to the activity. It assigns the viewBar and moneyAll fields and
 * routes clicks on five views to the single onViewClicked(View) handler, which tells them apart by
 * id. The views that carry listeners are kept in fields so unbind can detach them. unbind then
 * clears the activity's fields, and it may be called only once.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class MoneyActivity_ViewBinding implements Unbinder {
  private MoneyActivity target;

  private View backView;
  private View tvRecordView;
  private View rlBannerView;
  private View rlEmbodyView;
  private View rlRechargeView;

  public MoneyActivity_ViewBinding(MoneyActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyActivity_ViewBinding(final MoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every id looked up here must exist in the
    // activity's layout.
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    target.moneyAll = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'moneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // step has run on the main thread. Its flag is shared by all such listeners, so it also stops
    // two of these buttons firing together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_banner, "method 'onViewClicked'");
    rlBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_embody, "method 'onViewClicked'");
    rlEmbodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onViewClicked'");
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBar = null;
    target.moneyAll = null;

    backView.setOnClickListener(null);
    backView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    rlBannerView.setOnClickListener(null);
    rlBannerView = null;
    rlEmbodyView.setOnClickListener(null);
    rlEmbodyView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
  }
}
