/*
 * Shows one search history entry and switches its look on the entry's type. An ordinary entry
 * shows its name with a delete icon. An entry whose getmType() equals
 * SearchHistoryBean.PLAYLIST__CUSTOM_TITLE_TYPE shows the title-row delete text instead of the
 * icon. All three tap targets, the name, the icon and the title delete text, hand the tapped view
 * to the same model.onClick, so the bean must tell them apart by that view. setModel marks bit 0x1
 * of a dirty mask and invalidateAll sets 0x2. The text and visibility are set on either bit, and
 * the listeners only on 0x2.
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
 * Binding of one search history entry: the term (a tap searches it again) with its delete icon,
 * or, on a title entry, the clear-all action.
 */
public class ItemSearchPopHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views are found by their binding tags, which the constructor clears
     * afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView contentDelete;
    @NonNull
    public final android.widget.TextView historyContent;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleDelete;
    // variables
    @Nullable
    private com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean mModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bit 0x1 marks a new model and bit 0x2 marks a full rebind. The all-ones start keeps the
     * first pass pending.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchPopHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, delete icon 1, title delete text 2, name text 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentDelete = (android.widget.ImageView) bindings[1];
        this.contentDelete.setTag(null);
        this.historyContent = (android.widget.TextView) bindings[3];
        this.historyContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleDelete = (android.widget.TextView) bindings[2];
        this.titleDelete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 test, so a new model redraws the text and the
            // visibility but leaves the listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during the pass
            // marks its bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean model = mModel;
        java.lang.String modelName = null;
        boolean modelIsTitle = false;
        // Worked case: for a title bean, setModel leaves the mask at 0x1, and 0x1 & 0x3 = 0x1, so
        // this step runs. modelIsTitle comes out true, which hides the icon and shows the title
        // delete text.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the name stays null, which clears the text. modelIsTitle stays
            // false, so the row is drawn as an ordinary entry with its icon visible.
            if (model != null) {
                modelName = model.name;
                // Only an exact match with the title type counts; every other type is drawn as an
                // ordinary entry.
                modelIsTitle = model.getmType() == com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean.PLAYLIST__CUSTOM_TITLE_TYPE;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.historyContent, modelName);
            // The two delete controls are always set to opposite states, so exactly one of them
            // shows. GONE also frees the space of the hidden control.
            this.contentDelete.setVisibility(modelIsTitle ? View.GONE : View.VISIBLE);
            this.titleDelete.setVisibility(modelIsTitle ? View.VISIBLE : View.GONE);
        }
        // The three listener objects are fixed, so they are attached only on a full pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.historyContent.setOnClickListener(mCallback1);
            this.contentDelete.setOnClickListener(mCallback2);
            this.titleDelete.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // All three cases run the same call. The only thing that tells them apart is
            // callbackArg_0, the view that was tapped, and a tap before any model is set does
            // nothing.
            case 1: {
                com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean model = mModel;
                if (model != null) {
                    model.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean model = mModel;
                if (model != null) {
                    model.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.jalvavo.music.viewmodels.library.searchModel.SearchHistoryBean model = mModel;
                if (model != null) {
                    model.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemSearchPopHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchPopHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchPopHistoryBinding>inflate(inflater, R.layout.item_search_pop_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchPopHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchPopHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.item_search_pop_history, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchPopHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchPopHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_search_pop_history carries this tag; any other view throws.
        if (!"layout/item_search_pop_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchPopHistoryBinding(bindingComponent, view);
    }
}
