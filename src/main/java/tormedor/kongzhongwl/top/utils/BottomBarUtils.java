/*
 * Keeps a view's height equal to the window's visible height plus the status bar height, so the
 * view shrinks or grows as the visible part of the window changes. assistActivity attaches a
 * global layout listener to the view; each layout pass measures the visible frame and, when the
 * result differs from the last one, writes it into the view's layout params and requests a new
 * layout.
 */
package tormedor.kongzhongwl.top.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class BottomBarUtils {
    public static void assistActivity (View contentView, Activity activity) {
        // The new instance is not stored; the registered listener keeps it reachable for as long
        // as the view's tree observer holds that listener.
        new BottomBarUtils(contentView,activity);
    }
    private View mViewObserved;
    /**
     * Starts at 0, so the first non-zero height always resizes; after that only a change resizes,
     * which stops the layout request from triggering itself again and again.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;
    private BottomBarUtils(View content,Activity activity){
        this.activity = activity;
        mViewObserved = content;
        mViewObserved.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        resetLayoutByUsableHeight(computeUsableHeight());
                    }
                }
        );
        // The layout params are read after the listener is registered; this works because the
        // listener only fires on a later layout pass.
        frameLayoutParams = mViewObserved.getLayoutParams();
    }
    private void resetLayoutByUsableHeight(int usableHeight) {
        if(usableHeight!=usableHeightPrevious){
            frameLayoutParams.height = usableHeight;
            mViewObserved.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }



    private int computeUsableHeight() {
        int result = 0;
        /**
         * 获取状态栏高度
         */
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //判断是否获取到状态栏高度
        if (resourceId > 0 ) {
            //根据资源ID获取响应的尺寸值
            result  = activity.getResources().getDimensionPixelSize(resourceId);
        }
        // r will be populated with the coordinates of your view that area still visible.
        Rect r = new Rect();
        // r is in window coordinates; for example top 72 and bottom 1800 with a 72 px status bar
        // give 1728 + 72 = 1800 as the usable height.
        mViewObserved.getWindowVisibleDisplayFrame(r);
        //getWindowVisibleDisplayFrame()中的top不是 系统状态栏的，所以需要自己加上去
        return (r.bottom - r.top)+result;
    }
    /**
     * Set once in the constructor and used only for resource lookups.
     */
    private Activity activity;
}
