/*
 * Binds one topic list item view to a FragmentHomeTopicItemMode. The static inflate and bind
 * methods build the binding over the inflated layout, and setTopicItem stores the item and
 * requests a rebind. executeBindings later copies the topic's title and description into the two
 * text views and wires the root layout's click to the item's click method. A single long of dirty
 * bits records what must be refreshed between a change and the next executeBindings pass, and it
 * is guarded by synchronizing on the binding. The item itself is not observed, so changes inside
 * it only show after setTopicItem or invalidateAll is called again.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.FragmentHomeTopicItemMode;
import com.jalvavo.music.views.SimpleImageView;

import music.commonlibrary.cloudDataSource.CloudTopic;

public class FragmentHomeTopicItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps views that are reached by id to their slots in the array filled by mapBindings.
        // Slots 0 to 2 are filled another way and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_image, 3);
        sViewsWithIds.put(R.id.viewcount_layout, 4);
        sViewsWithIds.put(R.id.viewcount_num, 5);
    }

    /**
     * Click adapter cached on the first bind with a non-null item, then reused by pointing it at
     * each new item.
     */
    private OnClickListenerImpl mTopicItemClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a new topic item and bit 2 a full invalidation. Starting at -1 sets every bit,
     * so nothing counts as clean before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout homeFirstItem;
    @NonNull
    public final SimpleImageView topicImage;
    @NonNull
    public final TextView topicText;
    @NonNull
    public final TextView topicTextDes;
    @NonNull
    public final LinearLayout viewcountLayout;
    @NonNull
    public final TextView viewcountNum;
    @Nullable
    private FragmentHomeTopicItemMode mTopicItem;

    public FragmentHomeTopicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six view slots, indexes 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.homeFirstItem = (RelativeLayout) bindings[0];
        // Views captured from slots 0 to 2 get their tag cleared once held. The id-mapped views in
        // slots 3 to 5 are left as they are.
        this.homeFirstItem.setTag(null);
        this.topicImage = (SimpleImageView) bindings[3];
        this.topicText = (TextView) bindings[1];
        this.topicText.setTag(null);
        this.topicTextDes = (TextView) bindings[2];
        this.topicTextDes.setTag(null);
        this.viewcountLayout = (LinearLayout) bindings[4];
        this.viewcountNum = (TextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views are filled even if
        // setTopicItem is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone is enough because every check in
            // executeBindings uses mask 0x3, which includes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 60 is accepted; any other id returns false so the caller knows this
        // layout has no such variable. An object of the wrong type for id 60 fails the cast with
        // ClassCastException.
        if (60 == variableId) {
            setTopicItem((FragmentHomeTopicItemMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTopicItem(@Nullable FragmentHomeTopicItemMode TopicItem) {
        this.mTopicItem = TopicItem;
        synchronized (this) {
            // ORs bit 1 in, so a pending full invalidation is kept.
            mDirtyFlags |= 1;
        }
        // Notifies listeners of property 60, then schedules the rebind that picks up the new item.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public FragmentHomeTopicItemMode getTopicItem() {
        return mTopicItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this layout, so a field change never dirties it.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by another thread during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FragmentHomeTopicItemMode topicItem = mTopicItem;
        OnClickListenerImpl topicItemClickAndroidViewViewOnClickListener = null;
        CloudTopic topicItemCloudTopic = null;
        String topicItemCloudTopicDescription = null;
        String topicItemCloudTopicTitle = null;

        // 0x3 is true when the item was replaced (bit 1) or everything was invalidated (bit 2).
        // Both cases recompute the same values.
        if ((dirtyFlags & 0x3L) != 0) {


            if (topicItem != null) {
                // read topicItem.click(android.view.View)
                topicItemClickAndroidViewViewOnClickListener = (mTopicItemClickAndroidViewViewOnClickListener == null) ? (mTopicItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTopicItemClickAndroidViewViewOnClickListener;
                // topicItem is non-null here, so setValue returns the cached adapter itself, now
                // pointing at this item.
                topicItemClickAndroidViewViewOnClickListener = topicItemClickAndroidViewViewOnClickListener.setValue(topicItem);
                // read topicItem.cloudTopic
                topicItemCloudTopic = topicItem.cloudTopic;
            }

            // A null item or a null cloudTopic leaves title and description null. The text views
            // are then cleared rather than keeping the previous item's text.
            if (topicItemCloudTopic != null) {
                // read topicItem.cloudTopic.description
                topicItemCloudTopicDescription = topicItemCloudTopic.description;
                // read topicItem.cloudTopic.title
                topicItemCloudTopicTitle = topicItemCloudTopic.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the listener is null, which removes any click handler left from an
            // earlier item.
            this.homeFirstItem.setOnClickListener(topicItemClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.topicText, topicItemCloudTopicTitle);
            TextViewBindingAdapter.setText(this.topicTextDes, topicItemCloudTopicDescription);
        }
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<com.jalvavo.music.databinding.FragmentHomeTopicItemBinding>inflate(inflater, R.layout.fragment_home_topic_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentHomeTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.fragment_home_topic_item, null, false), bindingComponent);
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentHomeTopicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.jalvavo.music.databinding.FragmentHomeTopicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, such as a view inflated from another
        // layout, with a RuntimeException showing the tag found.
        if (!"layout/fragment_home_topic_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.jalvavo.music.databinding.FragmentHomeTopicItemBinding(bindingComponent, view);
    }
    /**
     * Bridges View.OnClickListener to the click method of whatever item setValue stored last.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FragmentHomeTopicItemMode value;
        public OnClickListenerImpl setValue(FragmentHomeTopicItemMode value) {
            this.value = value;
            // Returning null for a null value lets the caller install no listener, instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
}
