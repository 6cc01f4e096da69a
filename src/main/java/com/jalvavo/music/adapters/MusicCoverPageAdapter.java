/*
 * Creates a full-size, centre-cropped ImageView for each song and lets ImageUtil load the song's
 * cover into it. setData swaps the list and forces the pager to rebuild every page.
 */
package com.jalvavo.music.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvavo.music.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;

/**
 * Pager of cover images, one page per song of the play queue.
 */
public class MusicCoverPageAdapter extends PagerAdapter {

    private List<DbMusic> mMusics = new ArrayList<>();

    public void setData(List<DbMusic> musics) {
        // Null becomes an empty list, so getCount and instantiateItem need no null check.
        mMusics = musics == null ? new ArrayList<DbMusic>() : musics;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMusics.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and recreate every page on notifyDataSetChanged.
        // Without it, a new queue of the same size would keep showing the old covers.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView cover = new ImageView(container.getContext());
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.ImageLoader(cover, mMusics.get(position));
        // MATCH_PARENT lets the cover fill the whole page that the pager gives it.
        container.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return cover;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
