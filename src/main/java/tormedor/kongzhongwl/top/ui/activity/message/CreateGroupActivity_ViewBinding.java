/*
 * ButterKnife binding for CreateGroupActivity. The constructor finds each bound view under the
 * root and assigns it to the activity's fields. It attaches debounced click listeners to
 * choose_head, commit and back, and each forwards to onViewClicked. The three view fields keep the
 * views that carry listeners, so unbind can detach them.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View view7f0900f5;

  private View view7f090118;

  private View view7f090084;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set.
   */
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup throws, naming the field, if the id is missing from the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_head, "field 'chooseHead' and method 'onViewClicked'");
    target.chooseHead = Utils.castView(view, R.id.choose_head, "field 'chooseHead'", ImageView.class);
    view7f0900f5 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.location_label, "field 'locationLabel'", TextView.class);
    target.chooseLocation = Utils.findRequiredViewAsType(source, R.id.choose_location, "field 'chooseLocation'", ConstraintLayout.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.type_label, "field 'typeLabel'", TextView.class);
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'chooseType'", ConstraintLayout.class);
    target.introduceLabel = Utils.findRequiredViewAsType(source, R.id.introduce_label, "field 'introduceLabel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    // The back view gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // Unbinding can happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.chooseHead = null;
    target.nameEdit = null;
    target.locationLabel = null;
    target.chooseLocation = null;
    target.typeLabel = null;
    target.chooseType = null;
    target.introduceLabel = null;
    target.commit = null;
    target.viewBar = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
