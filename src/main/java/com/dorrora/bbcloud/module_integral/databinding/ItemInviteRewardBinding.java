/*
 * Implements ViewBinding for a layout rooted in a LinearLayout, and getRoot returns the rootView
 * field, narrowed from View.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemInviteRewardBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
