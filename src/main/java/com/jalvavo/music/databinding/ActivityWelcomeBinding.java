/*
 * Binds the activity_welcome layout to a WelcomeViewModel so the name TextView shows the string of
 * the Title held in the model's observable title field. Setting the model, or a change in either
 * link of the chain model.title to Title, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, re-registers listeners on the current
 * ObservableField and Title, and pushes the text. Instances come from the static inflate and bind
 * methods, which all reach the constructor only after a root tag check.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.models.beans.Title;
import com.jalvavo.music.viewmodels.WelcomeViewModel;

public class ActivityWelcomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button button1;
    @NonNull
    public final TextView name;
    @Nullable
    private WelcomeViewModel mModel;
    @NonNull
    public final LinearLayout rootView;
    /**
     * Pending-change bits: 1 title field replaced, 2 Title changed as a whole, 4 model reassigned,
     * 8 Title property 57 changed, 16 full refresh. Every read and write of this field happens
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers button1's id at slot 2 so mapBindings locates it by id rather than by tag.
        sViewsWithIds.put(com.jalvavo.music.R.id.button1, 2);
    }

    public ActivityWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable slots: slot 0 holds the ObservableField and slot 1 the
        // Title, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        // The array has 3 slots: 0 root layout, 1 name, 2 button1.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.button1 = (Button) bindings[2];
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to write every view, so the text is set (to null) even
        // before any model is supplied.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 16 is inside every mask executeBindings tests, so all
            // views are rewritten.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false and changes nothing.
        if (37 == variableId) {
            this.setModel((WelcomeViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable WelcomeViewModel model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public WelcomeViewModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeModelTitle;
        switch (localFieldId) {
            case 0:
                onChangeModelTitle = this.onChangeModelTitle((ObservableField) object, fieldId);
                break;
            case 1:
                onChangeModelTitle = this.onChangeModelTitleGet((Title) object, fieldId);
                break;
            default:
                onChangeModelTitle = false;
        }

        return onChangeModelTitle;
    }

    private boolean onChangeModelTitle(ObservableField<Title> modelTitle, int fieldId) {
        // fieldId 0 signals that the whole value changed; other ids on the field itself are
        // ignored and return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelTitleGet(Title modelTitleGet, int fieldId) {
        boolean changed;
        // Only id 0 or property 57 of the Title marks the binding dirty; any other Title property
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            changed = true;
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the update sets
            // fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String modelTitleStr = null;
        ObservableField<Title> modelTitle = null;
        WelcomeViewModel model = this.mModel;
        Title modelTitleGet = null;
        // 31 is 1|2|4|8|16, so any pending bit re-reads the whole chain. For example, flags 8
        // gives 8 & 31 = 8, and the text is re-read and rewritten.
        if ((dirtyFlags & 31L) != 0L) {
            if (model != null) {
                modelTitle = model.title;
            }

            // Registering null when the model is null drops the listener on the previous field; a
            // null Title later leaves the text null.
            this.updateRegistration(0, modelTitle);
            if (modelTitle != null) {
                modelTitleGet = modelTitle.get();
            }

            this.updateRegistration(1, modelTitleGet);
            if (modelTitleGet != null) {
                modelTitleStr = modelTitleGet.getStr();
            }
        }

        if ((dirtyFlags & 31L) != 0L) {
            TextViewBindingAdapter.setText(this.name, modelTitleStr);
        }

    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker and reports the tag actually
        // found in a RuntimeException.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityWelcomeBinding(bindingComponent, view);
        }
    }
}
