/*
 * Connects RegisterActivity to its views. The phone and password inputs and the code button are
 * stored in the activity's fields. Five clickable views get debouncing listeners that forward to
 * sendSmsCode, finish(View), showLogin and verifySmsCode, and two of those views share
 * verifySmsCode. Each clickable view is kept in a field so unbind can remove its listener; unbind
 * nulls the target first and throws on a second call.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

/**
 * Binds RegisterActivity's fields and click handlers; unbind() detaches them. The numeric ids are
 * the ones RegisterActivity's @OnClick names (res/values/public.xml pins them).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0905b1;

  private View view7f0900a5;

  private View view7f090639;

  private View view7f09020e;

  private View view7f0901ce;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the listeners can capture it. They keep reaching the activity until unbind
   * removes them.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    // tv_acquire is both a field and a click source, so one lookup serves both. castView checks
    // that it is a TextView for the field, while the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_acquire, "field 'textView' and method 'sendSmsCode'");
    target.textView = Utils.castView(view, R.id.tv_acquire, "field 'textView'", TextView.class);
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode(p0);
      }
    });
    // Forwards to the activity's finish(View) overload and passes it the tapped view.
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'finish'");
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297849, "method 'showLogin'");
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogin(p0);
      }
    });
    // Two different views both call verifySmsCode, so the method receives whichever of them was
    // tapped.
    view = Utils.findRequiredView(source, 2131296782, "method 'verifySmsCode'");
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifySmsCode(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296718, "method 'verifySmsCode'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifySmsCode(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passwordEt = null;
    target.textView = null;

    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
