/*
 * Connects one home feed channel row to a FragmentHomeItemMode: the channel's title goes into
 * channelText, and a tap on titleBar is passed to the model's click. setHomeFragmentMode flags bit
 * 0x1 and requests a rebind. executeBindings then reads model.cloudChannel.title, treating a
 * missing model or channel as a null title. The arrow and the inner RecyclerView are only looked
 * up by id and exposed as public fields. Instances come from the static inflate and bind methods,
 * which check the root's tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of one channel of the home feed: its title bar (a tap opens the channel) and the
 * row of channel items.
 */
public class FragmentHomeFirstitemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_right, 3);
        // The arrow and the list are found by id into slots 3 and 4. The root, title bar and text
        // come from binding tags in slots 0 to 2 and have their tags cleared.
        sViewsWithIds.put(R.id.artist_list, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView arrowRight;
    @NonNull
    public final android.support.v7.widget.RecyclerView artistList;
    @NonNull
    public final android.widget.TextView channelText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout titleBar;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.FragmentHomeItemMode mHomeFragmentMode;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 means homeFragmentMode changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeFirstitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrowRight = (android.widget.ImageView) bindings[3];
        this.artistList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.channelText = (android.widget.TextView) bindings[2];
        this.channelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (android.widget.RelativeLayout) bindings[1];
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ensures the first pass sets both the title and the click listener; the title is null if
        // no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies in both masks that executeBindings tests, so it refreshes the title and
            // reattaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.homeFragmentMode == variableId) {
            setHomeFragmentMode((com.jalvavo.music.viewmodels.FragmentHomeItemMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHomeFragmentMode(@Nullable com.jalvavo.music.viewmodels.FragmentHomeItemMode HomeFragmentMode) {
        this.mHomeFragmentMode = HomeFragmentMode;
        synchronized(this) {
            // Only the title depends on this bit. The listener reads mHomeFragmentMode at tap
            // time, so it need not be reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.homeFragmentMode);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.FragmentHomeItemMode getHomeFragmentMode() {
        return mHomeFragmentMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so a model set during this pass triggers
            // another one.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.FragmentHomeItemMode homeFragmentMode = mHomeFragmentMode;
        music.commonlibrary.cloudDataSource.CloudChannel homeFragmentModeCloudChannel = null;
        java.lang.String homeFragmentModeCloudChannelTitle = null;
        // Example: after setHomeFragmentMode the flags are 0x1. 0x1 & 0x3 is nonzero, so the title
        // is reread, and 0x1 & 0x2 = 0 skips the listener. A null model or null cloudChannel
        // leaves the title null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homeFragmentMode != null) {
                homeFragmentModeCloudChannel = homeFragmentMode.cloudChannel;
            }
            if (homeFragmentModeCloudChannel != null) {
                homeFragmentModeCloudChannelTitle = homeFragmentModeCloudChannel.title;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.channelText, homeFragmentModeCloudChannelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleBar.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.jalvavo.music.viewmodels.FragmentHomeItemMode homeFragmentMode = mHomeFragmentMode;
                // A tap before any model is set does nothing. Because the model is read here, a
                // later setHomeFragmentMode takes effect without a rebind.
                if (homeFragmentMode != null) {
                    homeFragmentMode.click(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentHomeFirstitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeFirstitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeFirstitemBinding>inflate(inflater, R.layout.fragment_home_firstitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeFirstitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeFirstitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_firstitem, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeFirstitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeFirstitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a root inflated from any other layout, before the constructor casts its
        // slots.
        if (!"layout/fragment_home_firstitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeFirstitemBinding(bindingComponent, view);
    }
}
