/*
 * Shows a confirm dialog from the dialog_commom layout: the message is fixed at construction, the
 * title may be set before or after the dialog is created, and both buttons report through
 * OnCloseListener, with confirm true only for the submit button. The dialog never dismisses itself
 * on a click, so the listener must call dismiss, and touches outside the dialog do not close it.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import tormedor.kongzhongwl.top.R;

/**
 * 确认对话框: title, message, 取消 / 确定. Either button calls the listener (confirm false / true); the
 * listener decides whether to dismiss.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private String title;
    private OnCloseListener listener;
    /**
     * Null until onCreate runs; setTitle checks it, so a title set earlier is applied in onCreate
     * instead.
     */
    private TextView titleTxt;

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.content = content;
    }

    /**
     * Returns this for chaining, unlike setListener.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
        return this;
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        setCanceledOnTouchOutside(false);
        titleTxt = findViewById(R.id.dialog_title);
        TextView contentTxt = findViewById(R.id.dialog_content);
        contentTxt.setText(content);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the submit button, which here means the cancel button,
        // reports false.
        boolean confirm = v.getId() == R.id.dialog_submit;
        // With no listener set, clicks do nothing and the dialog stays open.
        if (listener != null) {
            listener.onClick(this, confirm);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
