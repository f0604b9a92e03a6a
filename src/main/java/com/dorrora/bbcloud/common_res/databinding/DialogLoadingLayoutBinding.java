/*
 * Wraps the loading-dialog layout in typed fields for its image, its text and its root container,
 * so callers do not need repeated id lookups. Both inflate overloads build the tree from the
 * layout resource and pass its root to bind. bind looks up each child once and throws as soon as
 * one is absent.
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

public final class DialogLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadImg;

  @NonNull
  public final ConstraintLayout loadIngDialog;

  @NonNull
  public final TextView loadText;

  private DialogLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadImg, @NonNull ConstraintLayout loadIngDialog,
      @NonNull TextView loadText) {
    this.rootView = rootView;
    this.loadImg = loadImg;
    this.loadIngDialog = loadIngDialog;
    this.loadText = loadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, if given, only supplies layout params, and attaching
    // is done by hand below, so bind receives the same standalone root either way.
    View root = inflater.inflate(R.layout.dialog_loading_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loadImg;
      ImageView loadImg = ViewBindings.findChildViewById(rootView, id);
      if (loadImg == null) {
        break missingId;
      }

      // The dialog container is the root itself, so it needs no lookup. This cast, like the one on
      // the return line, throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout loadIngDialog = (ConstraintLayout) rootView;

      id = R.id.loadText;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      return new DialogLoadingLayoutBinding((ConstraintLayout) rootView, loadImg, loadIngDialog, loadText);
    }
    // Example: if loadImg is found but loadText is not, id still holds R.id.loadText, so the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
