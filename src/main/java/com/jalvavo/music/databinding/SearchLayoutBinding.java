/*
 * Binds the search screen layout to a SearchViewModel through the Android data binding library.
 * The constructor takes the views out of the inflated tree. executeBindings copies four
 * ObservableBoolean flags from the model into the visibility of two image views, a linear layout
 * and the search list, and puts the model's click handler on that layout. Pending work is kept as
 * bits in mDirtyFlags: setSearchModel, invalidateAll and the four onChange handlers each set a bit
 * and request a rebind. executeBindings takes and clears those bits under the lock and updates
 * only the views whose masks they hit.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.SearchViewModel;
import com.jalvavo.music.views.LinearRecyclerView;
import com.jalvavo.music.views.loadingview.AVLoadingIndicatorView;

public class SearchLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 11 of the array that mapBindings returns; slots 0 to 4 are the
     * views found through binding tags instead, which are the ones whose tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_ranking, 5);
        sViewsWithIds.put(R.id.cloud_playlist, 6);
        sViewsWithIds.put(R.id.history_list, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.search_online_layout, 9);
        sViewsWithIds.put(R.id.search_online_img, 10);
        sViewsWithIds.put(R.id.loading, 11);
    }

    // views
    @NonNull
    public final LinearRecyclerView cloudPlaylist;

    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final LinearRecyclerView historyList;
    @NonNull
    public final AVLoadingIndicatorView loading;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final LinearRecyclerView searchList;
    @NonNull
    public final ImageView searchOnlineImg;
    @NonNull
    public final RelativeLayout searchOnlineLayout;
    @NonNull
    public final RelativeLayout topRanking;
    // variables
    @Nullable
    private SearchViewModel mSearchModel;
    @Nullable
    private View mViewA;
    /**
     * Cached listener kept across passes; executeBindings creates it once and afterwards only
     * swaps its model through setValue.
     */
    private OnClickListenerImpl mSearchModelOnHistoryPopClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with the full-refresh bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public SearchLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching the four onFieldChange cases and
        // updateRegistration ids 0 to 3.
        super(bindingComponent, root, 0x4);
        // Twelve slots: the root is slot 0, tagged views take 1 to 4 and id-mapped views take 5 to
        // 11, so the indices below must match those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 0xc, sIncludes, sViewsWithIds);
        this.cloudPlaylist = (LinearRecyclerView) bindings[0x6];
        this.content = (RelativeLayout) bindings[0x0];
        // The tag only served to locate this view, so it is cleared once the view is captured; the
        // same is done for each tagged view.
        this.content.setTag(null);
        this.dividerLine = (View) bindings[0x8];
        this.historyList = (LinearRecyclerView) bindings[0x7];
        this.loading = (AVLoadingIndicatorView) bindings[0xb];
        this.mboundView2 = (ImageView) bindings[0x2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[0x3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[0x4];
        this.mboundView4.setTag(null);
        this.searchList = (LinearRecyclerView) bindings[0x1];
        this.searchList.setTag(null);
        this.searchOnlineImg = (ImageView) bindings[0xa];
        this.searchOnlineLayout = (RelativeLayout) bindings[0x9];
        this.topRanking = (RelativeLayout) bindings[0x5];
        setRootTag(root);
        // Queues a first pass so every bound view is filled before the binding is used.
        invalidateAll();
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchLayoutBinding>inflate(inflater, R.layout.search_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.search_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SearchLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout fails here
        // instead of being cast into the wrong fields.
        if (!"layout/search_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchLayoutBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in every update mask used by executeBindings, so the next pass rewrites
            // all bound views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two ids are accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (51 == variableId) {
            setSearchModel((SearchViewModel) variable);
        } else if (3 == variableId) {
            setViewA((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchModel(@Nullable SearchViewModel searchModel) {
        this.mSearchModel = searchModel;
        synchronized (this) {
            // Bit 0x10 lies in every update mask, so replacing the model refreshes all four
            // visibilities and the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public SearchViewModel getSearchModel() {
        return mSearchModel;
    }

    public void setViewA(@Nullable View viewA) {
        // Only stores the view; no dirty bit is set and no rebind is requested.
        this.mViewA = viewA;
    }

    @Nullable
    public View getViewA() {
        return mViewA;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 nullData, 1
        // isShowHistory, 2 nullSearchImgData, 3 nullSearchData; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSearchModelNullData((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSearchModelIsShowHistory((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSearchModelNullSearchImgData((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeSearchModelNullSearchData((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchModelNullData(ObservableBoolean SearchModelNullData, int fieldId) {
        // fieldId 0 means the observable's value itself changed; other ids are ignored. Bit 0x1
        // selects the nullData work under mask 0x51.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchModelIsShowHistory(ObservableBoolean SearchModelIsShowHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 selects the history layout visibility under mask 0x52.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchModelNullSearchImgData(ObservableBoolean SearchModelNullSearchImgData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 selects the mboundView3 visibility under mask 0x54.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchModelNullSearchData(ObservableBoolean SearchModelNullSearchData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x8 selects the search list visibility under mask 0x58.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the same lock the setters use, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int searchModelNullSearchDataViewAGONEViewAVISIBLE = 0;
        SearchViewModel searchModel = mSearchModel;
        int searchModelNullSearchImgDataViewAVISIBLEViewAGONE = 0;
        boolean searchModelNullDataGet = false;
        android.databinding.ObservableBoolean searchModelNullData = null;
        android.databinding.ObservableBoolean searchModelIsShowHistory = null;
        boolean searchModelNullSearchDataGet = false;
        boolean searchModelIsShowHistoryGet = false;
        android.databinding.ObservableBoolean searchModelNullSearchImgData = null;
        int searchModelIsShowHistoryViewAVISIBLEViewAGONE = 0;
        android.view.View.OnClickListener searchModelOnHistoryPopClickAndroidViewViewOnClickListener = null;
        boolean searchModelNullSearchImgDataGet = false;
        android.databinding.ObservableBoolean searchModelNullSearchData = null;
        int searchModelNullDataViewAVISIBLEViewAGONE = 0;

        // 0x5f is the union of all masks below; if none of its bits is set, nothing is read from
        // the model.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x51 means full refresh 0x40, new model 0x10 or a nullData change 0x1.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (searchModel != null) {
                        // read SearchModel.nullData
                        searchModelNullData = searchModel.nullData;
                    }
                    // Called even when the field is null so slot 0 follows whichever observable
                    // the current model holds.
                    updateRegistration(0, searchModelNullData);


                    // With no model or a null field the flag stays false, which maps to GONE
                    // below.
                    if (searchModelNullData != null) {
                        // read SearchModel.nullData.get()
                        searchModelNullDataGet = searchModelNullData.get();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(searchModelNullDataGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read SearchModel.nullData.get() ? View.VISIBLE : View.GONE
                    searchModelNullDataViewAVISIBLEViewAGONE = ((searchModelNullDataGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x52: full refresh, new model or an isShowHistory change; a false or missing flag
            // hides the history layout.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (searchModel != null) {
                        // read SearchModel.isShowHistory
                        searchModelIsShowHistory = searchModel.isShowHistory;
                    }
                    updateRegistration(1, searchModelIsShowHistory);


                    if (searchModelIsShowHistory != null) {
                        // read SearchModel.isShowHistory.get()
                        searchModelIsShowHistoryGet = searchModelIsShowHistory.get();
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(searchModelIsShowHistoryGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read SearchModel.isShowHistory.get() ? View.VISIBLE : View.GONE
                    searchModelIsShowHistoryViewAVISIBLEViewAGONE = ((searchModelIsShowHistoryGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x54: full refresh, new model or a nullSearchImgData change; true shows mboundView3,
            // false or missing hides it.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (searchModel != null) {
                        // read SearchModel.nullSearchImgData
                        searchModelNullSearchImgData = searchModel.nullSearchImgData;
                    }
                    updateRegistration(2, searchModelNullSearchImgData);


                    if (searchModelNullSearchImgData != null) {
                        // read SearchModel.nullSearchImgData.get()
                        searchModelNullSearchImgDataGet = searchModelNullSearchImgData.get();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(searchModelNullSearchImgDataGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read SearchModel.nullSearchImgData.get() ? View.VISIBLE : View.GONE
                    searchModelNullSearchImgDataViewAVISIBLEViewAGONE = ((searchModelNullSearchImgDataGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Built only when a model exists; with no model the listener stays null, so
            // mboundView4 loses its click handler when bit 0x10 or 0x40 is set.
            if ((dirtyFlags & 0x50L) != 0 && searchModel != null) {



                    // read SearchModel::onHistoryPopClick
                    searchModelOnHistoryPopClickAndroidViewViewOnClickListener = (((mSearchModelOnHistoryPopClickAndroidViewViewOnClickListener == null) ? (mSearchModelOnHistoryPopClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSearchModelOnHistoryPopClickAndroidViewViewOnClickListener).setValue(searchModel));
            }
            // nullSearchData is inverted: true hides the search list, false or missing shows it.
            // Example: a change sets 0x8 only; 0x8 & 0x58 is nonzero while 0x8 against 0x51, 0x52,
            // 0x54 and 0x50 is zero, so only searchList.setVisibility runs.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (searchModel != null) {
                        // read SearchModel.nullSearchData
                        searchModelNullSearchData = searchModel.nullSearchData;
                    }
                    updateRegistration(3, searchModelNullSearchData);


                    if (searchModelNullSearchData != null) {
                        // read SearchModel.nullSearchData.get()
                        searchModelNullSearchDataGet = searchModelNullSearchData.get();
                    }
                if((dirtyFlags & 0x58L) != 0) {
                    if(searchModelNullSearchDataGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read SearchModel.nullSearchData.get() ? View.GONE : View.VISIBLE
                    searchModelNullSearchDataViewAGONEViewAVISIBLE = ((searchModelNullSearchDataGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Views are written only under the same masks that computed their values, so views
        // untouched by this pass keep their state.
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView2.setVisibility(searchModelNullDataViewAVISIBLEViewAGONE);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.mboundView3.setVisibility(searchModelNullSearchImgDataViewAVISIBLEViewAGONE);
        }
        // mboundView4 takes both a listener and a visibility: a new model updates both, an
        // isShowHistory change only the visibility.
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView4.setOnClickListener(searchModelOnHistoryPopClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView4.setVisibility(searchModelIsShowHistoryViewAVISIBLEViewAGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.searchList.setVisibility(searchModelNullSearchDataViewAGONEViewAVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchViewModel value;
        /**
         * Returns null when given no model, so the caller installs no listener rather than one
         * pointing at nothing.
         */
        public OnClickListenerImpl setValue(SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model bound at the last pass.
            this.value.onHistoryPopClick(arg0); 
        }
    }
}
