/*
 * Declares typed references for the share dialog layout: six text views and a divider, each handed
 * in by a subclass constructor and kept as final fields. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding before storing the views, so
 * callers read them straight from the fields.
 */
package com.dorrora.bbcloud.library_auth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AuthDailogShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelDialogText;

  @NonNull
  public final TextView friendCircleText;

  @NonNull
  public final TextView friendText;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final TextView qqQzoneText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView shareTitleText;

  protected AuthDailogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelDialogText, TextView friendCircleText, TextView friendText, View lineDivider,
      TextView qqQzoneText, TextView qqText, TextView shareTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDialogText = cancelDialogText;
    this.friendCircleText = friendCircleText;
    this.friendText = friendText;
    this.lineDivider = lineDivider;
    this.qqQzoneText = qqQzoneText;
    this.qqText = qqText;
    this.shareTitleText = shareTitleText;
  }
}
