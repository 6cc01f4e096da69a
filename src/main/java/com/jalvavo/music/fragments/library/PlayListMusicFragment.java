/*
 * Shows the tracks of one audio playlist. newInstance stores the id and type in the arguments, and
 * onCreateView inflates the binding. initView then picks a favourites or regular model by id, sets
 * up the title bar and hands the binding and this fragment, as click listener, to the model.
 * onItemClick routes each click by view id to the model, to SelectActivity or to a delete dialog.
 * A PlaylistChangedEvent makes the model reload. The fragment stays subscribed from onCreateView
 * until onDestroyView, and the model is released in onDestroy.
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
import com.jalvavo.music.databinding.FragmentLibraryPlaylistMusiclBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;
import com.jalvavo.music.viewmodels.library.FavoritePlaylistMusicModel;
import com.jalvavo.music.viewmodels.library.MusicPlaylistMusicModel;
import com.jalvavo.music.viewmodels.library.PlayListMusicModel;
import com.jalvavo.music.viewmodels.library.libraryBean.MusicListBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.event.PlaylistChangedEvent;

public class PlayListMusicFragment extends SupportFragment implements OnItemClickListener<MusicListBean> {
    /**
     * Set in onCreateView, then used by initView, the title-bar click handlers and onMessageEvent,
     * which pass it back to the model.
     */
    private FragmentLibraryPlaylistMusiclBinding mBinding;
    /**
     * Chosen in initView as the favourites or the regular playlist model; every click and event
     * here is delegated to it.
     */
    private PlayListMusicModel model;
    /**
     * Read from the arguments; it picks the model and is passed again on each reload in
     * onMessageEvent.
     */
    private int playListId;
    private String playListType;
    private View editView;
    private DbPlaylist list;
    /**
     * Argument key for the playlist id; newInstance writes with it and initView reads with it, so
     * only that pairing matters, not the literal text.
     */
    public static final String PLAYLIST_ID_KEY = "list_type";
    /**
     * Argument key for the playlist type string, shared in the same way by newInstance and
     * initView.
     */
    public static final String LISTTYPE_KEY = "list_id";
    public static final String DATA_KEY = "playlist_data";
    private String mPlayType;

    public PlayListMusicFragment() {
    }

    /**
     * Values go into the arguments Bundle rather than fields, so they survive the framework
     * rebuilding the fragment through the empty constructor.
     */
    public static PlayListMusicFragment newInstance(int playListId, String playListType) {
        Bundle args = new Bundle();
        args.putInt(PLAYLIST_ID_KEY, playListId);
        args.putString(LISTTYPE_KEY, playListType);
        PlayListMusicFragment fragment = new PlayListMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subscribes before the view is built; onDestroyView unsubscribes, so the subscription
        // follows the view's lifetime rather than the fragment's.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_library_playlist_musicl, container, false);
        initView();

        return mBinding.getRoot();
    }

    private void initView() {
        // Needs arguments set through newInstance; without them getArguments() returns null and
        // this line throws.
        playListId = getArguments().getInt(PLAYLIST_ID_KEY);
        playListType = getArguments().getString(LISTTYPE_KEY);

        // -3 is the favourites playlist
        if (playListId == -3){
            model = new FavoritePlaylistMusicModel(getContext(), this);
        }else {
            // Every other id, including other negative ones, gets the regular playlist model.
            model = new MusicPlaylistMusicModel(getContext(), this);
        }
        // Image and data go into the model before setModel below, so the binding sees a model that
        // already holds its data.
        model.setImage(R.drawable.icon_play_list_default);
        model.initData(playListId, mBinding, this);
        mPlayType = getString(R.string.library_play_list_custom);

        mBinding.back.setBackIconVisible(View.VISIBLE);
        // The title starts fully transparent; nothing in this class raises its alpha again.
        mBinding.back.getTitleTextView().setAlpha(0);
        mBinding.back.getTitleTextView().setTextColor(Color.parseColor("#FFFFFF"));
        mBinding.playlistList.setNestedScrollingEnabled(true);
        View moreView = getMoreSetView();
        // The edit controls from getMoreSetView sit at the right end of the title bar.
        mBinding.back.getTitleRightWrapper().addView(moreView);
        mBinding.back.getBackIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });

        mBinding.setModel(model);
        AnimationUtils.viewZoomAnim(mBinding.playTypeLayout);
        // Hands the current activity to the shared DialogUtils instance before any dialog from
        // onItemClick is shown.
        DialogUtils.getDialogUtilInstance().setFragment(getActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    public View getMoreSetView() {
        // Inflated with a null parent, so the root's own layout parameters are not applied;
        // initView attaches the view later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_more_image, null);
        View moreView = view.findViewById(R.id.more);
        View sureView = view.findViewById(R.id.sure);
        moreView.setOnClickListener(view1 -> model.showEditDialog());
        // Confirm leaves edit mode and restores the title bar: the more and back icons show again
        // and the confirm button hides itself.
        sureView.setOnClickListener(view1 -> {
            model.setEdit(false);
            moreView.setVisibility(View.VISIBLE);
            mBinding.back.getBackIconView().setVisibility(View.VISIBLE);
            sureView.setVisibility(View.GONE);
        });
        return view;
    }

    @Override
    public void onItemClick(View v, MusicListBean data) {
        switch (v.getId()) {
            case R.id.add_btn:
                Intent intent = new Intent(getActivity(), SelectActivity.class);
                // The raw ArrayList cast works only if the model returns an ArrayList at runtime;
                // any other List type throws ClassCastException.
                intent.putExtras(SelectActivity.createBundle(model.getListId(), (ArrayList) model.getCurrentDbMusicIdList()));
                getContext().startActivity(intent);
                break;
            case R.id.check_box:
                // Flips select-all, updates the icons, then redraws every row, since any row may
                // have changed.
                model.setSelect(!model.getSelectType());
                model.changeItemIcon();
                model.mAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_button:
                String name = (String) model.name.get();
                // With nothing selected the button does nothing. Otherwise the title takes the
                // plural form for the count: with 3 selected, the plural entry is used with 3
                // filled in. The model is passed to the dialog.
                if (model.getSelectList().size() > 0) {
                    DialogUtils.getDialogUtilInstance().showDeleteDialog(getContext(),
                            model.getSelectList(), name, getResources().getQuantityString(R.plurals.library_play_list_title, model.getSelectList().size(),
                                    model.getSelectList().size()), model);
                }
                break;
            case R.id.item_view:
                model.playMusicList(v, data);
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
     * Runs on the main thread, so the model and binding are touched on the UI thread. Types 0 and
     * 1 always reload; type 2 reloads only when getChangedMusic() is non-zero; other types are
     * ignored.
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no events reach a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is released only here, after the view is destroyed and the subscription
        // dropped.
        model.destroyView();
    }
}
