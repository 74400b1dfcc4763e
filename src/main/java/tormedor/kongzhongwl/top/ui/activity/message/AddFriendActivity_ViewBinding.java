/*
 * Binds AddFriendActivity's eight view fields from a root view and sends clicks on the back view
 * to onViewClicked(), which takes no argument. unbind clears the fields and that listener, and may
 * run only once.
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

import com.google.android.material.tabs.TabLayout;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ctrl.Message.MyListView;

public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * Holds the back view so unbind can remove its listener after target is cleared.
   */
  private View backClick;

  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Searches the window's decor view, so the activity's layout must already be in place when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset
    // on the main thread, so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", TabLayout.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.createGroup = Utils.findRequiredViewAsType(source, R.id.create_group, "field 'createGroup'", ConstraintLayout.class);
    // Bound as a plain View, so no type cast or check happens for viewBar.
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tabBar = null;
    target.searchBar = null;
    target.listView = null;
    target.createGroup = null;
    target.viewBar = null;
    target.imageView = null;

    backClick.setOnClickListener(null);
    backClick = null;
  }
}
