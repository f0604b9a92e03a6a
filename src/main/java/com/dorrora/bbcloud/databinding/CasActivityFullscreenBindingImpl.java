/*
 * Binds the fullscreen layout: mapBindings places seven id-mapped views in slots 1 to 7 with the
 * FrameLayout root in slot 0, and the private constructor passes them to the superclass in its
 * parameter order. A CaseCloudPhoneViewModel can be set through setVariable or setViewModel, but
 * executeBindings only clears mDirtyFlags, so no view values are written here.
 */
package com.dorrora.bbcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.R;
import com.dorrora.bbcloud.cloudapp.ui.viewmodel.CaseCloudPhoneViewModel;

public class CasActivityFullscreenBindingImpl extends CasActivityFullscreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the include that becomes ctrView; the others are plain views.
    sViewsWithIds.put(R.id.ctr_view, 1);
    sViewsWithIds.put(R.id.frame_layout, 2);
    sViewsWithIds.put(R.id.loadingView, 3);
    sViewsWithIds.put(R.id.appLogo, 4);
    sViewsWithIds.put(R.id.loading, 5);
    sViewsWithIds.put(R.id.ctrlHandoffPhoneLayout, 6);
    sViewsWithIds.put(R.id.ctrlPhoneList, 7);
  }

  public CasActivityFullscreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus the seven table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CasActivityFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 may be empty, leaving ctrView null; the order of arguments here differs from slot
    // order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (bindings[1] != null) ? CasCtrlViewBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        );
    // rootFrame is the slot-0 root, so its tag is the one cleared.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Nonzero flags make hasPendingBindings true until executeBindings resets them to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of the bound view model
    if (2 == variableId) {
      // A value of any other type throws ClassCastException; null is accepted.
      setViewModel((CaseCloudPhoneViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CaseCloudPhoneViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so no change triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
