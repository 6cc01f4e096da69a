/*
 * Binds a Country item: the model's countryName fills a TextView, and an ImageView is shown or
 * hidden by the model's isCurrentCountry ObservableBoolean. setModel and changes of that
 * observable set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits under the instance lock and refreshes only the views whose inputs changed. Each rebind
 * that touches the flag re-registers the listener on the current model's observable. A View
 * variable can also be set, but it is only stored.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvavo.music.R;

public class ViewCountryItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_country_item, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout viewCountryItem;
    // variables
    @Nullable
    private com.jalvavo.music.models.beans.Country mModel;
    @Nullable
    private android.view.View mView;

    public ViewCountryItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: local field id 0, which updateRegistration and onFieldChange both
        // use for isCurrentCountry.
        super(bindingComponent, root, 1);
        // Four slots: the root at 0, the text at 1 and the image at 2, found by their binding
        // tags, and the view_country_item id at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The binding tag is cleared once mapBindings has located the view, so it no longer
        // matters. The same holds for the image below.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewCountryItem = (android.widget.RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            // Accepts id 68 for the View and id 37 for the model, and returns false for any other
            // id.
            if (68 == variableId) {
                setView((android.view.View) variable);
            }
            else if (37 == variableId) {
                setModel((com.jalvavo.music.models.beans.Country) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only stores the reference; no dirty bit is set and no rebind is requested.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Nullable
    public android.view.View getView() {
        return mView;
    }
    /**
     * Sets bit 0x4, notifies this binding's own listeners that property 37 changed, and schedules
     * a rebind. In executeBindings, 0x4 passes both the 0xd and 0xc masks, so both the name and
     * the visibility are refreshed.
     */
    public void setModel(@Nullable com.jalvavo.music.models.beans.Country Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.jalvavo.music.models.beans.Country getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observable registered, through updateRegistration(0,
                // ...) in executeBindings.
                return onChangeModelIsCurrentCountry((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsCurrentCountry(android.databinding.ObservableBoolean ModelIsCurrentCountry, int fieldId) {
        // Field id 0 is what ObservableBoolean reports on set. It marks bit 0x1 and returns true
        // so a rebind follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        java.lang.String modelCountryName = null;
        com.jalvavo.music.models.beans.Country model = mModel;
        boolean modelIsCurrentCountryGet = false;
        android.databinding.ObservableBoolean modelIsCurrentCountry = null;
        int modelIsCurrentCountryGetViewVISIBLEViewGONE = 0;

        // Mask 0xd is 0x1 | 0x4 | 0x8. A flag-only change (0x1) enters this block, but 0x1 & 0xc
        // is 0, so the name block below is skipped and only the visibility is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.isCurrentCountry
                    modelIsCurrentCountry = model.isCurrentCountry;
                }
                // Listens to the new observable and drops the previous registration. With a null
                // model, the null passed here leaves nothing registered.
                updateRegistration(0, modelIsCurrentCountry);


                // A null model or a null flag leaves the value false, which hides the image.
                if (modelIsCurrentCountry != null) {
                    // read model.isCurrentCountry.get()
                    modelIsCurrentCountryGet = modelIsCurrentCountry.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelIsCurrentCountryGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // GONE rather than INVISIBLE, so a non-current row reserves no space for the icon.
                modelIsCurrentCountryGetViewVISIBLEViewGONE = ((modelIsCurrentCountryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The name is reread only on a new model (0x4) or a full refresh (0x8). A null model
        // yields null text, which clears the TextView.
        if ((dirtyFlags & 0xcL) != 0) {

                if (model != null) {
                    // read model.countryName
                    modelCountryName = model.countryName;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCountryName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(modelIsCurrentCountryGetViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ViewCountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewCountryItemBinding>inflate(inflater, R.layout.view_country_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCountryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_country_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewCountryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewCountryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_country_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCountryItemBinding(bindingComponent, view);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
