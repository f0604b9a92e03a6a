/*
 * Abstract binding for a layout that holds a LoginViewModel variable; the field is protected and
 * @Bindable so the Impl subclass can set it.
 */
package com.dorrora.bbcloud.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_login.viewmodel.LoginViewModel;

public abstract class ActivityCopyBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected ActivityCopyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
