/*
 * Declares typed fields for the picker-select dialog's title bar, buttons and linkage wheel, plus
 * static factories that obtain the binding through the data binding runtime. Every inflate
 * overload ends in inflateInternal with the dialog_picker_select layout id. Every bind overload
 * ends in the runtime's bind for that same id, so the object returned is a concrete subclass
 * chosen by the runtime. Overloads without a component argument use DataBindingUtil's default
 * component.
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
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public abstract class DialogPickerSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final LinkageWheelLayout wheelLayout;

  /**
   * The five views arrive already resolved by the subclass. _localFieldCount tells the runtime how
   * many observable fields this binding tracks.
   */
  protected DialogPickerSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelDialog, TextView confirm, TextView titleText, LinearLayout titleView,
      LinkageWheelLayout wheelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelDialog = cancelDialog;
    this.confirm = confirm;
    this.titleText = titleText;
    this.titleView = titleView;
    this.wheelLayout = wheelLayout;
  }

  @NonNull
  public static DialogPickerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument component overload, not the root overload, so the result is
    // inflated with a null root and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the runtime adds the new view to root, so root must then be
    // non-null.
    return ViewDataBinding.<DialogPickerSelectBinding>inflateInternal(inflater, R.layout.dialog_picker_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPickerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPickerSelectBinding>inflateInternal(inflater, R.layout.dialog_picker_select, null, false, component);
  }

  public static DialogPickerSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickerSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's bind returns a general binding type, hence the cast to this class.
    return (DialogPickerSelectBinding)bind(component, view, R.layout.dialog_picker_select);
  }
}
