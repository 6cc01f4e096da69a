/*
 * Backs the dialog where the user picks one of their custom music playlists or creates a new one
 * for a set of tracks. getDataForDataBind asks MusicDataObtain for all playlists. It wraps each
 * custom playlist whose isMusic() is true in a PlayListBean that carries the caller's click
 * listener, then builds mAdapter over them. Only after that does it hand this model to the
 * binding, so the layout reads a filled adapter. isVisiable turns on when no custom playlist
 * qualifies. The tracks given to setMusics go to the create dialog, and setFragment decides
 * whether a new playlist is opened or only confirmed with a toast.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogAdd2playlistBinding;
import com.jalvavo.music.fragments.LibraryFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.PlayListMusicFragment;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.DialogPlayListAdapter;
import com.jalvavo.music.viewmodels.library.adapter.PlayListAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonui.utils.DimensionUtils;

public class AddToPlaylistMode extends ViewModel {
    /**
     * Starts as GONE, and after each load it holds VISIBLE only when no music playlist was found.
     */
    public ObservableField<Integer> isVisiable = new ObservableField<>(View.GONE);
    /**
     * Width in pixels given to the dialog body through the "size" binding adapter.
     */
    public int size;
    private List<music.commonlibrary.datasource.bean.DbMusic> musics;
    private SupportFragment fragment;
    /**
     * Rebuilt from scratch in every load callback.
     */
    private List<PlayListBean> mData;
    /**
     * Null until the first load callback creates it.
     */
    public DialogPlayListAdapter mAdapter;

    public AddToPlaylistMode(Context context) {
        super(context);
        // Screen width minus the left inset taken twice, e.g. 1080 − 2×24 = 1032.
        size = DimensionUtils.WIDTH_PIXELS - context.getResources().getDimensionPixelOffset(R.dimen.search_result_type_left)*2;
    }
    /**
     * A null adapter is ignored, so the RecyclerView keeps its previous adapter until the load
     * callback supplies a real one.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(RecyclerView recycleView, PlayListAdapter mAdapter) {
        if (mAdapter != null) {
            recycleView.setAdapter(mAdapter);
        }
    }
    @BindingAdapter("size")
    public static void setLayoutSize(RelativeLayout layout, int size) {
        // Writes the width into the layout's existing params, so the layout must already have
        // params when the binding runs.
        ViewGroup.LayoutParams margp = layout.getLayoutParams();
        margp.width = size;
    }

    /**
     * Loads playlists asynchronously and binds this model only when they arrive; the listener is
     * attached to every row so a tap reports back to the caller.
     */
    public void getDataForDataBind(final DialogAdd2playlistBinding binding, final LibraryFragment.OnItemFragmentClickCallBack listener){
        MusicDataObtain.getInstance(mContext).getAllPlaylistsRxJava(new IDataObtain.IDBResPlaylistCallBack<List<DbPlaylist>>() {
            @Override
            public void complete(List<DbPlaylist> predefinedPlaylist, List<DbPlaylist> customPlaylist) {
                // A fresh list per callback keeps repeated loads from stacking up entries.
                mData = new ArrayList<>();

                // Only custom playlists are offered, and predefined ones are ignored;
                // customPlaylist must not be null.
                for (DbPlaylist playlist : customPlaylist) {
                    if (playlist.isMusic()){
                        PlayListBean playListBean = new PlayListBean(mContext,3,playlist);
                        playListBean.setImgId(R.drawable.icon_play_list_default);
                        playListBean.setListener(listener);
                        mData.add(playListBean);
                    }
                }

                // An empty result shows the empty view, and any match hides it again.
                if (mData != null && mData.isEmpty()){
                    isVisiable.set(View.VISIBLE);
                }else {
                    isVisiable.set(View.GONE);
                }

                // The adapter must exist before setModel, because the binding reads mAdapter when
                // the model is set.
                mAdapter = new DialogPlayListAdapter(mData, mContext);
                binding.setModel(AddToPlaylistMode.this);
                // ObservableField.set only notifies when the value changes, so this forces the
                // visibility to be re-sent to the freshly bound layout.
                isVisiable.notifyChange();
            }

            // Left empty because only the two-list callback is used by this loader.
            @Override
            public void complete(Object o) {

            }
        });
    }

    public SupportFragment getFragment() {
        return fragment;
    }

    public void setFragment(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public List<music.commonlibrary.datasource.bean.DbMusic> getMusics() {
        return musics;
    }

    public void setMusics(List<music.commonlibrary.datasource.bean.DbMusic> musics) {
        this.musics = musics;
    }

    /**
     * Closes the picker first, then opens the create dialog with the stored tracks.
     */
    public void onCreateClick(View v) {
        DialogUtils.getDialogUtilInstance().dismiss();
        DialogUtils.getDialogUtilInstance().showCreateDialog(mContext, musics, mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.library_create_dialog_create), new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                // The event is sent before the null check, so it fires even when no playlist came
                // back.
                AnaltyticsImpl.sendEvent("playlist_create_success","category",0);
                if (dbPlaylist != null) {
                    // Without a host fragment the user only gets a toast; with one, the new
                    // playlist's music page is opened using its id and description.
                    if (fragment == null) {
                        Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_create_toast), Toast.LENGTH_SHORT).show();
                    } else {
                        PlayListMusicFragment musicFragment = PlayListMusicFragment.newInstance(dbPlaylist.id, dbPlaylist.getDescription());
                        fragment.start(musicFragment);
                    }
                }
                // Closes the create dialog in every case, whether creation succeeded or not.
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });
    }

    /**
     * Closes the currently shown dialog and does nothing else.
     */
    public void onBackClick(View v){
        DialogUtils.getDialogUtilInstance().dismiss();
    }
}
