// Stand-in for the remote cloud-phone SDK's client interface: the members the cloud-phone screen calls.
package com.huawei.cloudphone.api;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.HashMap;

public interface ICloudPhone {
    void init(Activity activity, CloudPhoneParas.DevType devType);

    void deinit();

    void setDisplayMode(CloudPhoneParas.DisplayMode mode);

    void setMediaConfig(HashMap<String, String> config);

    void startCloudPhone(Activity activity, ViewGroup container, HashMap<String, String> params);

    void exitCloudPhone();

    /** The session state (see CloudPhoneStandIn). */
    int getState();

    /** Round-trip time in ms of the running session, null without one. */
    Integer getRtt();

    void registerCloudPhoneStateListener(CloudPhoneStateListener listener);

    void registerOnOrientationChangeListener(CloudPhoneOrientationChangeListener listener);

    void registerPermissionRequestListener(CloudPhonePermissionRequestListener listener);

    void registerCloudAppDataListener(CloudAppDataListener listener);

    void registerClipboardListener(CloudPhoneClipboardListener listener);

    void sendClipboardData(byte[] data);

    void sendPermissionResult(int requestCode, int result);
}
