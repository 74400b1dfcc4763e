/*
 * Binds UserTagActivity's views from a root view into its fields and routes clicks on four views
 * to the activity's onViewClicked(View); unbind undoes both. The constructor must run before the
 * activity reads flowLayoutTags, refresh or et_tag. unbind may run once, after which those fields
 * are null and the four views hold no listeners.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.widget.FlowLayout;

public class UserTagActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UserTagActivity target;

  /**
   * Kept only so unbind can detach its listener; refresh is the one clicked view that is also
   * stored in a field.
   */
  private View refreshClick;
  private View igBackClick;
  private View tvRightClick;
  private View addTagBtnClick;

  public UserTagActivity_ViewBinding(UserTagActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UserTagActivity_ViewBinding(final UserTagActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayoutTags = Utils.findRequiredViewAsType(source, R.id.flowLayout_tags, "field 'flowLayoutTags'", FlowLayout.class);
    // Fails with the given description if the id is absent from source; the one view then feeds
    // both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    refreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked(View) and pass the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ig_back, "method 'onViewClicked'");
    igBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "method 'onViewClicked'");
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTagBtn, "method 'onViewClicked'");
    addTagBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayoutTags = null;
    target.refresh = null;
    target.et_tag = null;

    // Listeners are detached because each anonymous listener holds the final target, so a view
    // outliving the activity would otherwise keep it reachable.
    refreshClick.setOnClickListener(null);
    refreshClick = null;
    igBackClick.setOnClickListener(null);
    igBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    addTagBtnClick.setOnClickListener(null);
    addTagBtnClick = null;
  }
}
