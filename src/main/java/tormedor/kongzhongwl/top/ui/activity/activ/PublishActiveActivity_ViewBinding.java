/*
 * ButterKnife binder for PublishActiveActivity. The constructor looks up each view by id under a
 * root view, casts it and stores it in the activity's package-visible fields. Taps on ten views
 * are routed to the activity's single onViewClicked, which tells them apart by the view passed in.
 * unbind reverses all of this in one pass, nulling the activity's fields and detaching each
 * listener the constructor set. Every lookup is required, so the layout must be inflated before
 * the binder is created, and unbind may be called only once.
 */
package tormedor.kongzhongwl.top.ui.activity.activ;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class PublishActiveActivity_ViewBinding implements Unbinder {
  private PublishActiveActivity target;

  /**
   * Clickable views are also kept in the binder, because unbind needs them to remove listeners
   * after the activity's own fields are cleared. tvRightView and backView exist only here.
   */
  private View timeView;

  private View locationView;

  private View ipayView;

  private View dutchTreatView;

  private View ypayView;

  private View manView;

  private View wemonView;

  private View allView;

  private View tvRightView;

  private View backView;

  /**
   * Uses the window's decor view as the search root, so each id may sit anywhere in the activity's
   * window.
   */
  @UiThread
  public PublishActiveActivity_ViewBinding(PublishActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActiveActivity_ViewBinding(final PublishActiveActivity target, View source) {
    this.target = target;

    View view;
    // These first three views are plain fields with no listener: circle_content and award must be
    // EditText and switch_pick a Switch, or the cast throws.
    target.circle_content = Utils.findRequiredViewAsType(source, R.id.circle_content, "field 'circle_content'", EditText.class);
    target.switch_pick = Utils.findRequiredViewAsType(source, R.id.switch_pick, "field 'switch_pick'", Switch.class);
    target.award = Utils.findRequiredViewAsType(source, R.id.award, "field 'award'", EditText.class);
    // A clickable field's view is found once, cast into the field and kept in timeView, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables itself on the
    // main thread, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six layouts are bound only as fields with no listeners, so unbind just nulls them.
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", RelativeLayout.class);
    target.layout00 = Utils.findRequiredViewAsType(source, R.id.layout00, "field 'layout00'", RelativeLayout.class);
    target.layout000 = Utils.findRequiredViewAsType(source, R.id.layout000, "field 'layout000'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", RelativeLayout.class);
    // name, gamenick and largearea must be EditText views in the layout, and text0 a TextView; any
    // other class makes the cast throw.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.text0 = Utils.findRequiredViewAsType(source, R.id.text0, "field 'text0'", TextView.class);
    target.gamenick = Utils.findRequiredViewAsType(source, R.id.gamenick, "field 'gamenick'", EditText.class);
    target.largearea = Utils.findRequiredViewAsType(source, R.id.largearea, "field 'largearea'", EditText.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    // ipay, dutchTreat and ypay each call the same onViewClicked, so the activity must branch on
    // the view's id to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.ipay, "field 'ipay' and method 'onViewClicked'");
    target.ipay = Utils.castView(view, R.id.ipay, "field 'ipay'", TextView.class);
    ipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dutchTreat, "field 'dutchTreat' and method 'onViewClicked'");
    target.dutchTreat = Utils.castView(view, R.id.dutchTreat, "field 'dutchTreat'", TextView.class);
    dutchTreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ypay, "field 'ypay' and method 'onViewClicked'");
    target.ypay = Utils.castView(view, R.id.ypay, "field 'ypay'", TextView.class);
    ypayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // man, wemon and all follow the same pattern and also share onViewClicked.
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'onViewClicked'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", TextView.class);
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wemon, "field 'wemon' and method 'onViewClicked'");
    target.wemon = Utils.castView(view, R.id.wemon, "field 'wemon'", TextView.class);
    wemonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is found without a cast and stored only in this binder, because the activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is handled like tvRight: no activity field, and taps still go through onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    PublishActiveActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other steps, so a repeated call is caught by the check above
    // even if a later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any use of them after this
    // gives a NullPointerException.
    target.circle_content = null;
    target.switch_pick = null;
    target.award = null;
    target.time = null;
    target.location = null;
    target.layout0 = null;
    target.layout00 = null;
    target.layout000 = null;
    target.layout = null;
    target.layout3 = null;
    target.layout5 = null;
    target.name = null;
    target.text0 = null;
    target.gamenick = null;
    target.largearea = null;
    target.layout1 = null;
    target.ipay = null;
    target.dutchTreat = null;
    target.ypay = null;
    target.man = null;
    target.wemon = null;
    target.all = null;

    // Listeners are removed as well, because each anonymous listener holds the activity; otherwise
    // a view that outlives the binder would keep the activity reachable.
    timeView.setOnClickListener(null);
    timeView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    ipayView.setOnClickListener(null);
    ipayView = null;
    dutchTreatView.setOnClickListener(null);
    dutchTreatView = null;
    ypayView.setOnClickListener(null);
    ypayView = null;
    manView.setOnClickListener(null);
    manView = null;
    wemonView.setOnClickListener(null);
    wemonView = null;
    allView.setOnClickListener(null);
    allView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
