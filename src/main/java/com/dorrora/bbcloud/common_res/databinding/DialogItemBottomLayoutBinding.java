/*
 * Finds the two child views of the dialog_item_bottom_layout layout by id and keeps them alongside
 * its ConstraintLayout root, using the plain view binding library. Both inflate overloads inflate
 * the layout and pass its root to bind, which checks each child before building the object and
 * throws with the id of the first child it cannot find.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.common_res.R;

public final class DialogItemBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView bottomText;

  private DialogItemBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, with parent used for
    // layout params. addView then attaches it on request, and it fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_item_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBottomLayoutBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one does not cast the root before the lookups. The
    // ConstraintLayout cast happens only at construction.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // Searches below the root; a null result means the id is absent and ends the lookups.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Both children were found. A root that is not a ConstraintLayout passes the lookups and
      // throws ClassCastException only here.
      return new DialogItemBottomLayoutBinding((ConstraintLayout) rootView, bottomLine, bottomText);
    }
    // id still holds the failed lookup. For example, if bottomLine is absent, bottomText is never
    // searched for, and the message names bottomLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
