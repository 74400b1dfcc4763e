/*
 * Wires a SendRedPageActivity to its layout: the constructor looks up the bar, title, tab bar and
 * pager views by id and gives the back view a click listener that calls onViewClicked, and unbind
 * releases all of them. A required view missing from the source makes its lookup throw, and a
 * second unbind throws IllegalStateException.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.caltania.library.widget.CustomViewPager;

import tormedor.kongzhongwl.top.R;

public class SendRedPageActivity_ViewBinding implements Unbinder {
  private SendRedPageActivity target;

  /**
   * Kept so unbind can remove the listener set on the back view.
   */
  private View view7f090084;

  public SendRedPageActivity_ViewBinding(SendRedPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendRedPageActivity_ViewBinding(final SendRedPageActivity target, View source) {
    this.target = target;

    View view;
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090084 = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendRedPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBar = null;
    target.title = null;
    target.tabBar = null;
    target.viewPager = null;

    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
