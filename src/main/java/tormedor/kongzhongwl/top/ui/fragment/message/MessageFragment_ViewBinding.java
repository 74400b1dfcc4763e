/*
 * Binds the addFrend image of MessageFragment by id and clears it again on unbind; calling unbind
 * a second time throws IllegalStateException.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // Throws if source has no R.id.addFrend view or that view is not an ImageView.
        target.addFrend = Utils.findRequiredViewAsType(source, R.id.addFrend, "field 'addFrend'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addFrend = null;
    }
}
