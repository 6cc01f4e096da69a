/*
 * Supplies the three pages of the invite screen (rules, friends list, wake-up list) to a ViewPager
 * and their tab titles to the sliding tab strip. Each page is created the first time getItem asks
 * for its position and is then kept in mFragments, so later calls reuse it. The invite-page
 * callback is passed on only when that page is created, so it must be set before getItem(0) first
 * runs. notifyEnterAnimationEnd reaches the cached invite page to scroll it.
 */
package com.jalvavo.music.viewmodels.user;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.FriendsListFragment;
import com.jalvavo.music.fragments.InviteFriendsFragment;
import com.jalvavo.music.fragments.InviteTabFragment;
import com.jalvavo.music.fragments.WakeUpListFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.views.PagerInviteSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class InviteTabAdapter extends FragmentPagerAdapter implements PagerInviteSlidingTabStrip.TextTabProvider {

    private final static int COUNT = 3;
    private static final int FRAGMENT_INVITE_TYPE = 0;
    private static final int FRAGMENT_FRIEND_TYPE = 1;
    private static final int FRAGMENT_WAKEUP_TYPE = 2;
    public static final int FRAGMENT_NUMBER_TYPE=2;
    public static final int FRAGMENT_EMAIL_TYPE=3;
    private List<Integer> mTitleList = new ArrayList<>();
    private SparseArray<SupportFragment> mFragments = new SparseArray<>();
    private Context mContext;
    /**
     * Forwarded to InviteFriendsFragment.newInstance when the invite page is created.
     */
    private int type = 0;
    private InviteTabFragment.OnInvitePageShowCallBack onInvitePageShowCallBack;

    public InviteTabAdapter(Context context, FragmentManager fm, int type) {
        super(fm);
        mTitleList.add(R.string.invite_tab_rules);
        mTitleList.add(R.string.invite_tab_friends);
        mTitleList.add(R.string.invite_tab_wakeup);
        mContext = context;
        this.type = type;
    }

    @Override
    public SupportFragment getItem(int position) {
        // Cached page for this position, or null if getItem has not built it yet.
        SupportFragment baseFragment = mFragments.get(position);
        SupportFragment fragment = baseFragment;
        switch (position) {
            case FRAGMENT_INVITE_TYPE:
                // The callback is attached only here; a page taken from the cache keeps whatever
                // callback it was given when it was made.
                if (baseFragment == null) {
                    fragment = InviteFriendsFragment.newInstance(type);
                    ((InviteFriendsFragment) fragment).setOnInvitePageShowCallBack(
                            onInvitePageShowCallBack);
                }
                mFragments.put(position, fragment);
                break;
            case FRAGMENT_FRIEND_TYPE:
                if (baseFragment == null) {
                    fragment = FriendsListFragment.newInstance();
                }
                mFragments.put(position, fragment);
                break;
            case FRAGMENT_WAKEUP_TYPE:
                if (baseFragment == null) {
                    fragment = WakeUpListFragment.newInstance();
                }
                mFragments.put(position, fragment);
                break;
        }

        // A position outside 0 to 2 matches no case and returns the cached entry, which is null.
        return fragment;
    }


    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public int getTextId(int position) {
        // Index follows the order of the adds in the constructor: 0 rules, 1 friends, 2 wake-up.
        return mTitleList.get(position);
    }

    @Override
    public int getNorImageId(int position) {
        // The tabs carry no icons, so both image getters return 0 for every position.
        return 0;
    }

    @Override
    public int getSelectImageId(int position) {
        return 0;
    }

    public void setOnInvitePageShowCallBack(
            InviteTabFragment.OnInvitePageShowCallBack onInvitePageShowCallBack) {
        this.onInvitePageShowCallBack = onInvitePageShowCallBack;
    }

    /**
     * Acts only when the invite page is already cached; before getItem(0) has run this does
     * nothing.
     */
    public void notifyEnterAnimationEnd() {
        InviteFriendsFragment inviteFriendsFragment =
                (InviteFriendsFragment) mFragments.get(FRAGMENT_INVITE_TYPE);
        if (inviteFriendsFragment != null) {
            inviteFriendsFragment.scrollToInvitePart();
        }
    }
}
