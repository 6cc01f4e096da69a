/*
 * Pages the library's six tabs, in this position order: playlists, songs, folders, albums, artists
 * and genres. Three parallel lists, filled in the constructor, hold each position's title string,
 * normal icon and selected icon. The tab strip reads them through TextTabProvider. getItem makes
 * each page's fragment once and keeps it in mFragments, so a later call for the same position
 * returns the same instance.
 */
package com.jalvavo.music.viewmodels.library.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import com.jalvavo.music.R;
import com.jalvavo.music.fragments.AlbumListFragment;
import com.jalvavo.music.fragments.ArtistListFragment;
import com.jalvavo.music.fragments.GenreListFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.FolderFragment;
import com.jalvavo.music.fragments.library.PlayListFragment;
import com.jalvavo.music.fragments.library.SongsFragment;
import com.jalvavo.music.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class LibraryTabAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TextTabProvider {

	/**
	 * These are page positions. The names do not follow the order: FRAGMENT_FOLDER_TYPE is 2 and
	 * FRAGMENT_THIRD_TYPE is 3. The values must match the order of the three lists below.
	 */
	private static final int FRAGMENT_FIRST_TYPE = 0;
	private static final int FRAGMENT_SECOND_TYPE = 1;
	private static final int FRAGMENT_FOLDER_TYPE = 2;
	private static final int FRAGMENT_THIRD_TYPE = 3;
	private static final int FRAGMENT_FIFTH_TYPE = 5;
	private static final int FRAGMENT_FORTH_TYPE = 4;

	/**
	 * Page count. It must equal the size of each list below, or getTextId and the icon getters
	 * throw IndexOutOfBoundsException for the extra positions.
	 */
	private static final int COUNT=6;
    private List<Integer> mTitleList = new ArrayList<>();
    private List<Integer> mNorImageList = new ArrayList<>();
    private List<Integer> mSelectImageList = new ArrayList<>();

    private Context mContext;
    /**
     * Cache of created fragments, keyed by page position.
     */
    private SparseArray<SupportFragment> mFragments = new SparseArray<>();

    public LibraryTabAdapter(Context context, FragmentManager fm) {
        super(fm);
        // The index in each list is the page position, so all three lists must be extended in the
        // same order.
        mTitleList.add(R.string.library_play_list);
        mTitleList.add(R.string.library_play_songs);
        mTitleList.add(R.string.folders);
        mTitleList.add(R.string.library_play_albums);
        mTitleList.add(R.string.library_play_artists);
        mTitleList.add(R.string.library_play_genres);

        mNorImageList.add(R.drawable.icon_playlist_normal);
        mNorImageList.add(R.drawable.icon_songs_normal);
        mNorImageList.add(R.drawable.icon_folders_normal);
        mNorImageList.add(R.drawable.icon_alibums_normal);
        mNorImageList.add(R.drawable.icon_artists_normal);
        mNorImageList.add(R.drawable.icon_genres_normal);

        mSelectImageList.add(R.drawable.icon_playlist_select);
        mSelectImageList.add(R.drawable.icon_songs_select);
        mSelectImageList.add(R.drawable.icon_folders_select);
        mSelectImageList.add(R.drawable.icon_alibums_select);
        mSelectImageList.add(R.drawable.icon_artists_select);
        mSelectImageList.add(R.drawable.icon_genres_select);

        mContext = context;
    }

    @Override
    public SupportFragment getItem(int position) {
        // The cache is checked first, and each case creates its fragment only on a miss. Example:
        // the first call for position 2 builds a FolderFragment, and later calls return that same
        // one.
        SupportFragment fragment = mFragments.get(position);
        switch (position) {
            case FRAGMENT_FIRST_TYPE:
                if (fragment == null)
                    fragment = PlayListFragment.newInstance();
                mFragments.put(position, fragment);

                break;
            case FRAGMENT_SECOND_TYPE:
                if (fragment == null)
                    fragment = SongsFragment.newInstance(null);
                mFragments.put(position, fragment);
                break;
            case FRAGMENT_FOLDER_TYPE:
                if (fragment == null)
                    fragment = FolderFragment.newInstance();
                mFragments.put(position, fragment);
                break;
            case FRAGMENT_THIRD_TYPE:
                if (fragment == null)
                    fragment = AlbumListFragment.newInstance();
                mFragments.put(position, fragment);
                break;
            case FRAGMENT_FORTH_TYPE:
            	if(fragment==null){
            		fragment = ArtistListFragment.newInstance();
            	}
            	mFragments.put(position,fragment);
            	break;
            case FRAGMENT_FIFTH_TYPE:
                if (fragment == null)
                    fragment = GenreListFragment.newInstance();
                mFragments.put(position, fragment);

                break;
        }
        // A position outside 0 to 5 matches no case and returns whatever the cache holds, which is
        // null when nothing was stored.
        return fragment;
    }

    @Override
    public int getCount() {
        return COUNT;
    }

    @Override
    public int getTextId(int position) {
        // The position indexes straight into the list, so the valid range is 0 to COUNT - 1.
        return mTitleList.get(position);
    }

    @Override
    public int getNorImageId(int position) {
        return mNorImageList.get(position);
    }

    @Override
    public int getSelectImageId(int position) {
        return mSelectImageList.get(position);
    }
}
