/*
 * Binds the income details screen to an IncomeDetailsViewModel. It shows the model's current,
 * accumulated and today's points in three text views, and sends taps on the exchange and
 * show-income views to the model's click methods. setModel and change reports from the three
 * observable point fields each set their own dirty bit. executeBindings then recomputes and pushes
 * only the views whose bits are set. The observable-field registrations are refreshed in
 * executeBindings whenever the model or a field changes, so a replaced model's fields are tracked
 * from that pass on. The static inflate and bind methods build the binding after checking the root
 * view's layout tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.IncomeDetailsViewModel;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;

public class FragmentIncomeDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps id-only views to slots 6 to 14 of the bindings array. Slot 0 holds the root and
        // slots 1 to 5 the bound views, all filled another way and untagged in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_View, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.rl_top, 8);
        sViewsWithIds.put(R.id.tv_current, 9);
        sViewsWithIds.put(R.id.view_bottom, 10);
        sViewsWithIds.put(R.id.ll_add_up, 11);
        sViewsWithIds.put(R.id.ll_list, 12);
        sViewsWithIds.put(R.id.income_details_list, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }

    /**
     * One cached click adapter per model method. Each is created once and repointed at the current
     * model on every model rebind.
     */
    private OnClickListenerImpl mModelOnExchangeClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnShowIncomeClickedAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a changed currentPoints, 0x2 accumulativePoints, 0x4 todayPoints, 0x8 a new model
     * and 0x10 a full invalidation. -1 sets every bit for the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView addUpPoints;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final LinearRecyclerView incomeDetailsList;
    @NonNull
    public final LinearLayout llAddUp;
    @NonNull
    public final LinearLayout llList;
    @NonNull
    public final AVLoadingIndicatorView loading;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView todayPoints;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvExchange;
    @NonNull
    public final TextView tvPoints;
    @NonNull
    public final TextView tvShowOffMyIncome;
    @NonNull
    public final View viewBottom;
    @Nullable
    private IncomeDetailsViewModel mModel;

    public FragmentIncomeDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable registration slots, matching ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Fifteen view slots, indexes 0 to 14, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addUpPoints = (TextView) bindings[3];
        this.addUpPoints.setTag(null);
        this.content = (RelativeLayout) bindings[7];
        this.incomeDetailsList = (LinearRecyclerView) bindings[13];
        this.llAddUp = (LinearLayout) bindings[11];
        this.llList = (LinearLayout) bindings[12];
        this.loading = (AVLoadingIndicatorView) bindings[14];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTop = (RelativeLayout) bindings[8];
        this.scrollView = (NestedScrollView) bindings[6];
        this.todayPoints = (TextView) bindings[4];
        this.todayPoints.setTag(null);
        this.tvCurrent = (TextView) bindings[9];
        this.tvExchange = (TextView) bindings[2];
        this.tvExchange.setTag(null);
        this.tvPoints = (TextView) bindings[1];
        this.tvPoints.setTag(null);
        this.tvShowOffMyIncome = (TextView) bindings[5];
        this.tvShowOffMyIncome.setTag(null);
        this.viewBottom = (View) bindings[10];
        setRootTag(root);
        // Schedules the first full bind so all texts and listeners are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which every mask in executeBindings contains, so this one bit forces
            // every view to refresh.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; other ids return false. An object of the wrong type
        // fails the cast with ClassCastException.
        if (37 == variableId) {
            setModel((IncomeDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable IncomeDetailsViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x8 appears in every mask, so a new model re-reads all three fields, re-registers
            // them and rebuilds both listeners.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public IncomeDetailsViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot an observable field was registered under. Unknown slots
        // return false, so nothing is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeModelCurrentPoints((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelAccumulativePoints((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelTodayPoints((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelCurrentPoints(ObservableField<String> ModelCurrentPoints, int fieldId) {
        // Only fieldId 0 counts as a change here. Returning true lets the caller schedule a
        // rebind, while any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 causes only tvPoints to be recomputed and set.
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelAccumulativePoints(ObservableField<String> ModelAccumulativePoints, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 causes only addUpPoints to be recomputed and set.
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTodayPoints(ObservableField<String> ModelTodayPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 causes only todayPoints to be recomputed and set.
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes reported during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAccumulativePointsGet = null;
        com.jalvavo.music.viewmodels.IncomeDetailsViewModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelCurrentPoints = null;
        java.lang.String modelTodayPointsGet = null;
        OnClickListenerImpl modelOnExchangeClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelOnShowIncomeClickedAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> modelTodayPoints = null;
        java.lang.String modelCurrentPointsGet = null;
        android.databinding.ObservableField<java.lang.String> modelAccumulativePoints = null;

        // 0x1f is the union of all five bits. With none set, the whole read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listeners depend only on the model, so field changes (bits 0x1 to 0x4) never
            // rebuild them.
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model::onExchangeClicked
                    modelOnExchangeClickedAndroidViewViewOnClickListener = (mModelOnExchangeClickedAndroidViewViewOnClickListener == null) ? (mModelOnExchangeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnExchangeClickedAndroidViewViewOnClickListener;
                    modelOnExchangeClickedAndroidViewViewOnClickListener = modelOnExchangeClickedAndroidViewViewOnClickListener.setValue(model);
                    // read model::onShowIncomeClicked
                    modelOnShowIncomeClickedAndroidViewViewOnClickListener = (mModelOnShowIncomeClickedAndroidViewViewOnClickListener == null) ? (mModelOnShowIncomeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnShowIncomeClickedAndroidViewViewOnClickListener;
                    modelOnShowIncomeClickedAndroidViewViewOnClickListener = modelOnShowIncomeClickedAndroidViewViewOnClickListener.setValue(model);
                }
            }
            // Example: a change to todayPoints alone gives dirty 0x4. Since 0x4 & 0x19 is 0, this
            // block and the tvPoints update are skipped, while 0x4 & 0x1c is non-zero, so only
            // todayPoints refreshes.
            if ((dirtyFlags & 0x19L) != 0) {


                if (model != null) {
                    // read model.currentPoints
                    modelCurrentPoints = model.currentPoints;
                }
                // Runs even when the field is null, so slot 0 always follows the current model's
                // currentPoints. The slot must match case 0 in onFieldChange.
                updateRegistration(0, modelCurrentPoints);


                // A null model or null field leaves the string null, which clears tvPoints.
                if (modelCurrentPoints != null) {
                    // read model.currentPoints.get()
                    modelCurrentPointsGet = modelCurrentPoints.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (model != null) {
                    // read model.accumulativePoints
                    modelAccumulativePoints = model.accumulativePoints;
                }
                // Slot 1 pairs with case 1 in onFieldChange and bit 0x2.
                updateRegistration(1, modelAccumulativePoints);


                if (modelAccumulativePoints != null) {
                    // read model.accumulativePoints.get()
                    modelAccumulativePointsGet = modelAccumulativePoints.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (model != null) {
                    // read model.todayPoints
                    modelTodayPoints = model.todayPoints;
                }
                // Slot 2 pairs with case 2 in onFieldChange and bit 0x4.
                updateRegistration(2, modelTodayPoints);


                if (modelTodayPoints != null) {
                    // read model.todayPoints.get()
                    modelTodayPointsGet = modelTodayPoints.get();
                }
            }
        }
        // The view updates use the same masks as the reads above, so each text is set only when
        // its value was just recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.addUpPoints, modelAccumulativePointsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.todayPoints, modelTodayPointsGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null model both listeners are null, which removes handlers left from an
            // earlier model.
            this.tvExchange.setOnClickListener(modelOnExchangeClickedAndroidViewViewOnClickListener);
            this.tvShowOffMyIncome.setOnClickListener(modelOnShowIncomeClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvPoints, modelCurrentPointsGet);
        }
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<com.jalvavo.music.databinding.FragmentIncomeDetailsBinding>inflate(inflater, R.layout.fragment_income_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.fragment_income_details, null, false), bindingComponent);
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentIncomeDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentIncomeDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout with a RuntimeException that shows
        // the tag found.
        if (!"layout/fragment_income_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.jalvavo.music.databinding.FragmentIncomeDetailsBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to onShowIncomeClicked on the model last stored by setValue. setValue
     * returns null for a null model, so no adapter that wraps null is installed.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private IncomeDetailsViewModel value;
        public OnClickListenerImpl1 setValue(IncomeDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShowIncomeClicked(arg0); 
        }
    }
    /**
     * Forwards clicks to onExchangeClicked on the model last stored by setValue, with the same
     * null-to-null rule as the adapter above.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IncomeDetailsViewModel value;
        public OnClickListenerImpl setValue(IncomeDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExchangeClicked(arg0); 
        }
    }
}
