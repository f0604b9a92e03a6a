/*
 * Implements ViewBinding for a LinearLayout-rooted layout, and getRoot returns rootView already
 * typed as LinearLayout.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCheckInBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
