/*
 * Splits its height into equal cells, one per Alphabet entry, and draws each letter centred in its
 * cell. The y position of a touch picks a cell. On down or move, entering a different cell records
 * it as chosen, redraws it highlighted and reports its letter and list position. Lifting or
 * cancelling clears the highlight. setSongsAlphabets replaces the entries and resets the choice.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvavo.music.models.beans.Alphabet;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of section letters beside a list. Touching or dragging over a letter reports the
 * letter and the list position of its section.
 */
public class Sidebar extends View {

    public interface OnAlphabetChangeListener {
        void alphabetChangeListener(View view, String alphabet, int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Alphabet> mAlphabets = new ArrayList<>();
    private OnAlphabetChangeListener mListener;
    /**
     * Index of the highlighted cell, or -1 when there is none. It also keeps a drag inside one
     * cell from reporting again.
     */
    private int mChoose = -1;

    public Sidebar(Context context) {
        super(context);
        init();
    }

    public Sidebar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Sidebar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12 sp letter size follow the user's font scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSongsAlphabets(List<Alphabet> alphabets) {
        // The list is kept by reference. A null list becomes an empty one, so drawing and touch
        // handling need no null check.
        mAlphabets = alphabets == null ? new ArrayList<Alphabet>() : alphabets;
        mChoose = -1;
        invalidate();
    }

    public void setOnAlphabetChangeListener(OnAlphabetChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mAlphabets.size();
        if (count == 0) {
            return;
        }
        // The cells fill the whole height, so 260 px with 26 letters gives 10 px cells.
        float cellHeight = (float) getHeight() / count;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mChoose ? Color.RED : Color.GRAY);
            // Subtracting half of descent plus ascent moves the baseline so the glyphs are centred
            // vertically on the cell's middle instead of resting on it.
            float y = cellHeight * i + cellHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mAlphabets.get(i).getAlphabet(), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = mAlphabets.size();
        if (count == 0) {
            return false;
        }
        // Example: y of 125 in a 260 px view with 26 letters gives index 12. A drag above or below
        // the view gives an index out of range, which is clamped to the first or last cell.
        int index = (int) (event.getY() / getHeight() * count);
        index = Math.max(0, Math.min(count - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose) {
                    mChoose = index;
                    Alphabet alphabet = mAlphabets.get(index);
                    if (mListener != null) {
                        mListener.alphabetChangeListener(this, alphabet.getAlphabet(), alphabet.getListPos());
                    }
                    invalidate();
                }
                // Returning true on down keeps the rest of the gesture's events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice lets the next touch on the same letter report it again.
                mChoose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
