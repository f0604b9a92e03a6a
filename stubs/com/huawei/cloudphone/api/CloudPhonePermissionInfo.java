// Stand-in for the remote cloud-phone SDK's permission request: the Android permissions the cloud phone
// needs locally and the request code (1 camera, 2 microphone, 4 location) the result goes back with.
package com.huawei.cloudphone.api;

public final class CloudPhonePermissionInfo {
    private final String[] permissions;
    private final int requestCode;

    public CloudPhonePermissionInfo(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
