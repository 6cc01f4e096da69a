/*
 * Keeps references to the views of the view_center_wallet_frameanim layout: the root
 * RelativeLayout, the rlframeAnim RelativeLayout and the ivWalletRound ImageView, along with a
 * NavigateBarViewModel. It binds no values and observes no fields, so callers reach the public
 * views directly. executeBindings only clears the dirty bits. The static inflate overloads funnel
 * into bind, which checks the root's tag before constructing the binding.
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
import com.jalvavo.music.viewmodels.NavigateBarViewModel;

public class ViewCenterWalletFrameanimBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Both public views are found by id: rlframe_anim goes to slot 1 and iv_wallet_round to slot
    // 2, with the root in slot 0.
    sViewsWithIds.put(R.id.rlframe_anim, 1);
    sViewsWithIds.put(R.id.iv_wallet_round, 2);
  }
  // views
  @NonNull
  public final ImageView ivWalletRound;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RelativeLayout rlframeAnim;
  // variables
  @Nullable
  private NavigateBarViewModel mModel;

  /**
   * Bit 0x1 is kept for the model and 0x2 for a full invalidation, per the flag mapping below;
   * invalidateAll in the constructor overwrites the initial -1.
   */
  private long mDirtyFlags = -1;

  public ViewCenterWalletFrameanimBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero listener slots, since no observable is registered.
    super(bindingComponent, root, 0);
    // Array of 3 covers indexes 0 to 2 cast below.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.ivWalletRound = (ImageView) bindings[2];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Only the root's tag is cleared; the two views found by id keep theirs.
    this.mboundView0.setTag(null);
    this.rlframeAnim = (RelativeLayout) bindings[1];
    setRootTag(root);
    // Sets bit 0x2 and requests a pass, which only clears the bits again.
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
    // Id 37 is the only variable accepted; other ids return false so the caller can tell the
    // layout lacks them.
    if (37 == variableId) {
      setModel((NavigateBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable NavigateBarViewModel Model) {
    // Stores the model without setting a dirty bit or requesting a rebind; no view reads it in
    // this binding.
    this.mModel = Model;
  }
  @Nullable
  public NavigateBarViewModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No cases, so every field change returns false and never causes a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock is all this pass does, after which
    // hasPendingBindings returns false.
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
  public static ViewCenterWalletFrameanimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewCenterWalletFrameanimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ViewCenterWalletFrameanimBinding)DataBindingUtil.<ViewCenterWalletFrameanimBinding>inflate(inflater, com.jalvavo.music.R.layout.view_center_wallet_frameanim, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ViewCenterWalletFrameanimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewCenterWalletFrameanimBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then calls bind so the tag check still
    // applies.
    return bind(inflater.inflate(com.jalvavo.music.R.layout.view_center_wallet_frameanim, null, false), bindingComponent);
  }
  @NonNull
  public static ViewCenterWalletFrameanimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ViewCenterWalletFrameanimBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root whose tag is not the expected layout tag, including a null tag, raises a
    // RuntimeException that includes the tag found.
    if (!"layout/view_center_wallet_frameanim_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ViewCenterWalletFrameanimBinding(bindingComponent, view);
  }
}
