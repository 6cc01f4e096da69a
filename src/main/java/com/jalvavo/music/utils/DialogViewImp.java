/*
 * Builds the content views for the app's option sheets and dialogs: song, folder, album and video
 * option menus, add-to-playlist pickers, playlist create and rename forms, confirmation, update,
 * permission, floating-window and lock-screen prompts, and a points store flow. Each static method
 * inflates a layout, wires it to a data-binding model or to plain click listeners, and returns the
 * root view; showing that view is left to the caller. Most option-menu factories are thin wrappers
 * that pick a set of boolean flags and pass them, in a fixed order, through a few base builders to
 * DialogEditModel.setVisiable. Closing goes through the shared DialogUtils instance, and many
 * buttons also send an event through AnaltyticsImpl.
 */
package com.jalvavo.music.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.databinding.DialogAdd2playlistBinding;
import com.jalvavo.music.databinding.DialogAddVideoListBinding;
import com.jalvavo.music.databinding.DialogInviteBindPhoneBinding;
import com.jalvavo.music.databinding.DialogPlayEditBinding;
import com.jalvavo.music.databinding.DialogPlaylistEditBinding;
import com.jalvavo.music.databinding.DialogUserPayEmailBinding;
import com.jalvavo.music.fragments.LibraryFragment;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.fragments.library.PlayListMusicFragment;
import com.jalvavo.music.models.beans.UserBen;
import com.jalvavo.music.models.beans.UserManager;
import com.jalvavo.music.utils.rom.FloatingWindowCallback;
import com.jalvavo.music.viewmodels.InviteBindModel;
import com.jalvavo.music.viewmodels.library.AddToPlaylistMode;
import com.jalvavo.music.viewmodels.library.AddToVideoListMode;
import com.jalvavo.music.viewmodels.library.DialogEditModel;
import com.jalvavo.music.viewmodels.library.PlayDialogMode;
import com.jalvavo.music.viewmodels.library.libraryBean.PlayListBean;
import com.jalvavo.music.viewmodels.user.StoreBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.MusicDataObtain;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;

/**
 * Holds only static factory methods and no fields, so every call inflates new views and creates
 * new listeners and models; nothing is shared between two returned dialogs.
 */
public class DialogViewImp {

    /**
     * Song sheet for a list of songs. Read against getBaseViewDialog's parameter order, play next,
     * add to queue, add to playlist, edit and delete playlist are on, while remove from playlist
     * and delete music are off.
     */
    public static View getEditView(Context context,List<DbMusic> musics , String title, String message, DialogClickImp listener){

        return getBaseViewDialog(context,musics,title,message,listener,true,true,true,true,true,false,false);

    }

    /**
     * Video version of the edit sheet: add to playlist, edit and delete playlist are on. Every
     * CloudMedia factory in this class passes false for play next and add to queue.
     */
    public static View getVideoEditView(Context context,List<CloudMedia> cloudMedias , String title, String message, DialogClickImp listener){

        return getVideoBaseViewDialog(context,cloudMedias,title,message,listener,false,false,true,true,true,false,false);

    }

    /**
     * Same flags as getVideoEditView except delete playlist, which is off here, leaving add to
     * playlist and edit.
     */
    public static View getFavoriteVideoEditView(Context context,List<CloudMedia> cloudMedias , String title, String message, DialogClickImp listener){

        return getVideoBaseViewDialog(context,cloudMedias,title,message,listener,false,false,true,true,false,false,false);

    }


    /**
     * Of the seven flags only edit is on.
     */
    public static View getFavoriteEditView(Context context,List<DbMusic> musics , String title, String message, DialogClickImp listener){

        return getBaseViewDialog(context,musics,title,message,listener,false,false,false,true,false,false,false);

    }


    /**
     * Only remove from playlist and delete music are on.
     */
    public static View getDeleteDialog(Context context,List<DbMusic> musics , String title, String message, DialogClickImp listener){

        return getBaseViewDialog(context,musics,title,message,listener,false,false,false,false,false,true,true);

    }

    /**
     * Video delete sheet: only remove from playlist is on; delete music stays off for CloudMedia
     * here.
     */
    public static View getVideoDeleteDialog(Context context,List<CloudMedia> cloudMedias , String title, String message, DialogClickImp listener){

        return getVideoBaseViewDialog(context,cloudMedias,title,message,listener,false,false,false,false,false,true,false);

    }

    /**
     * Wraps the single song in a new one-element list so that the list-based builder can be
     * reused; flags on are play next, add to queue, add to playlist and delete music.
     */
    public static View getSongsItemMoreDialog(Context context,DbMusic dbMusics ,String title, String message, DialogClickImp listener){

        List<DbMusic> musics =new ArrayList<>();
        musics.add(dbMusics);


        return getBaseViewDialog(context,musics,title,message,listener,true,true,true,false,false,false,true);


    }

    /**
     * Same flag set as getSongsItemMoreDialog, but built through getFolderViewDialog, which swaps
     * the header image for the folder icon.
     */
    public static View getFolderMoreDialog(Context context,List<DbMusic> musics ,String title, String message, DialogClickImp listener){

      return getFolderViewDialog(context,musics,title,message,listener,true,true,true,false,false,false,true);


    }

    /**
     * Like getSongsItemMoreDialog with remove from playlist switched on as well, so five of the
     * seven flags are on.
     */
    public static View getMusicItemMoreDialog(Context context,List<DbMusic> musics ,String title, String message, DialogClickImp listener){

        return getBaseViewDialog(context,musics,title,message,listener,true,true,true,false,false,true,true);


    }
    /**
     * Video item menu with a share row. No message parameter exists; null is passed, so the
     * builder collapses the subtitle line. The share row follows MusicPre's canShowShare at the
     * moment of the call; add to playlist and remove from playlist are on.
     */
    public static View getVideoItemMoreDialog(Context context,List<CloudMedia> musics ,String title, DialogClickShareImp listener){

        return getVideoBaseViewHaveShareDialog(context,musics,title,null,listener,false,false,true,false,false,true,false, MusicPre.getIns(context).canShowShare());


    }

    /**
     * Same as getVideoItemMoreDialog without the remove flag, so add to playlist is the only one
     * of the seven flags on.
     */
    public static View getVideoOnLineItemMoreDialog(Context context,List<CloudMedia> musics ,String title, DialogClickShareImp listener){

        return getVideoBaseViewHaveShareDialog(context,musics,title,null,listener,false,false,true,false,false,false,false,MusicPre.getIns(context).canShowShare());
    }

    /**
     * Only remove from playlist is on.
     */
    public static View getFavoriteMusicItemMoreDialog(Context context,List<DbMusic> musics ,String title, String message, DialogClickImp listener){

        return getBaseViewDialog(context,musics,title,message,listener,false,false,false,false,false,true,false);

    }

    /**
     * Add to playlist and remove from playlist are on; unlike getVideoItemMoreDialog, the caller's
     * message is kept and there is no share row.
     */
    public static View getFavoriteVideoItemMoreDialog(Context context,List<CloudMedia> musics ,String title, String message, DialogClickImp listener){

        return getVideoBaseViewDialog(context,musics,title,message,listener,false,false,true,false,false,true,false);


    }


    /**
     * Core builder for DbMusic option sheets. It inflates dialog_playlist_edit with no parent,
     * creates a DialogEditModel with the default playlist icon, title, message and listener, gives
     * the model the songs together with the binding, then forwards the seven flags in the same
     * order as its own parameters. setModel runs last so the first binding pass sees the
     * configured model.
     */
    public static View getBaseViewDialog(Context context, List<DbMusic> musics,String title, String message, DialogClickImp listener, boolean isPlayNextVisiable, boolean isAddToQueueVisiable, boolean isAddToPlaylistVisiable, boolean isEditVisiable, boolean isDeletePlaylistVisiable, boolean isRemovePlaylistVisiable, boolean isDeleteMusicVisiable){
        DialogPlaylistEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_playlist_edit, null, false);
        DialogEditModel< DbMusic> mDialogModel=new DialogEditModel<>(context, R.drawable.icon_play_list_default,title, message, listener);
        mDialogModel.setMusicList(musics,dataBind);
        mDialogModel.setVisiable(isPlayNextVisiable, isAddToQueueVisiable, isAddToPlaylistVisiable, isEditVisiable, isDeletePlaylistVisiable, isRemovePlaylistVisiable, isDeleteMusicVisiable);
        dataBind.setModel(mDialogModel);
        return dataBind.getRoot();
    }



    /**
     * Same steps as getBaseViewDialog with a DialogClickShareImp listener; the extra isShare flag
     * is written straight into shareMusicVisiable as View.VISIBLE or View.GONE before the model is
     * bound.
     */
    public static View getBaseShareViewDialog(Context context, List<DbMusic> musics,String title, String message, DialogClickShareImp listener, boolean isPlayNextVisiable, boolean isAddToQueueVisiable, boolean isAddToPlaylistVisiable, boolean isEditVisiable, boolean isDeletePlaylistVisiable, boolean isRemovePlaylistVisiable, boolean isDeleteMusicVisiable, boolean isShare){
        DialogPlaylistEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_playlist_edit, null, false);
        DialogEditModel< DbMusic> mDialogModel=new DialogEditModel<>(context, R.drawable.icon_play_list_default,title, message, listener);
        mDialogModel.setMusicList(musics,dataBind);
        mDialogModel.setVisiable(isPlayNextVisiable, isAddToQueueVisiable, isAddToPlaylistVisiable, isEditVisiable, isDeletePlaylistVisiable, isRemovePlaylistVisiable, isDeleteMusicVisiable);
        mDialogModel.shareMusicVisiable = (isShare ? View.VISIBLE : View.GONE);
        dataBind.setModel(mDialogModel);
        return dataBind.getRoot();
    }



    /**
     * Playback sheet for one song. The share layout is hidden unconditionally for songs, the song
     * is wrapped in a one-element list for PlayDialogMode, and the three flags are passed on in
     * order.
     */
    public static View getMusicPlayViewDialog(Context context, DbMusic dbMusic, DialogPlayClickImp listener, boolean isAddToPlayVisiable, boolean isSleepTimerVisiable, boolean isPowerModeVisiable){
        DialogPlayEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_play_edit, null, false);
        dataBind.sharePlaylistLayout.setVisibility(View.GONE);
        PlayDialogMode< DbMusic> mDialogModel=new PlayDialogMode<>(context, listener);
        List<DbMusic> musics =new ArrayList<>();
        musics.add(dbMusic);
        mDialogModel.setMusicList(musics);
        mDialogModel.setVisiable(isAddToPlayVisiable, isSleepTimerVisiable, isPowerModeVisiable);
        dataBind.setModel(mDialogModel);
        return dataBind.getRoot();

    }




    public static View getVideoPlayViewDialog(Context context, CloudMedia cloudMedia, DialogPlayClickImp listener, boolean isAddToPlayVisiable,
                                              boolean isSleepTimerVisiable, boolean isPowerModeVisiable){
        DialogPlayEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_play_edit, null, false);
        // For videos the share layout is shown only when MusicPre allows sharing, in contrast to
        // the song version, which always hides it.
        dataBind.sharePlaylistLayout.setVisibility(MusicPre.getIns(context).canShowShare() ? View.VISIBLE : View.GONE);
        PlayDialogMode< CloudMedia> mDialogModel=new PlayDialogMode<>(context, listener);
        List<CloudMedia> cloudMedias =new ArrayList<>();
        cloudMedias.add(cloudMedia);
        mDialogModel.setMusicList(cloudMedias);
        mDialogModel.setVisiable(isAddToPlayVisiable, isSleepTimerVisiable, isPowerModeVisiable);
        dataBind.setModel(mDialogModel);
        return dataBind.getRoot();

    }


    /**
     * Folder variant of getBaseViewDialog. The header image is set directly on the binding to the
     * folder icon, although the model is still built with the default playlist icon.
     */
    public static View getFolderViewDialog(Context context, List<DbMusic> musics,String title, String message, DialogClickImp listener, boolean isPlayNextVisiable, boolean isAddToQueueVisiable, boolean isAddToPlaylistVisiable, boolean isEditVisiable, boolean isDeletePlaylistVisiable, boolean isRemovePlaylistVisiable, boolean isDeleteMusicVisiable){
        DialogPlaylistEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_playlist_edit, null, false);
        dataBind.dialogTitleImage.setImageResource(R.drawable.ic_folder_left);
        DialogEditModel< DbMusic> mDialogModel=new DialogEditModel<>(context, R.drawable.icon_play_list_default,title, message, listener);
        // Uses the one-argument setMusicList, without the binding, unlike the other list builders
        // in this class.
        mDialogModel.setMusicList(musics);
        mDialogModel.setVisiable(isPlayNextVisiable, isAddToQueueVisiable, isAddToPlaylistVisiable, isEditVisiable, isDeletePlaylistVisiable, isRemovePlaylistVisiable, isDeleteMusicVisiable);
        dataBind.setModel(mDialogModel);
        return dataBind.getRoot();

    }


    /**
     * CloudMedia counterpart of getBaseViewDialog: same inflation, model and flag steps, plus the
     * null-message handling below.
     */
    public static View getVideoBaseViewDialog(Context context, List<CloudMedia> cloudMedias,String title, String message, DialogClickImp listener, boolean isPlayNextVisiable, boolean isAddToQueueVisiable, boolean isAddToPlaylistVisiable, boolean isEditVisiable, boolean isDeletePlaylistVisiable, boolean isRemovePlaylistVisiable, boolean isDeleteMusicVisiable) {
        DialogPlaylistEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_playlist_edit, null, false);
        DialogEditModel< CloudMedia> mDialogModel = new DialogEditModel<>(context, R.drawable.icon_play_list_default, title, message, listener);
        mDialogModel.setMusicList(cloudMedias, dataBind);
        mDialogModel.setVisiable(isPlayNextVisiable, isAddToQueueVisiable, isAddToPlaylistVisiable, isEditVisiable, isDeletePlaylistVisiable, isRemovePlaylistVisiable, isDeleteMusicVisiable);
        // A null message, as passed by the video item menus, gives the title two lines and hides
        // the type line. An empty string is not null and keeps the type line visible.
        if (message == null) {
            dataBind.dialogTitleTitle.setLines(2);
            dataBind.dialogTitleType.setVisibility(View.GONE);
        }
        dataBind.setModel(mDialogModel);
        return dataBind.getRoot();
    }


    /**
     * Combines the two video builders' behaviour: the share flag is written into
     * shareMusicVisiable and a null message collapses the type line, both before setModel.
     */
    public static View getVideoBaseViewHaveShareDialog(Context context, List<CloudMedia> cloudMedias,String title, String message, DialogClickShareImp listener, boolean isPlayNextVisiable, boolean isAddToQueueVisiable, boolean isAddToPlaylistVisiable, boolean isEditVisiable, boolean isDeletePlaylistVisiable, boolean isRemovePlaylistVisiable, boolean isDeleteMusicVisiable, boolean isShowShare){
        DialogPlaylistEditBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_playlist_edit, null, false);
        DialogEditModel< CloudMedia> mDialogModel=new DialogEditModel<>(context, R.drawable.icon_play_list_default,title, message, listener);
        mDialogModel.setMusicList(cloudMedias,dataBind);
        mDialogModel.setVisiable(isPlayNextVisiable, isAddToQueueVisiable, isAddToPlaylistVisiable, isEditVisiable, isDeletePlaylistVisiable, isRemovePlaylistVisiable, isDeleteMusicVisiable);
        mDialogModel.shareMusicVisiable = (isShowShare ? View.VISIBLE : View.GONE);
        if (message == null) {
            dataBind.dialogTitleTitle.setLines(2);
            dataBind.dialogTitleType.setVisibility(View.GONE);
        }
        dataBind.setModel(mDialogModel);
        return dataBind.getRoot();
    }

    /**
     * Add-to-playlist picker. getDataForDataBind fills the binding through the model and is given
     * the callback that runs when a playlist row is tapped.
     */
    public static View getAddPlaylistDialog(Context context, List<DbMusic> musics, final IDBResCallbackBean listener){
        DialogAdd2playlistBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add2playlist, null, false);
        AddToPlaylistMode mDialogModel = new AddToPlaylistMode(context);
        mDialogModel.setMusics(musics);
        mDialogModel.getDataForDataBind(dataBind, new LibraryFragment.OnItemFragmentClickCallBack() {


            @Override
            public void onItemClick(View v, PlayListBean data) {
                // Appends the songs to the tapped playlist bean's in-memory list; addAll does not
                // check for songs already there, so duplicates stay in that list. Storage is
                // updated separately below, by id.
                data.getmData().getMusicList().addAll(musics);
                // Collects song ids in list order; for songs with ids 7 and 12 the list becomes
                // [7, 12].
                List<Integer> musicIdList = new ArrayList<>();
                for (DbMusic music : musics) {
                    musicIdList.add(music.id);
                }

                // The playlist id and name are stored on the listener before the asynchronous add
                // starts, so they are already in place whenever the add reports back through that
                // same listener.
                listener.setPlaylistId(data.getmData().id);
                listener.setPlaylistName(data.getmData().name);
                // The RxJava add is only started here; the dismiss on the next line runs straight
                // away and does not wait for it.
                MusicDataObtain.getInstance(context).addMusicListToPlayListRxJava(musicIdList, data.getmData().id, listener);
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        dataBind.setModel(mDialogModel);
        // Dismisses the shared DialogUtils dialog while the picker is being built, before the
        // caller receives the returned view.
        DialogUtils.getDialogUtilInstance().dismiss();
        return dataBind.getRoot();
    }



    /**
     * Fragment overload: the context comes from the fragment, which must therefore be attached,
     * and the fragment is also handed to the model with setFragment. The row callback does the
     * same work as the Context overload.
     */
    public static View getAddPlaylistDialog(SupportFragment fragment, List<DbMusic> musics, final IDBResCallbackBean listener){
        DialogAdd2playlistBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.dialog_add2playlist, null, false);
        AddToPlaylistMode mDialogModel = new AddToPlaylistMode(fragment.getContext());
        mDialogModel.setMusics(musics);
        mDialogModel.setFragment(fragment);
        mDialogModel.getDataForDataBind(dataBind, new LibraryFragment.OnItemFragmentClickCallBack() {


            @Override
            public void onItemClick(View v, PlayListBean data) {
                data.getmData().getMusicList().addAll(musics);
                List<Integer> musicIdList = new ArrayList<>();
                for (DbMusic music : musics) {
                    musicIdList.add(music.id);
                }

                listener.setPlaylistId(data.getmData().id);
                listener.setPlaylistName(data.getmData().name);
                MusicDataObtain.getInstance(fragment.getContext()).addMusicListToPlayListRxJava(musicIdList, data.getmData().id,listener);
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        dataBind.setModel(mDialogModel);
         DialogUtils.getDialogUtilInstance().dismiss();
        return dataBind.getRoot();
    }


    /**
     * Video picker. Unlike the song picker it leaves the tapped playlist bean's list untouched and
     * passes the CloudMedia objects themselves to the data layer rather than a list of ids.
     */
    public static View getAddVideolistDialog(Context context, List<CloudMedia> musics, final IDBResCallbackBean listener){
        DialogAddVideoListBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_add_video_list, null, false);
        AddToVideoListMode mDialogModel = new AddToVideoListMode(context);
        mDialogModel.setCloudMedia(musics);
        mDialogModel.getDataForDataBind(dataBind, new LibraryFragment.OnItemFragmentClickCallBack() {


            @Override
            public void onItemClick(View v, PlayListBean data) {


                listener.setPlaylistId(data.getmData().id);
                listener.setPlaylistName(data.getmData().name);
                MusicDataObtain.getInstance(context).addVideoListToPlayListRxJava(musics, data.getmData().id, listener);
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        dataBind.setModel(mDialogModel);
        DialogUtils.getDialogUtilInstance().dismiss();
        return dataBind.getRoot();
    }




    /**
     * Fragment overload of the video picker: the context comes from the fragment, which is also
     * passed to the model; everything else matches the Context version.
     */
    public static View getAddVideolistDialog(SupportFragment fragment, List<CloudMedia> musics, final IDBResCallbackBean listener){
        DialogAddVideoListBinding dataBind = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.dialog_add_video_list, null, false);
        AddToVideoListMode mDialogModel = new AddToVideoListMode(fragment.getContext());
        mDialogModel.setCloudMedia(musics);
        mDialogModel.setFragment(fragment);
        mDialogModel.getDataForDataBind(dataBind, new LibraryFragment.OnItemFragmentClickCallBack() {


            @Override
            public void onItemClick(View v, PlayListBean data) {


                listener.setPlaylistId(data.getmData().id);
                listener.setPlaylistName(data.getmData().name);
                MusicDataObtain.getInstance(fragment.getContext()).addVideoListToPlayListRxJava(musics, data.getmData().id, listener);
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        dataBind.setModel(mDialogModel);
        DialogUtils.getDialogUtilInstance().dismiss();
        return dataBind.getRoot();
    }




    /**
     * Create-playlist form used from a fragment. cancel and create are the button labels. An empty
     * name produces a toast; a successful create opens the new playlist's page through the parent
     * fragment.
     */
    public static View getCreateMusicPlayDialog(final Activity activity, final SupportFragment fragment, final String cancel, final String create){
        // Inflated from the fragment's context, while the data layer and toasts use the activity.
        View dataBind = LayoutInflater.from(fragment.getContext()).inflate(R.layout.dialog_playlist_create, null);

        final EditText name=(EditText)dataBind.findViewById(R.id.name_edit);
        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_create);
        create_view.setText(create);
        // The name field is focused at build time so that the keyboard request below targets it.
        name.setFocusable(true);
        name.requestFocus();
        name.setHorizontallyScrolling(true);

        // Requests the soft keyboard for the name field after a 200 ms delay; the TimerTask runs
        // on the Timer's own thread, not on the UI thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) name.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(name, 0);
            }
        }, 200);

        name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey is called for both key-down and key-up, and Enter is consumed in both
                // cases, so it never reaches the field as a line break and only hides the
                // keyboard.
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    DialogUtils.hideSoftKeyboard(activity);
                    return true;
                }
                return false;
            }
        });


        create_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty name is rejected; a name made only of spaces is not empty and is
                // sent to the data layer as it is.
                if(!TextUtils.isEmpty(name.getText().toString())){


                    MusicDataObtain.getInstance(activity).addPlayListRxJava(name.getText().toString(), new IDataObtain.IDBResCallback< DbPlaylist>() {
                        @Override
                        public void complete(DbPlaylist playlist) {
                            // Analytics runs only on the completion callback, so a failed create
                            // sends no event from here.
                            AnaltyticsImpl.sendEvent("playlist_create_success","category",0);
                            PlayListMusicFragment playListMusicFragment = PlayListMusicFragment.newInstance(playlist.id, playlist.getDescription());
                            ((SupportFragment)fragment.getParentFragment()).start(playListMusicFragment);
                            // The dialog is dismissed before the toast, and the toast text comes
                            // from the fragment's context.
                            DialogUtils.getDialogUtilInstance().dismiss();
                            Toast.makeText(activity,fragment.getContext().getString(R.string.dialog_add_to_playlist_create_toast),Toast.LENGTH_SHORT).show();
                        }
                    });

                }else {

                    Toast.makeText(activity,fragment.getContext().getString(R.string.library_create_dialog_empty),Toast.LENGTH_SHORT).show();

                }

            }
        });
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);
        cancel_view.setText(cancel);
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });
        return dataBind;

    }





    /**
     * Video create form. media may be null; the data layer receives it as given. What happens
     * after a create is left to the caller's listener, as this method dismisses only on cancel.
     */
    public static  View getCreateVideoPlayDialog(final Activity activity, final Context context, final List<CloudMedia> media, final String cancel, final String create, final IDataObtain.IDBResCallback< DbPlaylist> listener){
        View dataBind = LayoutInflater.from(context).inflate(R.layout.dialog_playlist_create, null);

        final EditText name=(EditText)dataBind.findViewById(R.id.name_edit);
        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_create);

        name.setFocusable(true);
        name.requestFocus();
        name.setHorizontallyScrolling(true);


        name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    DialogUtils.hideSoftKeyboard(activity);
                    return true;
                }
                return false;
            }
        });


        create_view.setText(create);
        create_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(name.getText().toString())){

                    // Analytics type derived from media: null gives "4", more than one item gives
                    // "1", and a single item or an empty list gives "0"; for example 3 videos give
                    // "1".
                    String type = media == null? "4" : (media.size() > 1)? "1" : "0";

                    Map<String, String> paramenters = new HashMap<>();
                    paramenters.put("type", type);
                    // Category is fixed to "1" for video playlists, while the song form derives it
                    // with Utils.getMusicListType.
                    paramenters.put("category", "1");
                    // The event is sent before the create call starts, so it does not depend on
                    // the create succeeding.
                    AnaltyticsImpl.sendEvent("playlist_add_success", paramenters);

                    MusicDataObtain.getInstance(context).addVideoPlayListRxJava(name.getText().toString(),media,listener);


                }else {

                    Toast.makeText(context,context.getString(R.string.library_create_dialog_empty),Toast.LENGTH_SHORT).show();

                }

            }
        });
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);
        cancel_view.setText(cancel);
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        // Same delayed keyboard request as the fragment form, but with SHOW_FORCED, and scheduled
        // after all listeners are set.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) name.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(name, InputMethodManager.SHOW_FORCED);
            }
        }, 200);


        return dataBind;

    }



    /**
     * Song create form with songs to add. musics must not be null, because its size is read for
     * the analytics type; one song gives type "0" and two or more give "1".
     */
    public static  View getCreateMusicPlayDialog(final Activity activity, final Context context, final List<DbMusic> musics, final String cancel, final String create, final IDataObtain.IDBResCallback< DbPlaylist> listener){
        View dataBind = LayoutInflater.from(context).inflate(R.layout.dialog_playlist_create, null);

        final EditText name=(EditText)dataBind.findViewById(R.id.name_edit);
        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_create);

        name.setFocusable(true);
        name.requestFocus();
        name.setHorizontallyScrolling(true);


        name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    DialogUtils.hideSoftKeyboard(activity);
                    return true;
                }
                return false;
            }
        });


        create_view.setText(create);
        create_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(name.getText().toString())){

                    Map<String, String> paramenters = new HashMap<>();
                    paramenters.put("type", (musics.size() > 1)? "1" : "0");
                    // The category value is whatever Utils.getMusicListType returns for this list,
                    // turned into a string by concatenation with "".
                    paramenters.put("category", "" + Utils.getMusicListType(musics));
                    AnaltyticsImpl.sendEvent("playlist_add_success", paramenters);
                    // Name, songs and listener go to the data layer together; dismissing and any
                    // follow-up are left to the listener.
                    MusicDataObtain.getInstance(context).addPlayListRxJava(name.getText().toString(), musics, listener);

                }else {

                    Toast.makeText(context,context.getString(R.string.library_create_dialog_empty),Toast.LENGTH_SHORT).show();

                }

            }
        });
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);
        cancel_view.setText(cancel);
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) name.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(name, InputMethodManager.SHOW_FORCED);
            }
        }, 200);

        return dataBind;

    }

    /**
     * Rename form that reuses the create layout; only here is the dialog title text replaced, with
     * the given title. The create button label comes from the create parameter.
     */
    public static  View getRenameMusicPlayDialog(final Activity activity, final Context context, final String title, final String cancel, final String create, final int playlistId, final IDataObtain.IDBResCallback< DbPlaylist> listener){
        View dataBind = LayoutInflater.from(context).inflate(R.layout.dialog_playlist_create, null);

        final EditText name=(EditText)dataBind.findViewById(R.id.name_edit);
        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_create);

        TextView title_view=(TextView) dataBind.findViewById(R.id.dialog_title);

        title_view.setText(title);
        name.setFocusable(true);
        name.requestFocus();
        name.setHorizontallyScrolling(true);


        name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    DialogUtils.hideSoftKeyboard(activity);
                    return true;
                }
                return false;
            }
        });


        create_view.setText(create);
        create_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(name.getText().toString())){


                    // Renames the playlist with id playlistId; the result is reported through the
                    // caller's listener, and this method does not dismiss after the rename.
                    MusicDataObtain.getInstance(context).updatePlaylistNameRxJava(playlistId,name.getText().toString(),listener);

                }else {

                    Toast.makeText(context,context.getString(R.string.library_create_dialog_empty),Toast.LENGTH_SHORT).show();

                }

            }
        });
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);
        cancel_view.setText(cancel);
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) name.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(name, InputMethodManager.SHOW_FORCED);
            }
        }, 200);

        return dataBind;

    }




    /**
     * Two-button confirmation dialog. left labels the cancel button, right labels the confirm
     * button.
     */
    public static View getSampleBeSureDialog(Context context, String title, String left ,String right, final View.OnClickListener onClickListener) {

        View dataBind= LayoutInflater.from(context).inflate(R.layout.dialog_sample_sure, null);



        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_create);

        TextView title_view=(TextView) dataBind.findViewById(R.id.dialog_title);
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);


        title_view.setText(title);
        create_view.setText(right);
        // Confirm goes straight to the caller's listener; this method does not dismiss on confirm,
        // so the listener must close the dialog if it should go away.
        create_view.setOnClickListener(onClickListener);

        cancel_view.setText(left);
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        return dataBind;
    }



    /**
     * Floating-window prompt with title, subtitle, explanation and two buttons; the callback may
     * be null, and both buttons still send analytics and dismiss.
     */
    public static View getFloatingWindowDialog(Context context, String title, String subTitle ,String explain,String left,String right,final FloatingWindowCallback floatingWindowCallback) {

        View dataBind= LayoutInflater.from(context).inflate(R.layout.dialog_floating_window, null);



        TextView title_title = dataBind.findViewById(R.id.floating_window_title);
        TextView content_view =  dataBind.findViewById(R.id.floating_window_content);

        TextView explain_view =  dataBind.findViewById(R.id.floating_window_explain);
        TextView open_view=(TextView)dataBind.findViewById(R.id.floating_window_confirm);
        TextView cancel_view=(TextView) dataBind.findViewById(R.id.floating_window_cancel);


        title_title.setText(title);
        content_view.setText(subTitle);
        explain_view.setText(explain);
        open_view.setText(right);
        cancel_view.setText(left);

        open_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports true to the callback and sends state "1"; cancel below reports
                // false and sends state "0". Each path dismisses after the callback and the event.
                if (floatingWindowCallback != null) floatingWindowCallback.onPermissionResult(true);
                Map<String,String> values = new HashMap<>(1);
                values.put("state","1");
                AnaltyticsImpl.sendEvent("play_floating_dialog",values);
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });


        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingWindowCallback != null) floatingWindowCallback.onPermissionResult(false);
                Map<String,String> values = new HashMap<>(1);
                values.put("state","0");
                AnaltyticsImpl.sendEvent("play_floating_dialog",values);
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        return dataBind;
    }



    /**
     * Lock-screen prompt: the same shape as getSampleBeSureDialog plus a summary line, with
     * confirm left entirely to the caller's listener.
     */
    public static View getLockScreenDialog(Context context, String title, String summary ,String left ,String right, final View.OnClickListener onClickListener) {

        View dataBind= LayoutInflater.from(context).inflate(R.layout.diaog_lock_screen, null);



        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_create);

        TextView title_view=(TextView) dataBind.findViewById(R.id.dialog_title);
        TextView summary_view = (TextView) dataBind.findViewById(R.id.dialog_summary);
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);


        summary_view.setText(summary);
        title_view.setText(title);
        create_view.setText(right);
        create_view.setOnClickListener(onClickListener);

        cancel_view.setText(left);
        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        return dataBind;
    }




    /**
     * Update prompt. version is used only in the analytics event on cancel; the update button is
     * handled by the caller's listener.
     */
    public static View getUpdateDialog(Context context, final int version, final View.OnClickListener onClickListener, final boolean isForce) {

        View dataBind= LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_create);
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);
        create_view.setOnClickListener(onClickListener);

        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel records type "0" with the version as text, for example version 42 becomes
                // "42".
                Map<String,String> value = new HashMap<>();
                value.put("type","0");
                value.put("version",version + "");
                AnaltyticsImpl.sendEvent("dialog_enforce_update",value);
                DialogUtils.getDialogUtilInstance().dismiss();
                // When isForce is true, cancelling ends the process with System.exit(0) right
                // after the dismiss, so the app cannot be used without updating.
                if (isForce) {
                    System.exit(0);
                }
            }
        });

        return dataBind;
    }



    /**
     * Album list sheet with play next, add to queue and add to playlist on; edit, delete and
     * remove are off.
     */
    public static View getAlbumListEditView(Context context,List<DbMusic> musics , String title, String message, DialogClickImp listener){

        return getBaseViewDialog(context,musics,title,message,listener,true,true,true,false,false,false,false);

    }

    /**
     * Same flags as getAlbumListEditView, through the share builder; the share row follows
     * MusicPre's canShowShare.
     */
    public static View getSoundCloudShareEditView(Context context, List<DbMusic> musics , String title, String message, DialogClickShareImp listener){

        return getBaseShareViewDialog(context,musics,title,message,listener,true,true,true,false,false,false,false, MusicPre.getIns(context).canShowShare());

    }

    /**
     * Album video sheet: add to playlist is the only flag on.
     */
    public static View getAlbumVideoListEditView(Context context, List<CloudMedia> cloudMedias , String title, String message, DialogClickImp listener){

        return getVideoBaseViewDialog(context,cloudMedias,title,message,listener,false,false,true,false,false,false,false);

    }

    /**
     * Album song sheet with play next, add to queue, add to playlist and delete music on.
     */
    public static View getAlbumMusicItemMoreDialog(Context context,List<DbMusic> musics ,String title, String message, DialogClickImp listener){

        return getBaseViewDialog(context,musics,title,message,listener,true,true,true,false,false,false,true);


    }


    /**
     * Invite dialog. The title is parsed as HTML, the number is drawn with a font loaded from an
     * asset path, and the copy button goes to the caller's listener.
     */
    public static View getUserInviteDialog(final Context context, String title, String num , final View.OnClickListener onClickListener) {

        View dataBind= LayoutInflater.from(context).inflate(R.layout.dialog_user_invite_sure, null);



        TextView create_view=(TextView)dataBind.findViewById(R.id.dialog_copy);

        TextView title_view=(TextView) dataBind.findViewById(R.id.dialog_title);
        TextView num_view = (TextView) dataBind.findViewById(R.id.dialog_num);
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);
        ImageView close_view = (ImageView)dataBind.findViewById(R.id.dialog_close);

        num_view.setText(num);
        Utils.replaceFont(num_view,"fonts/Kollektif-Bold.ttf");
        title_view.setText(Html.fromHtml(title));
        create_view.setOnClickListener(onClickListener);

        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
                // Cancel sends state 1 and the close icon below sends state 0, so the two ways of
                // closing can be told apart in analytics.
                AnaltyticsImpl.sendEvent("task_invite_dialog","state",1);
            }
        });

        close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
                AnaltyticsImpl.sendEvent("task_invite_dialog","state",0);
            }
        });

        return dataBind;
    }

    /**
     * Store flow made of three panels in one layout: store, email payment and phone binding.
     * Panels switch by animating translationX over 300 ms with a linear interpolator, using the
     * store panel's width as the distance, so a panel at +width sits just off the right edge.
     */
    public static View getUserStoreDialog(Context context, final StoreBean bean) {

        final DialogUserPayEmailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_user_pay_email, null, false);
        binding.setModel(bean);
        View dataBind = binding.getRoot();
        // initBind gets the binding after setModel, so the bean is attached to a binding that
        // already has it as model.
        bean.initBind(binding);
        final RelativeLayout store_layout = dataBind.findViewById(R.id.store_show_layout);
        final RelativeLayout email_pay_layout = dataBind.findViewById(R.id.email_pay_layout);
        final RelativeLayout phone_bind_layout = dataBind.findViewById(R.id.bind_phone_layout);

        TextView next_view=(TextView)dataBind.findViewById(R.id.dialog_next);
        ImageView back_view = (ImageView) dataBind.findViewById(R.id.dialog_back);
        ImageView back_bind_view = (ImageView) dataBind.findViewById(R.id.dialog_back_bind);


        final EditText phone_view = (EditText)dataBind.findViewById(R.id.phone_ed);
        final EditText pass_view = (EditText)dataBind.findViewById(R.id.pass_title);
        // Both fields lose focus at build time, so no field starts focused when the store panel
        // opens.
        phone_view.clearFocus();
        pass_view.clearFocus();

        final ImageView close_view = (ImageView)dataBind.findViewById(R.id.dialog_close);

        // The title shows the bound email whenever UserManager considers it non-empty; otherwise
        // the layout's own title stays.
        if (!UserManager.isEmpty(UserManager.getInstance().getUserBen().getBindEmail())) {
            binding.dialogTitle.setText(UserManager.getInstance().getUserBen().getBindEmail());
        }

        back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back from the email panel: with a 600 px store width, the email panel moves from
                // 0 to 600 and the store panel from -600 back to 0. The email panel stays VISIBLE,
                // only moved off screen.
                final  float trans = store_layout.getWidth()   ;
                close_view.setImageResource(R.drawable.icon_dialog_close);
                ObjectAnimator animator_in = ObjectAnimator.ofFloat(email_pay_layout, "translationX",
                        0, trans);
                animator_in.setDuration(300);
                animator_in.setInterpolator(new LinearInterpolator());
                animator_in.start();

                ObjectAnimator animator_out = ObjectAnimator.ofFloat(store_layout, "translationX",
                        -trans, 0);
                animator_out.setDuration(300);
                animator_out.setInterpolator(new LinearInterpolator());
                animator_out.start();


            }
        });

        next_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next reads the current user each time it is clicked, so a phone bound or points
                // earned since the dialog opened are taken into account.
                UserBen userBen = UserManager.getInstance().getUserBen();

                String phone =  userBen.getBindPhone();
                 // With no bound phone, the bind panel is placed at +width, made visible and slid
                 // to 0 while the store panel slides to -width; the close icon switches to its
                 // second image.
                 if (UserManager.isEmpty(phone)) {
                     final  float trans = store_layout.getWidth()   ;
                     phone_bind_layout.setTranslationX(store_layout.getWidth());
                     phone_bind_layout.setVisibility(View.VISIBLE);

                     close_view.setImageResource(R.drawable.icon_dialog_close_2);
                     ObjectAnimator animator_in = ObjectAnimator.ofFloat(phone_bind_layout, "translationX",
                             trans, 0);
                     animator_in.setDuration(300);
                     animator_in.setInterpolator(new LinearInterpolator());
                     animator_in.start();

                     ObjectAnimator animator_out = ObjectAnimator.ofFloat(store_layout, "translationX",
                             0, -trans);
                     animator_out.setDuration(300);
                     animator_out.setInterpolator(new LinearInterpolator());
                     animator_out.start();
                 }else {
                     int blancePonit = userBen.getPoints();
                     // The points check uses >=, so a balance equal to the price passes; with 100
                     // points against a price of 150 only the toast is shown and no panel moves.
                     if (blancePonit >= bean.PointIntValue) {
                         final  float trans = store_layout.getWidth()   ;
                         email_pay_layout.setTranslationX(store_layout.getWidth());
                         email_pay_layout.setVisibility(View.VISIBLE);
                         close_view.setImageResource(R.drawable.icon_dialog_close_2);
                         // The phone option is coloured as selected and the bound phone is filled
                         // in before the email panel slides in.
                         binding.rbTphone.setTextColor(v.getContext().getResources().getColor(R.color.base_red));
                         binding.telephone.setText(phone);
                         ObjectAnimator animator_in = ObjectAnimator.ofFloat(email_pay_layout, "translationX",
                                 trans, 0);
                         animator_in.setDuration(300);
                         animator_in.setInterpolator(new LinearInterpolator());
                         animator_in.start();

                         ObjectAnimator animator_out = ObjectAnimator.ofFloat(store_layout, "translationX",
                                 0, -trans);
                         animator_out.setDuration(300);
                         animator_out.setInterpolator(new LinearInterpolator());
                         animator_out.start();
                     }else {
                         Toast.makeText(dataBind.getContext(),dataBind.getContext().getString(R.string.points_not_enough),Toast.LENGTH_SHORT).show();
                     }
                 }


            }
        });

        // Back from the bind panel: it mirrors the email back button, moving the bind panel from 0
        // to +width and the store panel from -width back to 0.
        back_bind_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final  float trans = store_layout.getWidth()   ;
                close_view.setImageResource(R.drawable.icon_dialog_close);
                ObjectAnimator animator_in = ObjectAnimator.ofFloat(phone_bind_layout, "translationX",
                        0, trans);
                animator_in.setDuration(300);
                animator_in.setInterpolator(new LinearInterpolator());
                animator_in.start();

                ObjectAnimator animator_out = ObjectAnimator.ofFloat(store_layout, "translationX",
                        -trans, 0);
                animator_out.setDuration(300);
                animator_out.setInterpolator(new LinearInterpolator());
                animator_out.start();


            }
        });

        // The email and phone buttons are kept mutually exclusive by hand: each click checks one,
        // unchecks the other and swaps the red and black text colours.
        View.OnClickListener listner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.rb_email:
                        binding.rbEmail.setChecked(true);
                        binding.rbTphone.setChecked(false);
                        binding.rbEmail.setTextColor(v.getContext().getResources().getColor(R.color.base_red));
                        binding.rbTphone.setTextColor(v.getContext().getResources().getColor(R.color.black2));
                        break;
                    case R.id.rb_tphone:
                        binding.rbEmail.setChecked(false);
                        binding.rbTphone.setChecked(true);
                        binding.rbTphone.setTextColor(v.getContext().getResources().getColor(R.color.base_red));
                        binding.rbEmail.setTextColor(v.getContext().getResources().getColor(R.color.black2));
                        break;
                }
            }
        };

        binding.rbEmail.setOnClickListener(listner);
        binding.rbTphone.setOnClickListener(listner);

        // Runs when the bean reports a successful phone bind, and moves from the bind panel to the
        // email panel if the points are enough.
        bean.setBindPhoneSuccess(new StoreBean.BindSuccess() {
            @Override
            public void bindSuccess() {
                UserBen userBen = UserManager.getInstance().getUserBen();
                int blancePonit = userBen.getPoints();
                if (blancePonit >= bean.PointIntValue) {
                    UserBen userBen1 = UserManager.getInstance().getUserBen();

                    // The distance here is the bind panel's width: the email panel slides in from
                    // +width while the bind panel slides out to -width. The close icon is not
                    // changed here.
                    final  float trans = phone_bind_layout.getWidth()   ;

                    email_pay_layout.setTranslationX(phone_bind_layout.getWidth());
                    email_pay_layout.setVisibility(View.VISIBLE);

                    binding.rbTphone.setTextColor(binding.rbTphone.getContext().getResources().getColor(R.color.base_red));
                    binding.telephone.setText(userBen1.getBindPhone());
                    ObjectAnimator animator_in = ObjectAnimator.ofFloat(email_pay_layout, "translationX",
                            trans, 0);
                    animator_in.setDuration(300);
                    animator_in.setInterpolator(new LinearInterpolator());
                    animator_in.start();

                    ObjectAnimator animator_out = ObjectAnimator.ofFloat(phone_bind_layout, "translationX",
                            0, -trans);
                    animator_out.setDuration(300);
                    animator_out.setInterpolator(new LinearInterpolator());
                    animator_out.start();

                }else {
                    // With too few points the bind panel stays in place and a toast with literal
                    // text is shown.
                    Toast.makeText(dataBind.getContext(),"积分不足",Toast.LENGTH_SHORT).show();
                }
            }
        });


        return dataBind;
    }


    /**
     * Permission prompt: confirm goes to the caller's listener, cancel only dismisses.
     */
    public static View getPermissionDialog(Context context, final View.OnClickListener onClickListener) {

        View dataBind= LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        TextView creat_view=(TextView)dataBind.findViewById(R.id.dialog_confirm);
        TextView cancel_view=(TextView)dataBind.findViewById(R.id.dialog_cancel);
        creat_view.setOnClickListener(onClickListener);

        cancel_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.getDialogUtilInstance().dismiss();
            }
        });

        return dataBind;
    }

    /**
     * Returns a view showing the points with a plus sign, for example "20" becomes "+20"; no
     * listeners are attached.
     */
    public static View getAddPointDialog(Context context , String point){
        View dataBind= LayoutInflater.from(context).inflate(R.layout.dialog_point_add, null);
        TextView num = (TextView)dataBind.findViewById(R.id.num);
        num.setText("+" + point);

        return dataBind;

    }

    /**
     * Shows the same plus-points layout itself, as a long toast centred on the screen, rather than
     * returning a view.
     */
    public static void showAddPointToast(Context context , String point) {

        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_point_add, null);
        TextView num = view.findViewById(R.id.num);
        num.setText("+" + point);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    /**
     * Counterpart of getAddPointDialog that prefixes a minus sign, for example "20" becomes "-20".
     */
    public static View getDeletePointDialog(Context context , String point){
        View dataBind= LayoutInflater.from(context).inflate(R.layout.dialog_point_delete, null);
        TextView num = (TextView)dataBind.findViewById(R.id.num);
        num.setText("-" + point);

        return dataBind;

    }

    /**
     * The model receives the binding with setBind before it becomes the binding's model.
     */
    public static View getInviteBindDialog(Context context , InviteBindModel model){
        DialogInviteBindPhoneBinding dataBind =  DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_invite_bind_phone, null, false);
        model.setBind(dataBind);
        dataBind.setModel(model);
        return dataBind.getRoot();
    }
}
