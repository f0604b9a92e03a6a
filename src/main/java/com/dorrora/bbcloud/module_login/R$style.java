package com.dorrora.bbcloud.module_login;

public final class R$style {
  /**
   * Style resource id for SplashTheme, looked up by field name.
   */
  public static int SplashTheme = 2131952071;

  private R$style() {
  }
}
