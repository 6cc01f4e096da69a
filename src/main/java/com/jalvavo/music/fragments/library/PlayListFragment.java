/*
 * Shows the library's list of playlists through a PlayListViewModel that fills the binding and
 * reports row clicks back to this fragment. Clicks are routed by the row's id and type. A -200 row
 * opens the create-playlist dialog. Type 1 rows are logged to analytics and posted as a
 * PlayListClickEvent. Type 3 rows either open VideoListActivity or post that same event. While the
 * view exists, the fragment is registered on EventBus and rebuilds the list on every
 * PlaylistChangedEvent.
 */
package com.jalvavo.music.fragments.library;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;
import com.jalvavo.music.activities.VideoListActivity;
import com.jalvavo.music.databinding.FragmentPlaylistBinding;
import com.jalvavo.music.event.PlayListClickEvent;
import com.jalvavo.music.fragments.LibraryFragment;
import com.jalvavo.music.fragments.VideoListFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.DialogUtils;
import com.jalvavo.music.viewmodels.library.PlayListViewModel;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.event.PlaylistChangedEvent;
import music.commonlibrary.datasource.utils.IDataObtain;

public class PlayListFragment extends SupportFragment implements LibraryFragment.OnItemFragmentClickCallBack {

    /**
     * View model that loads the playlist rows into mBinding; it is called again on each reload.
     */
    private PlayListViewModel modul;
    private FragmentPlaylistBinding mBinding;

    /**
     * The arguments bundle is empty, so getArguments() is non-null but carries no values.
     */
    public static PlayListFragment newInstance(){
        Bundle args = new Bundle();
        PlayListFragment fragment = new PlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.fragment_playlist,container,false);
        initView();

        return mBinding.getRoot();

    }

    private void initView() {
        modul = new PlayListViewModel(getContext());
        // Passes this fragment as the click callback so that onItemClick receives the tapped
        // PlayListBean.
        modul.getDataForDataBind(getContext(),mBinding,this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClick(View view,PlayListBean bean) {

        // The -200 id is checked before the type, so such a row opens the create dialog whatever
        // its mType is.
        if (bean.mData.id == -200){
            initDialogView();
            return;
        }
        else if (bean.getmType() == 1){
            // Type 1 ids -1 to -5 map to analytics ids 0 to 4; for example, -3 gives 2. Any other
            // id keeps the default 0 and is logged the same way as -1.
            int id = 0;
            switch (bean.getmData().id){
                case -1:{
                    id = 0;
                    break;
                }
                case -2:{
                    id = 1;
                    break;
                }
                case -3:{
                    id = 2;
                    break;
                }
                case -4:{
                    id = 3;
                    break;
                }
                case -5:{
                    id = 4;
                    break;
                }
                default:{
                    break;
                }
            }
            AnaltyticsImpl.sendEvent("library_auto_click","type", id);
            // Posts the clicked bean so that subscribers can open the chosen list.
            EventBus.getDefault().post(new PlayListClickEvent(bean));
        }
        else if (bean.getmType() == 3){
            // Only a non-empty type equal to "online" goes to VideoListActivity; the isEmpty check
            // also keeps a null type away from equals. Rows with any other mType fall through and
            // do nothing.
            if (!TextUtils.isEmpty(bean.mData.type) && bean.mData.type.equals("online")){
                // The row's url is sent as the media id and its cover as the topic, with style 0.
                Intent intent = new Intent(getContext(),VideoListActivity.class);
                intent.putExtra(VideoListFragment.TILTE_KEY,bean.mData.title);
                intent.putExtra(VideoListFragment.MEDIAID_KEY, bean.mData.url);
                intent.putExtra(VideoListFragment.STYLE_KEY, 0);
                intent.putExtra(VideoListFragment.TOPIC_KEY,bean.mData.cover);
                intent.putExtra(VideoListFragment.DESC_KEY,bean.mData.description);
                startActivity(intent);
            }
            else {
                EventBus.getDefault().post(new PlayListClickEvent(bean));
            }
        }

    }

    /**
     * Opens the shared create dialog with this fragment as its host, using the cancel and create
     * labels.
     */
    private void initDialogView(){

        DialogUtils.getDialogUtilInstance().showCreateDialog(this,getString(R.string.library_create_dialog_cancel)
                ,getString(R.string.library_create_dialog_create));
    }


    /**
     * Adds a playlist with the given name. When the data source calls complete, the parent
     * fragment, which must be a SupportFragment for the cast to hold, starts a new
     * PlayListMusicFragment, and the shared dialog is then dismissed.
     */
    private void createPlayList(String name){
        MusicDataObtain.getInstance(getContext()).addPlayListRxJava(name, new IDataObtain.IDBResCallback<DbPlaylist>() {
            @Override
            public void complete(DbPlaylist dbPlaylist) {
                PlayListMusicFragment fragment = new PlayListMusicFragment();
                ((SupportFragment)getParentFragment()).start(fragment);
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends event delivery once the binding that the reloads write into is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Types 0 and 1 always rebuild the list through getDataForDataBind. Type 2 rebuilds only when
     * getChangedMusic is non-zero, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PlaylistChangedEvent event){
        switch (event.getType()){
            case 0:
                modul.getDataForDataBind(getContext(),mBinding,this);
                break;
            case 1:
                modul.getDataForDataBind(getContext(),mBinding,this);
                break;
            case 2:
                if (event.getChangedMusic() != 0){
                    modul.getDataForDataBind(getContext(),mBinding,this);
                }
              break;
        }
    }

}
