/*
 * Binds the up_load_app_view layout, a ConstraintLayout root, to six typed fields: three
 * TextViews, two ImageViews and a FlikerProgressBar. Both inflate overloads produce the root and
 * pass it to bind. bind looks up the six children by ID in a fixed order and throws at the first
 * one missing, so a returned binding never has a null field. Every field points into the tree
 * given by getRoot.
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
import com.dorrora.bbcloud.common_sdk.view.FlikerProgressBar;

public final class UpLoadAppViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpApp;

  @NonNull
  public final FlikerProgressBar downProgress;

  @NonNull
  public final ImageView upAppClose;

  @NonNull
  public final TextView upContent;

  @NonNull
  public final ImageView upLogo;

  @NonNull
  public final TextView upTitle;

  /**
   * Private, so instances exist only after bind has found every one of the six views.
   */
  private UpLoadAppViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnUpApp,
      @NonNull FlikerProgressBar downProgress, @NonNull ImageView upAppClose,
      @NonNull TextView upContent, @NonNull ImageView upLogo, @NonNull TextView upTitle) {
    this.rootView = rootView;
    this.btnUpApp = btnUpApp;
    this.downProgress = downProgress;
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
  public static UpLoadAppViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached root that the caller must add
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpLoadAppViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent. A
    // non-null parent still shapes the layout params, and the root is added by hand below only
    // when attachToParent is true; with a null parent that call throws.
    View root = inflater.inflate(R.layout.up_load_app_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpLoadAppViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a failed lookup breaks out with the ID of the first absent
    // view. With btnUpApp present and downProgress missing, id holds R.id.downProgress and the
    // four later lookups are skipped.
    missingId: {
      id = R.id.btnUpApp;
      TextView btnUpApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpApp == null) {
        break missingId;
      }

      id = R.id.downProgress;
      // The lookup result is assigned as a FlikerProgressBar, so if the view with this ID is of
      // another class, this line throws ClassCastException rather than breaking to the missing-ID
      // path.
      FlikerProgressBar downProgress = ViewBindings.findChildViewById(rootView, id);
      if (downProgress == null) {
        break missingId;
      }

      id = R.id.upAppClose;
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

      // Reached with all six views non-null; a root passed to bind that is not a ConstraintLayout
      // fails this cast.
      return new UpLoadAppViewBinding((ConstraintLayout) rootView, btnUpApp, downProgress,
          upAppClose, upContent, upLogo, upTitle);
    }
    // Looks up the resource name of the ID where the search stopped and uses it in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
