/*
 * Maps the authorization-code dialog into three slots and binds nothing: it has no variables and
 * no observed fields, and executeBindings only clears the pending flag, leaving the texts to
 * whoever holds the binding.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.R;

/**
 * Binding of the authorization-code dialog. It has no variables; the dialog sets the texts.
 */
public class MineDialogCopyAuthorCodeBindingImpl extends MineDialogCopyAuthorCodeBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // title takes slot 1 and nowPhoneNum slot 2; slot 0 is the root, so mapBindings is asked for
    // 3.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.nowPhoneNum, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public MineDialogCopyAuthorCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MineDialogCopyAuthorCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes nowPhoneNum before titleText, so the slots go in reversed, as 2
    // then 1; swapping them would still compile.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the only flag; it marks a pass as pending until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There is no layout variable, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
