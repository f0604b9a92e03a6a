/*
 * Binds the empty-phone placeholder layout to typed fields for an image and a tip text under a
 * ConstraintLayout root. inflate creates the tree detached, attaches it only when asked, and
 * passes the root to bind. bind finds both children by id or throws with the resource name of the
 * first one missing.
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

public final class LayoutEmptyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultImg;

  @NonNull
  public final TextView defaultTip;

  private LayoutEmptyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView defaultImg, @NonNull TextView defaultTip) {
    this.rootView = rootView;
    this.defaultImg = defaultImg;
    this.defaultTip = defaultTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. Adding is done by hand next and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_empty_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the report: defaultImg is tried first, so it is named if both
      // children are absent.
      id = R.id.defaultImg;
      ImageView defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.defaultTip;
      TextView defaultTip = ViewBindings.findChildViewById(rootView, id);
      if (defaultTip == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout root is some other view type.
      return new LayoutEmptyPhoneBinding((ConstraintLayout) rootView, defaultImg, defaultTip);
    }
    // Example: with defaultImg present and defaultTip absent, id still holds R.id.defaultTip, so
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
