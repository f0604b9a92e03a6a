/*
 * Holds typed references to the password screen's views for code that reads or wires them
 * directly. It declares no bindable variables, so nothing in the layout is driven by binding
 * expressions. The views arrive through the constructor, filled in by
 * MineActivityPasswordBindingImpl from its mapped view array.
 */
package com.dorrora.bbcloud.module_shop.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivityPasswordBinding extends ViewDataBinding {

  @NonNull
  public final View codeLine;
  @NonNull
  public final EditText codeNum;
  @NonNull
  public final TextView codeTip;
  @NonNull
  public final View codeView;
  @NonNull
  public final EditText confirmPasswordNum;
  @NonNull
  public final EditText emailNum;
  @NonNull
  public final EditText passwordNum;
  @NonNull
  public final TextView phoneAreaNum;
  @NonNull
  public final View phoneLine;
  @NonNull
  public final View phoneView;
  @NonNull
  public final TextView savePassword;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * nothing, and each view argument is stored in the matching field.
   */
  protected MineActivityPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, View codeLine, EditText codeNum, TextView codeTip, View codeView, EditText confirmPasswordNum, EditText emailNum, EditText passwordNum, TextView phoneAreaNum, View phoneLine, View phoneView, TextView savePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeLine = codeLine;
    this.codeNum = codeNum;
    this.codeTip = codeTip;
    this.codeView = codeView;
    this.confirmPasswordNum = confirmPasswordNum;
    this.emailNum = emailNum;
    this.passwordNum = passwordNum;
    this.phoneAreaNum = phoneAreaNum;
    this.phoneLine = phoneLine;
    this.phoneView = phoneView;
    this.savePassword = savePassword;
  }

}
