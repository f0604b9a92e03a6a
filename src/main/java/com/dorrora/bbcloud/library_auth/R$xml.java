package com.dorrora.bbcloud.library_auth;

/** @noinspection ALL */
public final class R$xml {
  /**
   * Not final, so code reading it gets the value at run time rather than a copy fixed at compile
   * time.
   */
  public static int file_provider_paths = 2132082689;

  private R$xml() {
  }
}
