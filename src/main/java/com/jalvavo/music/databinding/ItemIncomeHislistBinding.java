/*
 * Wraps one inflated coin history row so that the adapter can reach its icon and three text views
 * as fields and can hand it a UserPointsHistoryBean. Construction looks up the tagged views into a
 * five-slot array, stores them, links the root to this object and schedules a first pass. Setting
 * the score marks bit 0x1 in a dirty mask, which is guarded by the instance lock, and requests a
 * rebind. executeBindings later takes that mask and clears it. Instances come only through the
 * static inflate and bind methods, which check the root's layout tag before building one.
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
 * Binding of one entry of the coin history: icon, title, time and points, all filled by the
 * list adapter.
 */
public class ItemIncomeHislistBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the four ids listed here fill slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.add_point, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView addPoint;
    @NonNull
    public final android.widget.ImageView ivType;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private com.jalvavo.music.models.beans.UserPointsHistoryBean mScore;
    /**
     * Dirty mask: bit 0x1 means the score changed and bit 0x2 means everything must be rebound.
     * Starting at all ones keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemIncomeHislistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns the views by slot; the size 5 covers the root
        // plus the four ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addPoint = (android.widget.TextView) bindings[4];
        this.ivType = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Links the root to this binding so that the data binding library can find the binding
        // again from the view.
        setRootTag(root);
        // Forces a full first pass even if no score is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the mask instead of ORing into it, because 0x2 already stands for every
            // variable bit.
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
        // Any id other than BR.score returns false, so the caller knows the value was not taken. A
        // value of another type throws ClassCastException from the cast.
        if (BR.score == variableId) {
            setScore((com.jalvavo.music.models.beans.UserPointsHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScore(@Nullable com.jalvavo.music.models.beans.UserPointsHistoryBean Score) {
        this.mScore = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced before the rebind is requested, so observers see the new score
        // at once, while view updates wait for the scheduled pass.
        notifyPropertyChanged(BR.score);
        super.requestRebind();
    }

    @Nullable
    public com.jalvavo.music.models.beans.UserPointsHistoryBean getScore() {
        return mScore;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under one lock, so a setter that runs during this
            // pass marks its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvavo.music.models.beans.UserPointsHistoryBean score = mScore;

    }

    @NonNull
    public static ItemIncomeHislistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncomeHislistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemIncomeHislistBinding>inflate(inflater, R.layout.item_income_hislist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemIncomeHislistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncomeHislistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container. bind
        // then checks the root's tag.
        return bind(inflater.inflate(R.layout.item_income_hislist, null, false), bindingComponent);
    }

    @NonNull
    public static ItemIncomeHislistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncomeHislistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of item_income_hislist carries this tag, so binding any other view, or one
        // whose tag was replaced, throws.
        if (!"layout/item_income_hislist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIncomeHislistBinding(bindingComponent, view);
    }
}
