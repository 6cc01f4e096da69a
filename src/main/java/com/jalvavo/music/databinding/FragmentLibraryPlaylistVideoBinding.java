/*
 * Binds a playlist video screen's views to a PlayListVideoModel. Callers inflate or bind the
 * layout through the static factories, then hand in the model with setModel or setVariable. Each
 * change ORs a bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose inputs changed. The model's
 * visiable and name observable fields are registered as slots 0 and 1, so their change callbacks
 * come back through onFieldChange. One cached OnClickListenerImpl is re-pointed at the current
 * model and handles clicks on listnameLayout and, when visiable is not true, on playTypeLayout.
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
import com.jalvavo.music.viewmodels.library.PlayListVideoModel;
import com.jalvavo.music.viewmodels.library.adapter.PlayListVideoAdapter;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.RoundImageView;

import java.util.List;

import music.commonlibrary.cloudDataSource.CloudMedia;
import music.commonui.view.BackView;

public class FragmentLibraryPlaylistVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BackView back;
    @NonNull
    public final LinearLayout listnameLayout;
    @NonNull
    public final TextView listnameTv;
    /**
     * Pending-work bits: 1 is a visiable change, 2 a name change, 4 a new model and 8 full
     * invalidation. executeBindings also ORs 32 or 16 into its local copy to record whether
     * visiable is not true.
     */
    private long mDirtyFlags;
    @Nullable
    private PlayListVideoModel mModel;
    private OnClickListenerImpl modelOnClickListener;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final ImageView editTypeView;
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

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // These views have ids but no binding expressions. mapBindings places them at indexes 8 to
        // 12, and the constructor leaves their tags alone.
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.title_padding, 9);
        sViewsWithIds.put(R.id.title_view, 10);
        sViewsWithIds.put(R.id.title_shadow, 11);
        sViewsWithIds.put(R.id.suffle_layout, 12);
    }

    public FragmentLibraryPlaylistVideoBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 2 reserves listener slots 0 and 1 for the two observable fields that executeBindings
        // registers.
        super(dataBindingComponent, view, 2);
        // 13 views are collected in all: the root at index 0, tag-bound views at 1 to 7, and the
        // id-only views at 8 to 12.
        Object[] objs = mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.back = (BackView) objs[8];
        this.listnameLayout = (LinearLayout) objs[3];
        // Views found through their binding tags have those tags cleared once they are captured;
        // id-only views such as back keep theirs.
        this.listnameLayout.setTag(null);
        this.listnameTv = (TextView) objs[5];
        this.listnameTv.setTag(null);
        this.rootLayout = (CoordinatorLayout) objs[0];
        this.rootLayout.setTag(null);
        this.editTypeView = (ImageView) objs[4];
        this.editTypeView.setTag(null);
        this.playTypeLayout = (RelativeLayout) objs[7];
        this.playTypeLayout.setTag(null);
        this.playlistList = (LinearRecyclerView) objs[6];
        this.playlistList.setTag(null);
        this.suffleLayout = (LinearLayout) objs[12];
        this.titleIv = (RoundImageView) objs[2];
        this.titleIv.setTag(null);
        this.titleIvLayout = (RelativeLayout) objs[1];
        this.titleIvLayout.setTag(null);
        this.titlePadding = (ImageView) objs[9];
        this.titleShadow = (ImageView) objs[11];
        this.titleView = (RelativeLayout) objs[10];
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // again.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 falls inside every mask used in executeBindings (15, 13, 12 and 14), so the next
            // pass refreshes every bound view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        // 37 is this layout's variable id for model; any other id leaves the binding unchanged and
        // returns false.
        if (37 == i) {
            setModel((PlayListVideoModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setModel(@Nullable PlayListVideoModel playListVideoModel) {
        this.mModel = playListVideoModel;
        synchronized (this) {
            // Bit 4 lies in masks 13, 12 and 14, so a new model re-reads visiable, name and every
            // model-derived value.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public PlayListVideoModel getModel() {
        return this.mModel;
    }

    /**
     * i is the slot given to updateRegistration: slot 0 is visiable and slot 1 is name, and any
     * other slot reports no change.
     */
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeModelVisiable((ObservableField) obj, i2);
            case 1:
                return onChangeModelName((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeModelVisiable(ObservableField<Boolean> observableField, int i) {
        // Only property id 0, a whole-value change of the field, marks bit 1. Returning true is
        // what makes the base class schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelName(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // This follows the same rule as visiable but marks bit 2, so only the name text is
            // rewritten.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets fresh bits and leads to another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<Boolean> visiableField = null;
        View.OnClickListener onClickListener = null;
        Boolean bool = null;
        PlayListVideoModel playListVideoModel = this.mModel;
        View.OnClickListener playTypeClickListener = null;
        List<CloudMedia> list = null;
        int i = 0;
        String str = null;
        ObservableField<String> nameField = null;
        boolean z = false;
        PlayListVideoAdapter playListVideoAdapter = null;
        if ((j & 15) != 0) {
            if ((j & 13) != 0) {
                if (playListVideoModel != null) {
                    visiableField = playListVideoModel.visiable;
                }
                // Moves slot 0's listener to the current field, or drops it when the model or
                // field is null, so onChangeModelVisiable follows the model actually bound.
                updateRegistration(0, visiableField);
                if (visiableField != null) {
                    bool = visiableField.get();
                }
                // safeUnbox turns null into false. For example, visiable holding true gives z
                // false and bit 16, while a null model or empty field gives z true and bit 32.
                z = !DynamicUtil.safeUnbox(bool);
                if ((j & 13) != 0) {
                    if (z) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
            }
            // Mask 12 is bits 4 and 8, so these values are read only when the model is replaced or
            // everything is invalidated, not when visiable or name change.
            if ((j & 12) != 0 && playListVideoModel != null) {
                OnClickListenerImpl onClickListenerImpl;
                if (this.modelOnClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.modelOnClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.modelOnClickListener;
                }
                onClickListener = onClickListenerImpl.setValue(playListVideoModel);
                list = playListVideoModel.getCurrentDbMusicList();
                i = playListVideoModel.mTitleImageMarginTop;
                playListVideoAdapter = playListVideoModel.mAdapter;
            }
            if ((j & 14) != 0) {
                if (playListVideoModel != null) {
                    nameField = playListVideoModel.name;
                }
                // updateRegistration keeps slot 1's listener on the current name field, so
                // onChangeModelName fires for this model only.
                updateRegistration(1, nameField);
                if (nameField != null) {
                    str = nameField.get();
                }
            }
        }
        // Bit 32 means visiable is not true. When only visiable changed, the model block above was
        // skipped and onClickListener is still null, so the listener is fetched here for
        // playTypeLayout.
        if ((j & 32) != 0 && playListVideoModel != null) {
            OnClickListenerImpl onClickListenerImpl;
            if (this.modelOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.modelOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.modelOnClickListener;
            }
            onClickListener = onClickListenerImpl.setValue(playListVideoModel);
        }
        if ((j & 13) != 0) {
            // playTypeLayout only reacts to clicks while visiable is false
            if (z) {
                playTypeClickListener = onClickListener;
            } else {
                playTypeClickListener = null;
            }
        }
        if ((j & 12) != 0) {
            // With a null model these calls receive a null listener, a null adapter, a null list
            // and a margin of 0, which replaces the previous model's values.
            this.listnameLayout.setOnClickListener(onClickListener);
            PlayListVideoModel.setAdapter(this.playlistList, playListVideoAdapter);
            PlayListVideoModel.setImage(this.titleIv, list);
            PlayListVideoModel.setMarginTop(this.titleIvLayout, i);
        }
        if ((j & 14) != 0) {
            // A null name, from a null model or an empty field, is passed straight to the text
            // adapter.
            TextViewBindingAdapter.setText(this.listnameTv, str);
        }
        if ((j & 13) != 0) {
            // bool is null when the model or its field is null, and setEditType receives it
            // unchanged.
            PlayListVideoModel.setEditType(this.editTypeView, bool);
            this.playTypeLayout.setOnClickListener(playTypeClickListener);
        }
    }

    @NonNull
    public static FragmentLibraryPlaylistVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag through bind.
        return bind(layoutInflater.inflate(R.layout.fragment_library_playlist_video, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentLibraryPlaylistVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        // Attaches to viewGroup only when z is true; DataBindingUtil builds the binding for this
        // layout.
        return (FragmentLibraryPlaylistVideoBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_library_playlist_video, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static FragmentLibraryPlaylistVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLibraryPlaylistVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one,
        // throws.
        if ("layout/fragment_library_playlist_video_0".equals(view.getTag())) {
            return new FragmentLibraryPlaylistVideoBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * One instance is cached per binding and re-pointed at each new model, so the views keep the
     * same listener object across rebinds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PlayListVideoModel value;

        public OnClickListenerImpl setValue(PlayListVideoModel playListVideoModel) {
            this.value = playListVideoModel;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the click handler.
            return playListVideoModel == null ? null : this;
        }

        public void onClick(View view) {
            // Forwards to whichever model setValue stored last.
            this.value.onClick(view);
        }
    }
}
