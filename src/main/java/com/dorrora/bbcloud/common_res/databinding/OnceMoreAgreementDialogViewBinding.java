/*
 * Binds the once_more_agreement_dialog_view layout, a ConstraintLayout root with four TextViews,
 * to typed fields. Both inflate overloads hand the inflated root to bind. bind finds the children
 * by ID in a fixed order and throws as soon as one is missing, so a returned binding always has
 * all four fields set. getRoot returns the same root the fields were found under.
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

public final class OnceMoreAgreementDialogViewBinding implements ViewBinding {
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

  /**
   * Kept private, so instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private OnceMoreAgreementDialogViewBinding(@NonNull ConstraintLayout rootView,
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
  public static OnceMoreAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnceMoreAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view itself comes back for bind; when attachToParent
    // is set, the root is attached by addView on the next line instead, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.once_more_agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnceMoreAgreementDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block: any failed lookup breaks to the lines below with id still holding that
    // view's ID. If btnCancel and btnSure exist but upContent does not, the error names upContent
    // and upTitle is never searched.
    missingId: {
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

      // Runs only when all four views were found; the cast requires the root passed to bind to be
      // a ConstraintLayout.
      return new OnceMoreAgreementDialogViewBinding((ConstraintLayout) rootView, btnCancel, btnSure,
          upContent, upTitle);
    }
    // Resolves the ID recorded at the failed step to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
