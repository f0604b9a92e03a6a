package com.dorrora.bbcloud.module_web;

public final class R {

    private R() {
    }

    /**
     * View ids of this module's layouts; the values must match the packaged resources.
     */
    public static final class id {
      public static int subtitleView = 0x7f0905a9;

      public static int webView = 0x7f0906d2;

      private id() {
      }
    }

    public static final class layout {
      public static int web_activity = 0x7f0c017f;

      public static int web_fragment = 0x7f0c0180;

      private layout() {
      }
    }
}
