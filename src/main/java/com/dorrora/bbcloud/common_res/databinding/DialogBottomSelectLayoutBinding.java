/*
 * Exposes the views of the dialog_bottom_select_layout layout as typed final fields through the
 * data binding library. Every inflate overload passes the layout id to
 * ViewDataBinding.inflateInternal, and every bind overload passes it to ViewDataBinding.bind, so
 * the library's layout mapper creates the concrete object. A subclass locates the views, including
 * a RecyclerView and a plain View, and passes them once to the protected constructor.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrora.bbcloud.common_res.R;

public abstract class DialogBottomSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final ConstraintLayout bottomSelect;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView cancelDialog;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View titleLine;

  /**
   * Stores the views that the subclass has located. _localFieldCount tells the library how many
   * observable fields to track, and the shown subclass passes 0.
   */
  protected DialogBottomSelectLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bottomRecyclerView, ConstraintLayout bottomSelect,
      TextView bottomTitle, TextView cancelDialog, TextView textView, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRecyclerView = bottomRecyclerView;
    this.bottomSelect = bottomSelect;
    this.bottomTitle = bottomTitle;
    this.cancelDialog = cancelDialog;
    this.textView = textView;
    this.titleLine = titleLine;
  }

  @NonNull
  public static DialogBottomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has
    // installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through DataBindingUtil, so the object returned is whichever class is
    // registered for R.layout.dialog_bottom_select_layout.
    return ViewDataBinding.<DialogBottomSelectLayoutBinding>inflateInternal(inflater, R.layout.dialog_bottom_select_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the root is neither given parent layout params
    // nor attached.
    return ViewDataBinding.<DialogBottomSelectLayoutBinding>inflateInternal(inflater, R.layout.dialog_bottom_select_layout, null, false, component);
  }

  public static DialogBottomSelectLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that is already inflated and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSelectLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this class's implementation.
    return (DialogBottomSelectLayoutBinding)bind(component, view, R.layout.dialog_bottom_select_layout);
  }
}
