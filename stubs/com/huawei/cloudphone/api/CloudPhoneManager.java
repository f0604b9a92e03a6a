// Stand-in for the remote cloud-phone SDK's entry point (a device-side streaming client): hands out
// the plain stand-in client CloudPhoneStandIn.
package com.huawei.cloudphone.api;

public final class CloudPhoneManager {
    private CloudPhoneManager() {
    }

    public static ICloudPhone createCloudPhoneInstance() {
        return new CloudPhoneStandIn();
    }
}
