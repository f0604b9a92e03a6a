package com.dorrora.bbcloud.module_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the switch-accounts screen: the list of saved accounts (id mineUserHistoryRv,
 * its layout manager set in the layout).
 */
public abstract class MineActivitySwitchAccountsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected MineActivitySwitchAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
