/*
 * Connects the activity's fields and click handlers to the views of its layout, and detaches them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * layout must already be set before binding. Each required view is looked up by id and cast to its
 * field's type, and the message string names the field or method in the error raised when a view
 * is missing. Every click goes through a debouncing listener that forwards it to onViewClicked,
 * chooseBoy, chooseGril or register.
 */
package tormedor.kongzhongwl.top.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class ImprovingDataAcitivty_ViewBinding implements Unbinder {
  private ImprovingDataAcitivty target;

  /**
   * Views that received listeners are kept here so that unbind can remove those listeners.
   * btnLeft, choose_birth and btn have no field in the activity and are held only here.
   */
  private View etBirthdayView;
  private View etBirthdayLayoutView;
  private View rightImageView;
  private View leftImageView;
  private View btnLeftView;
  private View chooseBirthView;
  private View btnView;

  public ImprovingDataAcitivty_ViewBinding(ImprovingDataAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImprovingDataAcitivty_ViewBinding(final ImprovingDataAcitivty target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // et_birthday serves both as a field and as a click source, so one lookup is cast for the
    // field and then reused for the listener; et_birthday_layout below works the same way.
    view = Utils.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onViewClicked'");
    target.etBirthday = Utils.castView(view, R.id.et_birthday, "field 'etBirthday'", TextView.class);
    etBirthdayView = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_birthday_layout, "field 'etBirthdayLayout' and method 'onViewClicked'");
    target.etBirthdayLayout = Utils.castView(view, R.id.et_birthday_layout, "field 'etBirthdayLayout'", RelativeLayout.class);
    etBirthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_right, "field 'ig_right' and method 'chooseBoy'");
    target.ig_right = Utils.castView(view, R.id.ig_right, "field 'ig_right'", RoundedImageView.class);
    rightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseBoy(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_left, "field 'ig_left' and method 'chooseGril'");
    target.ig_left = Utils.castView(view, R.id.ig_left, "field 'ig_left'", RoundedImageView.class);
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseGril(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLeft, "method 'onViewClicked'");
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_birth, "method 'onViewClicked'");
    chooseBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'register'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.register(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImprovingDataAcitivty target = this.target;
    // A second call to unbind fails at once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared and every stored listener is removed, so the views no
    // longer call back into the activity after unbind.
    target.etName = null;
    target.etBirthday = null;
    target.etBirthdayLayout = null;
    target.ig_right = null;
    target.ig_left = null;

    etBirthdayView.setOnClickListener(null);
    etBirthdayView = null;
    etBirthdayLayoutView.setOnClickListener(null);
    etBirthdayLayoutView = null;
    rightImageView.setOnClickListener(null);
    rightImageView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    chooseBirthView.setOnClickListener(null);
    chooseBirthView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
