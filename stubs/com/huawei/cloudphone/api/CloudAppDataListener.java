// Stand-in for the remote cloud-phone SDK's callback for data sent by an app on the cloud phone.
package com.huawei.cloudphone.api;

public interface CloudAppDataListener {
    void onRecvCloudAppData(byte[] data);
}
