/*
 * Binds web_fragment, exposing only its WebView. Apart from that lookup, the binding does nothing:
 * it accepts no variables, observes no fields, and its executeBindings only clears the dirty flags
 * that invalidateAll set.
 */
package com.dorrora.bbcloud.module_web.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrora.bbcloud.module_web.R;

/**
 * web_fragment has no variables and no expressions: it only finds the WebView.
 */
public class WebFragmentBindingImpl extends WebFragmentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The WebView fills slot 1 by id lookup, and slot 0 is the root.
    sViewsWithIds.put(R.id.webView, 1);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public WebFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed; this matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller this binding has no variable with that id, so a value
    // passed here is dropped.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole binding pass. After it, hasPendingBindings reports false
    // until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
