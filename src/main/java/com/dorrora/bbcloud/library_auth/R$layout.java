package com.dorrora.bbcloud.library_auth;

/** @noinspection ALL */
public final class R$layout {
  public static int auth_dailog_share = 2131492934;

  /**
   * Has no entry in DataBinderMapperImpl, so getDataBinder returns null for this layout.
   */
  public static int auth_dialog_pay = 2131492935;

  private R$layout() {
  }
}
