/*
 * Looks up the views of KLredFragment by id and routes taps on the send button to onViewClicked.
 * unbind undoes both steps and may run only once.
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

public class KLredFragment_ViewBinding implements Unbinder {
    private KLredFragment target;

    private View sendRedBagView;

    /**
     * Each lookup throws if source lacks the id or the view has another type, so the layout must
     * contain all six ids.
     */
    public KLredFragment_ViewBinding(final KLredFragment target, View source) {
        this.target = target;

        View view;
        target.klEdit = Utils.findRequiredViewAsType(source, R.id.kl_edit, "field 'klEdit'", EditText.class);
        target.numberEdit = Utils.findRequiredViewAsType(source, R.id.number_edit, "field 'numberEdit'", EditText.class);
        target.numerLayout = Utils.findRequiredViewAsType(source, R.id.numer_layout, "field 'numerLayout'", LinearLayout.class);
        target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", TextView.class);
        target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_red_bag, "method 'onViewClicked'");
        sendRedBagView = view;
        // The debouncing listener filters out clicks that follow each other in rapid succession,
        // on top of the fragment disabling the button during a send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        KLredFragment target = this.target;
        // The first unbind nulls target, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.klEdit = null;
        target.numberEdit = null;
        target.numerLayout = null;
        target.moneyTitle = null;
        target.moneyEdit = null;

        // Clearing the listener drops the anonymous class's reference to the fragment.
        sendRedBagView.setOnClickListener(null);
        sendRedBagView = null;
    }
}
