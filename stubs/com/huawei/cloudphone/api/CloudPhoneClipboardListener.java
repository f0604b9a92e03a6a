// Stand-in for the remote cloud-phone SDK's callback when the cloud phone's clipboard changes.
package com.huawei.cloudphone.api;

public interface CloudPhoneClipboardListener {
    void onClipboardMsgRecv(byte[] data);
}
