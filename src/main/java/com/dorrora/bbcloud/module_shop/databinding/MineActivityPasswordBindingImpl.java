/*
 * Fills in the password screen's binding by mapping its inflated views into a 13-slot array and
 * passing them to MineActivityPasswordBinding. With no variables or expressions, its rebind cycle
 * only sets and clears one dirty bit. invalidateAll writes 0x1, executeBindings resets it to 0,
 * and hasPendingBindings reports whether that reset has happened yet.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_res.databinding.CommonTitleBinding;
import com.dorrora.bbcloud.module_shop.R;

public class MineActivityPasswordBindingImpl extends MineActivityPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and slot 1 the included title, so the id map starts at 2; the highest id,
    // 12, makes the array length 13.
    sViewsWithIds.put(R.id.phoneView, 2);
    sViewsWithIds.put(R.id.phoneAreaNum, 3);
    sViewsWithIds.put(R.id.phoneLine, 4);
    sViewsWithIds.put(R.id.emailNum, 5);
    sViewsWithIds.put(R.id.codeView, 6);
    sViewsWithIds.put(R.id.codeTip, 7);
    sViewsWithIds.put(R.id.codeLine, 8);
    sViewsWithIds.put(R.id.codeNum, 9);
    sViewsWithIds.put(R.id.passwordNum, 10);
    sViewsWithIds.put(R.id.confirmPasswordNum, 11);
    sViewsWithIds.put(R.id.savePassword, 12);
  }

  // views
  @Nullable
  private final CommonTitleBinding titleBinding;
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, so a pass is reported pending before the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public MineActivityPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Nothing in the views needs updating, so the pass only marks the binding clean.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Returns true for any id and keeps nothing, as this layout has no variables to hold a value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  private MineActivityPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (EditText) bindings[9]
        , (TextView) bindings[7]
        , (View) bindings[6]
        , (EditText) bindings[11]
        , (EditText) bindings[5]
        , (EditText) bindings[10]
        , (TextView) bindings[3]
        , (View) bindings[4]
        , (View) bindings[2]
        , (TextView) bindings[12]
        );

    // titleBinding stays null when slot 1 holds no view.
    this.titleBinding = bindings[1] != null ? CommonTitleBinding.bind((android.view.View) bindings[1]) : null;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, after every field is set, so the scheduled first pass runs against
    // a fully built binding.
    invalidateAll();
  }
}
