/*
 * Finds the views of the common_title_white layout by id and keeps them in final fields, using the
 * plain view binding library rather than data binding. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child in a fixed order and builds the
 * object only when all of them are found; otherwise it throws an exception that names the first
 * missing id. The root RelativeLayout is both getRoot's value and the clCommonHead field.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrora.bbcloud.common_res.R;

public final class CommonTitleWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clCommonHead;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIco;

  @NonNull
  public final TextView tvTitleMiddle;

  @NonNull
  public final TextView tvTitleRight;

  private CommonTitleWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clCommonHead, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIco, @NonNull TextView tvTitleMiddle,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.clCommonHead = clCommonHead;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIco = ivRightIco;
    this.tvTitleMiddle = tvTitleMiddle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the result is the layout's own root rather than the
    // parent, while parent still supplies layout params. Calling addView afterwards keeps that
    // root as bind's input. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.common_title_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleWhiteBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The root itself is clCommonHead. A root that is not a RelativeLayout throws
      // ClassCastException here, before any lookup runs.
      RelativeLayout clCommonHead = (RelativeLayout) rootView;

      id = R.id.iv_left_icon;
      // findChildViewById searches below the root and returns null when no view has the id.
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_rightIco;
      ImageView ivRightIco = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIco == null) {
        break missingId;
      }

      id = R.id.tv_title_middle;
      TextView tvTitleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMiddle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // Reached only after all four lookups have found a view.
      return new CommonTitleWhiteBinding((RelativeLayout) rootView, clCommonHead, ivLeftIcon,
          ivRightIco, tvTitleMiddle, tvTitleRight);
    }
    // getResourceName returns the full package:id/name form for the message. For example, if
    // iv_rightIco is absent, the message ends in id/iv_rightIco.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
