package com.dorrora.bbcloud.module_login;

public final class R$layout {
  /**
   * DataBinderMapperImpl keys both of its lookup tables on this id.
   */
  public static int activity_login = 2131492921;

  private R$layout() {
  }
}
