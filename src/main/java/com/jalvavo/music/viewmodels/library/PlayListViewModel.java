/*
 * Loads every playlist from MusicDataObtain and turns the result into a flat, typed list of
 * PlayListBean rows for a grid. getDataForDataBind starts the load. Its callback builds the rows
 * and creates mAdapter, and only then hands this model to the binding. The binding's "adapter"
 * attribute then reaches setAdapter, which puts mAdapter on the GridRecycleView.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentPlaylistBinding;
import com.jalvavo.music.fragments.LibraryFragment;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.PlayListAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;
import com.jalvavo.music.views.GridRecycleView;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;

public class PlayListViewModel extends ViewModel {

    private List<PlayListBean> mData;
    public PlayListAdapter mAdapter;

    public PlayListViewModel(Context mContext) {
        super(mContext);
    }

    /**
     * Data binding calls this for the "adapter" attribute. A null adapter is ignored, so the grid
     * keeps whatever adapter it already had.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(GridRecycleView recycleView, PlayListAdapter mAdapter) {
        if (mAdapter != null)
            recycleView.setAdapter(mAdapter);
    }

    /**
     * The result arrives in complete(predefined, custom). Example: 2 predefined and 3 custom
     * playlists give 8 rows: the auto header, 2 predefined rows, the custom header, the create
     * entry and 3 custom rows.
     */
    public void getDataForDataBind(final Context context, final FragmentPlaylistBinding binding, final LibraryFragment.OnItemFragmentClickCallBack listener) {
    	MusicDataObtain.getInstance(context).getAllPlaylistsRxJava(new IDataObtain.IDBResPlaylistCallBack<List<DbPlaylist>>() {
            @Override
            public void complete(List<DbPlaylist> predefinedPlaylist, List<DbPlaylist> customPlaylist) {
                mData = new ArrayList<>();
                // Item types: 0 auto playlist header, 1 predefined, 2 custom header, 3 custom/create entries
                mData.add(new PlayListBean(mContext, 0, new DbPlaylist(-1, (context.getString(R.string.library_play_list_autoplay)))));

                PlayListBean listBean = null;
                for (DbPlaylist object : predefinedPlaylist) {
                    listBean = new PlayListBean(mContext, 1, object);
                    listBean.setImgId(R.drawable.icon_play_list_default);
                    listBean.setListener(listener);
                    mData.add(listBean);
                }

                // The second header also has id -1 and no listener, and it separates the
                // predefined rows from the custom ones.
                mData.add(new PlayListBean(mContext, 2, new DbPlaylist(-1, context.getString(R.string.library_play_list_custom))));
                // The create entry is always added with id -200, even when customPlaylist is
                // empty. Like an online playlist, its visibility flag is set to GONE.
                listBean = new PlayListBean(mContext, 3, new DbPlaylist(-200, context.getString(R.string.library_play_list_custom_create_list)));
                listBean.setImgId(R.drawable.icon_play_list_create);
                listBean.setIsVisiable(View.GONE);
                listBean.setListener(listener);
                mData.add(listBean);
                for (DbPlaylist object : customPlaylist) {
                    listBean = new PlayListBean(mContext, 3, object);
                    listBean.setImgId(R.drawable.icon_play_list_default);
                    // The test is null-safe: a playlist with no type keeps the default visibility.
                    if (object.type != null && object.type.equals("online")){
                        listBean.setIsVisiable(View.GONE);
                    }
                    listBean.setListener(listener);
                    mData.add(listBean);
                }

                mAdapter = new PlayListAdapter(mData,context);

                // mAdapter must be set before setModel, because binding the model is what pushes
                // the adapter to the grid through setAdapter.
                binding.setModel(PlayListViewModel.this);
            }

            @Override
            public void complete(Object object) {

            }
        });
    }

}
