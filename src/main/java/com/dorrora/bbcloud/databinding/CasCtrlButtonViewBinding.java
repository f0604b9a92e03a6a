/*
 * Exposes an ImageView as the layout root through the ViewBinding interface; getRoot returns the
 * stored rootView field as is.
 */
package com.dorrora.bbcloud.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CasCtrlButtonViewBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

}
