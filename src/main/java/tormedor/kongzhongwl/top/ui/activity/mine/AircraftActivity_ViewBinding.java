/*
 * Connects AircraftActivity's annotated fields to views found by id under a root view. It also
 * attaches debounced click listeners that forward to the activity's two onViewClicked overloads.
 * The one-argument constructor uses the window's decor view as the root. unbind reverses the work:
 * it nulls every field and detaches both listeners, and it may run only once.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class AircraftActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AircraftActivity target;

    private View viewImBack;

    private View viewSubMit;

    /**
     * The content view must already be set, because every required id is searched for under the
     * decor view.
     */
    public AircraftActivity_ViewBinding(AircraftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AircraftActivity_ViewBinding(final AircraftActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        // Kept apart from target.imBack so that unbind can still remove the listener after the
        // field has been nulled.
        viewImBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the switch in onViewClicked(View) can match
                // R.id.im_back.
                target.onViewClicked(p0);
            }
        });
        target.jichang = Utils.findRequiredViewAsType(source, R.id.jichang, "field 'jichang'", ImageView.class);
        target.tvJichang = Utils.findRequiredViewAsType(source, R.id.tv_jichang, "field 'tvJichang'", EditText.class);
        target.a = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", TextView.class);
        target.what = Utils.findRequiredViewAsType(source, R.id.what, "field 'what'", ImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.navitation = Utils.findRequiredViewAsType(source, R.id.navitation, "field 'navitation'", RelativeLayout.class);
        target.towhere = Utils.findRequiredViewAsType(source, R.id.towhere, "field 'towhere'", EditText.class);
        target.phoneT = Utils.findRequiredViewAsType(source, R.id.phoneT, "field 'phoneT'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sub_mit, "field 'subMit' and method 'onViewClicked'");
        target.subMit = Utils.castView(view, R.id.sub_mit, "field 'subMit'", TextView.class);
        viewSubMit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The submit view calls the no-argument overload, which does the validation and
                // the request.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AircraftActivity target = this.target;
        // A second call throws instead of passing silently, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.jichang = null;
        target.tvJichang = null;
        target.a = null;
        target.what = null;
        target.phone = null;
        target.title = null;
        target.navitation = null;
        target.towhere = null;
        target.phoneT = null;
        target.subMit = null;

        // Listeners are removed through the kept views, so the views no longer refer back to the
        // activity.
        viewImBack.setOnClickListener(null);
        viewImBack = null;
        viewSubMit.setOnClickListener(null);
        viewSubMit = null;
    }
}
