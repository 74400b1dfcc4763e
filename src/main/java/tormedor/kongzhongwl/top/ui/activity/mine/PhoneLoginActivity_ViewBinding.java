/*
 * Connects PhoneLoginActivity to its layout. The constructor finds each view by id, assigns the
 * activity's view fields and attaches click listeners that forward to the activity's handlers.
 * Each clicked view is kept in a field so that unbind can detach its listener and clear the
 * activity's fields. Bindings may be cleared once: a second unbind throws.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind uses null to detect that it has already
   * run.
   */
  private PhoneLoginActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners later.
   */
  private View tvAcquireView;
  private View btnRegisterView;
  private View btnQQView;
  private View btnWXView;
  private View btnWBView;
  private View tvYhxyView;
  private View btnLeftView;
  private View tvVerifyView;
  private View imYuanView;
  private View igRegisterView;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // With no root given, views are looked up from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup throw, and the description
    // string names the field in that error.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    // tv_acquire is both the countdown TextView field and the SMS request button.
    view = Utils.findRequiredView(source, R.id.tv_acquire, "field 'textView' and method 'sendSmsCode'");
    target.textView = Utils.castView(view, R.id.tv_acquire, "field 'textView'", TextView.class);
    tvAcquireView = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, so fast
    // double taps do not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode(p0);
      }
    });
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
    // Five ids share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQQ, "method 'onViewClicked'");
    btnQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWX, "method 'onViewClicked'");
    btnWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWB, "method 'onViewClicked'");
    btnWBView = view;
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
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'finish'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'showLogin'");
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLogin(p0);
      }
    });
    // Both im_yuan and ig_register start the login through verifySmsCode.
    view = Utils.findRequiredView(source, R.id.im_yuan, "method 'verifySmsCode'");
    imYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifySmsCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_register, "method 'verifySmsCode'");
    igRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifySmsCode(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passwordEt = null;
    target.textView = null;
    target.check_box = null;

    // Removing the listeners drops their references to the activity.
    tvAcquireView.setOnClickListener(null);
    tvAcquireView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnQQView.setOnClickListener(null);
    btnQQView = null;
    btnWXView.setOnClickListener(null);
    btnWXView = null;
    btnWBView.setOnClickListener(null);
    btnWBView = null;
    tvYhxyView.setOnClickListener(null);
    tvYhxyView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    imYuanView.setOnClickListener(null);
    imYuanView = null;
    igRegisterView.setOnClickListener(null);
    igRegisterView = null;
  }
}
