/*
 * Keeps a map from position to view, filled by setViewForPosition, and a current position set by
 * resetHeight, which then requests a layout. onMeasure looks up the current view and, when one is
 * registered, fixes the pager's height to that view's natural height.
 */
package tormedor.kongzhongwl.top.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager as tall as the page shown: pages register their root view by position, and
 * resetHeight(position) measures the pager to that page.
 */
public class AutoHeightViewPager extends ViewPager {
    /**
     * Holds strong references to the registered views; an entry is replaced when its position is
     * registered again and is never removed here.
     */
    private final Map<Integer, View> views = new HashMap<>();
    /**
     * Starts at 0, so page 0 sizes the pager until resetHeight is called.
     */
    private int current;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        if (view != null) {
            // The page is measured with an UNSPECIFIED height so it reports its full content
            // height instead of being clipped to the pager's bounds.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // For example, a page measuring 640px makes the pager exactly 640px tall, whatever
            // height the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        // With no view registered for the current position, the parent's height spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int position) {
        current = position;
        // This only triggers a new measure pass; if no view is registered for position, the pager
        // keeps the parent's height.
        requestLayout();
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
    }
}
