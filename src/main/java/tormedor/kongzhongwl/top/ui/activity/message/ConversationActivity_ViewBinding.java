/*
 * Butter Knife binding for ConversationActivity: finds the activity's four views, assigns them to
 * its fields and routes clicks on back and infoImage to onViewClicked. unbind undoes all of this,
 * and a second call fails.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  private View viewBack;

  private View viewInfoImage;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if R.id.back is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.infoImage, "field 'infoImage' and method 'onViewClicked'");
    target.infoImage = Utils.castView(view, R.id.infoImage, "field 'infoImage'", ImageView.class);
    // The view is kept so unbind can detach its click listener.
    viewInfoImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.infoImage = null;
    target.viewBar = null;

    // Clearing the listeners stops clicks from reaching the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInfoImage.setOnClickListener(null);
    viewInfoImage = null;
  }
}
