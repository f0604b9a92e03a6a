// Stand-in for the remote cloud-phone SDK's orientation callback (the cloud phone's rotation).
package com.huawei.cloudphone.api;

public interface CloudPhoneOrientationChangeListener {
    void onOrientationChange(int orientation);
}
