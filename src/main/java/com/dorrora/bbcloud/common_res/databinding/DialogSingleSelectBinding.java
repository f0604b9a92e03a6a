/*
 * Declares typed fields for the single-select dialog: its title bar, cancel and confirm texts, and
 * one WheelView. It also provides factories that obtain the binding from the data binding runtime
 * for the dialog_single_select layout. Inflate overloads end in inflateInternal and bind overloads
 * end in the runtime's bind, both keyed by that layout id. Variants without a component argument
 * use DataBindingUtil's default component.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_res.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class DialogSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView ssConfirm;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final WheelView wheelView;

  /**
   * The subclass resolves the views and passes them here. _localFieldCount is how many observable
   * fields the runtime watches for this binding.
   */
  protected DialogSingleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelDialog, TextView ssConfirm, TextView titleText, LinearLayout titleView,
      WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDialog = cancelDialog;
    this.ssConfirm = ssConfirm;
    this.titleText = titleText;
    this.titleView = titleView;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload rather than the root overload, so the view is created
    // with no parent and left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the runtime adds the view to root, so root must not be null in that
    // case.
    return ViewDataBinding.<DialogSingleSelectBinding>inflateInternal(inflater, R.layout.dialog_single_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSingleSelectBinding>inflateInternal(inflater, R.layout.dialog_single_select, null, false, component);
  }

  public static DialogSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime hands back a general binding type, which is cast to this class.
    return (DialogSingleSelectBinding)bind(component, view, R.layout.dialog_single_select);
  }
}
