/*
 * Wires the views of a NormalRedFragment to its fields and sends taps on the send button to its
 * onViewClicked method, and unbind later clears those fields and the listener again. The
 * constructor takes the fragment and the root view to search, and each required lookup throws when
 * an id is missing or has the wrong type.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class NormalRedFragment_ViewBinding implements Unbinder {
  private NormalRedFragment target;

  /**
   * Holds the send button so that unbind can detach the click listener set on it.
   */
  private View view7f090511;

  public NormalRedFragment_ViewBinding(final NormalRedFragment target, View source) {
    this.target = target;

    View view;
    target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
    target.numerLayout = Utils.findRequiredViewAsType(source, R.id.numer_layout, "field 'numerLayout'", LinearLayout.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_red_bag, "method 'onViewClicked'");
    view7f090511 = view;
    // The ButterKnife debouncing listener filters out rapid repeat taps and passes the tapped view
    // on to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NormalRedFragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberEdit = null;
    target.numerLayout = null;
    target.moneyTitle = null;
    target.moneyEdit = null;

    view7f090511.setOnClickListener(null);
    view7f090511 = null;
  }
}
