package com.dorrora.bbcloud.common_sdk.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.dorrora.bbcloud.common_sdk.contacts.MMkvContacts;
import com.dorrora.bbcloud.common_sdk.ext.MMKVExtKt;

/**
 * Facts about this device and install that requests carry: the Android ID (sent as hardwareId),
 * the distribution channel, and the last measured latencies (kept in MMKV). One instance:
 * appInfoInstance / getAppInfoInstance().
 */
public class AppInfoUtils {

    /** Manifest meta-data naming the distribution channel. */
    private static final String CHANNEL_META_DATA = "UMENG_CHANNEL";

    private static final String DEFAULT_CHANNEL = "default";

    /** The device's Android ID, "" when the system gives none. */
    public String getAndroidID() {
        String id = DeviceUtils.getAndroidID();
        return id == null ? "" : id;
    }

    /** The channel named in the manifest meta-data, or "default". */
    public String getChannelName() {
        try {
            ApplicationInfo info = Utils.getApp().getPackageManager().getApplicationInfo(
                    Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData == null ? null : metaData.get(CHANNEL_META_DATA);
            if (channel != null && !channel.toString().isEmpty()) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Own package; cannot happen.
        }
        return DEFAULT_CHANNEL;
    }

    /** Last measured latency to the cloud phones in ms (0 before the first measurement). */
    public int getPhoneLatency() {
        return MMKVExtKt.getMmkvInt(MMkvContacts.PHONE_LATENCY_SG);
    }

    public void savePhoneLatency(int latency) {
        MMKVExtKt.setMmkvData(MMkvContacts.PHONE_LATENCY_SG, latency);
    }

    /** Last measured latency to the app's server in ms (0 before the first measurement). */
    public int getServiceLatency() {
        return MMKVExtKt.getMmkvInt(MMkvContacts.SERVICE_LATENCY_SG);
    }

    public void saveServiceLatency(int latency) {
        MMKVExtKt.setMmkvData(MMkvContacts.SERVICE_LATENCY_SG, latency);
    }
}
