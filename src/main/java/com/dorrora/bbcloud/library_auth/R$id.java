package com.dorrora.bbcloud.library_auth;

/** @noinspection ALL */
public final class R$id {
  public static int cancelDialog = 2131296495;

  public static int friend = 2131296793;

  public static int friendCircle = 2131296794;

  /**
   * Same value as line in module_integral's R$id, so both names denote one id.
   */
  public static int line = 2131297144;

  public static int qq = 2131297485;

  public static int qqQzone = 2131297486;

  public static int shareTitle = 2131297612;

  private R$id() {
  }
}
