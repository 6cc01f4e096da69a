/*
 * Shows the contents of one stored playlist, chosen by the integer id that newInstance places in
 * the arguments. Row clicks go to a PlayListFavoriteModel, which owns loading, playback, dialogs
 * and selection state. onCreateView registers on the default EventBus, inflates the binding and
 * builds the model before it returns the root view; onDestroyView unregisters. The title bar gets
 * a more/sure control: more opens the model's edit dialog and sure leaves edit mode. Each
 * PlaylistChangedEvent makes the model reload the same playlist id into the same binding.
 */
package com.jalvavo.music.fragments.library;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.databinding.FragmentLibraryPlaylistFavoriteBinding;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.AnimationUtils;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.adapter.OnItemClickListener;
import com.jalvavo.music.viewmodels.library.PlayListFavoriteModel;
import com.jalvavo.music.viewmodels.library.libraryBean.VideoListBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.event.PlaylistChangedEvent;

/**
 * This fragment is handed to the model as the OnItemClickListener for VideoListBean rows, and
 * onItemClick dispatches on the id of the clicked view.
 */
public class PlayListFavoriteFragment extends SupportFragment implements OnItemClickListener<VideoListBean> {

    /**
     * Bundle key under which newInstance stores the playlist id that initView reads back.
     */
    public static final String PLAYLIST_ID_KEY = "list_id";
    private PlayListFavoriteModel model;
    private FragmentLibraryPlaylistFavoriteBinding mBinding;
    private DbPlaylist list;
    private String mPlayType;
    private View editView;
    /**
     * Read from the arguments in initView and reused for every reload triggered by a
     * PlaylistChangedEvent.
     */
    private int playListId;

    public static PlayListFavoriteFragment newInstance(int playlistId){
        Bundle args = new Bundle();
        args.putInt(PLAYLIST_ID_KEY,playlistId);
        PlayListFavoriteFragment fragment = new PlayListFavoriteFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so change events are handled only while
        // this view exists.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_library_playlist_favorite,container,false);
        initView();

        return mBinding.getRoot();
    }

    private void initView(){
        // getArguments() is non-null only when the fragment was built through newInstance; a
        // fragment created any other way fails here.
        playListId = getArguments().getInt(PLAYLIST_ID_KEY);

        model = new PlayListFavoriteModel(getContext(),this);
        model.setActivity(getActivity());
        model.setImage(R.drawable.icon_play_list_default);
        // Runs after setActivity and setImage so the model already holds both when it loads the
        // playlist and fills the binding.
        model.initData(playListId,mBinding,this);
        mPlayType = getString(R.string.library_play_list_custom);

        mBinding.back.setBackIconVisible(View.VISIBLE);
        // The title starts fully transparent (alpha 0) but stays laid out, unlike a view set to
        // GONE.
        mBinding.back.getTitleTextView().setAlpha(0);
        mBinding.back.getTitleTextView().setTextColor(Color.parseColor("#ffffff"));
        mBinding.playlistList.setNestedScrollingEnabled(true);
        // Places the more/sure control from getMoreSetView on the right side of the title bar.
        mBinding.back.getTitleRightWrapper().addView(getMoreSetView());
        mBinding.back.getBackIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        mBinding.setModel(model);
        AnimationUtils.viewZoomAnim(mBinding.playTypeLayout);
        DialogUtils.getDialogUtilInstance().setFragment(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment and returns true so the back press is not passed any further.
        pop();
        return true;
    }

    /**
     * The views are final locals so that each click handler can reach the other button. Sure turns
     * edit mode off, shows the more button and the back icon again, and hides itself.
     */
    public View getMoreSetView(){
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_more_image,null);
        final View moreView = view.findViewById(R.id.more);
        final View sureView = view.findViewById(R.id.sure);
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.showEditDialog();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setEdit(false);
                moreView.setVisibility(View.VISIBLE);
                mBinding.back.getBackIconView().setVisibility(View.VISIBLE);
                sureView.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void onItemClick(View v, VideoListBean bean) {
        switch (v.getId()){
            case R.id.item_view:
                model.playMusicList(v,bean);
                break;
            case R.id.music_item_more_button:
                model.showMusicItemDialog(bean);
                break;
            case R.id.check_box:
                // Flips the model's select flag, refreshes the check icon and redraws every row so
                // each row shows the new state.
                model.setSelect(!model.getSelectType());
                model.changeItemIcon();
                model.mAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_button:
                String name = model.name.get();
                // The delete dialog opens only when at least one row is selected. The count is
                // passed twice, once to pick the plural form and once to fill it; for example, 3
                // selected rows give the plural text for 3.
                if (model.getSelectList().size()>0){
                    DialogUtils.getDialogUtilInstance().showVideoDeleteDialog(getContext(),model.getSelectList(),name
                            , getResources().getQuantityString(R.plurals.library_play_list_title,model.getSelectList().size(),model.getSelectList().size()),model);
                }
                break;
            // Any other clicked view id is handled like a row click and starts playback from the
            // list.
            default:
                model.playMusicList(v,bean);
                break;
        }
    }

    /**
     * Types 0 and 1 always reload. Type 2 reloads only when getChangedMusic is non-zero, and any
     * other type is ignored. Delivery is on the main thread because the reload updates the
     * binding.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PlaylistChangedEvent event){
        switch (event.getType()){
            case 0:
                model.updataData(playListId,mBinding,this);
                break;
            case 1:
                model.updataData(playListId,mBinding,this);
                break;
            case 2:
                if (event.getChangedMusic() != 0){
                    model.updataData(playListId,mBinding,this);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the binding this fragment reloads into is gone.
        EventBus.getDefault().unregister(this);
    }
}
