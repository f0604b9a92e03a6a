/*
 * Finds the views of the dialog_common_layout layout by id and keeps them in final fields, using
 * the plain view binding library. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up six required children in a fixed order and builds the object only when all
 * are present; otherwise it throws with the first missing id. The root LinearLayout is both
 * getRoot's value and the commonDialog field.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.common_res.R;

public final class DialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonDialog;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ConstraintLayout multipleView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView singleTv;

  private DialogCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonDialog, @NonNull TextView content, @NonNull ImageView iconError,
      @NonNull TextView leftTv, @NonNull ConstraintLayout multipleView, @NonNull TextView rightTv,
      @NonNull TextView singleTv) {
    this.rootView = rootView;
    this.commonDialog = commonDialog;
    this.content = content;
    this.iconError = iconError;
    this.leftTv = leftTv;
    this.multipleView = multipleView;
    this.rightTv = rightTv;
    this.singleTv = singleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind expects; parent still supplies layout params. It is added afterwards
    // only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLayoutBinding bind(@NonNull View rootView) {
    // id keeps the most recent lookup target, so after a break it identifies the missing child.
    int id;
    missingId: {
      // The root itself becomes commonDialog. A root that is not a LinearLayout throws
      // ClassCastException here, before any child is checked.
      LinearLayout commonDialog = (LinearLayout) rootView;

      id = R.id.content;
      // findChildViewById searches the descendants of the root and returns null when the id is not
      // present.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.multipleView;
      // A view found under this id that is not a ConstraintLayout causes a ClassCastException at
      // this assignment.
      ConstraintLayout multipleView = ViewBindings.findChildViewById(rootView, id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.singleTv;
      TextView singleTv = ViewBindings.findChildViewById(rootView, id);
      if (singleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded.
      return new DialogCommonLayoutBinding((LinearLayout) rootView, commonDialog, content,
          iconError, leftTv, multipleView, rightTv, singleTv);
    }
    // The message reports the first absent id in lookup order. For example, if leftTv and singleTv
    // are both missing, the message names leftTv, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
