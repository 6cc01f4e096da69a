/*
 * Binds a popup layout holding a name label and four action rows to two variables: a
 * SongEditViewModel that supplies the label and an AlbumSongEditClick that receives the actions.
 * The label follows the view model's observable albumSongEditName field, watched in slot 0. A
 * change inside that field marks bit 0x1 and refreshes the text without a new setSongEdit. The
 * four click listeners are attached on the full-refresh pass and share one dispatcher,
 * _internalCallbackOnClick, which picks the action by source id and passes the root view's
 * Context. Setting editClick marks bit 0x4, which no binding pass reads, because clicks look up
 * the handler when they happen.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.AlbumSongEditClick;
import com.jalvavo.music.viewmodels.SongEditViewModel;

public class SongEditPopupwindowBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // No view has an id without a binding, so mapBindings needs no extra lookups.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final TextView addToPlayList;
    @NonNull
    public final TextView addToQueue;
    @NonNull
    public final TextView deleteSong;
    @NonNull
    public final TextView itemSongName;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView playNext;
    // variables
    @Nullable
    private SongEditViewModel mSongEdit;
    @Nullable
    private AlbumSongEditClick mEditClick;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public SongEditPopupwindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot, filled by albumSongEditName as local field id 0.
        super(bindingComponent, root, 1);
        // Six slots: 0 root, 1 name label, 2 play next, 3 add to queue, 4 add to playlist, 5
        // delete.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addToPlayList = (TextView) bindings[4];
        this.addToPlayList.setTag(null);
        this.addToQueue = (TextView) bindings[3];
        this.addToQueue.setTag(null);
        this.deleteSong = (TextView) bindings[5];
        this.deleteSong.setTag(null);
        this.itemSongName = (TextView) bindings[1];
        this.itemSongName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playNext = (TextView) bindings[2];
        this.playNext.setTag(null);
        setRootTag(root);
        // listeners

            mCallback6 = new OnClickListener(this, 4);
            // Source ids map as 1 play next (mCallback3), 2 add to queue (mCallback4), 3 add to
            // playlist (mCallback5) and 4 delete (mCallback6), matching the setOnClickListener
            // calls and the dispatcher's cases.
            mCallback5 = new OnClickListener(this, 3);
            mCallback4 = new OnClickListener(this, 2);
            mCallback3 = new OnClickListener(this, 1);

            // The listeners already exist here, so the first full-refresh pass attaches all four.
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it alone triggers the listener attachment, and it
                // is also inside the text mask 0xb.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 55 sets the view model and id 2 the click handler; any other id returns false.
        if (55 == variableId) {
            setSongEdit((SongEditViewModel) variable);
        }
        else if (2 == variableId) {
            setEditClick((AlbumSongEditClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSongEdit(@Nullable SongEditViewModel songEdit) {
        this.mSongEdit = songEdit;
        synchronized(this) {
            // Bit 0x2 makes the next pass read albumSongEditName from the new view model and move
            // the registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Nullable
    public SongEditViewModel getSongEdit() {
        return mSongEdit;
    }
    public void setEditClick(@Nullable AlbumSongEditClick editClick) {
        this.mEditClick = editClick;
        synchronized(this) {
            // Bit 0x4 lies outside both masks in executeBindings, so this rebind updates no view;
            // the new handler is used on the next click because the dispatcher reads mEditClick
            // directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public AlbumSongEditClick getEditClick() {
        return mEditClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumName(ObservableField<java.lang.String> AlbumName, int fieldId) {
        // A change reported with field id 0 marks bit 0x1 and returns true so a rebind follows;
        // any other field id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made while the views are written set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumNameGet = null;
        com.jalvavo.music.viewmodels.SongEditViewModel songEdit = mSongEdit;
        com.jalvavo.music.viewmodels.AlbumSongEditClick editClick = mEditClick;
        android.databinding.ObservableField<java.lang.String> albumName = null;

        // 0xb is bits 0x1, 0x2 and 0x8; for example flags of 0x4 from setEditClick alone skip this
        // block and the text update below.
        if ((dirtyFlags & 0xbL) != 0) {



                if (songEdit != null) {
                    // read songEdit.albumSongEditName
                    albumName = songEdit.albumSongEditName;
                }
                // Re-registering on each pass follows the current view model's field, and a null
                // field ends the watch on the previous one.
                updateRegistration(0, albumName);


                if (albumName != null) {
                    // read songEdit.albumSongEditName.get()
                    albumNameGet = albumName.get();
                }
        }
        // Listener objects never change, so they are attached only on the full-refresh pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.addToPlayList.setOnClickListener(mCallback5);
            this.addToQueue.setOnClickListener(mCallback4);
            this.deleteSong.setOnClickListener(mCallback6);
            this.playNext.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // albumNameGet stays null when songEdit or its field is null, and that null goes to
            // the adapter.
            TextViewBindingAdapter.setText(this.itemSongName, albumNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editClick
        com.jalvavo.music.viewmodels.AlbumSongEditClick editClick = mEditClick;
        // editClick != null
        boolean editClickJavaLangObjectNull = false;



        // Every case checks editClick on its own, so a click before a handler is set, or after it
        // is set to null, does nothing.
        switch(sourceId) {
            case 4: {
                // editClick != null
                editClickJavaLangObjectNull = (editClick) != (null);
                if (editClickJavaLangObjectNull) {




                    // Source 4 is the deleteSong row.
                    editClick.onSongDelete(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // editClick != null
                editClickJavaLangObjectNull = (editClick) != (null);
                if (editClickJavaLangObjectNull) {




                    // Source 3 is the addToPlayList row.
                    editClick.onAddToPlayList(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // editClick != null
                editClickJavaLangObjectNull = (editClick) != (null);
                if (editClickJavaLangObjectNull) {




                    // Source 2 is the addToQueue row.
                    editClick.onAddToQueueClick(getRoot().getContext());
                }
                break;
            }
            case 1: {
                // editClick != null
                editClickJavaLangObjectNull = (editClick) != (null);
                if (editClickJavaLangObjectNull) {




                    // Source 1 is the playNext row.
                    editClick.onPlayNextClick(getRoot().getContext());
                }
                break;
            }
        }
    }
    @NonNull
    public static SongEditPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongEditPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for the inflated root and attaches it to root when
        // attachToRoot asks.
        return (SongEditPopupwindowBinding)DataBindingUtil.<SongEditPopupwindowBinding>inflate(inflater, R.layout.song_edit_popupwindow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SongEditPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongEditPopupwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.song_edit_popupwindow, null, false), bindingComponent);
    }
    @NonNull
    public static SongEditPopupwindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SongEditPopupwindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view fails with a
        // RuntimeException that shows the tag found.
        if (!"layout/song_edit_popupwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SongEditPopupwindowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): songEdit.albumSongEditName
        flag 1 (0x2L): songEdit
        flag 2 (0x4L): editClick
        flag 3 (0x8L): null
    flag mapping end*/
}
