/*
 * Gives typed access to the views of the network_mode_view layout, whose root is a LinearLayout
 * holding three TextViews and two ImageViews. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by ID and builds the object only when all of them are present. Each field
 * then points into the single view tree returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.common_res.R;

public final class NetworkModeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compatibleNet;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView networkModeClose;

  @NonNull
  public final TextView standardNet;

  @NonNull
  public final TextView tipTitle;

  /**
   * Private, so every instance comes out of bind, which has already checked that all five child
   * views exist; this is what lets the fields be marked NonNull.
   */
  private NetworkModeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView compatibleNet,
      @NonNull ImageView icon, @NonNull ImageView networkModeClose,
      @NonNull TextView standardNet, @NonNull TextView tipTitle) {
    this.rootView = rootView;
    this.compatibleNet = compatibleNet;
    this.icon = icon;
    this.networkModeClose = networkModeClose;
    this.standardNet = standardNet;
    this.tipTitle = tipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root receives no layout params from a
    // container and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true, so the call returns the
    // inflated root rather than the parent, while a non-null parent still supplies layout params.
    // The root is then added by hand below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.network_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkModeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a null result breaks out with id naming
    // the first absent view. For example, if compatibleNet is found but icon is not, id holds
    // R.id.icon and the remaining three lookups never run.
    missingId: {
      id = R.id.compatibleNet;
      TextView compatibleNet = ViewBindings.findChildViewById(rootView, id);
      if (compatibleNet == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.networkModeClose;
      ImageView networkModeClose = ViewBindings.findChildViewById(rootView, id);
      if (networkModeClose == null) {
        break missingId;
      }

      id = R.id.standardNet;
      TextView standardNet = ViewBindings.findChildViewById(rootView, id);
      if (standardNet == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a LinearLayout.
      return new NetworkModeViewBinding((LinearLayout) rootView, compatibleNet, icon,
          networkModeClose, standardNet, tipTitle);
    }
    // Turns the numeric ID left in id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
