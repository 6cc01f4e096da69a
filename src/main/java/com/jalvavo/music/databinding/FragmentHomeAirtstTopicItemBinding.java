/*
 * Binds a home topic list item so its text view shows the title of the CloudTopic held by a
 * FragmentHomeTopicItemMode. setTopicItem stores the item, sets dirty bit 1 and requests a rebind.
 * executeBindings snapshots the bits, and if bit 1 or the full-refresh bit 2 is set, it walks from
 * item to cloudTopic to title and hands the result to topicText. The image view is only exposed
 * for callers to fill. Instances come from the static inflate and bind methods, which accept only
 * a root tagged with this layout's name.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.FragmentHomeTopicItemMode;

import music.commonlibrary.cloudDataSource.CloudTopic;

public class FragmentHomeAirtstTopicItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image is found by id; the root at slot 0 and topicText at slot 1 come in
        // without entries here.
        sViewsWithIds.put(R.id.topic_image, 2);
    }

    /**
     * Bit 1 marks a new topic item and bit 2 a full refresh; mask 3 tests both.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout homeFirstItem;
    @NonNull
    public final ImageView topicImage;
    @NonNull
    public final TextView topicText;
    @Nullable
    private FragmentHomeTopicItemMode mTopicItem;

    public FragmentHomeAirtstTopicItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: root, topicText and topicImage, and the constructor casts them
        // back by these indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeFirstItem = (RelativeLayout) bindings[0];
        // Clears the binding tags on the root and the text view after they have been mapped.
        this.homeFirstItem.setTag(null);
        this.topicImage = (ImageView) bindings[2];
        this.topicText = (TextView) bindings[1];
        this.topicText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Replaces any bits with 2 so the next pass rebuilds the text whatever changed.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 60 is accepted, and other ids return false. A wrong object type passed with 60
        // throws in the cast.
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
            // ORs in bit 1 so a full-refresh request that is already pending is kept.
            this.mDirtyFlags |= 1;
        }
        // Notifies observers under id 60, matching setVariable, then schedules the pass.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public FragmentHomeTopicItemMode getTopicItem() {
        return this.mTopicItem;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String topicItemCloudTopicTitle = null;
        // Reading and clearing the flags together under the lock means a setter called during this
        // pass marks bits that the next pass picks up.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CloudTopic topicItemCloudTopic = null;
        FragmentHomeTopicItemMode topicItem = this.mTopicItem;
        // A null item or a null cloudTopic leaves the title null instead of throwing, so the text
        // view receives null.
        if ((dirtyFlags & 3) != 0 && topicItem != null) {
            topicItemCloudTopic = topicItem.cloudTopic;
        }
        // Example: an item whose cloudTopic is titled "Rock" leaves the flags at 1; 1 & 3 is 1, so
        // "Rock" is passed on.
        if (!((dirtyFlags & 3) == 0 || topicItemCloudTopic == null)) {
            topicItemCloudTopicTitle = topicItemCloudTopic.title;
        }
        // Skipped when neither bit is set, so the text view keeps whatever it showed before.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.topicText, topicItemCloudTopicTitle);
        }
    }

    @NonNull
    public static FragmentHomeAirtstTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeAirtstTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeAirtstTopicItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_airtst_topic_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeAirtstTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeAirtstTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.fragment_home_airtst_topic_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeAirtstTopicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeAirtstTopicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's name with a RuntimeException that shows
        // the tag.
        if ("layout/fragment_home_airtst_topic_item_0".equals(view.getTag())) {
            return new FragmentHomeAirtstTopicItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
