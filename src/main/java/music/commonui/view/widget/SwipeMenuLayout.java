/*
 * Scrolls its own content sideways to reveal the children after the first. onMeasure gives the
 * first child the full width and adds the widths of the others into mMenuWidth, onLayout places
 * each visible child side by side from x 0, and the touch handlers move scrollX between 0 and
 * mMenuWidth. onInterceptTouchEvent turns a gesture into a drag once it is clearly horizontal, and
 * onTouchEvent follows the finger. On release a Scroller settles the offset, stepped frame by
 * frame through computeScroll.
 */
package music.commonui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row whose first child fills the width; the other children sit past its right edge as a menu
 * that a leftward swipe reveals. A release past half the menu opens it, otherwise it closes.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * Sum of the measured widths of the visible children after the first; it bounds scrollX, and
     * zero disables dragging.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    /**
     * X of the previous event, so each move scrolls by the step since the last event rather than
     * since the down.
     */
    private float mLastX;
    private boolean mDragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on each pass so that menu items which are hidden or resized don't add up across
        // measures.
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                // Row height comes from the first child, and later menu children are forced to it;
                // if the first child is GONE, height stays 0.
                height = child.getMeasuredHeight();
            } else {
                // Width follows the child's own layout width against an unbounded parent, so a
                // fixed width is used as given and wrap content takes what the child needs; two
                // 40px buttons give mMenuWidth 80.
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children keep their measured sizes from x 0, so the menu starts at the row's right
            // edge and shows only while scrollX is positive.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // A touch during the settle animation stops it where it is, so the new drag starts
                // from the current offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                // Takes over only if a menu exists and the move is past touch slop and more
                // horizontal than vertical, so vertical moves stay with the parent, such as a list
                // scrolling.
                if (mMenuWidth > 0 && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    // Stops ancestors from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once true, the remaining events of the gesture go to onTouchEvent instead of the
        // children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Returning true on down keeps the gesture here when no child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A leftward move makes mLastX minus x positive and opens the menu: scrollX 30 and
                // a 20px move left give 50, which is then clamped to 0..mMenuWidth.
                int scrollX = getScrollX() + (int) (mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, scrollX)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // Snaps by the halfway point: with a menu of 80, scrollX 41 opens fully and 40
                // closes.
                smoothScrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        // Starts at the current offset with the Scroller's default duration; the invalidate gets
        // computeScroll called on the frames that follow.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
