/*
 * Abstract binding for a layout with no variables or view fields; the constructor just forwards to
 * ViewDataBinding.
 */
package com.dorrora.bbcloud.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityStartBinding extends ViewDataBinding {
  protected LoginActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
