/*
 * Binds a CityPhoneModel to the activity_city_phone layout. The only behaviour it wires is a click
 * listener on viewBack that calls the model's onBackPressed. It watches no observable fields, so
 * its dirty bits only mark a model change (1) or a full invalidate (2). Of those, only the full
 * invalidate changes any view.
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
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.CityPhoneModel;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.Sidebar;

public class ActivityCityPhoneBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private CityPhoneModel mModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final LinearRecyclerView recycler;
    @NonNull
    public final RelativeLayout selectTitle;
    @NonNull
    public final Sidebar sidebar;
    @NonNull
    public final RelativeLayout viewBack;
    @Nullable
    private final View.OnClickListener mCallback7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.sidebar, 4);
    }

    public ActivityCityPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: the model exposes no watched fields here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five views: index 0 is the root and index 1 is viewBack, both found by tag; indexes 2 to
        // 4 come from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (LinearRecyclerView) bindings[3];
        this.selectTitle = (RelativeLayout) bindings[2];
        this.sidebar = (Sidebar) bindings[4];
        this.viewBack = (RelativeLayout) bindings[1];
        this.viewBack.setTag(null);
        setRootTag(root);
        this.mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings checks, so this is what installs the back
            // listener.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((CityPhoneModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CityPhoneModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 1 schedules a rebind, but executeBindings applies nothing for it; the new model
            // is picked up later when a click reads mModel.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public CityPhoneModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CityPhoneModel mModel = this.mModel;
        // The listener does not depend on the model, so it is set only on a full invalidate and
        // never changes after the first bind.
        if ((dirtyFlags & 2) != 0) {
            this.viewBack.setOnClickListener(this.mCallback7);
        }
    }

    /**
     * Reads the model at click time; when no model is set, the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CityPhoneModel model = this.mModel;
        boolean modelJavaLangObjectNull = model != null;
        if (modelJavaLangObjectNull) {
            model.onBackPressed();
        }
    }

    @NonNull
    public static ActivityCityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCityPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_city_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_city_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCityPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCityPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; a mismatch or a missing tag raises a
        // RuntimeException.
        if ("layout/activity_city_phone_0".equals(view.getTag())) {
            return new ActivityCityPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
