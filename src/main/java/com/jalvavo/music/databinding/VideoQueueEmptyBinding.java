/*
 * Keeps references to the root RelativeLayout and the icon ImageView of the video_queue_empty
 * layout, along with a CloudMedia model, but writes nothing to the views. No field is observed,
 * and executeBindings only clears the dirty bits. The static inflate overloads end in bind, which
 * checks the root's tag before constructing the binding.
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
import android.widget.RelativeLayout;

import com.jalvavo.music.R;

import music.commonlibrary.cloudDataSource.CloudMedia;

public class VideoQueueEmptyBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // icon is found by id and placed in slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.icon, 1);
  }
  // views
  @NonNull
  public final ImageView icon;
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  @Nullable
  private CloudMedia mModel;

  /**
   * Bit 0x1 is kept for the model and 0x2 for a full invalidation, per the flag mapping below; -1
   * is overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public VideoQueueEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero listener slots, since no observable field is ever registered.
    super(bindingComponent, root, 0);
    // Array of 2: the root at index 0 and icon at index 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.icon = (ImageView) bindings[1];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and requests a pass, after which hasPendingBindings reports false.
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
    // Only id 37 is accepted; other ids return false.
    if (37 == variableId) {
      setModel((CloudMedia) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable CloudMedia Model) {
    // Only stores the reference: no dirty bit is set and no rebind is requested, so the views do
    // not change when the model does.
    this.mModel = Model;
  }
  @Nullable
  public CloudMedia getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no cases, every field change is reported as not affecting the views.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits is the method's whole effect, so the views keep whatever the
    // layout gave them.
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
  public static VideoQueueEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoQueueEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (VideoQueueEmptyBinding)DataBindingUtil.<VideoQueueEmptyBinding>inflate(inflater, com.jalvavo.music.R.layout.video_queue_empty, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static VideoQueueEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoQueueEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.jalvavo.music.R.layout.video_queue_empty, null, false), bindingComponent);
  }
  @NonNull
  public static VideoQueueEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoQueueEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root whose tag differs from the expected layout tag, or is null, raises a
    // RuntimeException naming that tag.
    if (!"layout/video_queue_empty_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VideoQueueEmptyBinding(bindingComponent, view);
  }
}
