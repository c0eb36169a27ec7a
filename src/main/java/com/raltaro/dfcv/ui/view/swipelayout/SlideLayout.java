/*
 * Makes a horizontal scroll view act as a swipeable row. onMeasure stretches the first child of
 * the content layout to the row's width, so any views after it lie off-screen to the right.
 * onTouchEvent snaps the scroll fully open or fully closed when the finger lifts or the gesture is
 * cancelled, and close() scrolls back to the start.
 */
package com.raltaro.dfcv.ui.view.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 侧滑行: 唯一子布局的第一个子 View 与行同宽, 其后的按钮在左滑时露出; 松手时停在全开或全关.
 */
public class SlideLayout extends HorizontalScrollView implements ISlide {

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ((ViewGroup) getChildAt(0)).getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        // Runs after the width is set, so the content is measured wider than the row by the
        // buttons' width; the row needs a ViewGroup child that holds at least one view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The overhang equals the buttons' total width; for example, content 1280 wide in a
            // 1080 row gives 200, so a release past 100 opens and 100 or less closes.
            int menuWidth = getChildAt(0).getWidth() - getWidth();
            if (getScrollX() > menuWidth / 2) {
                smoothScrollTo(menuWidth, 0);
            } else {
                close();
            }
        }
        // Snapping leaves the scroll view's own result unchanged.
        return handled;
    }

    @Override
    public void close() {
        smoothScrollTo(0, 0);
    }
}
