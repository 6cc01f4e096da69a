/*
 * Binds the genre list layout to a GenreListModel so that the model's adapter is installed on the
 * album list. setGenreList records a dirty bit and requests a rebind. executeBindings later
 * snapshots the bits under the lock, and when the model bit or the full-refresh bit is set, it
 * passes the model's mAdapter (or null when there is no model) to albumList.setAdapter. A second
 * variable, a View, is stored, but no view reads it. Instances come from the static inflate and
 * bind methods, which reject a root not tagged as this layout.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.jalvavo.music.fragments.GenreListAdapter;
import com.jalvavo.music.viewmodels.GenreListModel;
import com.jalvavo.music.views.LinearRecyclerView;

public class FragmentGenreListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the three empty-state views are looked up by id. albumList takes slot 1 without an
        // entry here, and the constructor casts that slot as a LinearRecyclerView.
        sViewsWithIds.put(R.id.null_content, 2);
        sViewsWithIds.put(R.id.img_null, 3);
        sViewsWithIds.put(R.id.txt_null, 4);
    }

    /**
     * Bit 1 marks a new genre list and bit 4 a full refresh; executeBindings tests them together
     * through mask 5.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearRecyclerView albumList;
    @NonNull
    public final ImageView imgNull;
    @NonNull
    public final RelativeLayout nullContent;
    @NonNull
    public final TextView txtNull;
    @Nullable
    private GenreListModel mGenreList;
    @Nullable
    private View mViewA;

    public FragmentGenreListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0, albumList at 1 and the three ids at 2 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.albumList = (LinearRecyclerView) bindings[1];
        // Clears albumList's binding tag after mapping, as is done for the root below.
        this.albumList.setTag(null);
        this.imgNull = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nullContent = (RelativeLayout) bindings[2];
        this.txtNull = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 4. Mask 5 in executeBindings includes it, so the next
            // pass reapplies the adapter even if no model was ever set.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 25 goes to the genre list and id 3 to the view, and any other id returns false. The
        // casts throw if the object does not match the id's type.
        if (25 == variableId) {
            setGenreList((GenreListModel) variable);
        } else if (3 == variableId) {
            setViewA((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGenreList(@Nullable GenreListModel GenreList) {
        this.mGenreList = GenreList;
        synchronized (this) {
            // ORs in bit 1 so an earlier full-refresh request is kept.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers under the same id 25 that setVariable accepts, then schedules the
        // pass that applies the adapter.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public GenreListModel getGenreList() {
        return this.mGenreList;
    }

    public void setViewA(@Nullable View ViewA) {
        // Only stores the view: no dirty bit is set, and executeBindings never reads mViewA.
        this.mViewA = ViewA;
    }

    @Nullable
    public View getViewA() {
        return this.mViewA;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        GenreListAdapter genreListMAdapter = null;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, then works on the copy outside it. A
            // setter that runs during this pass therefore sets fresh bits for the next one instead
            // of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GenreListModel genreList = this.mGenreList;
        // Example: after construction the flags are 4, 4 & 5 is 4, and with a null model
        // genreListMAdapter stays null. After setGenreList(m), the flags are 1 and m.mAdapter is
        // read.
        if (!((dirtyFlags & 5) == 0 || genreList == null)) {
            genreListMAdapter = genreList.mAdapter;
        }
        // Guarded separately so a pass with neither bit set leaves the current adapter in place; a
        // null model still clears it by passing null.
        if ((dirtyFlags & 5) != 0) {
            this.albumList.setAdapter(genreListMAdapter);
        }
    }

    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGenreListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_genre_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_genre_list, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGenreListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGenreListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, ends in a RuntimeException naming the tag found.
        if ("layout/fragment_genre_list_0".equals(view.getTag())) {
            return new FragmentGenreListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
