/*
 * Binds the common_title header layout, whose RelativeLayout root is itself exposed as
 * clCommonHead. Inside it, bind finds two ImageViews and two TextViews. inflate inflates the
 * layout without attaching it, attaches it by hand if asked, and passes the root to bind. bind
 * throws NullPointerException with the resource name of the first view it cannot find.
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

public final class CommonTitleBinding implements ViewBinding {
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

  private CommonTitleBinding(@NonNull RelativeLayout rootView,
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
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own RelativeLayout, which bind then casts.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // The root view itself is the clCommonHead layout.
    RelativeLayout clCommonHead = (RelativeLayout) rootView;

    int id;
    // Lookups run in order: iv_left_icon, iv_rightIco, tv_title_middle, tv_title_right. The first
    // one missing leaves the block with its id still in id.
    missingId: {
      id = R.id.iv_left_icon;
      // Field names are the camel-case form of the layout ids, so iv_rightIco becomes ivRightIco.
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

      // rootView and clCommonHead are the same object, so getRoot() and clCommonHead change the
      // same view.
      return new CommonTitleBinding((RelativeLayout) rootView, clCommonHead, ivLeftIcon,
          ivRightIco, tvTitleMiddle, tvTitleRight);
    }
    // The exception names the first missing view, for example tv_title_middle when both ImageViews
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
