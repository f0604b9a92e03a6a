// Stand-in for the remote cloud-phone SDK's callback when the cloud phone needs a local permission.
package com.huawei.cloudphone.api;

public interface CloudPhonePermissionRequestListener {
    void onRequestPermission(CloudPhonePermissionInfo info);
}
