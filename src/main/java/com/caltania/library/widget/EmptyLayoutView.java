/*
 * Vertical, centred layout built in code from an image, a text and a retry button. The two
 * setEmptyLayout overloads switch between a plain message and a message with retry, and a retry
 * tap goes to the listener.
 */
package com.caltania.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 空数据/无网络提示: 图片, 文字, 可选的重试按钮
 */
public class EmptyLayoutView extends LinearLayout {

    private final ImageView ivEmpty;
    private final TextView tvEmpty;
    private final Button btnRetry;
    /**
     * May be set at any time, because the button's handler reads it only when tapped.
     */
    private OnRetryClickListener onRetryClickListener;

    public EmptyLayoutView(Context context) {
        this(context, null);
    }

    public EmptyLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ivEmpty = new ImageView(context);
        tvEmpty = new TextView(context);
        tvEmpty.setGravity(Gravity.CENTER);
        btnRetry = new Button(context);
        // Hidden until the three-argument overload shows it.
        btnRetry.setVisibility(GONE);
        btnRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set do nothing.
                if (onRetryClickListener != null) {
                    onRetryClickListener.onClick();
                }
            }
        });
        // Added in order image, text, button, so they stack top to bottom.
        addView(ivEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(btnRetry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 无重试按钮的提示
     */
    public void setEmptyLayout(int imgRes, String text) {
        ivEmpty.setImageResource(imgRes);
        tvEmpty.setText(text);
        // Hides the button in case an earlier call showed it.
        btnRetry.setVisibility(GONE);
    }

    /**
     * 带重试按钮的提示
     */
    public void setEmptyLayout(int imgRes, String text, String retryText) {
        ivEmpty.setImageResource(imgRes);
        tvEmpty.setText(text);
        btnRetry.setText(retryText);
        btnRetry.setVisibility(VISIBLE);
    }

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public interface OnRetryClickListener {
        void onClick();
    }
}
