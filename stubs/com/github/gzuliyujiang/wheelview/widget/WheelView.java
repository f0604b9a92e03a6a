// Stand-in for AndroidPicker's WheelView.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

/**
 * A vertical list of items with one selected position, drawn as rows around the selected one;
 * dragging moves the selection a row per row height and a tap on a row selects it.
 * setDefaultPosition/scrollTo select in code.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private List<?> data = Collections.emptyList();
    private int currentPosition;
    private OnWheelChangedListener listener;
    private boolean indicatorEnabled = true;

    private final int itemHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downY;
    private int downPosition;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are ignored. Row height (40dp), text size (16sp), colours and the five visible
     * rows are fixed here, while the library's WheelView reads them from XML attributes.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /** Replaces the items; the selected position is kept when still in range, else reset to 0. */
    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : new ArrayList<>(data);
        if (currentPosition >= this.data.size()) {
            currentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    /** Selects position (clamped to the items) and reports it through onWheelSelected. */
    public void setDefaultPosition(int position) {
        select(position);
    }

    /** Selects position in code, like a user scroll that stops there. */
    public void scrollTo(int position) {
        select(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The selected item, or null when the wheel has no items. */
    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(currentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    /** Lines above and below the selected row. */
    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private void select(int position) {
        currentPosition = clamp(position);
        invalidate();
        if (listener != null) {
            listener.onWheelSelected(this, currentPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0f;
        for (Object item : data) {
            maxText = Math.max(maxText, textPaint.measureText(String.valueOf(item)));
        }
        int w = (int) maxText + getPaddingLeft() + getPaddingRight() + itemHeight;
        int h = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int rows = getHeight() / itemHeight / 2 + 1;
        for (int k = -rows; k <= rows; k++) {
            int index = currentPosition + k;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            textPaint.setColor(k == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            textPaint.setFakeBoldText(k == 0);
            // Items are drawn with String.valueOf here, while the library's wheel draws an item's
            // TextProvider text or the output of a formatter that has been set.
            canvas.drawText(String.valueOf(data.get(index)), centerX,
                    centerY + k * itemHeight + baseline, textPaint);
        }
        if (indicatorEnabled) {
            float half = itemHeight / 2f;
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            // Dragging moves the selection a whole row at a time and draws no partial offset. The
            // library's wheel scrolls smoothly and keeps flinging after release, which this stub
            // never does.
            case MotionEvent.ACTION_MOVE: {
                float dy = downY - event.getY();
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    if (listener != null) {
                        listener.onWheelScrollStateChanged(this, 1);
                    }
                }
                if (dragging) {
                    int position = clamp(downPosition + Math.round(dy / itemHeight));
                    if (position != currentPosition) {
                        currentPosition = position;
                        invalidate();
                    }
                    if (listener != null) {
                        listener.onWheelScrolled(this, (int) dy);
                    }
                }
                return true;
            }
            // onWheelScrollStateChanged only ever gets 1 and 0 here. With no fling, the library's
            // scrolling state 2 never occurs, and onWheelLoopFinished is never called because
            // there is no cyclic mode.
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    if (listener != null) {
                        listener.onWheelScrollStateChanged(this, 0);
                    }
                    if (currentPosition != downPosition) {
                        select(currentPosition);
                    }
                } else {
                    int rowOffset = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (rowOffset != 0) {
                        select(currentPosition + rowOffset);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) {
                    listener.onWheelScrollStateChanged(this, 0);
                }
                if (currentPosition != downPosition) {
                    select(currentPosition);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
