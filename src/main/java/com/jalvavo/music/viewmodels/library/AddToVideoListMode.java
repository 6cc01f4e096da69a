/*
 * Backs the dialog where the user picks or creates a video playlist for a list of CloudMedia
 * items. getDataForDataBind asks MusicDataObtain for all playlists. It keeps only custom playlists
 * that are not of type "online" and whose isVideo() is true, and wraps each in a PlayListBean
 * carrying the caller's listener. It then creates mAdapter and binds this model, so the layout
 * reads the finished adapter. isVisiable is VISIBLE only when nothing qualifies. The media list
 * from setCloudMedia is handed to the create dialog, and setFragment decides whether the created
 * playlist is opened or only confirmed by a toast.
 */
package com.jalvavo.music.viewmodels.library;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.DialogAddVideoListBinding;
import com.jalvavo.music.fragments.LibraryFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.PlayListMusicFragment;
import com.jalvavo.music.fragments.library.PlayListVideoFragment;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.viewmodels.library.adapter.DialogPlayListAdapter;
import com.jalvavo.music.viewmodels.library.adapter.PlayListAdapter;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;

import java.util.ArrayList;
import java.util.List;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;
import music.commonui.utils.DimensionUtils;

public class AddToVideoListMode extends ViewModel {
    /**
     * Starts as GONE, and after each load it holds VISIBLE only when no video playlist qualified.
     */
    public ObservableField<Integer> isVisiable = new ObservableField<>(View.GONE);
    /**
     * Dialog body width: screen width minus twice the left inset, e.g. 1080 − 2×24 = 1032.
     */
    public int size;
    /**
     * Media items that a newly created playlist is seeded with.
     */
    private List<music.commonlibrary.cloudDataSource.CloudMedia> media;
    private SupportFragment fragment;
    private List<PlayListBean> mData;
    public DialogPlayListAdapter mAdapter;
    public AddToVideoListMode(Context context) {
        super(context);
        size = DimensionUtils.WIDTH_PIXELS - context.getResources().getDimensionPixelOffset(R.dimen.search_result_type_left)*2;
    }
    /**
     * Ignores a null adapter, leaving the RecyclerView unchanged until the load callback binds a
     * real one.
     */
    @BindingAdapter("adapter")
    public static void setAdapter(RecyclerView recycleView, PlayListAdapter mAdapter) {
        if (mAdapter != null) {
            recycleView.setAdapter(mAdapter);
        }
    }
    @BindingAdapter("size")
    public static void setLayoutSize(RelativeLayout layout, int size) {
        // Changes only the width inside the layout's current params, which must already exist.
        ViewGroup.LayoutParams margp = layout.getLayoutParams();
        margp.width = size;
    }

    /**
     * Asynchronous: the binding gets this model only inside the callback, after mAdapter has been
     * built.
     */
    public void getDataForDataBind(final DialogAddVideoListBinding binding, final LibraryFragment.OnItemFragmentClickCallBack listener){
        MusicDataObtain.getInstance(mContext).getAllPlaylistsRxJava(new IDataObtain.IDBResPlaylistCallBack<List<DbPlaylist>>() {
            @Override
            public void complete(List<DbPlaylist> predefinedPlaylist, List<DbPlaylist> customPlaylist) {
                // Recreated on each callback so a second load does not append to the first result.
                mData = new ArrayList<>();

                for (DbPlaylist playlist : customPlaylist) {
                    // Playlists typed "online" are skipped before the video check; a null or empty
                    // type passes on to isVideo().
                    if (!TextUtils.isEmpty(playlist.type) && playlist.type.equals("online")) {
                        continue;
                    }
                    if (playlist.isVideo()){
                        PlayListBean playListBean = new PlayListBean(mContext, 3, playlist);
                        playListBean.setImgId(R.drawable.icon_play_list_default);
                        playListBean.setListener(listener);
                        mData.add(playListBean);
                    }
                }

                // For example, three custom playlists of which none is a local video list leave
                // mData empty and show the empty view.
                if (mData != null && mData.isEmpty()){
                    isVisiable.set(View.VISIBLE);
                }else {
                    isVisiable.set(View.GONE);
                }

                // Built before setModel so the bound layout sees the adapter for this load.
                mAdapter = new DialogPlayListAdapter(mData, mContext);
                binding.setModel(AddToVideoListMode.this);
            }

            // Unused by this loader, which only relies on the two-list callback.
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

    public List<music.commonlibrary.cloudDataSource.CloudMedia> getCloudMedia() {
        return media;
    }

    public void setCloudMedia(List<music.commonlibrary.cloudDataSource.CloudMedia> media) {
        this.media = media;
    }

    /**
     * Closes the picker, then opens the video create dialog with the stored media.
     */
    public void onCreateClick(View v) {
        DialogUtils.getDialogUtilInstance().dismiss();
        DialogUtils.getDialogUtilInstance().showCreateVideoDialog(mContext, media, mContext.getString(R.string.library_create_dialog_cancel), mContext.getString(R.string.library_create_dialog_create), new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                // Sent before checking the result, so a failed creation is counted too.
                AnaltyticsImpl.sendEvent("playlist_create_success","category",1);
                if (dbPlaylist != null) {
                    // With no host fragment only a toast confirms creation. Otherwise a video
                    // playlist opens its video page, and any other playlist opens the music page
                    // with its description.
                    if (fragment == null) {
                        Toast.makeText(mContext, mContext.getString(R.string.dialog_add_to_playlist_create_toast), Toast.LENGTH_SHORT).show();
                    } else if(dbPlaylist.isVideo()){
                        PlayListVideoFragment musicFragment = PlayListVideoFragment.newInstance(dbPlaylist.id);
                        fragment.start(musicFragment);
                    } else {
                        PlayListMusicFragment musicFragment = PlayListMusicFragment.newInstance(dbPlaylist.id, dbPlaylist.getDescription());
                        fragment.start(musicFragment);
                    }
                }
                // Dismisses the create dialog whatever the outcome.
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });
    }

    /**
     * Only closes the current dialog.
     */
    public void onBackClick(View v){
        DialogUtils.getDialogUtilInstance().dismiss();
    }
}
