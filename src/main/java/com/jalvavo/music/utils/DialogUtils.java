/*
 * Keeps one shared instance that shows a single current dialog at a time, built from a content
 * view that DialogViewImp supplies. Each public show method obtains that view and passes it to one
 * of four presenters: simple, update, guide or bottom. The presenters create the dialog with the
 * dialog style, show it, then adjust its window and content. Every presenter stores its dialog in
 * builder, so dismiss() and any listener attached afterwards act only on the most recently shown
 * dialog. The create, video-create and rename dialogs also read the activity stored through
 * setFragment, and release() clears both references.
 */
package com.jalvavo.music.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.base.IDBResCallbackBean;
import com.jalvavo.music.dialog.task.InviteBindDialog;
import com.jalvavo.music.fragments.base.SupportFragment;
import com.jalvavo.music.utils.rom.FloatingWindowCallback;
import com.jalvavo.music.viewmodels.InviteBindModel;
import com.jalvavo.music.viewmodels.user.StoreBean;
import com.jalvavo.music.dialog.base.AutoHideKeyBoardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonlibrary.datasource.bean.DbMusic;
import music.commonlibrary.datasource.bean.DbPlaylist;
import music.commonlibrary.datasource.utils.IDataObtain;

public class DialogUtils {
    /**
     * The dialog most recently created by any show method. Each new show overwrites it, so an
     * earlier dialog that is still open can no longer be reached through dismiss().
     */
    private Dialog builder;
    /**
     * Stored by setFragment and passed to DialogViewImp by the create, video-create and rename
     * dialogs. It is null before the first setFragment call and after release().
     */
    public Activity activity;

    private DialogUtils() {

    }

    /**
     * Holder class: its static field is initialised when getDialogUtilInstance first touches it,
     * and class initialisation runs once, so every caller shares one DialogUtils.
     */
    private static class DialogInstance {
        private static DialogUtils utilInstance = new DialogUtils();
    }

    public static DialogUtils getDialogUtilInstance() {
        return DialogInstance.utilInstance;
    }

    /**
     * Must be called before showCreateDialog, showCreateVideoDialog or showRenameDialog. Otherwise
     * those methods pass the previously stored activity, or null, to the view factory.
     */
    public void setFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param contentview 设置显示的布局
     */
    public Dialog showSimpleDialog(Context context, View contentview) {
        // The plain presenter. It applies no window changes beyond the style, and it returns the
        // dialog so callers can attach listeners. The dialog is shown before its content view is
        // set.
        builder = new AutoHideKeyBoardDialog(context, R.style.dialog);
        builder.show();
        builder.setContentView(contentview);
        return builder;
    }

    /**
     * Centred presenter that the user cannot dismiss. Back presses and outside taps are ignored,
     * so only code calling dismiss() or the content view's own handlers can close it.
     */
    public Dialog showUpdateDialog(Context context, View contentview) {
        builder = new AutoHideKeyBoardDialog(context, R.style.dialog);
        builder.show();
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window take focus and
        // interact with the input method. The next line then asks for the soft keyboard to be
        // shown when the window gains focus.
        builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.getWindow().setGravity(Gravity.CENTER);
        builder.setContentView(contentview);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        return builder;
    }


    /**
     * Top-anchored presenter. Its type argument chooses which analytics event is sent when the
     * dialog closes.
     */
    public Dialog showGuideDialog(final Context context, View contentview, final int type) {
        builder = new AutoHideKeyBoardDialog(context, R.style.dialog);
        builder.show();
        builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        builder.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // With TOP gravity the window sits at the screen's top edge, so this top padding, taken
        // from a dimension resource, pushes the content down. The padding replaces any padding the
        // view already had.
        contentview.setPadding(0, context.getResources().getDimensionPixelOffset(R.dimen.guide_dialog_margin_top), 0, 0);
        builder.setContentView(contentview);
        // A dismiss listener runs on every close, whether by cancel or by code, so exactly one
        // event is sent per dialog for the handled types.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Type 0 sends "dialog_rate" with the stored rate stars, and type 1 sends
                // "dialog_lockscreen" with 1 or 0. For example, type 1 while getLockScreenUsed()
                // is true sends TYPE = 1. Any other type sends nothing.
                switch (type) {
                    case 0: {
                        AnaltyticsImpl.sendEvent("dialog_rate", EventKey.TYPE, MusicPre.getIns(context).getRateStars());
                    }
                    break;

                    case 1: {
                        if (MusicPre.getIns(context).getLockScreenUsed()) {
                            AnaltyticsImpl.sendEvent("dialog_lockscreen", EventKey.TYPE, 1);
                        } else {
                            AnaltyticsImpl.sendEvent("dialog_lockscreen", EventKey.TYPE, 0);
                        }
                    }

                    break;
                }
            }
        });
        return builder;
    }


    /**
     * Bottom-sheet presenter: full width, height fitted to the content, anchored to the bottom,
     * with the dialogAnim window animation.
     */
    public Dialog showBottomDialog(Context context, View contentview) {
        builder = new AutoHideKeyBoardDialog(context, R.style.dialog);
        builder.show();
        builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The window attributes are read, edited and written back with setAttributes, because
        // changing the returned object alone is not guaranteed to update the window.
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        builder.getWindow().setAttributes(lp);
        builder.getWindow().setWindowAnimations(R.style.dialogAnim);
        builder.getWindow().setGravity(Gravity.BOTTOM);
        builder.setContentView(contentview);
        return builder;
    }

    /**
     * Closes only the dialog held in builder. The null check covers calls made before any show and
     * after release().
     */
    public void dismiss() {
        if (builder != null) {
            builder.dismiss();
        }
    }

    /**
     * Dialog关闭的时候，对Dialog进行资源的回收
     */

    public void release() {
        builder = null;
        activity = null;
    }

    /**
     * Fragment variant: the stored activity and the fragment both go to the view factory, and the
     * dialog uses the fragment's context.
     */
    public void showCreateDialog(SupportFragment context, String cancel, String create) {
        View view = DialogViewImp.getCreateMusicPlayDialog(activity, context, cancel, create);
        showSimpleDialog(context.getContext(), view);
    }

    public void showCreateVideoDialog(Context context, List<CloudMedia> musics, String title, String hint, IDataObtain.IDBResCallback<DbPlaylist> viewClick) {
        View view = DialogViewImp.getCreateVideoPlayDialog(activity, context, musics, title, hint, viewClick);
        showSimpleDialog(context, view);
    }

    /**
     * 创建播放列表
     */
    public void showCreateDialog(Context context, List<DbMusic> musics, String title, String hint, IDataObtain.IDBResCallback<DbPlaylist> viewClick) {
        View view = DialogViewImp.getCreateMusicPlayDialog(activity, context, musics, title, hint, viewClick);
        showSimpleDialog(context, view);
    }

    /**
     * 重命名对话框
     */
    public void showRenameDialog(Context context, String hint, String title, String positive, int playlistId, IDataObtain.IDBResCallback<DbPlaylist> viewClick) {
        View view = DialogViewImp.getRenameMusicPlayDialog(activity, context, hint, title, positive, playlistId,viewClick);
        showSimpleDialog(context, view);
    }

    public void showPlaylistEditDialog(Context context, List<DbMusic> playlist, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getEditView(context, playlist, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showVideoPlaylistEditDialog(Context context, List<CloudMedia> playlist, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getVideoEditView(context, playlist, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showFavoriteVideoPlaylistEditDialog(Context context, List<CloudMedia> playlist, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getFavoriteVideoEditView(context, playlist, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showFavoritePlaylistEditDialog(Context context, List<DbMusic> playlist, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getFavoriteEditView(context, playlist, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    /**
     * Wraps the single record in a one-element list, so the same list-based edit view serves both
     * single and multiple selections. The single-item overloads below follow the same pattern.
     */
    public void showPlaylistEditDialog(Context context, DbMusic record, String title, String positive, DialogClickImp viewClick) {
        List<DbMusic> arryList = new ArrayList<>();
        arryList.add(record);
        View view = DialogViewImp.getEditView(context, arryList, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showDeleteDialog(Context context, List<DbMusic> delete, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getDeleteDialog(context, delete, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showVideoDeleteDialog(Context context, List<CloudMedia> delete, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getVideoDeleteDialog(context, delete, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showDeleteDialog(Context context, DbMusic delete, String title, String positive, DialogClickImp viewClick) {
        List<DbMusic> list = new ArrayList<>();
        list.add(delete);
        View view = DialogViewImp.getDeleteDialog(context, list, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showMusicItemDialog(Context context, List<DbMusic> delete, String addQUeue, String title, DialogClickImp viewClick) {
        View view = DialogViewImp.getMusicItemMoreDialog(context, delete, addQUeue, title, viewClick);
        showBottomDialog(context, view);
    }

    public void showMusicItemDialog(Context context, DbMusic delete, String addQUeue, String title, DialogClickImp viewClick) {
        List<DbMusic> list = new ArrayList<>();
        list.add(delete);
        View view = DialogViewImp.getMusicItemMoreDialog(context, list, addQUeue, title, viewClick);
        showBottomDialog(context, view);
    }

    public void showVideoItemDialog(Context context, CloudMedia delete, String addQUeue, DialogClickShareImp viewClick) {
        List<CloudMedia> list = new ArrayList<>();
        list.add(delete);
        View view = DialogViewImp.getVideoItemMoreDialog(context, list, addQUeue, viewClick);
        showBottomDialog(context, view);
    }

    public void showVideoOnlineItemDialog(Context context, CloudMedia delete, String addQUeue, DialogClickShareImp viewClick) {
        List<CloudMedia> list = new ArrayList<>();
        list.add(delete);
        View view = DialogViewImp.getVideoOnLineItemMoreDialog(context, list, addQUeue, viewClick);
        showBottomDialog(context, view);
    }

    public void showFavoriteMusicItemDialog(Context context, DbMusic list, String addQueue, String title, DialogClickImp viewClick) {
        List<DbMusic> dbMusics = new ArrayList<>();
        dbMusics.add(list);
        View view = DialogViewImp.getFavoriteMusicItemMoreDialog(context, dbMusics, addQueue, title, viewClick);
        showBottomDialog(context, view);
    }

    public void showFavoriteVideoItemDialog(Context context, CloudMedia list, String addQueue, DialogClickImp viewClick) {
        List<CloudMedia> dbMusics = new ArrayList<>();
        dbMusics.add(list);
        // This variant passes null as the title argument to the view factory.
        View view = DialogViewImp.getFavoriteVideoItemMoreDialog(context, dbMusics, addQueue, null, viewClick);
        showBottomDialog(context, view);
    }

    public void showAddPlaylistmDialog(Context context, List<DbMusic> list, IDBResCallbackBean viewClick) {
        View view = DialogViewImp.getAddPlaylistDialog(context, list, viewClick);
        showSimpleDialog(context, view);
    }

    /**
     * Fragment overload: the fragment itself goes to the view factory, while the dialog is built
     * on fragment.getContext().
     */
    public void showAddPlaylistmDialog(SupportFragment context, List<DbMusic> list, IDBResCallbackBean viewClick) {
        View view = DialogViewImp.getAddPlaylistDialog(context, list, viewClick);
        showSimpleDialog(context.getContext(), view);
    }

    public void showAddPlaylistmDialog(Context context, DbMusic record, IDBResCallbackBean viewClick) {
        List<DbMusic> list = new ArrayList<>();
        list.add(record);
        View view = DialogViewImp.getAddPlaylistDialog(context, list, viewClick);
        showSimpleDialog(context, view);
    }

    public void showAddVideolistmDialog(Context context, CloudMedia record, IDBResCallbackBean viewClick) {
        List<CloudMedia> list = new ArrayList<>();
        list.add(record);
        View view = DialogViewImp.getAddVideolistDialog(context, list, viewClick);
        showSimpleDialog(context, view);
    }

    public void showAddVideolistmDialog(Context context, List<CloudMedia> list, IDBResCallbackBean viewClick) {
        View view = DialogViewImp.getAddVideolistDialog(context, list, viewClick);
        showSimpleDialog(context, view);
    }

    public void showAddVideolistmDialog(SupportFragment context, List<CloudMedia> list, IDBResCallbackBean viewClick) {
        View view = DialogViewImp.getAddVideolistDialog(context, list, viewClick);
        showSimpleDialog(context.getContext(), view);
    }

    public void showSongsItemDialog(Context context, DbMusic record, String playNext, String add, DialogClickImp viewClick) {
        View view = DialogViewImp.getSongsItemMoreDialog(context, record, playNext, add, viewClick);
        showBottomDialog(context, view);
    }


    public void showFolderDialog(Context context, List<DbMusic> record, String playNext, String delete, DialogClickImp viewClick) {
        View view = DialogViewImp.getFolderMoreDialog(context, record, playNext, delete, viewClick);
        showBottomDialog(context, view);
    }


    public void showAlbumSongsListEditDialog(Context context, List<DbMusic> playlist, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getAlbumListEditView(context, playlist, title, positive, viewClick);
        showBottomDialog(context, view);
    }


    public void showAlbumMusicItemDialog(Context context, DbMusic delete, String addQUeue, String title, DialogClickImp viewClick) {
        List<DbMusic> list = new ArrayList<>();
        list.add(delete);
        View view = DialogViewImp.getAlbumMusicItemMoreDialog(context, list, addQUeue, title, viewClick);
        showBottomDialog(context, view);
    }

    public void showSampleSureDialog(Context context, String content, String cancel, String determine, View.OnClickListener determineOnClick) {
        View view = DialogViewImp.getSampleBeSureDialog(context, content, cancel, determine, determineOnClick);
        showSimpleDialog(context, view);
    }

    /**
     * requestCode is forwarded as the guide type, so 0 sends the rate event and 1 sends the
     * lock-screen event on dismiss.
     */
    public void showLockScreenDialog(Context context, String title, String content, String cancel, String enable, View.OnClickListener determineOnClick, int requestCode) {
        View view = DialogViewImp.getLockScreenDialog(context, title, content, cancel, enable, determineOnClick);
        showGuideDialog(context, view, requestCode);
    }

    /**
     * Builds the update view from type and isForce, then uses the non-cancelable centred
     * presenter.
     */
    public void showUpdateDialog(Context context, int type, View.OnClickListener determineOnClick, boolean isForce) {
        View view = DialogViewImp.getUpdateDialog(context, type, determineOnClick, isForce);
        showUpdateDialog(context, view);
    }

    /**
     * Search results reuse the album list edit view, here with a single record wrapped in a list.
     */
    public void showSearchMusicListEditDialog(Context context, DbMusic record, String title, String positive, DialogClickImp viewClick) {
        List<DbMusic> arryList = new ArrayList<>();
        arryList.add(record);
        View view = DialogViewImp.getAlbumListEditView(context, arryList, title, positive, viewClick);
        showBottomDialog(context, view);
    }

    public void showSearchPlayListListEditDialog(Context context, List<DbMusic> playlist, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getAlbumListEditView(context, playlist, title, positive, viewClick);
        showBottomDialog(context, view);
    }


    public void showSearchSongsListEditDialog(Context context, DbMusic list, String addQueue, String title, DialogClickShareImp viewClick) {
        List<DbMusic> dbMusics = new ArrayList<>();
        dbMusics.add(list);
        View view = DialogViewImp.getSoundCloudShareEditView(context, dbMusics, addQueue, title, viewClick);
        showBottomDialog(context, view);
    }


    public void showSearchVideoPlayListListEditDialog(Context context, List<CloudMedia> playlist, String title, String positive, DialogClickImp viewClick) {
        View view = DialogViewImp.getAlbumVideoListEditView(context, playlist, title, positive, viewClick);
        showBottomDialog(context, view);
    }


    /**
     * builder is already set inside showSimpleDialog, and the assignment stores the same dialog
     * again.
     */
    public void showFloatingWindowPermissionDialog(Context context, String title, String settingsIntent, String content, String cancle, String sure, FloatingWindowCallback callback) {
        View view = DialogViewImp.getFloatingWindowDialog(context, title, settingsIntent, content, cancle, sure, callback);
        builder= showSimpleDialog(context, view);
        // A cancel listener fires only when the user cancels, by back press or outside tap, and
        // not when code calls dismiss(). So the "0" switch state is recorded only for user
        // cancels.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Map<String,String > map=new HashMap<>(1);
                map.put(EventKey.SWITCH_STATE,"0");
                AnaltyticsImpl.sendEvent(EventKey.PLAY_FLOATING_DIALOG,map);
            }
        });
    }

    public void showMuicPlayViewDialog(Context context, DbMusic dbMusic, DialogPlayClickImp viewClick) {
        View view = DialogViewImp.getMusicPlayViewDialog(context, dbMusic, viewClick, true, true, false);
        showBottomDialog(context, view);

    }

    public void showVideoPlayViewDialog(Context context, CloudMedia cloudMedia, DialogPlayClickImp viewClick) {
        View view = DialogViewImp.getVideoPlayViewDialog(context, cloudMedia, viewClick, true, true, true);
        showBottomDialog(context, view);
    }

    public void showSampleInviteDialog(Context context, String title, String sure, View.OnClickListener onClickListener) {
        View view = DialogViewImp.getUserInviteDialog(context, title, sure, onClickListener);
        showSimpleDialog(context, view);
        // Attached after showSimpleDialog, so it lands on the dialog just stored in builder. A
        // user cancel sends the invite-dialog event with state 0.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AnaltyticsImpl.sendEvent(EventKey.TASK_POINT_INVITE_DIALOG,EventKey.SWITCH_STATE, 0);
            }
        });
    }

    public void showSampleStoreDialog(Context context, StoreBean bean) {
        View view = DialogViewImp.getUserStoreDialog(context, bean);
        showSimpleDialog(context, view);
    }

    public void showSampleAddPointDialog(Context context, String score) {
        // Returns without showing anything when the context is an activity that is finishing. The
        // activity is about to go away, so a dialog there would be pointless.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        final View view = DialogViewImp.getAddPointDialog(context, score);
        showSimpleDialog(context, view);
        // Closes the dialog automatically after 1500 ms. The delayed call runs dismiss(), which
        // closes whatever builder holds at that moment, so if another dialog is shown within 1.5
        // s, that newer one is the one closed.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1500);
    }

    public void showSampleDeletePointDialog(Context context, String score) {
        final View view = DialogViewImp.getDeletePointDialog(context, score);
        showSimpleDialog(context, view);
        // Auto-closes after 1500 ms through the shared dismiss(), with the same latest-dialog
        // behaviour as the add-point dialog.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 1500);
    }

    public void showSamplePermissionDialog(Context context, View.OnClickListener determineOnClick) {
        View view = DialogViewImp.getPermissionDialog(context, determineOnClick);
        showSimpleDialog(context, view);
    }

    public void showBindDialog(Context context, InviteBindModel bean) {
        // Uses InviteBindDialog instead of the shared presenters. Its content is filled after
        // show() through its own two-argument setContentView, so the other presenters' window
        // settings are not applied.
        builder = new InviteBindDialog(context);
        builder.show();
        ((InviteBindDialog)builder).setContentView(context, bean);
    }

    /**
     * 关闭键盘事件
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
