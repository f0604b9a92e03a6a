/*
 * Binds the main screen layout, whose DrawerLayout root and 23 id-mapped views are handed to the
 * ActivityMainBinding superclass. There are no variables or observed fields, so binding work
 * consists only of clearing mDirtyFlags. The static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor reads those slots back by index, casting
 * each to its widget type.
 */
package com.dorrora.bbcloud.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry sends the view with that id to the given slot; slots 0 and 1 are not in the
    // table, and the constructor treats them as the root and a tagged ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    // Slot 2 holds an included layout, later wrapped by PopupWindowPhoneExpireBinding.bind.
    sViewsWithIds.put(R.id.expireInfo, 2);
    sViewsWithIds.put(R.id.id_container, 3);
    sViewsWithIds.put(R.id.magic_indicator, 4);
    sViewsWithIds.put(R.id.left_title, 5);
    sViewsWithIds.put(R.id.select_group, 6);
    sViewsWithIds.put(R.id.all, 7);
    sViewsWithIds.put(R.id.media, 8);
    sViewsWithIds.put(R.id.default_group, 9);
    sViewsWithIds.put(R.id.create_new_group, 10);
    sViewsWithIds.put(R.id.group_management, 11);
    sViewsWithIds.put(R.id.bulk_operation_layout, 12);
    sViewsWithIds.put(R.id.Batch_renewal, 13);
    sViewsWithIds.put(R.id.Batch_restart, 14);
    sViewsWithIds.put(R.id.File_upload, 15);
    sViewsWithIds.put(R.id.Restore_factory_setting, 16);
    sViewsWithIds.put(R.id.Authorization, 17);
    sViewsWithIds.put(R.id.Transfer, 18);
    sViewsWithIds.put(R.id.monitor_layout, 19);
    sViewsWithIds.put(R.id.all_phones, 20);
    sViewsWithIds.put(R.id.expired_phone, 21);
    sViewsWithIds.put(R.id.newly_added_phones, 22);
    sViewsWithIds.put(R.id.idle_phones, 23);
    sViewsWithIds.put(R.id.group_media, 24);
  }
  @NonNull
  private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots cover indices 0 to 24, matching the highest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not slot order, so a new view
    // has to be added consistently in both the table and this list.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (bindings[2] != null) ? PopupWindowPhoneExpireBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[24]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[5]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[6]
        );
    // The root is read again from slot 0 to keep a typed private reference.
    this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
    // The root here and slot 1 on the next line have their tags cleared after mapping, since
    // mapBindings located them by tag.
    this.mboundView0.setTag(null);
    ((android.view.View) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    // Accepts any variable id, reporting success without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observable is registered, so every change is ignored.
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
