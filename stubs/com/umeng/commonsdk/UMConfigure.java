// Stand-in for the UMeng common SDK configuration (UMConfigure): analytics init only records that it ran (getInitStatus, per process as in the SDK); the logging switch does nothing.
package com.umeng.commonsdk;

import android.app.ActivityThread;
import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    // The application init ran in: a new process (in a test run, a new Application) starts uninitialised.
    private static Context initApplication;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initApplication = context.getApplicationContext();
    }

    public static boolean getInitStatus() {
        return initApplication != null && initApplication == ActivityThread.currentApplication();
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
