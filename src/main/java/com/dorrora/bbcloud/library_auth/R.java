package com.dorrora.bbcloud.library_auth;

public final class R {

    private R() {
    }

    /** @noinspection ALL */
    public static final class id {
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

      private id() {
      }
    }

    /** @noinspection ALL */
    public static final class layout {
      public static int auth_dailog_share = 2131492934;

      /**
       * Has no entry in DataBinderMapperImpl, so getDataBinder returns null for this layout.
       */
      public static int auth_dialog_pay = 2131492935;

      private layout() {
      }
    }

    /** @noinspection ALL */
    public static final class xml {
      /**
       * Not final, so code reading it gets the value at run time rather than a copy fixed at compile
       * time.
       */
      public static int file_provider_paths = 2132082689;

      private xml() {
      }
    }
}
