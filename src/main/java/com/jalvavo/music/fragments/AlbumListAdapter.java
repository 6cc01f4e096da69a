/*
 * Binds a list of albums to grid items through data binding. The constructor computes a square
 * image side from the screen width. Each created item binding gets a click handler, the owning
 * fragment and the adapter itself, so item layouts can read imageSize through the "size" binding
 * adapter. Binding a row sets the album and writes its song count with a singular or plural label.
 * setFragment must run before rows are created, because each binding keeps the fragment it
 * received at creation.
 */
package com.jalvavo.music.fragments;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvavo.music.BR;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.AlbumListItemBinding;
import com.jalvavo.music.fragments.holder.AlbumItemHolder;
import com.jalvavo.music.viewmodels.AlbumItemClick;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.bean.DbAlbum;
import music.commonui.utils.DimensionUtils;

public class AlbumListAdapter extends BaseListAdapter {
    private List<DbAlbum> mAlbuList;
    private AlbumListFragment supportFragment;
    /**
     * Public so item layouts can read it through the adapter variable set on each binding.
     */
    public int imageSize;
    private Context mContext;

    public AlbumListAdapter(Context context) {
        mAlbuList = new ArrayList<DbAlbum>();
        mContext = context;
        // Screen width minus the list padding on both sides and four item margins, halved for two
        // items per row. For example, a 1080 px width with 16 px padding and 8 px margins gives
        // (1080 - 32 - 32) / 2 = 508 px.
        imageSize = (DimensionUtils.WIDTH_PIXELS - context.getResources().getDimensionPixelOffset(R.dimen.library_list_padding) * 2 -
                context.getResources().getDimensionPixelOffset(R.dimen.library_list_item_margin) * 4) / 2;
    }

    public void setFragment(AlbumListFragment fragment) {
        supportFragment = fragment;
    }

    /**
     * The list is kept by reference and no change is notified here, so callers must refresh the
     * adapter themselves. Null is accepted and counts as empty.
     */
    public void setAlbumData(List<DbAlbum> list) {
        mAlbuList = list;
    }

    @Override
    public AlbumItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlbumListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.album_list_item, parent, false);

        AlbumItemClick albumItemClick = new AlbumItemClick();
        binding.setAlbumItemClick(albumItemClick);
        binding.setFragment(supportFragment);
        binding.setAdapter(this);

        AlbumItemHolder holder = new AlbumItemHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    /**
     * Static so data binding can call it for the "size" attribute. It edits the view's existing
     * layout params, which inflated views already have.
     */
    @BindingAdapter("size")
    public static void setImageSize(ImageView image, int imageSize) {
        image.getLayoutParams().width = imageSize;
        image.getLayoutParams().height = imageSize;
    }

    /**
     * The count label uses the plural string for more than one song and the singular one for zero
     * or one songs, so 3 songs gives "3" followed by the plural title. executePendingBindings
     * applies the new album at once instead of on the next frame.
     */
    @Override
    void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AlbumItemHolder) holder).getBinding().setVariable(BR.albumData, mAlbuList.get(position));
        ((AlbumItemHolder) holder).getBinding().artistName.setText(mAlbuList.get(position).getMusicList().size() + (mAlbuList.get(position).getMusicList().size() > 1 ?
                mContext.getString(R.string.search_songs_title) : mContext.getString(R.string.search_song_title)));
        ((AlbumItemHolder) holder).getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which setAlbumData allows.
        return mAlbuList != null ? mAlbuList.size() : 0;
    }
}
