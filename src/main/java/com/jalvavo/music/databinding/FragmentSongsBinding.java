/*
 * Binds the fragment_songs layout to a SongsViewModel. It finds the root, empty view, recycler and
 * sidebar once, then shows or hides the empty view from the model's isShowEmptyView observable and
 * hands the model's adapter to the recycler. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, and updates only the views whose inputs changed. isShowEmptyView is the only value
 * watched; it is registered in slot 0 on each pass that touches it, so its changes come back
 * through onFieldChange.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.SongsViewModel;
import com.jalvavo.music.viewmodels.library.adapter.SongsAdapter;
import com.jalvavo.music.views.EmptyView;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.Sidebar;

public class FragmentSongsBinding extends ViewDataBinding {
    /**
     * No included layouts, so this stays null and mapBindings gets no include information.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; the sidebar lands in slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout boundView0;
    @NonNull
    private final EmptyView boundView2;
    /**
     * Bit set of pending work: 1 means isShowEmptyView changed, 4 means a new model was set, 8
     * means everything is invalid, and 0 means nothing is left to rebind.
     */
    private long mDirtyFlags;
    @Nullable
    private View mView;
    @Nullable
    private SongsViewModel mModel;
    @NonNull
    public final LinearRecyclerView songsRecycler;
    @NonNull
    public final Sidebar songsSidebar;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.songs_sidebar, 3);
    }

    public FragmentSongsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used as local field 0 for isShowEmptyView.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll narrows them, so hasPendingBindings reports true
        // during construction.
        this.mDirtyFlags = -1;
        // Fills four slots: 0 to 2 come from the layout's binding tags and 3 comes from the
        // sidebar id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view is captured, so it no longer holds a
        // binding marker.
        this.boundView0.setTag(null);
        this.boundView2 = (EmptyView) bindings[2];
        this.boundView2.setTag(null);
        this.songsRecycler = (LinearRecyclerView) bindings[1];
        this.songsRecycler.setTag(null);
        this.songsSidebar = (Sidebar) bindings[3];
        setRootTag(root);
        // Flag 8 makes the first executeBindings pass cover both the visibility step and the
        // adapter step.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 68 and 37 are the variable ids for view and model; any other id returns false so the
        // caller knows it was not accepted.
        if (68 == variableId) {
            setView((View) variable);
        } else if (37 == variableId) {
            setModel((SongsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    /**
     * Bit 4 drives both the visibility and adapter steps, so the next pass re-registers the new
     * model's isShowEmptyView and reapplies its adapter.
     */
    public void setModel(@Nullable SongsViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Lets listeners on this binding see that variable 37 changed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public SongsViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isShowEmptyView slot registered in executeBindings; returning false
        // for any other slot means no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelIsShowEmptyView((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelIsShowEmptyView(ObservableBoolean ModelIsShowEmptyView, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports when set; only that
        // marks bit 1 and returns true, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means changes that arrive during the pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isShowEmptyViewGet = false;
        int emptyViewVisibility = 0;
        ObservableBoolean modelIsShowEmptyView = null;
        SongsViewModel model = this.mModel;
        SongsAdapter modelMAdapter = null;
        // 13 is bits 1, 4 and 8, so any observable change, new model or full invalidation
        // recomputes the empty view's visibility.
        if ((13 & dirtyFlags) != 0) {
            if (model != null) {
                modelIsShowEmptyView = model.isShowEmptyView;
            }
            // Registering on each pass moves the listener to the current model's observable; with
            // a null model it passes null, so slot 0 watches nothing.
            updateRegistration(0, modelIsShowEmptyView);
            if (modelIsShowEmptyView != null) {
                isShowEmptyViewGet = modelIsShowEmptyView.get();
            }
            if ((13 & dirtyFlags) != 0) {
                if (isShowEmptyViewGet) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; a null model or observable leaves the flag
            // false, so the empty view is hidden.
            if (isShowEmptyViewGet) {
                emptyViewVisibility = 0;
            } else {
                emptyViewVisibility = 8;
            }
            // 12 is bits 4 and 8 only. A bare isShowEmptyView change (dirty 1) gives 12 & 1 = 0,
            // so the adapter is not reassigned; a new model (dirty 4) gives 12 & 4 = 4, so it is.
            if ((12 & dirtyFlags) != 0 && model != null) {
                modelMAdapter = model.mAdapter;
            }
        }
        if ((13 & dirtyFlags) != 0) {
            this.boundView2.setVisibility(emptyViewVisibility);
        }
        if ((12 & dirtyFlags) != 0) {
            // With a null model this passes a null adapter to SongsViewModel.setAdapter.
            SongsViewModel.setAdapter(this.songsRecycler, modelMAdapter);
        }
    }

    @NonNull
    public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding,
        // cast to this type.
        return (FragmentSongsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_songs, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSongsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return bind(inflater.inflate(R.layout.fragment_songs, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSongsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSongsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the fragment_songs layout tag is accepted; any other view, or one
        // with no tag, makes this throw.
        if ("layout/fragment_songs_0".equals(view.getTag())) {
            return new FragmentSongsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
