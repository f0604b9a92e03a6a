/*
 * Binds the plat_notice_dialog_view layout, a ConstraintLayout root with three TextViews, to typed
 * fields. The two inflate overloads and a direct call to bind all reach bind, which searches for
 * each child by ID and fails on the first absent one. A binding that is returned therefore has
 * every field set, and each field refers to a view inside the root given by getRoot.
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

public final class PlatNoticeDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView upContent;

  @NonNull
  public final TextView upTitle;

  /**
   * Private so that only bind can create an instance, and only once every child has been found.
   */
  private PlatNoticeDialogViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSure,
      @NonNull TextView upContent, @NonNull TextView upTitle) {
    this.rootView = rootView;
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
  public static PlatNoticeDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatNoticeDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attaching is done separately
    // below and only when asked, and a null parent would then fail in addView.
    View root = inflater.inflate(R.layout.plat_notice_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatNoticeDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order btnSure, upContent, upTitle, and id is updated before each one.
    // If upContent is missing, the block is left with id equal to R.id.upContent and upTitle is
    // not searched.
    missingId: {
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

      // Only reachable with all three views non-null; a root that is not a ConstraintLayout fails
      // this cast.
      return new PlatNoticeDialogViewBinding((ConstraintLayout) rootView, btnSure, upContent,
          upTitle);
    }
    // The name of the first missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
