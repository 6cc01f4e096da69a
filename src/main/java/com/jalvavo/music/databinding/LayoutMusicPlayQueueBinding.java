/*
 * Binds a swipe-menu list row to a DbMusic record, showing its title and artist name and loading
 * its cover into musicCover. Only those three views are driven by data. The row container,
 * add-to-playlist, drag and remove views are found by resource id through sViewsWithIds and
 * exposed as fields for outside code to wire up. setModel or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind, and executeBindings clears the bits under the lock and
 * rewrites the three views. The record is not observed, so edits to the same DbMusic object show
 * only after setModel or invalidateAll.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.base.BindingAttribute;
import com.jalvavo.music.views.SimpleImageView;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonui.view.widget.SwipeMenuLayout;

public class LayoutMusicPlayQueueBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public final ImageView addPlaylist;
    @NonNull
    public final ImageView dragView;
    @Nullable
    private DbMusic mModel;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; -1 holds every bit until the
     * constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final SwipeMenuLayout mboundView0;
    @NonNull
    public final TextView musicArtist;
    @NonNull
    public final SimpleImageView musicCover;
    @NonNull
    public final TextView musicName;
    @NonNull
    public final ImageView remove;
    @NonNull
    public final RelativeLayout rlItem;
    /**
     * Maps view ids to binding indices 4 to 7, after indices 0 to 3 taken by the root and the
     * three data views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_item, 4);
        sViewsWithIds.put(R.id.add_playlist, 5);
        sViewsWithIds.put(R.id.drag_view, 6);
        sViewsWithIds.put(R.id.remove, 7);
    }

    public LayoutMusicPlayQueueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: indices 0 to 3 come from tags in the layout and 4 to 7 from the id map.
        // Only the tagged views have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addPlaylist = (ImageView) bindings[5];
        this.dragView = (ImageView) bindings[6];
        this.mboundView0 = (SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.musicArtist = (TextView) bindings[3];
        this.musicArtist.setTag(null);
        this.musicCover = (SimpleImageView) bindings[1];
        this.musicCover.setTag(null);
        this.musicName = (TextView) bindings[2];
        this.musicName.setTag(null);
        this.remove = (ImageView) bindings[7];
        this.rlItem = (RelativeLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 2 still passes the 3 mask, so the first pass fills the row
            // even with no model.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false, and a value of another type
        // fails the cast.
        if (37 == variableId) {
            setModel((DbMusic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable DbMusic Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 passes the 3 mask, so the next executeBindings rewrites the three views from
            // this record.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public DbMusic getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a setModel made during this pass for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        String artistName = null;
        DbMusic model = this.mModel;
        // Title and artist are read straight from the record's fields. A null model leaves both
        // null, which clears the texts.
        if (!((3 & dirtyFlags) == 0 || model == null)) {
            title = model.title;
            artistName = model.artistName;
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.musicArtist, artistName);
            // Gets the whole record, possibly null, so BindingAttribute.loadImage decides what
            // cover to show.
            BindingAttribute.loadImage(this.musicCover, model);
            TextViewBindingAdapter.setText(this.musicName, title);
        }
    }

    @NonNull
    public static LayoutMusicPlayQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMusicPlayQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutMusicPlayQueueBinding) DataBindingUtil.inflate(inflater, R.layout.layout_music_play_queue, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMusicPlayQueueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMusicPlayQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the root's tag is checked.
        return bind(inflater.inflate(R.layout.layout_music_play_queue, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutMusicPlayQueueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMusicPlayQueueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, throws.
        if ("layout/layout_music_play_queue_0".equals(view.getTag())) {
            return new LayoutMusicPlayQueueBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
