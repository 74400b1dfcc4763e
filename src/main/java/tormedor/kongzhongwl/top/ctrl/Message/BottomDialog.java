/*
 * Wraps a caller-supplied view in a dialog themed by R.style.MyDialog that sits at the bottom of
 * the screen at full width. The constructor only stores the view and the two cancel flags, and
 * onCreate applies them, so they take effect when the dialog is first created.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import tormedor.kongzhongwl.top.R;

public class BottomDialog extends Dialog {
    /**应用上下文*/
    private Context context1;
    /**自定义的视图*/
    private View view;
    /**是否触屏区域外可取消视图对话框*/
    private boolean isBackCancelable;
    /**是否按返回键可取消对话框*/
    private boolean iscancelable;
    /**修改dialog对象的样式布局*/
    public BottomDialog(Context context, View view, boolean cancelable, boolean aBack) {
        // Parameter cancelable is later passed to setCancelable (back key), while aBack is passed
        // to setCanceledOnTouchOutside (touch outside the window).
        super(context, R.style.MyDialog);
        context1=context;
        this.view=view;
        isBackCancelable=aBack;
        iscancelable=cancelable;
    }

    public Context getContext1() {
        return context1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        /**是否按返回键可取消对话框*/
        setCancelable(iscancelable);
        //设置是否触屏区域外可取消视图对话框
        setCanceledOnTouchOutside(isBackCancelable);

        final Window window = getWindow();
        //在屏幕底部显示
        window.setGravity(Gravity.BOTTOM);

        final WindowManager.LayoutParams params = window.getAttributes();
        // Width fills the screen and height follows the content, so the view hugs the bottom edge;
        // setAttributes must run for these changes to apply.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
