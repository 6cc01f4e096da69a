/*
 * Shows the songs of one album, artist, genre or playlist. onCreateView inflates the layout and
 * creates a fresh model for this view. It then sets up the title bar and its more button, reads
 * the arguments and asks the model to load the songs for that type into the binding. The more
 * button opens an edit dialog filled from the model's current list, name and count, and back
 * navigation pops this fragment. The model is destroyed along with the view.
 */
package com.jalvavo.music.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ImageView;

import com.jalvavo.music.GlobleKt;
import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentAlbumSongsListBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.AlbumSongListModel;

/**
 * Description：item详情列表页（显示一个表上的所有音乐）
 */

public class AlbumSongsListFragment extends SupportFragment {
    private FragmentAlbumSongsListBinding binding;
    private AlbumSongListModel albumSongListModel;
    private String mPlayType;

    /**
     * Argument keys read by getData. A missing TYPE loads nothing, and a missing ALBUM_ID becomes
     * 0.
     */
    public static final String TYPE = "type";
    public static final String ALBUM_ID = "album_id";
    public static final String PLAY_TYPE = "play_type";

    /**
     * Accepted values for TYPE. Any other value loads nothing.
     */
    public static final String TYPE_ARTIST = "type_artist";
    public static final String TYPE_ALBUM = "type_album";
    public static final String TYPE_PLAYLIST = "type_playlist";
    public static final String TYPE_GENRE = "type_genre";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_album_songs_list, container, false);
        // Created before initView and getData because both read it. It also receives this
        // fragment.
        albumSongListModel = new AlbumSongListModel(getContext(),this);
        initView();
        getData();
        return binding.getRoot();
    }

    private void initView() {
        binding.back.setBackIconVisible(View.VISIBLE);
        // The title starts fully transparent while still keeping its place in the bar.
        binding.back.getTitleTextView().setAlpha(0);
        binding.back.getTitleTextView().setTextColor(GlobleKt.getResource().getColor(R.color.cr_H1));
        binding.playlistList.setNestedScrollingEnabled(true);
        //更多设置
        binding.back.getTitleRightWrapper().addView(getMoreSetView());

        binding.back.getBackIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        AnimationUtils.viewZoomAnim(binding.playTypeLayout);

        binding.setAlbumInfo(albumSongListModel);
    }

    public View getMoreSetView() {
        ImageView imageView = new ImageView(getContext());
        // ActionMenuView params support margins. The right margin keeps the icon away from the
        // bar's edge.
        ViewGroup.MarginLayoutParams params = new ActionMenuView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,getResources().getDimensionPixelOffset(R.dimen.play_list_music_edit_margin_right),0);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.icon_music_more);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model's fields are read when the button is clicked, so the dialog sees
                // whatever data has loaded by then.
                DialogUtils.getDialogUtilInstance().showAlbumSongsListEditDialog(
                        getContext(), albumSongListModel.albumOriginalSongsList,
                        albumSongListModel.name,
                        albumSongListModel.songNum, albumSongListModel);
            }
        });
        return imageView;
    }

    private void getData() {
        // Arguments must have been set, because the first read from a null bundle would throw.
        Bundle bundle = getArguments();
        String type = bundle.getString(TYPE);
        // A missing id becomes 0, and a missing play flag becomes false.
        int id = bundle.getInt(ALBUM_ID,0);
        boolean isPlayNow = bundle.getBoolean(PLAY_TYPE,false);

        albumSongListModel.setType(type);
        albumSongListModel.setIsPlayNow(isPlayNow);
        albumSongListModel.setImage(R.drawable.icon_play_list_default);

        // Calling equals on the constant keeps a null type from throwing; a null type matches no
        // branch and loads nothing.
        if(TYPE_ALBUM.equals(type)) {
            albumSongListModel.getAlbumSongForDataBinding(getContext(), id, binding);
        }else if (TYPE_ARTIST.equals(type)){
            albumSongListModel.getArtistSongForDataBinding(getContext(), id, binding);
        }else if (TYPE_GENRE.equals(type)){
            albumSongListModel.getGenreSongForDataBinding(getContext(), id, binding);
        }else if (TYPE_PLAYLIST.equals(type)){
            albumSongListModel.getPlayListSongForDataBinding(getContext(), id, binding);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view gets its own model, so the model is released with its view.
        albumSongListModel.destroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }
}
