/*
 * Finds the views of the dialog_common_edit_layout layout by id and keeps them in final fields,
 * using the plain view binding library. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up eight required children in a fixed order and constructs the object
 * only if every lookup succeeds; otherwise it throws with the first missing id. The root
 * LinearLayout is both getRoot's value and the commonEditDialog field.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.common_res.R;

public final class DialogCommonEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonEditDialog;

  @NonNull
  public final EditText editInput;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView leftTvEt;

  @NonNull
  public final ConstraintLayout multipleViewEt;

  @NonNull
  public final TextView rightTvEt;

  @NonNull
  public final TextView singleTvEt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescribe;

  private DialogCommonEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonEditDialog, @NonNull EditText editInput,
      @NonNull ImageView iconError, @NonNull TextView leftTvEt,
      @NonNull ConstraintLayout multipleViewEt, @NonNull TextView rightTvEt,
      @NonNull TextView singleTvEt, @NonNull TextView title, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.commonEditDialog = commonEditDialog;
    this.editInput = editInput;
    this.iconError = iconError;
    this.leftTvEt = leftTvEt;
    this.multipleViewEt = multipleViewEt;
    this.rightTvEt = rightTvEt;
    this.singleTvEt = singleTvEt;
    this.title = title;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which is what bind
    // needs; parent still provides layout params. Attaching is done by hand afterwards, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_common_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonEditLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break happens it still holds the id that was
    // not found.
    int id;
    missingId: {
      // The root is used directly as commonEditDialog. Any root that is not a LinearLayout throws
      // ClassCastException before the lookups start.
      LinearLayout commonEditDialog = (LinearLayout) rootView;

      id = R.id.editInput;
      // findChildViewById searches below the root and returns null for an absent id, which
      // triggers the break.
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.iconError;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.leftTvEt;
      TextView leftTvEt = ViewBindings.findChildViewById(rootView, id);
      if (leftTvEt == null) {
        break missingId;
      }

      // A view with this id that is not a ConstraintLayout fails with ClassCastException at this
      // assignment, not with the missing-id exception.
      id = R.id.multipleViewEt;
      ConstraintLayout multipleViewEt = ViewBindings.findChildViewById(rootView, id);
      if (multipleViewEt == null) {
        break missingId;
      }

      id = R.id.rightTvEt;
      TextView rightTvEt = ViewBindings.findChildViewById(rootView, id);
      if (rightTvEt == null) {
        break missingId;
      }

      id = R.id.singleTvEt;
      TextView singleTvEt = ViewBindings.findChildViewById(rootView, id);
      if (singleTvEt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found a view.
      return new DialogCommonEditLayoutBinding((LinearLayout) rootView, commonEditDialog, editInput,
          iconError, leftTvEt, multipleViewEt, rightTvEt, singleTvEt, title, tvDescribe);
    }
    // Lookup order decides the message. For example, if both iconError and title are absent, the
    // break happens at iconError, so the message names that id in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
