/*
 * Implements ViewBinding for a layout rooted in a LinearLayout, and getRoot returns the rootView
 * field so callers need no cast.
 */
package com.dorrora.bbcloud.module_integral.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemIntegralGameTaskBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
