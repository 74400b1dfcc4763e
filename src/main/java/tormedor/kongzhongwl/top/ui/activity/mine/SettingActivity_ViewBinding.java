/*
 * Connects SettingActivity to its views. Three TextViews are looked up and stored in the
 * activity's fields, and eighteen clickable views each get a DebouncingOnClickListener that calls
 * back into the activity. Each clickable view is also kept in a field of its own, so unbind can
 * take its listener off and drop the reference. The two-argument constructor does every lookup at
 * once, so it has to run after the activity's layout is set; each lookup is required and fails on
 * a missing id. unbind is the only teardown and may run once.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

/**
 * Binds SettingActivity's fields and click handlers; unbind() detaches them. The numeric ids are
 * the ones SettingActivity's @OnClick names (res/values/public.xml pins them).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * This field and the seventeen below each keep one clicked view. They are filled in the
   * constructor in declaration order so that unbind can remove each listener.
   */
  private View view7f090084;

  private View view7f0901d9;

  private View view7f0904cb;

  private View view7f0904c8;

  private View view7f0904d8;

  private View view7f0904e6;

  private View view7f0901db;

  private View view7f0904b6;

  private View view7f0901dc;

  private View view7f0900e4;

  private View view7f090023;

  private View view7f0900c8;

  private View view7f090275;

  private View view7f090686;

  private View view7f0900de;

  private View view7f0900e5;

  private View view7f090578;

  private View view7f0902d0;

  /**
   * Searches from the window's decor view, which contains the whole content layout, so every id
   * below can be reached.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They keep calling the activity
   * even after unbind clears this.target, which is why unbind also removes every listener.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // These three fields only receive references and get no listener, so unbind just nulls them.
    // The quoted text names the field in the error thrown when an id is missing or the view is not
    // a TextView.
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.canPing = Utils.findRequiredViewAsType(source, R.id.can_pl, "field 'canPing'", TextView.class);
    // From here each block repeats one pattern: look up the view, remember it in its field, and
    // attach a listener whose doClick forwards the tapped view to target.onViewClicked(View). All
    // blocks but the last share that handler.
    view = Utils.findRequiredView(source, 2131296388, "method 'onViewClicked'");
    view7f090084 = view;
    // A tap is dropped if it arrives before the re-enable queued by the last accepted tap has run,
    // so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296729, "method 'onViewClicked'");
    view7f0901d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297483, "method 'onViewClicked'");
    view7f0904cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297480, "method 'onViewClicked'");
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297496, "method 'onViewClicked'");
    view7f0904d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297510, "method 'onViewClicked'");
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296731, "method 'onViewClicked'");
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297462, "method 'onViewClicked'");
    view7f0904b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296732, "method 'onViewClicked'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296484, "method 'onViewClicked'");
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296291, "method 'onViewClicked'");
    view7f090023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296456, "method 'onViewClicked'");
    view7f0900c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296885, "method 'onViewClicked'");
    view7f090275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297926, "method 'onViewClicked'");
    view7f090686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296478, "method 'onViewClicked'");
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296485, "method 'onViewClicked'");
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297656, "method 'onViewClicked'");
    view7f090578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block alone calls the no-argument onViewClicked, so that handler is not given the
    // tapped view.
    view = Utils.findRequiredView(source, 2131296976, "method 'onViewClicked'");
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // activity.
    SettingActivity target = this.target;
    // A second call finds the field already null and throws, so teardown runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to these views.
    target.phoneText = null;
    target.locationText = null;
    target.canPing = null;

    // Each view's listener is removed before its field is cleared. The listener holds the
    // activity, so a view that outlived the binding would otherwise keep calling into it.
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f0901d9.setOnClickListener(null);
    view7f0901d9 = null;
    view7f0904cb.setOnClickListener(null);
    view7f0904cb = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
    view7f0904d8.setOnClickListener(null);
    view7f0904d8 = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f090023.setOnClickListener(null);
    view7f090023 = null;
    view7f0900c8.setOnClickListener(null);
    view7f0900c8 = null;
    view7f090275.setOnClickListener(null);
    view7f090275 = null;
    view7f090686.setOnClickListener(null);
    view7f090686 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f090578.setOnClickListener(null);
    view7f090578 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
