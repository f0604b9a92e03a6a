package com.dorrora.bbcloud.module_shop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the authorization-code dialog: the code (nowPhoneNum) and its title (id title).
 */
public abstract class MineDialogCopyAuthorCodeBinding extends ViewDataBinding {

  @NonNull
  public final TextView nowPhoneNum;
  @NonNull
  public final TextView titleText;

  protected MineDialogCopyAuthorCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nowPhoneNum, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowPhoneNum = nowPhoneNum;
    this.titleText = titleText;
  }
}
