/*
 * Exposes a LinearLayout root through ViewBinding.getRoot, with no child view references and no
 * bind factory.
 */
package com.dorrora.bbcloud.shop.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UpLoadListBinding implements ViewBinding {

  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
