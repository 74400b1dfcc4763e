// Stand-in for Android-PickerView's wheel (com.contrarywind): a vertical wheel of items. A drag moves it by
// rows, a tap above or below the centre moves it to the tapped row; when it settles on another item the
// OnItemSelectedListener is called. selectItem(index) does the same from code; setCurrentItem is silent.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private String label;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private float downY, lastY, dragOffset;
    private int downItem;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Moves the wheel without calling the listener. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves the wheel to index and calls the listener, as a finished scroll does. */
    public void selectItem(int index) {
        setCurrentItem(index);
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    /** The index shown offset rows from the centre, or -1 for an empty row. */
    private int indexAt(int offset) {
        int count = getItemsCount();
        if (count == 0) return -1;
        int index = currentItem + offset;
        if (cyclic) return ((index % count) + count) % count;
        return index >= 0 && index < count ? index : -1;
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = (int) (paint.getTextSize() * 4);
        setMeasuredDimension(getDefaultSize(Math.max(minWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        if (adapter == null) return;
        float baseline = (paint.descent() + paint.ascent()) / 2;
        for (int offset = -VISIBLE_ITEMS / 2 - 1; offset <= VISIBLE_ITEMS / 2 + 1; offset++) {
            int index = indexAt(offset);
            if (index < 0) continue;
            float y = cy + offset * h + dragOffset;
            paint.setColor(Math.abs(y - cy) < h / 2 ? textColorCenter : textColorOut);
            canvas.drawText(textOf(index), cx, y - baseline, paint);
        }
    }

    /** Moves one row up (-1) or down (1); false at an end of a non-cyclic wheel. */
    private boolean step(int direction) {
        int next = indexAt(direction);
        if (next < 0) return false;
        currentItem = next;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downItem = currentItem;
                dragged = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) dragged = true;
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // The wheel jumps one row each time the drag passes half a row, with no animation,
                // and stops when the finger lifts. The library instead animates the scroll and
                // keeps flinging by inertia.
                while (dragOffset > h / 2) {
                    if (!step(-1)) { dragOffset = 0; break; }
                    dragOffset -= h;
                }
                while (dragOffset < -h / 2) {
                    if (!step(1)) { dragOffset = 0; break; }
                    dragOffset += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                dragOffset = 0;
                if (!dragged) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / h);
                    while (rows > 0 && step(1)) rows--;
                    while (rows < 0 && step(-1)) rows++;
                }
                invalidate();
                if (currentItem != downItem && onItemSelectedListener != null) {
                    // Called at once inside the touch event, unlike the library, which calls the
                    // listener through a handler after its settle animation.
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                dragOffset = 0;
                invalidate();
                return true;
        }
    }
}
