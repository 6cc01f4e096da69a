/*
 * Shows the videos of one video playlist, following the same path as the audio playlist screen.
 * The id travels in the arguments, and initView picks a favourites or regular video model, passes
 * it the activity and sets up the title bar. onItemClick routes clicks by view id to the model,
 * SelectActivity or a video delete dialog. An analytics event is sent when a row opens playback. A
 * PlaylistChangedEvent reloads the model while the view exists.
 */
package com.jalvavo.music.fragments.library;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.SelectActivity;
import com.jalvavo.music.databinding.FragmentLibraryPlaylistVideoBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;
import com.jalvavo.music.viewmodels.library.FavoritePlaylistVideoModel;
import com.jalvavo.music.viewmodels.library.PlayListVideoModel;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.event.PlaylistChangedEvent;

public class PlayListVideoFragment extends SupportFragment implements OnItemClickListener<VideoBean> {
    private FragmentLibraryPlaylistVideoBinding mBinding;
    /**
     * Chosen in initView as the favourites or the regular video model; every click and event here
     * is delegated to it.
     */
    private PlayListVideoModel model;
    /**
     * Read from the arguments; it picks the model and is passed again on every reload.
     */
    private int playListId;
    private View editView;
    private DbPlaylist list;
    /**
     * The only argument key; newInstance writes the id with it and initView reads it back.
     */
    public static final String PLAYLIST_ID_KEY = "list_type";
    private String mPlayType;

    public PlayListVideoFragment() {
    }

    /**
     * The id goes into the arguments Bundle so it survives the fragment being rebuilt through the
     * empty constructor.
     */
    public static PlayListVideoFragment newInstance(int playListId) {
        Bundle args = new Bundle();
        args.putInt(PLAYLIST_ID_KEY, playListId);
        PlayListVideoFragment fragment = new PlayListVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered for as long as the view exists; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_library_playlist_video, container, false);
        initView();

        return mBinding.getRoot();
    }

    private void initView() {
        // Needs arguments set through newInstance, or getArguments() returns null and this throws.
        playListId = getArguments().getInt(PLAYLIST_ID_KEY);

        // -5 is the favourite videos playlist
        if (playListId == -5){
            model = new FavoritePlaylistVideoModel(getContext() ,this);
        }else {
            // Any id other than -5 gets the regular video model.
            model = new PlayListVideoModel(getContext(), this);
        }
        // setActivity runs before initData, so the model has its activity by the time data is
        // loaded.
        model.setActivity(getActivity());
        model.setImage(R.drawable.icon_play_list_default);
        model.initData(playListId, mBinding, this);
        mPlayType = getString(R.string.library_play_list_custom);

        mBinding.back.setBackIconVisible(View.VISIBLE);
        // The title starts fully transparent; nothing in this class raises its alpha.
        mBinding.back.getTitleTextView().setAlpha(0);
        mBinding.back.getTitleTextView().setTextColor(Color.parseColor("#FFFFFF"));
        mBinding.playlistList.setNestedScrollingEnabled(true);
        View moreView = getMoreSetView();
        // The edit controls from getMoreSetView go at the right end of the title bar.
        mBinding.back.getTitleRightWrapper().addView(moreView);
        mBinding.back.getBackIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        mBinding.setModel(model);
        AnimationUtils.viewZoomAnim(mBinding.playTypeLayout);
        // Gives the shared DialogUtils instance the current activity before any delete dialog is
        // opened from onItemClick.
        DialogUtils.getDialogUtilInstance().setFragment(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back behaves like the title-bar back icon; returning true consumes the press.
        pop();
        return true;
    }

    public View getMoreSetView() {
        // A null parent means the root's layout parameters are not applied; initView adds the view
        // to the title bar afterwards.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_more_image, null);
        View moreView = view.findViewById(R.id.more);
        View sureView = view.findViewById(R.id.sure);
        moreView.setOnClickListener(view1 -> model.showEditDialog());
        // Confirm ends edit mode, shows the more and back icons again and hides itself.
        sureView.setOnClickListener(view1 -> {
            model.setEdit(false);
            moreView.setVisibility(View.VISIBLE);
            mBinding.back.getBackIconView().setVisibility(View.VISIBLE);
            sureView.setVisibility(View.GONE);
        });
        return view;
    }

    @Override
    public void onItemClick(View v, VideoBean data) {
        switch (v.getId()) {
            case R.id.add_btn:
                Intent intent = new Intent(getActivity(), SelectActivity.class);
                // The raw cast to ArrayList needs the model's id list to be an ArrayList at
                // runtime, or it throws ClassCastException.
                intent.putExtras(SelectActivity.createBundle(model.getListId(), (ArrayList) model.getCurrentDbMusicIdList()));
                getContext().startActivity(intent);
                break;
            case R.id.check_box:
                // Toggles select-all, refreshes the icons, then redraws all rows, since any row
                // may have changed.
                model.setSelect(!model.getSelectType());
                model.changeItemIcon();
                model.mAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_button:
                String name = model.name.get();
                // Does nothing when no video is selected; otherwise the title uses the plural
                // string for the selection count.
                if (model.getSelectList().size() > 0) {
                    DialogUtils.getDialogUtilInstance().showVideoDeleteDialog(getContext(),
                            model.getSelectList(), name, getResources().getQuantityString(R.plurals.library_play_list_title, model.getSelectList().size(),
                                    model.getSelectList().size()), model);
                }
                break;
            case R.id.item_view:
                model.playMusicList(v, data);
                // Only the item_view case sends this analytics event; the default branch plays
                // without it.
                AnaltyticsImpl.sendEvent("playlist_video_page");
                break;

            case R.id.music_item_more_button:
                model.showMusicItemDialog(data);
                break;

            default:
                model.playMusicList(v, data);
                break;
        }
    }


    /**
     * Delivered on the main thread. Types 0 and 1 always reload, type 2 reloads only when
     * getChangedMusic() is non-zero, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PlaylistChangedEvent event) {
        switch (event.getType()) {
            case 0:
                model.updataData(playListId, mBinding, this);
                break;

            case 1:
                model.updataData(playListId, mBinding, this);
                break;
            case 2:
                if (event.getChangedMusic() != 0) {
                    model.updataData(playListId, mBinding, this);
                }
                break;


            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
