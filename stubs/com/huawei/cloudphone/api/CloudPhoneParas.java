// Stand-in for the remote cloud-phone SDK's option values.
package com.huawei.cloudphone.api;

public final class CloudPhoneParas {
    private CloudPhoneParas() {
    }

    public enum DisplayMode {
        DISPLAY_MODE_FILL
    }

    public enum DevType {
        DEV_PHONE
    }
}
