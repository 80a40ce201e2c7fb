/*
 * Draws the page indicator. The pager screen sets the dot count and the current page, and each
 * setter triggers a redraw; the count setter also asks for a new measure, since the width depends
 * on the count.
 */
package com.velneto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page; the current page's dot has the active colour. */
public class CircleIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private int count, current, activeColor, inactiveColor;

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = getResources().getDimensionPixelSize(R.dimen.indicator_size);
        activeColor = getResources().getColor(R.color.active_indicator);
        inactiveColor = getResources().getColor(R.color.inactive_indicator);
    }

    public void setPageIndicators(int count) { this.count = count; requestLayout(); invalidate(); }
    public void setCurrentPage(int page) { current = page; invalidate(); }
    public void setActiveIndicatorColor(int color) { activeColor = color; invalidate(); }
    public void setInactiveIndicatorColor(int color) { inactiveColor = color; invalidate(); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The measure specs are ignored. Dots sit one dot apart, so 3 pages at size 10 give a
        // width of 3*20-10 = 50 px, and 0 pages give 0 rather than -10.
        setMeasuredDimension(Math.max(0, count * size * 2 - size), size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? activeColor : inactiveColor);
            // Dot i is centred at x = i*2*size + size/2, so with size 10 the centres fall at 5, 25
            // and 45.
            canvas.drawCircle(i * size * 2 + size / 2f, size / 2f, size / 2f, paint);
        }
    }
}
