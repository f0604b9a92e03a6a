package com.dorrora.bbcloud.module_login;

public final class R {

    private R() {
    }

    /**
     * View ids used by this module's layouts; the values must match the packaged resources.
     */
    public static final class id {
      public static int agreement = 2131296361;

      public static int agreementLayout = 2131296362;

      public static int agreementText = 2131296363;

      public static int icon_name = 2131296908;

      public static int loginView = 2131297181;

      public static int phoneNum = 2131297421;

      public static int phoneNumLayout = 2131297422;

      public static int phoneNumLogin = 2131297423;

      public static int qq = 2131297485;

      public static int sign_up_with = 2131297624;

      public static int start_with = 2131297689;

      public static int verify = 2131297969;

      public static int verifyGetCode = 2131297970;

      public static int weixin = 2131298003;

      private id() {
      }
    }

    public static final class layout {
      /**
       * DataBinderMapperImpl keys both of its lookup tables on this id.
       */
      public static int activity_login = 2131492921;

      private layout() {
      }
    }

    public static final class style {
      /**
       * Style resource id for SplashTheme, looked up by field name.
       */
      public static int SplashTheme = 2131952071;

      private style() {
      }
    }
}
