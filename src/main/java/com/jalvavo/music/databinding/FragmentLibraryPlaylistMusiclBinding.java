/*
 * Binds a PlayListMusicModel to the music-playlist fragment layout. It puts the model's name into
 * the title text, its adapter into the list, its current music list into the header image, its
 * margin into the header layout, and its visiable value into the edit-type image and the play-type
 * click handler. Changes are recorded as bits in mDirtyFlags (1 visiable, 2 name, 4 model, 8 full
 * refresh). executeBindings takes and clears these bits in one locked step and applies only the
 * updates they select. One listener routed to the model's onClick goes on the list-name layout
 * whenever the model is non-null, and on the play-type layout only while visiable is false or
 * null.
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
import com.jalvavo.music.viewmodels.library.PlayListMusicModel;
import com.jalvavo.music.viewmodels.library.PlayListVideoModel;
import com.jalvavo.music.viewmodels.library.adapter.PlayListMusicAdapter;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.RoundImageView;

import java.util.List;

import music.commonlibrary.datasource.bean.DbMusic;
import music.commonui.view.BackView;

public class FragmentLibraryPlaylistMusiclBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Shared by the list-name and play-type layouts; it is created on first use and then repointed
     * at the current model on each pass.
     */
    private OnClickListenerImpl mModelOnClickListener;
    /**
     * Same bit layout as described in the overview. Bits 16 and 32 appear only on executeBindings'
     * local copy, marking the result of the visibility test.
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
    private final ImageView editTypeImage;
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
    private PlayListMusicModel mModel;
    public FragmentLibraryPlaylistMusiclBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable fields are watched: slot 0 holds visiable and slot 1 holds name.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // 13 slots with the root at index 0. listnameLayout and editTypeImage use slots 3 and 4
        // because both receive bound values here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.back = (BackView)bindings[8];
        this.listnameLayout = (LinearLayout)bindings[3];
        // Views that take bound values have their tags reset to null, while the id-only views keep
        // theirs.
        this.listnameLayout.setTag(null);
        this.listnameTv = (TextView)bindings[5];
        this.listnameTv.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout)bindings[0];
        this.coordinatorLayout.setTag(null);
        this.editTypeImage = (ImageView)bindings[4];
        this.editTypeImage.setTag(null);
        this.playTypeLayout = (RelativeLayout)bindings[7];
        this.playTypeLayout.setTag(null);
        this.playlistList = (LinearRecyclerView)bindings[6];
        this.playlistList.setTag(null);
        this.suffleLayout = (LinearLayout)bindings[12];
        this.titleIv = (RoundImageView)bindings[2];
        this.titleIv.setTag(null);
        this.titleIvLayout = (RelativeLayout)bindings[1];
        this.titleIvLayout.setTag(null);
        this.titlePadding = (ImageView)bindings[9];
        this.titleShadow = (ImageView)bindings[11];
        this.titleView = (RelativeLayout)bindings[10];
        this.setRootTag(root);
        // Overwrites the -1 with bit 8 so the first pass refreshes every view.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.title_padding, 9);
        sViewsWithIds.put(R.id.title_view, 10);
        sViewsWithIds.put(R.id.title_shadow, 11);
        sViewsWithIds.put(R.id.suffle_layout, 12);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone matches masks 12, 13, 14 and 15, so every update group runs on the next
            // pass.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // Any nonzero bit means an update is still pending.
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than 37 is reported as unhandled by returning false.
        if(37 == variableId) {
            this.setModel((PlayListMusicModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable PlayListMusicModel Model) {
        // Bit 4 makes the next pass reread the adapter, music list, margin, name and visiable from
        // the new model, and move both field observers onto it.
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public PlayListMusicModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Dispatches on the slot number that was given to updateRegistration.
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
        // Only fieldId 0 counts as a change of the value; any other id leaves the flags alone and
        // returns false.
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
        if(fieldId != 0) {
            return false;
        } else {
            // Name changes set bit 2, which only the title-text step reads.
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
        synchronized(this) {
            // Flags are copied and zeroed together, so a field change that lands mid-pass leaves
            // its bit for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableField modelVisiable = null;
        OnClickListenerImpl modelOnClickListenerImpl = null;
        Boolean modelVisiableGet = null;
        PlayListMusicModel Model = this.mModel;
        View.OnClickListener modelOnClickListener = null;
        View.OnClickListener playTypeOnClickListener = null;
        List modelCurrentDbMusicList = null;
        int modelMTitleImageMarginTop = 0;
        PlayListMusicAdapter modelMAdapter = null;
        ObservableField modelName = null;
        // Mask 15 covers all four external bits; with none set, nothing is read from the model.
        if((15L & dirtyFlags) != 0) {
            if((13L & dirtyFlags) != 0) {
                if(Model != null) {
                    modelVisiable = Model.visiable;
                }

                // Registration moves the slot-0 observer onto the current model's field; passing
                // null stops observing.
                this.updateRegistration(0, modelVisiable);
                if(modelVisiable != null) {
                    modelVisiableGet = (Boolean)modelVisiable.get();
                }

                // A null Boolean unboxes to false, so a null model or field reads as not visiable.
                // Example: true gives false here and local bit 16, while false or null gives true
                // and bit 32.
                modelNotVisiable = !DynamicUtil.safeUnbox(modelVisiableGet);
                if((13L & dirtyFlags) != 0) {
                    if(modelNotVisiable) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }

            // On bits 4 or 8 the listener is prepared for any non-null model, because the
            // list-name layout is clickable regardless of visiable. The music list, margin and
            // adapter are plain fields, read only here.
            if((12L & dirtyFlags) != 0 && Model != null) {
                if(this.mModelOnClickListener == null) {
                    modelOnClickListenerImpl = new OnClickListenerImpl();
                    this.mModelOnClickListener = modelOnClickListenerImpl;
                } else {
                    modelOnClickListenerImpl = this.mModelOnClickListener;
                }

                modelOnClickListener = modelOnClickListenerImpl.setValue(Model);
                modelCurrentDbMusicList = Model.getCurrentDbMusicList();
                modelMTitleImageMarginTop = Model.mTitleImageMarginTop;
                modelMAdapter = Model.mAdapter;
            }

            // The name is reread on bits 2, 4 or 8, so a change to name alone skips both blocks
            // above.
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

        // When only visiable changed, the block above did not run, so the listener is fetched
        // again here for the not-visiable case.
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
            if(modelNotVisiable) {
                // Example: visiable false or null leads here with the model's listener, while true
                // takes the branch below and yields null.
                playTypeOnClickListener = modelOnClickListener;
            } else {
                playTypeOnClickListener = null;
            }
        }

        if((12L & dirtyFlags) != 0) {
            // Installed whenever the model is non-null, independent of visiable; for a null model,
            // setValue is never reached and null is set.
            this.listnameLayout.setOnClickListener(modelOnClickListener);
            PlayListMusicModel.setAdapter(this.playlistList, modelMAdapter);
            // The header image is derived from the model's current music list.
            PlayListMusicModel.setImage(this.titleIv, modelCurrentDbMusicList);
            PlayListVideoModel.setMarginTop(this.titleIvLayout, modelMTitleImageMarginTop);
        }

        if((14L & dirtyFlags) != 0) {
            // Skipped when only visiable changed.
            TextViewBindingAdapter.setText(this.listnameTv, modelNameGet);
        }

        if((13L & dirtyFlags) != 0) {
            // Receives the raw Boolean, which is null when the model or its field is null.
            PlayListVideoModel.setEditType(this.editTypeImage, modelVisiableGet);
            // Set to null while visiable is true, which clears the handler from an earlier pass.
            this.playTypeLayout.setOnClickListener(playTypeOnClickListener);
        }

    }

    @NonNull
    public static FragmentLibraryPlaylistMusiclBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistMusiclBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, attaching it to root only
        // when attachToRoot is true.
        return (FragmentLibraryPlaylistMusiclBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_library_playlist_musicl, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLibraryPlaylistMusiclBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistMusiclBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.fragment_library_playlist_musicl, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLibraryPlaylistMusiclBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistMusiclBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker string, or a RuntimeException reports the
        // tag that was found.
        if(!"layout/fragment_library_playlist_musicl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentLibraryPlaylistMusiclBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards clicks from both clickable layouts to the model's onClick; a single instance is
     * repointed at the current model on each pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PlayListMusicModel value;

        public OnClickListenerImpl() {
        }

        public FragmentLibraryPlaylistMusiclBinding.OnClickListenerImpl setValue(PlayListMusicModel value) {
            this.value = value;
            // A null model yields null, so no listener gets installed.
            return value != null?this:null;
        }

        public void onClick(View arg0) {
            // value is set here from a non-null model, because the binding calls setValue only
            // after checking that the model is non-null.
            this.value.onClick(arg0);
        }
    }
}
