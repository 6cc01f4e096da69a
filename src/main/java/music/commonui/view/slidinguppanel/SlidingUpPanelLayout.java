/*
 * A ViewGroup that lays its first child above a strip of mPanelHeight pixels and places its second
 * child according to mSlideOffset, moving it with a ViewDragHelper. Touch interception decides
 * when a gesture belongs to the panel rather than to its children. DragCallback clamps the panel
 * and reports its offset, and on release the panel settles fully open or closed through
 * computeScroll.
 */
package music.commonui.view.slidinguppanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import music.commonui.R;

/**
 * Two children: the page (first) and a panel (second) that shows its top slidingPanelHeight at the
 * bottom and is dragged up to cover the page. Once expanded, the panel follows a downward drag
 * only while its scrollable view is at its top.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    private static final int DEFAULT_PANEL_HEIGHT_DP = 60;

    private final ViewDragHelper mDragHelper;
    private int mPanelHeight;
    private View mMainView;
    private View mSlideView;
    private View mScrollableView;
    private boolean mDisallowInterrupt;
    /**
     * 0 when collapsed, 1 when expanded.
     */
    private float mSlideOffset;
    /**
     * The number of pixels the panel's top travels between collapsed and expanded. It is
     * recomputed on each measure as height minus mPanelHeight.
     */
    private int mSlideRange;
    private float mInitialY;
    private final List<PanelSlideListener> mSlideListeners = new ArrayList<>();

    /**
     * Told of each move of the panel.
     */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);
    }

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int defHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PANEL_HEIGHT_DP, getResources().getDisplayMetrics()));
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout, defStyleAttr, 0);
        mPanelHeight = ta.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_slidingPanelHeight, defHeight);
        ta.recycle();
        mDragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * The view inside the panel whose own scrolling takes precedence over collapsing the panel.
     */
    public void setScrollableView(View view) {
        mScrollableView = view;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        mSlideListeners.add(listener);
    }

    /**
     * Moves the panel at once: 0 collapses it, 1 expands it.
     */
    public void setSlideOffset(float slideOffset) {
        // The value is used as given and takes visual effect only on the next layout pass, while
        // the listeners are called right away.
        mSlideOffset = slideOffset;
        requestLayout();
        for (PanelSlideListener listener : mSlideListeners) {
            listener.onPanelSlide(mSlideView, mSlideOffset);
        }
    }

    /**
     * While true, the panel takes no touch from its children at all.
     */
    public void disallowInterrupt(boolean disallow) {
        mDisallowInterrupt = disallow;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are bound by index only here, so in the inflated XML the page must be the first
        // child and the panel the second.
        mMainView = getChildAt(0);
        mSlideView = getChildAt(1);
    }

    private boolean hasPanel() {
        return mSlideView != null && mSlideView.getVisibility() != GONE;
    }

    private int collapsedTop() {
        return getMeasuredHeight() - mPanelHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Example: height 1920 and panel 180 give the page 1740 px and a slide range of 1740,
        // while the panel is measured at the full 1920. With the panel gone, the page takes all
        // 1920.
        int panel = hasPanel() ? mPanelHeight : 0;
        if (mMainView != null) {
            mMainView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - panel), MeasureSpec.EXACTLY));
        }
        if (mSlideView != null) {
            mSlideView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        mSlideRange = Math.max(0, height - mPanelHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (mMainView != null) {
            mMainView.layout(0, 0, width, mMainView.getMeasuredHeight());
        }
        if (mSlideView != null) {
            // With that example, offset 0 puts the panel top at 1740 so only 180 px show, offset
            // 0.5 puts it at 870, and offset 1 puts it at 0.
            int top = collapsedTop() - (int) (mSlideOffset * mSlideRange);
            mSlideView.layout(0, top, width, top + mSlideView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Cancelling resets the helper's tracked pointers, so no drag carries over while the panel
        // is ignoring touches.
        if (mDisallowInterrupt || !hasPanel()) {
            mDragHelper.cancel();
            return false;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE && mSlideOffset >= 1f) {
            float dy = ev.getY() - mInitialY;
            if (dy < 0 || (mScrollableView != null && mScrollableView.canScrollVertically(-1))) {
                mDragHelper.cancel();
                return false;
            }
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDisallowInterrupt || !hasPanel()) {
            return super.onTouchEvent(ev);
        }
        mDragHelper.processTouchEvent(ev);
        // Returning true while dragging, or when the touch lies on the panel, keeps the rest of
        // the gesture coming here. Touches on the exposed page are not consumed.
        return mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE
                || mDragHelper.isViewUnder(mSlideView, (int) ev.getX(), (int) ev.getY());
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mSlideView && !mDisallowInterrupt;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return mSlideRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int collapsed = collapsedTop();
            // Keeps the top between collapsed minus range (the expanded position, 0 after a normal
            // measure) and collapsedTop. The panel therefore never moves above the layout or below
            // its peek strip.
            return Math.max(collapsed - mSlideRange, Math.min(collapsed, top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // This inverts onLayout's formula: a top of 870, with collapsedTop and range both
            // 1740, gives 0.5. A zero range yields 0 instead of dividing by zero.
            mSlideOffset = mSlideRange == 0 ? 0 : (float) (collapsedTop() - top) / mSlideRange;
            for (PanelSlideListener listener : mSlideListeners) {
                listener.onPanelSlide(changedView, mSlideOffset);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // An upward fling (negative y velocity) expands and any downward fling collapses. With
            // no velocity, the panel opens only if it is past halfway.
            boolean expand = yvel < 0 || (yvel == 0 && mSlideOffset > 0.5f);
            int target = expand ? collapsedTop() - mSlideRange : collapsedTop();
            mDragHelper.settleCapturedViewAt(releasedChild.getLeft(), target);
            invalidate();
        }
    }
}
