/*
 * Binds the clound_phone_expire_view layout: it inflates it, then finds two ImageViews and three
 * TextViews under its ConstraintLayout root and keeps them as fields. Both inflate forms end in
 * bind. bind stops at the first view it cannot find and throws NullPointerException with that
 * view's resource name, so a partly built binding is never returned.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.common_res.R;

public final class CloundPhoneExpireViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUp;

  @NonNull
  public final ImageView upAppClose;

  @NonNull
  public final TextView upContent;

  @NonNull
  public final ImageView upLogo;

  @NonNull
  public final TextView upTitle;

  private CloundPhoneExpireViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUp,
      @NonNull ImageView upAppClose, @NonNull TextView upContent, @NonNull ImageView upLogo,
      @NonNull TextView upTitle) {
    this.rootView = rootView;
    this.btnUp = btnUp;
    this.upAppClose = upAppClose;
    this.upContent = upContent;
    this.upLogo = upLogo;
    this.upTitle = upTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloundPhoneExpireViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloundPhoneExpireViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.clound_phone_expire_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloundPhoneExpireViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    // Views are checked in field order: btnUp, upAppClose, upContent, upLogo, upTitle. For
    // example, if upLogo is absent, the message names R.id.upLogo, even when upTitle is missing
    // too.
    missingId: {
      id = R.id.btnUp;
      // findChildViewById searches inside rootView, so the ids must belong to descendants of the
      // root.
      TextView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.upAppClose;
      // The declared type must match the view in the layout; assigning a found view of another
      // class fails with ClassCastException.
      ImageView upAppClose = ViewBindings.findChildViewById(rootView, id);
      if (upAppClose == null) {
        break missingId;
      }

      id = R.id.upContent;
      TextView upContent = ViewBindings.findChildViewById(rootView, id);
      if (upContent == null) {
        break missingId;
      }

      id = R.id.upLogo;
      ImageView upLogo = ViewBindings.findChildViewById(rootView, id);
      if (upLogo == null) {
        break missingId;
      }

      id = R.id.upTitle;
      TextView upTitle = ViewBindings.findChildViewById(rootView, id);
      if (upTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups have returned non-null, so every public field of the
      // binding is set.
      return new CloundPhoneExpireViewBinding((ConstraintLayout) rootView, btnUp, upAppClose,
          upContent, upLogo, upTitle);
    }
    // id still holds the id that failed, and getResourceName converts it to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
