/*
 * The view keeps its state in three values: the list, the index of the text at the middle, and a
 * pixel offset of a drag under way. setData resets them, onTouchEvent changes them and redraws,
 * and onDraw paints up to seven rows around the selected index from them. The listener is told
 * only on release or cancel, after the offset snaps back to zero.
 */
package com.solvero.luoyang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: one column of texts, the middle one selected. It starts at the middle of its data;
 * dragging scrolls it, and on release it settles on the nearest text and reports it.
 */
public class CalendarView extends View {

    /**
     * Gets the text at the middle when a drag ends.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Sets the measured height and how fast text shrinks and fades away from the middle.
     */
    private static final int VISIBLE_ROWS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels: 40dp, e.g. 120 px at density 3.
     */
    private final float mItemHeight;
    private final float mTextSize;
    private List<String> mData = new ArrayList<>();
    /**
     * Index of the middle text; for a non-empty list it stays within 0 to size minus 1.
     */
    private int mSelected;
    /**
     * Pixel shift of all rows during a drag; positive moves them down and is reset to 0 on
     * release.
     */
    private float mOffset;
    /**
     * Y of the previous touch event, so each move adds only the new distance.
     */
    private float mLastY;
    private onSelectListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mTextSize = 18 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> data) {
        mData = data;
        // Starts at the middle item: 7 items give index 3. An empty list gives 0, and onDraw then
        // skips every row.
        mSelected = data.size() / 2;
        mOffset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, 200dp, and lets the parent's spec limit or override that.
        int height = resolveSize((int) (mItemHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Runs i from -3 to 3, one row past the five visible on each side, so a row sliding in
        // during a drag is drawn.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            // Row i sits i rows from the centre, shifted by the drag offset.
            float y = centerY + i * mItemHeight + mOffset;
            // The farther from the middle, the smaller and paler the text.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (mItemHeight * VISIBLE_ROWS / 2f));
            // Scale falls by 0.4 per row height away from centre: one row away gives 0.6, so text
            // is 0.84 of full size and alpha 185; three rows away gives 0, so 0.6 size and alpha
            // 80.
            mPaint.setTextSize(mTextSize * (0.6f + 0.4f * scale));
            // Only row 0, the selected one, gets the darker color, even while it is offset by a
            // drag.
            mPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(mData.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Returning true on down is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With 40 px rows, a 30 px downward drag gives offset 30, past half a row, so the
                // selection moves up one and the offset becomes -10.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down brings earlier texts to the middle.
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                // Dragging up brings later texts to the middle; both loops stop at the list ends,
                // so the offset can keep growing there.
                while (mOffset < -mItemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing snaps to the current selection by dropping the remaining offset; there
                // is no animation.
                mOffset = 0;
                invalidate();
                // The listener is skipped for an empty list, where index 0 would not exist.
                if (mListener != null && !mData.isEmpty()) {
                    mListener.onSelect(mData.get(mSelected));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
