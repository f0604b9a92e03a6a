/*
 * Binds the agreement dialog layout: it inflates the layout, finds its four TextViews by id and
 * keeps them together with the ConstraintLayout root. Both inflate forms pass the inflated root to
 * bind, which looks up each view in a fixed order. If a view is missing, bind throws with the
 * resource name of the first one not found.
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

public final class AgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView upContent;

  @NonNull
  public final TextView upTitle;

  private AgreementDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSure, @NonNull TextView upContent,
      @NonNull TextView upTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.upContent = upContent;
    this.upTitle = upTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to make layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent, so
    // bind receives the right view. Attaching is then done by hand, and a true flag with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups run in field order. For example, if btnCancel is found but btnSure is not, the
      // block is left while id still holds R.id.btnSure.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.upContent;
      TextView upContent = ViewBindings.findChildViewById(rootView, id);
      if (upContent == null) {
        break missingId;
      }

      id = R.id.upTitle;
      TextView upTitle = ViewBindings.findChildViewById(rootView, id);
      if (upTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AgreementDialogViewBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          upContent, upTitle);
    }
    // getResourceName turns the id left in id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
