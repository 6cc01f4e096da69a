/*
 * Tracks which of four bottom tabs is selected and reports tab clicks. Each click handler passes
 * the clicked tab and the previous one to the registered listener and then records the new tab;
 * with no listener set, a click changes nothing. resetState sets the current tab directly without
 * notifying anyone.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.jalvavo.music.viewmodels.base.ViewModel;

public class NavigateBarViewModel extends ViewModel {

    public static final int HOME_TAB = 0;
    public static final int SEARCH_TAB = 1;
    public static final int LIBRARY_TAB = 2;
    public static final int USER_TAB = 3;


    private int mCurrentPostion = 0;

    private NavigateBarChangeListener listener;

    public void resetState(int mCurrentPostion) {
        this.mCurrentPostion = mCurrentPostion;
    }

    public NavigateBarViewModel(Context context) {
        super(context);
    }

    private void setInitialState() {
    }

    public void onHomeTabClick() {
        if (listener != null) {
            // The listener is called before the update, so prePostion is the old tab; clicking the
            // tab already selected reports it twice, e.g. (0, 0).
            listener.onTabChaged(HOME_TAB, mCurrentPostion);
            mCurrentPostion = HOME_TAB;
        }
    }

    public void onLibraryTabClick() {
        if (listener != null) {
            listener.onTabChaged(LIBRARY_TAB, mCurrentPostion);
            mCurrentPostion = LIBRARY_TAB;
        }
    }

    public void onSearchTabClick() {
        if (listener != null) {
            listener.onTabChaged(SEARCH_TAB, mCurrentPostion);
            mCurrentPostion = SEARCH_TAB;
        }
    }

    /**
     * Reports USER_TAB as checkId.
     */
    public void onFiveTabClick() {
        if (listener != null) {
            listener.onTabChaged(USER_TAB, mCurrentPostion);
            mCurrentPostion = USER_TAB;
        }
    }


    public void setNavigateBarChangeListener(NavigateBarChangeListener listener) {
        this.listener = listener;
    }


    public interface NavigateBarChangeListener {

        void onTabChaged(int checkId, int prePostion);
    }

}
