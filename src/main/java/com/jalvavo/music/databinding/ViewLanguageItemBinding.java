/*
 * Binds a Language item: the model's language string fills a TextView, and a click on the root row
 * calls the model's onLanguageClick. The constructor creates one OnClickListener wrapper with
 * source id 1 that routes clicks back into _internalCallbackOnClick. The first executeBindings
 * after a full invalidation attaches that wrapper to the root. setModel marks bit 0x1 and requests
 * a rebind, after which executeBindings rewrites only the text.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;

public class ViewLanguageItemBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_country_item, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout viewCountryItem;
    // variables
    @Nullable
    private com.jalvavo.music.models.beans.Language mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public ViewLanguageItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked. If model.language changes after binding, the text is
        // not updated until setModel or invalidateAll runs again.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the tagged TextView at 1 and the view_country_item id at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.viewCountryItem = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is a full refresh and bit 0x1, set by setModel, is a new model. The
                // assignment replaces the all-ones starting value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (37 == variableId) {
                setModel((com.jalvavo.music.models.beans.Language) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.models.beans.Language Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit. The rebind therefore updates the text, and the click
            // listener stays as already attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        // Requests a rebind right after notifying this binding's listeners that property 37
        // changed.
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.models.beans.Language getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLanguage = null;
        com.jalvavo.music.models.beans.Language model = mModel;

        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full refresh (0x2). Reattaching on model changes is unnecessary
            // because the callback reads mModel when the click happens.
            this.mboundView0.setOnClickListener(mCallback49);
        }
        // Mask 0x3 covers both bits. For example, setModel alone gives 0x1, which passes here but
        // not the 0x2 check above. A null model writes null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.language
                    modelLanguage = model.language;
                }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLanguage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model current at click time, so a click after setModel reaches the new model
        // even before a rebind.
        com.jalvavo.music.models.beans.Language model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // With no model set, the click is dropped silently.
        if (modelJavaLangObjectNull) {


            model.onLanguageClick();
        }
    }

    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewLanguageItemBinding>inflate(inflater, R.layout.view_language_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters stay unresolved until the
        // caller attaches the view.
        return bind(inflater.inflate(R.layout.view_language_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewLanguageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewLanguageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root carries this layout's marker tag, so views
        // from other layouts cannot be bound here.
        if (!"layout/view_language_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLanguageItemBinding(bindingComponent, view);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
