/*
 * Binds a PlayListFavoriteModel to the views of the favorite-playlist fragment layout. It pushes
 * the model's name text, a play-type click listener, the list adapter, the header image and the
 * header margin into those views. Setters and the model's two observable fields, visiable and
 * name, set bits in mDirtyFlags. executeBindings later takes and clears those bits under a lock
 * and refreshes only the views whose bits are set. The static inflate and bind methods build an
 * instance from the layout, and bind rejects a root view whose tag does not match this layout.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.library.PlayListFavoriteModel;
import com.jalvavo.music.viewmodels.library.PlayListVideoModel;
import com.jalvavo.music.viewmodels.library.adapter.PlayListFavoriteAdapter;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.RoundImageView;

import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonui.view.BackView;

public class FragmentLibraryPlaylistFavoriteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no bound value to their slots in the array built by
     * mapBindings; it is filled in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept across rebinds so that a listener object is created only the first time a non-null
     * model needs one.
     */
    private OnClickListenerImpl mModelOnClickListener;
    /**
     * Pending-update bits: 1 means visiable changed, 2 means name changed, 4 means the model was
     * replaced and 8 means a full refresh. Bits 16 and 32 are set only on the local copy in
     * executeBindings, to record which branch of the visibility test was taken.
     */
    private long mDirtyFlags;
    @NonNull
    public final BackView back;
    @NonNull
    public final LinearLayout listnameLayout;
    @NonNull
    public final TextView listnameTv;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RelativeLayout playTypeLayout;
    @NonNull
    public final LinearRecyclerView playlistList;
    @NonNull
    public final LinearLayout suffleLayout;
    @NonNull
    public final RoundImageView titleIv;
    @NonNull
    public final RelativeLayout titleIvLayout;
    @NonNull
    public final ImageView titlePadding;
    @NonNull
    public final ImageView titleShadow;
    @NonNull
    public final RelativeLayout titleView;
    @Nullable
    private PlayListFavoriteModel mModel;
    public FragmentLibraryPlaylistFavoriteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding watches, matching local field ids
        // 0 (visiable) and 1 (name) in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Twelve slots, one per view in the layout, with index 0 being the root CoordinatorLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (BackView)bindings[6];
        this.listnameLayout = (LinearLayout)bindings[9];
        this.listnameTv = (TextView)bindings[3];
        // Views that receive bound values have their tags reset to null, while id-only views such
        // as back and titlePadding keep theirs.
        this.listnameTv.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout)bindings[0];
        this.coordinatorLayout.setTag(null);
        this.playTypeLayout = (RelativeLayout)bindings[5];
        this.playTypeLayout.setTag(null);
        this.playlistList = (LinearRecyclerView)bindings[4];
        this.playlistList.setTag(null);
        this.suffleLayout = (LinearLayout)bindings[11];
        this.titleIv = (RoundImageView)bindings[2];
        this.titleIv.setTag(null);
        this.titleIvLayout = (RelativeLayout)bindings[1];
        this.titleIvLayout.setTag(null);
        this.titlePadding = (ImageView)bindings[7];
        this.titleShadow = (ImageView)bindings[10];
        this.titleView = (RelativeLayout)bindings[8];
        this.setRootTag(root);
        // Replaces the -1 set above with the full-refresh bit and schedules the first
        // executeBindings pass.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.title_padding, 7);
        sViewsWithIds.put(R.id.title_view, 8);
        sViewsWithIds.put(R.id.listname_layout, 9);
        sViewsWithIds.put(R.id.title_shadow, 10);
        sViewsWithIds.put(R.id.suffle_layout, 11);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 8 on its own falls inside masks 12, 13, 14 and 15, so
            // it drives every update branch in executeBindings.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is recognised. Any other id returns false, so the caller knows the
        // value was not applied.
        if(37 == variableId) {
            this.setModel((PlayListFavoriteModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable PlayListFavoriteModel Model) {
        // The reference is stored outside the lock, then bit 4 makes the next pass reread every
        // model-derived value. notifyPropertyChanged(37) tells listeners on this binding that the
        // variable changed.
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public PlayListFavoriteModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 for
        // model.visiable and 1 for model.name.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeModelVisiable((ObservableField)object, fieldId);
                break;
            case 1:
                changed = this.onChangeModelName((ObservableField)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeModelVisiable(ObservableField<Boolean> visiable, int fieldId) {
        // Only fieldId 0, which signals a change of the field's whole value, marks the binding
        // dirty; any other id returns false and sets no bit.
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeModelName(ObservableField<String> name, int fieldId) {
        // Same rule as for visiable, but this records the change in bit 2.
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
    }

    protected void executeBindings() {
        String modelNameGet = null;
        boolean modelNotVisiable = false;
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        OnClickListenerImpl modelOnClickListenerImpl = null;
        ObservableField modelVisiable = null;
        Boolean modelVisiableGet = null;
        PlayListFavoriteModel Model = this.mModel;
        View.OnClickListener modelOnClickListener = null;
        PlayListFavoriteAdapter modelMAdapter = null;
        int modelMTitleImageMarginTop = 0;
        List modelCurrentCloudMediaList = null;
        ObservableField modelName = null;
        // Mask 15 is bits 1, 2, 4 and 8, so nothing is read from the model unless one of them is
        // set.
        if((15L & dirtyFlags) != 0) {
            // Mask 13 is bits 1, 4 and 8, so visiable is reread when it changed, when the model
            // changed, or on a full refresh.
            if((13L & dirtyFlags) != 0) {
                if(Model != null) {
                    modelVisiable = Model.visiable;
                }

                // Registering even a null field drops the observer left on the previous model's
                // field.
                this.updateRegistration(0, modelVisiable);
                if(modelVisiable != null) {
                    modelVisiableGet = (Boolean)modelVisiable.get();
                }

                // safeUnbox turns a null Boolean into false, so a null model or an empty field
                // counts as not visiable. Example: a field holding true gives false here and sets
                // local bit 16, while a field holding null gives true and bit 32.
                modelNotVisiable = !DynamicUtil.safeUnbox(modelVisiableGet);
                if((13L & dirtyFlags) != 0) {
                    if(modelNotVisiable) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }

            // Mask 12 is bits 4 and 8. The margin, media list and adapter are not observable, so
            // they are reread only when the model is replaced or on a full refresh.
            if((12L & dirtyFlags) != 0 && Model != null) {
                modelMTitleImageMarginTop = Model.mTitleImageMarginTop;
                modelCurrentCloudMediaList = Model.getCurrentCloudMediaList();
                modelMAdapter = Model.mAdapter;
            }

            // Mask 14 is bits 2, 4 and 8.
            if((14L & dirtyFlags) != 0) {
                if(Model != null) {
                    modelName = Model.name;
                }

                this.updateRegistration(1, modelName);
                if(modelName != null) {
                    modelNameGet = (String)modelName.get();
                }
            }
        }

        // Bit 32 was set above only when modelNotVisiable is true, so the listener is prepared
        // only in that case and only for a non-null model.
        if((32L & dirtyFlags) != 0 && Model != null) {
            if(this.mModelOnClickListener == null) {
                modelOnClickListenerImpl = new OnClickListenerImpl();
                this.mModelOnClickListener = modelOnClickListenerImpl;
            } else {
                modelOnClickListenerImpl = this.mModelOnClickListener;
            }

            modelOnClickListener = modelOnClickListenerImpl.setValue(Model);
        }

        if((13L & dirtyFlags) != 0) {
            // the play type layout is only clickable while not visiable
            if(!modelNotVisiable) {
                modelOnClickListener = null;
            }
        }

        // A change to visiable alone, bit 1, skips this step and leaves the title text untouched.
        if((14L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.listnameTv, modelNameGet);
        }

        if((13L & dirtyFlags) != 0) {
            // Receives null when visiable is true, which removes any listener set on an earlier
            // pass.
            this.playTypeLayout.setOnClickListener(modelOnClickListener);
        }

        if((12L & dirtyFlags) != 0) {
            // Static helpers on the model classes apply the adapter to the list, the media list to
            // the header image and the top margin to the header layout.
            PlayListFavoriteModel.setAdapter(this.playlistList, modelMAdapter);
            PlayListVideoModel.setImage(this.titleIv, modelCurrentCloudMediaList);
            PlayListVideoModel.setMarginTop(this.titleIvLayout, modelMTitleImageMarginTop);
        }

    }

    @NonNull
    public static FragmentLibraryPlaylistFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching the result to
        // root only when attachToRoot is true.
        return (FragmentLibraryPlaylistFavoriteBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_library_playlist_favorite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLibraryPlaylistFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_library_playlist_favorite, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLibraryPlaylistFavoriteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistFavoriteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's marker string. A view from any other layout
        // fails here, and the message includes its actual tag.
        if(!"layout/fragment_library_playlist_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentLibraryPlaylistFavoriteBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards clicks on the play-type layout to the model's onClick. A single instance is reused
     * and repointed at the current model on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PlayListFavoriteModel value;

        public OnClickListenerImpl() {
        }

        public FragmentLibraryPlaylistFavoriteBinding.OnClickListenerImpl setValue(PlayListFavoriteModel value) {
            this.value = value;
            // Returns null for a null model, so the caller ends up installing no listener at all.
            return value != null?this:null;
        }

        public void onClick(View arg0) {
            // The binding installs this listener only after setValue received a non-null model, so
            // value is set whenever a click reaches here through the binding.
            this.value.onClick(arg0);
        }
    }
}
