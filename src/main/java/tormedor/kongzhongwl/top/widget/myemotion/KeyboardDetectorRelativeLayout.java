/*
 * A RelativeLayout subclass that adds no behaviour of its own: its three constructors hand their
 * arguments to the matching RelativeLayout constructors, so it lays out children exactly as
 * RelativeLayout does.
 */
package tormedor.kongzhongwl.top.widget.myemotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardDetectorRelativeLayout extends RelativeLayout {
    public KeyboardDetectorRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardDetectorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetectorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
