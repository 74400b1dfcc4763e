/*
 * An AppCompatTextView subclass that adds nothing: each of its three constructors passes its
 * arguments to the matching AppCompatTextView constructor, so it shows text just as that view
 * does.
 */
package tormedor.kongzhongwl.top.widget.xrich;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RichText extends AppCompatTextView {
    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
