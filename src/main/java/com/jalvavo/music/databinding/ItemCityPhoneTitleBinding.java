/*
 * Puts a CityPhone model's current city name into a heading row's single text view, and the
 * model's code is never read here. setModel and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the object lock before it writes the
 * text. Every inflate and bind path ends in the constructor, which captures the two views and
 * marks everything dirty.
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
import com.jalvavo.music.BR;
import com.jalvavo.music.R;

/**
 * Binding of a letter title row of the dialing-code list.
 */
public class ItemCityPhoneTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private com.jalvavo.music.models.beans.CityPhone mModel;
    /**
     * 0x1 is the model bit and 0x2 the invalidate-all bit; -1L sets all bits, so work is pending
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCityPhoneTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots are bound: index 0 is the root LinearLayout and index 1 is titleText.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Guarantees a first pass, so the title is written (as null text) even if setModel is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags with 0x2, which is enough because executeBindings tests
            // against 0x3.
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
        // Any variable other than model is refused with false; a model of the wrong type throws
        // ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.models.beans.CityPhone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.models.beans.CityPhone Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR happens under the lock that executeBindings also takes, so a bit set during
            // binding survives for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // This schedules executeBindings instead of running it, so the title changes only on the
        // next pass.
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.models.beans.CityPhone getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the model is observed, so edits to a held CityPhone show only after setModel
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting together under the lock means a model set after this point
            // triggers its own pass.
            mDirtyFlags = 0;
        }
        com.jalvavo.music.models.beans.CityPhone model = mModel;
        java.lang.String modelCurrentCityName = null;
        // Either bit leads to a write; when no bit is set, titleText keeps its current text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // The heading is whatever getCurrentCityName returns; a null model leaves it null,
                // which blanks the title.
                modelCurrentCityName = model.getCurrentCityName();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelCurrentCityName);
        }
    }

    @NonNull
    public static ItemCityPhoneTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityPhoneTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCityPhoneTitleBinding>inflate(inflater, R.layout.item_city_phone_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCityPhoneTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityPhoneTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_city_phone_title, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCityPhoneTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityPhoneTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the tag "layout/item_city_phone_title_0" throws, so a country row's
        // view cannot be bound here.
        if (!"layout/item_city_phone_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityPhoneTitleBinding(bindingComponent, view);
    }
}
