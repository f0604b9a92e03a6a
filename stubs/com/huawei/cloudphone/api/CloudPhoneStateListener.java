// Stand-in for the remote cloud-phone SDK's session state callback.
package com.huawei.cloudphone.api;

public interface CloudPhoneStateListener {
    void onNotify(int state, String msg);
}
