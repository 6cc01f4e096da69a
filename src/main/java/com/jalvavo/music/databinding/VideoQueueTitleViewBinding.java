/*
 * Keeps references to the root LinearLayout and the listMore ImageView of the
 * video_queue_title_view layout, along with a CloudMedia model, but binds no values. No observable
 * is registered, and executeBindings only resets the dirty bits. Instances come from the static
 * inflate and bind methods, and bind checks the root's tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvavo.music.R;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class VideoQueueTitleViewBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // list_more is located by id into slot 1; the root takes slot 0.
    sViewsWithIds.put(R.id.list_more, 1);
  }
  // views
  @NonNull
  public final ImageView listMore;
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  @Nullable
  private CloudMedia mModel;

  /**
   * Per the flag mapping below, 0x1 would mark the model and 0x2 a full invalidation; the
   * constructor's invalidateAll replaces the initial -1.
   */
  private long mDirtyFlags = -1;

  public VideoQueueTitleViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No listener slots are reserved, because nothing here is observed.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    // listMore keeps its own tag; only the root's tag is cleared below.
    this.listMore = (ImageView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty with 0x2 and schedules a pass that just clears the bits again.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 37 is the only variable this layout takes; anything else returns false.
    if (37 == variableId) {
      setModel((CloudMedia) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable CloudMedia Model) {
    // Stores the model without touching mDirtyFlags or requesting a rebind, so setting it has no
    // visible effect on the views.
    this.mModel = Model;
  }
  @Nullable
  public CloudMedia getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The empty switch makes every field change return false, so no rebind is ever triggered from
    // here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only resets the bits under the lock; no view is written.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
  @NonNull
  public static VideoQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (VideoQueueTitleViewBinding)DataBindingUtil.<VideoQueueTitleViewBinding>inflate(inflater, com.jalvavo.music.R.layout.video_queue_title_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static VideoQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoQueueTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.jalvavo.music.R.layout.video_queue_title_view, null, false), bindingComponent);
  }
  @NonNull
  public static VideoQueueTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoQueueTitleViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root without this exact tag, null included, causes a RuntimeException whose message shows
    // the tag found.
    if (!"layout/video_queue_title_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VideoQueueTitleViewBinding(bindingComponent, view);
  }
}
