/*
 * Wires LoginActivity's views to its fields and its click handler. Each required view is looked up
 * by id in the given root, which defaults to the window's decor view. It is cast to the field's
 * type and assigned. All seven clickable views get a debouncing listener that forwards to
 * onViewClicked. unbind undoes this: it clears the target, nulls the fields and detaches every
 * listener. A second unbind throws IllegalStateException, because target is already null.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners. can_look_pwd and tv_yhxy
   * are kept only here, with no matching field on the activity.
   */
  private View btnLeftView;
  private View btnBelowView;
  private View btnCodeView;
  private View btnPasswordView;
  private View btnLoginView;
  private View canLookPwdView;
  private View tvYhxyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", ImageView.class);
    btnLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's handler
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text fields are bound without listeners.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBelow, "field 'btnBelow' and method 'onViewClicked'");
    target.btnBelow = Utils.castView(view, R.id.btnBelow, "field 'btnBelow'", ImageView.class);
    btnBelowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPassword, "field 'btnPassword' and method 'onViewClicked'");
    target.btnPassword = Utils.castView(view, R.id.btnPassword, "field 'btnPassword'", TextView.class);
    btnPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", ImageView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout container and the agreement checkbox are bound as fields only; they have no click
    // listener here.
    target.fragmentMy = Utils.findRequiredViewAsType(source, R.id.fragment_my, "field 'fragmentMy'", LinearLayout.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    // Bound for its click only; the activity keeps no field for it, so onViewClicked tells it
    // apart by id.
    view = Utils.findRequiredView(source, R.id.can_look_pwd, "method 'onViewClicked'");
    canLookPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
    tvYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above instead of clearing the
    // fields again.
    this.target = null;

    target.btnLeft = null;
    target.etAccount = null;
    target.btnBelow = null;
    target.etPassword = null;
    target.btnCode = null;
    target.btnPassword = null;
    target.btnLogin = null;
    target.fragmentMy = null;
    target.check_box = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnBelowView.setOnClickListener(null);
    btnBelowView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnPasswordView.setOnClickListener(null);
    btnPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    canLookPwdView.setOnClickListener(null);
    canLookPwdView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
  }
}
