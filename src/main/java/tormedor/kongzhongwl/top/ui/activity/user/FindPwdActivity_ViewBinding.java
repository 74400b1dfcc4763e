/*
 * Connects FindPwdActivity to its layout. It finds the two inputs and the send-code label by id,
 * stores them in the activity's fields, and attaches debounced click listeners that call the
 * activity's handlers. Each clickable view is also kept in a field so that unbind can detach its
 * listener. unbind may run only once, because it clears target and a second call throws.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View view7f0905b1;

  private View view7f090639;

  private View view7f0900a5;

  private View view7f09020e;

  private View view7f0901ce;

  /**
   * Uses the window's decor view as the root in which every id is looked up.
   */
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // tv_acquire is both a bound field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_acquire, "field 'textView' and method 'sendSmsCode'");
    target.textView = Utils.castView(view, R.id.tv_acquire, "field 'textView'", TextView.class);
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendSmsCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'showLogin'");
    view7f090639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLogin(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'finish'");
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
    // im_yuan and ig_register are bound to the same verifySmsCode handler.
    view = Utils.findRequiredView(source, R.id.im_yuan, "method 'verifySmsCode'");
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifySmsCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_register, "method 'verifySmsCode'");
    view7f0901ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.verifySmsCode(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeated unbind fails immediately
    // instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.code = null;
    target.textView = null;

    // Removing each listener drops its captured reference to target, so the views no longer hold
    // the activity.
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
