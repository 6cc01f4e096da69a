/*
 * Binds one MV category item layout to an MVCategoryItemMode. The title of the item's cloudTopic
 * fills topicText, and a click on the root homeFirstItem is forwarded to the item's click method.
 * setTopicItem (or setVariable) marks bit 1 and requests a rebind, while invalidateAll marks bit
 * 2. executeBindings reacts to either bit by refreshing both the text and the listener. The two
 * image views are exposed to callers and take no values here.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.MVCategoryItemMode;

import music.commonlibrary.cloudDataSource.CloudTopic;

public class FragmentMvCategoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout homeFirstItem;
    @Nullable
    private MVCategoryItemMode mTopicItem;
    @NonNull
    public final ImageView topicImage;
    @NonNull
    public final CardView topicImageParent;
    @NonNull
    public final TextView topicText;
    private OnClickListenerImpl topicItemClickListener; //android:onClick="@{topicItem.click}"

    /**
     * A single click target reused across items. setValue re-points it and returns null for a null
     * item, so the root's click handler is cleared.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MVCategoryItemMode value;
        public OnClickListenerImpl setValue(MVCategoryItemMode MVCategoryItemMode) {
            this.value = MVCategoryItemMode;
            return MVCategoryItemMode == null ? null : this;
        }

        public void onClick(View v) {
            // Calls click on the item stored last by setValue.
            this.value.click(v);
        }

    }



    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // The image views have ids but no binding expressions. They sit at indexes 2 and 3 and
        // keep their tags.
        sViewsWithIds.put(R.id.topic_image_parent, 2);
        sViewsWithIds.put(R.id.topic_image, 3);
    }

    public FragmentMvCategoryItemBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // There are no observable slots, so onFieldChange never receives a callback and returns
        // false.
        super(dataBindingComponent, view, 0);
        // 4 views: the root at 0, topicText at 1, the image parent at 2 and the image at 3.
        Object[] objs = mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.homeFirstItem = (RelativeLayout) objs[0];
        this.homeFirstItem.setTag(null);
        this.topicImage = (ImageView) objs[3];
        this.topicImageParent = (CardView) objs[2];
        this.topicText = (TextView) objs[1];
        this.topicText.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so the next pass rewrites the title and the click
            // handler.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0;
        }
        return z;
    }

    public boolean setVariable(int i, @Nullable Object obj) {
        boolean z = true;
        // 60 is the variable id for topicItem; any other id returns false.
        if (60 == i) {
            setTopicItem((MVCategoryItemMode) obj);
        } else {
            z = false;
        }
        return z;
    }

    public void setTopicItem(@Nullable MVCategoryItemMode topicItem) {
        this.mTopicItem = topicItem;
        synchronized (this) {
            // notifyPropertyChanged(60) below then tells observers of this binding that the item
            // changed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Nullable
    public MVCategoryItemMode getTopicItem() {
        return this.mTopicItem;
    }

    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    protected void executeBindings() {
        long j;
        View.OnClickListener onClickListener = null;
        String str = null;
        CloudTopic cloudTopic = null;
        // The flags are taken and zeroed under the lock, so a setTopicItem call during this pass
        // schedules another pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MVCategoryItemMode MVCategoryItemMode = this.mTopicItem;
        // Mask 3 covers bit 1 (a new item) and bit 2 (full invalidation); with neither set,
        // nothing is touched.
        if ((j & 3) != 0) {
            if (MVCategoryItemMode != null) {
                cloudTopic = MVCategoryItemMode.cloudTopic;
                // The listener is created on first use and reused on every later pass.
                if (this.topicItemClickListener == null) {
                    this.topicItemClickListener = new OnClickListenerImpl();
                }
                onClickListener = this.topicItemClickListener.setValue(MVCategoryItemMode);
            }
            // A null item or null cloudTopic leaves str null, so the text is cleared rather than
            // left over from an earlier item.
            if (cloudTopic != null) {
                str = cloudTopic.title;
            }
        }
        if ((j & 3) != 0) {
            // A null item gives a null listener, which removes the click handler from the root.
            this.homeFirstItem.setOnClickListener(onClickListener);
            TextViewBindingAdapter.setText(this.topicText, str);
        }
    }

    @NonNull
    public static FragmentMvCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMvCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_mv_category_item, null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentMvCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMvCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (FragmentMvCategoryItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_mv_category_item, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static FragmentMvCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMvCategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted; any other view throws.
        if ("layout/fragment_mv_category_item_0".equals(view.getTag())) {
            return new FragmentMvCategoryItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
