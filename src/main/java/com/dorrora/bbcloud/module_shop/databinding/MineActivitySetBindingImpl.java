/*
 * Binds the settings screen. The setters, and changes to the observed cacheString, set bits in
 * dirtyFlags under the object lock and ask for a rebind. executeBindings takes those bits,
 * installs the row listeners on a full bind and refreshes the cache text when that text's sources
 * change. Row taps reach onClick with their slot number and go to whichever click handler is set
 * at that moment.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrora.bbcloud.common_res.BR;
import com.dorrora.bbcloud.common_sdk.callback.databind.StringObservableField;
import com.dorrora.bbcloud.common_sdk.view.NotClickableSwitchCompat;
import com.dorrora.bbcloud.module_mine.ui.activity.MineSetActivity;
import com.dorrora.bbcloud.module_mine.viewmodel.MineSetViewModel;
import com.dorrora.bbcloud.module_shop.R;

import callback.BindingClickListener;

/**
 * Binding of the settings screen. Slots 1-7 are the views tagged binding_N in the layout: the
 * clickable rows (1 change password, 2 update check, 4 clear cache, 5 privacy, 6 terms, 7 log out)
 * and the cache size text (3).
 */
public class MineActivitySetBindingImpl extends MineActivitySetBinding implements BindingClickListener.ClickCallback {

  /**
   * Views without binding expressions are found by id and given slots 8 to 13; together with
   * tagged slots 1 to 7 and the root at 0, this makes the 14 slots that mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.messagePush, 8);
    sViewsWithIds.put(R.id.pushSwitch, 9);
    sViewsWithIds.put(R.id.deviceSound, 10);
    sViewsWithIds.put(R.id.deviceSoundSwitch, 11);
    sViewsWithIds.put(R.id.appVersion, 12);
    sViewsWithIds.put(R.id.record, 13);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView cacheText;
  @NonNull
  private final LinearLayout termsRow;
  /**
   * Indexed by source id, so slots 0 and 3 stay null: 0 is the root and 3 is the cache text, which
   * is not clickable.
   */
  private final View.OnClickListener[] clickListeners = new View.OnClickListener[8];

  /**
   * Index into the single observed-field table (the count of 1 passed to super), used for
   * vm.cacheString.
   */
  private static final int mLocalFieldId_cacheString = 0;

  // bits: 0x1 vm.cacheString, 0x2 click, 0x4 vm, 0x8 full rebind
  private long dirtyFlags = -1L;

  public MineActivitySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private MineActivitySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers must match the binding_N tags and sViewsWithIds; for example, appUpdates is
    // slot 2, the same number its listener reports to onClick.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (NotClickableSwitchCompat) bindings[9]
        , (LinearLayout) bindings[13]
        , (NotClickableSwitchCompat) bindings[11]
        , (TextView) bindings[12]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cacheText = (TextView) bindings[3];
    this.termsRow = (LinearLayout) bindings[6];
    // Clears each row's binding tag and gives it a listener whose source id is its slot number.
    for (int i = 1; i <= 7; i++) {
      if (i != 3) {
        ((View) bindings[i]).setTag(null);
        clickListeners[i] = new BindingClickListener(this, i);
      }
    }
    this.cacheText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs: the full-rebind bit already covers both the listeners and the
      // cache text, so other pending bits would add nothing.
      dirtyFlags = 0x8L;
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
    // vm has no id in the shared BR tables; it is only set through setVm.
    if (BR.click == variableId) {
      setClick((MineSetActivity.ProxyClick) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClick(@Nullable MineSetActivity.ProxyClick Click) {
    this.click = Click;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable MineSetViewModel Vm) {
    this.vm = Vm;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes ViewDataBinding schedule a rebind; only the cache text depends on this
    // field.
    if (localFieldId == mLocalFieldId_cacheString) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a change that arrives while the views are
      // being updated sets new bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are installed once; each reads the click variable when tapped.
    if ((dirtyFlags & 0x8L) != 0) {
      itemChangePassword.setOnClickListener(clickListeners[1]);
      appUpdates.setOnClickListener(clickListeners[2]);
      offlineCache.setOnClickListener(clickListeners[4]);
      loginAgreement.setOnClickListener(clickListeners[5]);
      termsRow.setOnClickListener(clickListeners[6]);
      exitLogin.setOnClickListener(clickListeners[7]);
    }
    // 0xD is cacheString, vm or full rebind. A change of click alone (0x2) runs neither block,
    // because the listeners read the handler at tap time.
    if ((dirtyFlags & 0xDL) != 0) {
      MineSetViewModel vm = this.vm;
      StringObservableField cacheString = vm != null ? vm.getCacheString() : null;
      // Moves the observer to the current vm's field and drops the old one; with no vm it
      // registers nothing and the text is cleared.
      updateRegistration(mLocalFieldId_cacheString, cacheString);
      TextViewBindingAdapter.setText(cacheText, cacheString != null ? cacheString.get() : null);
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    MineSetActivity.ProxyClick click = this.click;
    // With no handler set, taps are ignored; source 3 never arrives, because no listener was made
    // for it.
    if (click == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        click.changePassword();
        break;
      case 2:
        click.checkUpdate();
        break;
      case 4:
        click.clearCache();
        break;
      case 5:
        click.openPrivacyPolicy();
        break;
      case 6:
        click.openTermsOfService();
        break;
      case 7:
        click.exitLogin();
        break;
    }
  }
}
