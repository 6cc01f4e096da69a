/*
 * Binds a VideoLoadingModel's three observable fields to the views of the video_loading_layout
 * layout. The preview string goes to an image, the error flag switches between the progress bar
 * and the error frame, and the loading flag shows or hides the root frame. setModel and the
 * field-change handlers set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the object lock, re-reads only the fields whose bits are set,
 * re-registers listeners on them, then pushes the values to the affected views. The static inflate
 * and bind methods create instances, and bind rejects a view without the expected layout tag.
 */
package com.jalvavo.music.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvavo.music.R;
import com.jalvavo.music.utils.ImageUtil;
import com.jalvavo.music.viewmodels.video.VideoLoadingModel;

public class VideoLoadingLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Views found by resource id rather than by tag: error_part goes to slot 4 and net_error_tip to
   * slot 5 of the array that mapBindings fills, while the constructor reads slots 0 to 3 for the
   * other views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.error_part, 4);
    sViewsWithIds.put(R.id.net_error_tip, 5);
  }
  // views
  @NonNull
  public final LinearLayout errorPart;
  @NonNull
  public final ProgressBar loading;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView3;
  @NonNull
  public final TextView netErrorTip;
  @NonNull
  public final ImageView previewImage;
  // variables
  @Nullable
  private VideoLoadingModel mModel;

  /**
   * Dirty bits, one per entry in the flag mapping below: 0x1, 0x2 and 0x4 for the three observed
   * fields, 0x8 for a new model and 0x10 for a full invalidation. The object lock guards them, and
   * the starting -1 is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public VideoLoadingLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Reserves three listener slots, matching the ids 0, 1 and 2 that executeBindings passes to
    // updateRegistration and that onFieldChange switches on.
    super(bindingComponent, root, 3);
    // Array size 6 covers indexes 0 through 5, each cast below.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.errorPart = (LinearLayout) bindings[4];
    this.loading = (ProgressBar) bindings[2];
    // Clears the tag once the view has been mapped; errorPart and netErrorTip, found by id, keep
    // theirs.
    this.loading.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.netErrorTip = (TextView) bindings[5];
    this.previewImage = (ImageView) bindings[1];
    this.previewImage.setTag(null);
    // Associates this binding with the root view so DataBindingUtil can find it from that view
    // later.
    setRootTag(root);
    // Forces a first pass that fills every bound view, even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x10 is part of all three masks in executeBindings, so every
      // field is re-read whatever else was pending.
      mDirtyFlags = 0x10L;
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
    // Only id 37 is handled; any other id returns false so the caller knows this layout has no
    // such variable.
    if (37 == variableId) {
      setModel((VideoLoadingModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable VideoLoadingModel Model) {
    // The field is written outside the lock; bit 0x8 then makes executeBindings re-read all three
    // fields from the new model and move the listener registrations onto them.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Nullable
  public VideoLoadingModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for previewField, 1 for
    // showErrorField, 2 for showLoadingField. Returning true schedules a rebind, and unknown slots
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelPreviewField((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeModelShowErrorField((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeModelShowLoadingField((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelPreviewField(ObservableField<String> ModelPreviewField, int fieldId) {
    // A value change on an ObservableField arrives with field id 0; any other id is ignored and
    // returns false, so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowErrorField(ObservableField<Boolean> ModelShowErrorField, int fieldId) {
    // Same rule, setting bit 0x2 so only the error-visibility branch reruns.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowLoadingField(ObservableField<Boolean> ModelShowLoadingField, int fieldId) {
    // Same rule again; bit 0x4 limits the rerun to the root frame's visibility.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the bits under the lock, so a change that lands while the views are
    // updated sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean modelShowErrorFieldGet = null;
    int modelShowErrorFieldGetViewGONEViewVISIBLE = 0;
    android.databinding.ObservableField<java.lang.String> modelPreviewField = null;
    // mModel is read once, so one pass works on a single model even if setModel runs meanwhile.
    com.jalvavo.music.viewmodels.video.VideoLoadingModel model = mModel;
    android.databinding.ObservableField<java.lang.Boolean> modelShowErrorField = null;
    int modelShowErrorFieldGetViewVISIBLEViewGONE = 0;
    int modelShowLoadingFieldGetViewVISIBLEViewGONE = 0;
    android.databinding.ObservableField<java.lang.Boolean> modelShowLoadingField = null;
    java.lang.Boolean modelShowLoadingFieldGet = null;
    java.lang.String modelPreviewFieldGet = null;
    boolean androidDatabindingDynamicUtilSafeUnboxModelShowErrorFieldGet = false;
    boolean androidDatabindingDynamicUtilSafeUnboxModelShowLoadingFieldGet = false;

    // 0x1f covers all five flag bits; with none set, no field is read.
    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x19 is preview 0x1, model 0x8 and full 0x10. Example: a showErrorField change sets only
        // 0x2, so 0x2 & 0x19 is 0 and the image is not reloaded.
        if (((dirtyFlags & 0x19L) != 0)) {

                if (model != null) {
                    // read model.previewField
                    modelPreviewField = model.previewField;
                }
                // Runs even when model is null, passing null so slot 0 stops listening to the
                // previous model's field.
                updateRegistration(0, modelPreviewField);


                // A null model or field leaves the value null, which is still handed to
                // ImageUtil.ImageLoader below.
                if (modelPreviewField != null) {
                    // read model.previewField.get()
                    modelPreviewFieldGet = modelPreviewField.get();
                }
        }
        // 0x1a is showError 0x2, model 0x8 and full 0x10.
        if (((dirtyFlags & 0x1aL) != 0)) {

                if (model != null) {
                    // read model.showErrorField
                    modelShowErrorField = model.showErrorField;
                }
                updateRegistration(1, modelShowErrorField);


                if (modelShowErrorField != null) {
                    // read model.showErrorField.get()
                    modelShowErrorFieldGet = modelShowErrorField.get();
                }


                // read model.showErrorField.get(), null counts as false
                androidDatabindingDynamicUtilSafeUnboxModelShowErrorFieldGet = DynamicUtil.safeUnbox(modelShowErrorFieldGet);
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxModelShowErrorFieldGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read showError ? View.GONE : View.VISIBLE
                modelShowErrorFieldGetViewGONEViewVISIBLE = ((androidDatabindingDynamicUtilSafeUnboxModelShowErrorFieldGet) ? (View.GONE) : (View.VISIBLE));
                // read showError ? View.VISIBLE : View.GONE
                modelShowErrorFieldGetViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxModelShowErrorFieldGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x1c is showLoading 0x4, model 0x8 and full 0x10; safeUnbox below turns a null value
        // into false.
        if (((dirtyFlags & 0x1cL) != 0)) {

                if (model != null) {
                    // read model.showLoadingField
                    modelShowLoadingField = model.showLoadingField;
                }
                updateRegistration(2, modelShowLoadingField);


                if (modelShowLoadingField != null) {
                    // read model.showLoadingField.get()
                    modelShowLoadingFieldGet = modelShowLoadingField.get();
                }


                // read model.showLoadingField.get(), null counts as false
                androidDatabindingDynamicUtilSafeUnboxModelShowLoadingFieldGet = DynamicUtil.safeUnbox(modelShowLoadingFieldGet);
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxModelShowLoadingFieldGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read showLoading ? View.VISIBLE : View.GONE
                modelShowLoadingFieldGetViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxModelShowLoadingFieldGet) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // The two error-driven views always get opposite visibilities: showError true hides the
    // progress bar and shows mboundView3, while false or null shows the progress bar and hides
    // mboundView3.
    if ((dirtyFlags & 0x1aL) != 0) {

            this.loading.setVisibility(modelShowErrorFieldGetViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(modelShowErrorFieldGetViewVISIBLEViewGONE);
    }
    // With showLoading false or null, or no model at all, the root frame is set to GONE, which
    // also hides every view inside it.
    if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView0.setVisibility(modelShowLoadingFieldGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

            // Also runs after a full invalidation with no model, passing a null string.
            ImageUtil.ImageLoader(this.previewImage, modelPreviewFieldGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.previewField
      flag 1 (0x2L): model.showErrorField
      flag 2 (0x4L): model.showLoadingField
      flag 3 (0x8L): model
      flag 4 (0x10L): null
    flag mapping end*/
  @NonNull
  public static VideoLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (VideoLoadingLayoutBinding)DataBindingUtil.<VideoLoadingLayoutBinding>inflate(inflater, com.jalvavo.music.R.layout.video_loading_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static VideoLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind so the tag check
    // applies.
    return bind(inflater.inflate(com.jalvavo.music.R.layout.video_loading_layout, null, false), bindingComponent);
  }
  @NonNull
  public static VideoLoadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VideoLoadingLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of video_loading_layout must carry this tag; any other view, including one with a
    // null tag, gets a RuntimeException that names the tag it found.
    if (!"layout/video_loading_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VideoLoadingLayoutBinding(bindingComponent, view);
  }
}
