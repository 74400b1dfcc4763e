/*
 * Callback for a click on a head view, given the view and an item position.
 */
package tormedor.kongzhongwl.top.Tools;

import android.view.View;

public interface OnHeadClickLietener {
    void onHeadClick(View v, int position);
}
