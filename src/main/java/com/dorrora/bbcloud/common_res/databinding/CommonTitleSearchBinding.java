/*
 * Exposes the views of the common_title_search layout as typed final fields through the data
 * binding library. Every inflate overload passes the layout id to ViewDataBinding.inflateInternal,
 * and every bind overload passes it to ViewDataBinding.bind, so the library's layout mapper
 * creates the concrete object. A subclass locates the views and hands them to the protected
 * constructor, which stores them once; the fields never change after that.
 */
package com.dorrora.bbcloud.common_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_res.R;
import com.dorrora.bbcloud.common_res.view.image.RoundedImageView;

public abstract class CommonTitleSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchTitleBar;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final RoundedImageView userAvatar;

  /**
   * Stores the views that the subclass has already located. _localFieldCount goes to the library
   * to size its tracking of observable fields, and the shown subclass passes 0.
   */
  protected CommonTitleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchClear, EditText searchContent, ImageView searchIcon,
      ConstraintLayout searchTitleBar, ConstraintLayout searchView, RoundedImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchClear = searchClear;
    this.searchContent = searchContent;
    this.searchIcon = searchIcon;
    this.searchTitleBar = searchTitleBar;
    this.searchView = searchView;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static CommonTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has
    // installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and when attachToRoot is true the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating through inflateInternal lets DataBindingUtil choose the class registered for
    // R.layout.common_title_search instead of calling a constructor directly.
    return ViewDataBinding.<CommonTitleSearchBinding>inflateInternal(inflater, R.layout.common_title_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<CommonTitleSearchBinding>inflateInternal(inflater, R.layout.common_title_search, null, false, component);
  }

  public static CommonTitleSearchBinding bind(@NonNull View view) {
    // Wraps a view tree of this layout that is already inflated and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here selects this class's implementation in the
    // mapper.
    return (CommonTitleSearchBinding)bind(component, view, R.layout.common_title_search);
  }
}
