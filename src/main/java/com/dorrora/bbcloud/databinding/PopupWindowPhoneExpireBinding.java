/*
 * Holds typed references to five child views of a layout and its ConstraintLayout root. bind looks
 * each child up by id in a fixed order and builds the binding only when all five are found;
 * otherwise it throws, naming the first id that was missing.
 */
package com.dorrora.bbcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.R;

public final class PopupWindowPhoneExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerExpireLogo;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView expireContent;

  @NonNull
  public final TextView expireDeputyContent;

  @NonNull
  public final TextView goRenewal;

  private PopupWindowPhoneExpireBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerExpireLogo, @NonNull ImageView closeButton,
      @NonNull TextView expireContent, @NonNull TextView expireDeputyContent,
      @NonNull TextView goRenewal) {
    this.rootView = rootView;
    this.bannerExpireLogo = bannerExpireLogo;
    this.closeButton = closeButton;
    this.expireContent = expireContent;
    this.expireDeputyContent = expireDeputyContent;
    this.goRenewal = goRenewal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPhoneExpireBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.bannerExpireLogo;
      ImageView bannerExpireLogo = ViewBindings.findChildViewById(rootView, id);
      if (bannerExpireLogo == null) {
        break missingId;
      }

      // The closeButton field is looked up under R.id.close.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expireContent;
      TextView expireContent = ViewBindings.findChildViewById(rootView, id);
      if (expireContent == null) {
        break missingId;
      }

      id = R.id.expireDeputyContent;
      TextView expireDeputyContent = ViewBindings.findChildViewById(rootView, id);
      if (expireDeputyContent == null) {
        break missingId;
      }

      id = R.id.goRenewal;
      TextView goRenewal = ViewBindings.findChildViewById(rootView, id);
      if (goRenewal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new PopupWindowPhoneExpireBinding((ConstraintLayout) rootView, bannerExpireLogo,
          closeButton, expireContent, expireDeputyContent, goRenewal);
    }
    // If only goRenewal is absent, the first four lookups succeed, id is left as R.id.goRenewal,
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
