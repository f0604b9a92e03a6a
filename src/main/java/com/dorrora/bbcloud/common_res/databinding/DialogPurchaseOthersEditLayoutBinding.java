/*
 * Binds the edit-dialog layout, whose root is a LinearLayout, to typed fields for its input box,
 * error icon, title and the text views around the input. inflate builds the tree detached and
 * passes the root to bind. bind resolves seven children by id in a fixed order, stops at the first
 * one absent, and reports it by resource name. The root also serves as commonEditDialog, so that
 * field and getRoot return the same view.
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

public final class DialogPurchaseOthersEditLayoutBinding implements ViewBinding {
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

  private DialogPurchaseOthersEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonEditDialog, @NonNull EditText editInput,
      @NonNull ImageView iconError, @NonNull TextView leftTvEt,
      @NonNull ConstraintLayout multipleViewEt, @NonNull TextView rightTvEt,
      @NonNull TextView singleTvEt, @NonNull TextView title) {
    this.rootView = rootView;
    this.commonEditDialog = commonEditDialog;
    this.editInput = editInput;
    this.iconError = iconError;
    this.leftTvEt = leftTvEt;
    this.multipleViewEt = multipleViewEt;
    this.rightTvEt = rightTvEt;
    this.singleTvEt = singleTvEt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseOthersEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseOthersEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_purchase_others_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseOthersEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The dialog container is the root view itself, so no lookup is needed. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout commonEditDialog = (LinearLayout) rootView;

      // Each step stores its id before the lookup, so a break leaves the failing id in place for
      // the message. Checks run in the order written, so only the earliest missing view is
      // reported.
      id = R.id.editInput;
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

      id = R.id.multipleViewEt;
      // findChildViewById is generic, so its result takes the variable's type. A view with this id
      // that is not a ConstraintLayout fails here with ClassCastException.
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

      // All seven lookups succeeded. rootView is passed twice, once as the root and once as
      // commonEditDialog.
      return new DialogPurchaseOthersEditLayoutBinding((LinearLayout) rootView, commonEditDialog,
          editInput, iconError, leftTvEt, multipleViewEt, rightTvEt, singleTvEt, title);
    }
    // Example: if editInput and iconError exist but leftTvEt does not, id holds R.id.leftTvEt and
    // the message names that resource. The four views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
