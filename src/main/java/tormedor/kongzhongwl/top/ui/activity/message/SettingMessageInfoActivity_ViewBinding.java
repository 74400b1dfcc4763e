/*
 * Binds the views of SettingMessageInfoActivity's layout to its fields and sends clicks on five of
 * them to the activity's onViewClicked(View); unbind later undoes all of it. The constructor looks
 * up each id under the source view and fails at once if a required view is missing or has the
 * wrong type. The five click sources are kept in fields so that unbind can detach their listeners.
 * unbind works only once: a second call finds target already null and throws.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class SettingMessageInfoActivity_ViewBinding implements Unbinder {
  private SettingMessageInfoActivity target;

  private View imageClickView;

  private View qunSbClickView;

  private View backClickView;

  private View clearClickView;

  private View qunNameClickView;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public SettingMessageInfoActivity_ViewBinding(SettingMessageInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingMessageInfoActivity_ViewBinding(final SettingMessageInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", ConstraintLayout.class);
    // The image view is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    // Each listener passes the clicked view through, so the activity's single onViewClicked has to
    // tell the five sources apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zhiding = Utils.findRequiredViewAsType(source, R.id.zhiding, "field 'zhiding'", Switch.class);
    target.miandarao = Utils.findRequiredViewAsType(source, R.id.miandarao, "field 'miandarao'", Switch.class);
    target.qun = Utils.findRequiredViewAsType(source, R.id.qun, "field 'qun'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qun_sb, "field 'QunSb' and method 'onViewClicked'");
    target.QunSb = Utils.castView(view, R.id.qun_sb, "field 'QunSb'", TextView.class);
    qunSbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aaaa = Utils.findRequiredViewAsType(source, R.id.aaaa, "field 'aaaa'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", TextView.class);
    // back, clear and qun_name have no field on the activity; only their listener is set, and the
    // view is kept so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qun_name, "method 'onViewClicked'");
    qunNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingMessageInfoActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of the layout it no longer uses.
    target.title = null;
    target.navigationBar = null;
    target.image = null;
    target.zhiding = null;
    target.miandarao = null;
    target.qun = null;
    target.QunSb = null;
    target.aaaa = null;
    target.image1 = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity after unbind.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    qunSbClickView.setOnClickListener(null);
    qunSbClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    qunNameClickView.setOnClickListener(null);
    qunNameClickView = null;
  }
}
