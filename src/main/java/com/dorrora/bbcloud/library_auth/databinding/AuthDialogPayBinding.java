/*
 * Exposes a pay dialog's root ConstraintLayout through the ViewBinding getRoot contract, returning
 * whatever the private rootView field holds.
 */
package com.dorrora.bbcloud.library_auth.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AuthDialogPayBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
