/*
 * Drives a collapsible header above a song list inside a CoordinatorLayout, where the list's
 * vertical translation is the header state. That translation runs from a collapsed offset up to
 * the full height of the title_view dependency. layoutDependsOn caches the related views, and
 * onDependentViewChanged places the list once at full expansion. The nested pre-scroll, scroll and
 * fling callbacks then move the translation, consuming the drag while the header is between its
 * bounds. Every move goes through toChange, which turns the translation into an expansion fraction
 * that fades and scales the header, title, shadow, list name and cover, and moves the play-type
 * bar with the list.
 */
package com.jalvavo.music.views.behavier;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.views.LinearRecyclerView;

import java.lang.ref.WeakReference;

import music.commonui.view.BackView;

public class MusicListBehavior extends CoordinatorLayout.Behavior<LinearRecyclerView> {

    /**
     * The linked views are held weakly, so their getters return null once a view is gone; toChange
     * checks several of them for that before use.
     */
    private WeakReference<TextView> mTitleText;
    private WeakReference<LinearRecyclerView> mRecycleView;
    private WeakReference<View> dependentView;
    private WeakReference<View> mCurrentView;
    private WeakReference<View> mShadowView;
    private WeakReference<View> mListName;
    private WeakReference<View> mListImage;
    /**
     * Expansion fraction below which the header parts stay hidden and the shadow shows instead;
     * see toChange.
     */
    private float scrollScale = 0.33f;

    /**
     * Created only by the Context/AttributeSet constructor; together they run the settle animation
     * after a fling.
     */
    private Scroller scroller;
    private Handler handler;

    /**
     * List translation when fully collapsed: the back view height plus half the play-type bar
     * height.
     */
    private float dependViewHeight;
    /**
     * Offset subtracted from the list translation to place the play-type bar, equal to half the
     * bar's height.
     */
    private float currentDependViewHeight;

    public MusicListBehavior() {
        super();
    }

    public MusicListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        handler = new Handler();
        dependViewHeight = (float) (context.getResources().getDimension(R.dimen.music_back_view_height)
                + context.getResources().getDimension(R.dimen.play_list_music_type_height) * 0.5);
        currentDependViewHeight = (float) (context.getResources().getDimension(R.dimen.play_list_music_type_height) * 0.5);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearRecyclerView child,
                                   View dependency) {
        // Only title_view counts as a dependency, and matching it is also where every other view
        // is looked up and cached, so those ids must exist in the parent.
        if (dependency.getId() == R.id.title_view) {
            dependentView = new WeakReference<>(dependency);
            mRecycleView = new WeakReference<>(child);
            mCurrentView = new WeakReference<>(parent.findViewById(R.id.play_type_layout));
            mTitleText = new WeakReference<>(((BackView) parent.findViewById(R.id.back)).getTitleTextView());
            mShadowView = new WeakReference<>(parent.findViewById(R.id.title_shadow));
            mListName = new WeakReference<>(parent.findViewById(R.id.listname_tv));
            mListImage = new WeakReference<>(parent.findViewById(R.id.title_iv_layout));
            return true;
        }
        return false;
    }

    /**
     * Makes onDependentViewChanged position views only on its first call; later dependency changes
     * do not reposition the list, which is then moved only through toChange.
     */
    private boolean isNotFirst;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearRecyclerView child,
                                          View dependency) {
        if (isNotFirst) {
            return false;
        }
        isNotFirst = true;
        if (dependency.getAlpha() <= 1) {
            // Starts fully expanded: the list sits right below the whole header, and the bar sits
            // currentDependViewHeight above the list's top.
            float translateY = dependency.getHeight();
            child.setTranslationY(translateY);

            float currentY = dependency.getHeight() - getCurrentDependentViewCollapsedHeight();
            getCurrentView().setTranslationY(currentY);
        }
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, LinearRecyclerView child,
                                 int layoutDirection) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // A match_parent list is shortened by the collapsed offset so that, at full collapse, its
        // bottom meets the parent's bottom; e.g. a 1000 px parent and a 200 px offset give an 800
        // px list translated to 200. Other heights get the default layout.
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            child.layout(0, 0,
                    parent.getWidth(),
                    (int) (parent.getHeight() - getDependentViewCollapsedHeight()));
            return true;
        } else {
            return super.onLayoutChild(parent, child, layoutDirection);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, LinearRecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are taken; horizontal ones are left to the list.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, LinearRecyclerView child, View target, int dx, int dy, int[] consumed) {
        // Positive dy scrolls content upward, so the header collapses before the list scrolls;
        // negative dy goes to the list first and is handled in onNestedScroll.
        if (dy < 0 || getDependentView() == null) {
            return;
        }
        float newTran = child.getTranslationY() - dy;
        float minHeaderTranslate = getDependentViewCollapsedHeight();
        if (newTran > minHeaderTranslate) {
            toChange(newTran);
            consumed[1] = dy;
        } else if (child.getTranslationY() > getDependentViewCollapsedHeight()) {
            consumed[1] = (int) (child.getTranslationY() - getDependentViewCollapsedHeight());
            toChange(getDependentViewCollapsedHeight());
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, LinearRecyclerView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Negative unconsumed dy means the list is at its top and the drag continues downward, so
        // the header expands, clamped to the dependency height; e.g. height 600, translation 580
        // and dyUnconsumed -50 snap to 600.
        if (dyUnconsumed < 0) {
            View dependView = getDependentView();
            float newTranslateY = child.getTranslationY() - dyUnconsumed;
            float maxHeaderTranslate = dependView.getHeight();
            if (newTranslateY < maxHeaderTranslate) {
                toChange(newTranslateY);
            } else if (child.getTranslationY() < maxHeaderTranslate) {
                toChange(maxHeaderTranslate);
            }
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, LinearRecyclerView child, View target, float velocityX, float velocityY) {
        // Returning true consumes the fling, so the list does not fling while the header settles.
        return onUserStopDragging(child, velocityY);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, LinearRecyclerView child, View directTargetChild, View target, int nestedScrollAxes) {
        // A new nested scroll stops any running settle animation so the finger takes over.
        scroller.abortAnimation();
    }

    private boolean onUserStopDragging(LinearRecyclerView child, float velocity) {
        scroller.abortAnimation();
        float translateY = child.getTranslationY();
        // Despite its name this holds the expanded bound, the dependency height.
        float minHeaderTranslate = getDependentView().getHeight();
        // At or past either bound the header is already settled, so the fling is left to the list.
        if (translateY <= getDependentViewCollapsedHeight() || translateY >= minHeaderTranslate) {
            return false;
        }
        // The target moves against the velocity by a tenth of it, then is clamped; e.g.
        // translation 400 and velocity 1500 give 250, inside a 200 to 600 range.
        float targetTranslateY = (float) (translateY - velocity * 0.1);
        if (targetTranslateY < getDependentViewCollapsedHeight()) {
            targetTranslateY = getDependentViewCollapsedHeight();
        }
        if (targetTranslateY > minHeaderTranslate) {
            targetTranslateY = minHeaderTranslate;
        }
        // Duration in ms shrinks as speed grows: 1000000 / 1500 gives 666 ms.
        scroller.startScroll(0, (int) translateY, 0, (int) (targetTranslateY - translateY), (int) (1000000 / Math.abs(velocity)));
        handler.post(flingRunnable);
        return true;
    }

    /**
     * Each run applies the scroller's current Y through toChange and reposts itself until
     * computeScrollOffset reports the animation finished.
     */
    private Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int translateY = scroller.getCurrY();
                toChange(translateY);
                handler.post(this);
            }
        }
    };

    private float getDependentViewCollapsedHeight() {
        return dependViewHeight;
    }

    private float getCurrentDependentViewCollapsedHeight() {
        return currentDependViewHeight;
    }

    private View getDependentView() {
        return dependentView.get();
    }

    private View getTitleView() {
        return mTitleText.get();
    }

    private View getRecycleView() {
        return mRecycleView.get();
    }

    private View getCurrentView() {
        return mCurrentView.get();
    }

    private View getListNameView() {
        return mListName.get();
    }

    private View getListImageView() {
        return mListImage.get();
    }

    private View getShadowView() {
        return mShadowView.get();
    }

    /**
     * Maps a list translation to header visuals: fraction = |translate - collapsed| / (height -
     * collapsed), which is 0 when collapsed and 1 when expanded. The title text gets 1 - fraction.
     */
    private void toChange(float translate) {
        if (getDependentView() != null) {
            float total = getDependentView().getHeight() - getDependentViewCollapsedHeight();
            float current = translate - getDependentViewCollapsedHeight();
            float alpha = Math.abs(current / total);
            getTitleView().setAlpha(1 - alpha);
            // Above 0.33 the header, list name and cover grow with (fraction - 0.33) * 1.5, about
            // 1 at full expansion (e.g. fraction 0.5 gives 0.255), and the shadow is hidden.
            if (alpha > scrollScale) {
                float CurrentAlpha = alpha - scrollScale;
                if (getDependentView() != null) {
                    getDependentView().setAlpha(CurrentAlpha * 1.5f);
                }
                if (getShadowView() != null) {
                    getShadowView().setAlpha(0);
                }
                if (getListImageView() != null) {
                    getListImageView().setScaleX(CurrentAlpha * 1.5f);
                    getListImageView().setScaleY(CurrentAlpha * 1.5f);
                }
                if (getListNameView() != null) {
                    getListNameView().setAlpha(CurrentAlpha * 1.5f);
                }
            } else {
                // Below the threshold the header parts are hidden, and the shadow fades in toward
                // collapse as (0.33 - fraction) * 3, which is 0.99 at fraction 0.
                if (getDependentView() != null) {
                    getDependentView().setAlpha(0);
                }
                if (getShadowView() != null) {
                    getShadowView().setAlpha((scrollScale - alpha) * 3);
                }
                if (getListImageView() != null) {
                    getListImageView().setScaleX(0);
                    getListImageView().setScaleY(0);
                }
                if (getListNameView() != null) {
                    getListNameView().setAlpha(0);
                }
            }
            // The list and the bar move together, keeping the bar a fixed offset above the list.
            getRecycleView().setTranslationY(translate);
            getCurrentView().setTranslationY(translate - getCurrentDependentViewCollapsedHeight());
        }
    }
}
