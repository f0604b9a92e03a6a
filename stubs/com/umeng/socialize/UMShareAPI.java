// Stand-in for the UMeng share SDK entry (UMShareAPI) used for WeChat/QQ sign-in: no platform app is installed and sign-in reports an error, unless a test's own call (setStubInstalled / setStubUser) says otherwise.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Set<SHARE_MEDIA> installed = EnumSet.noneOf(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, Map<String, String>> users = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test-only: marks the platform's app as installed on this device or not. */
    public static synchronized void setStubInstalled(SHARE_MEDIA platform, boolean isInstalled) {
        if (isInstalled) {
            installed.add(platform);
        } else {
            installed.remove(platform);
        }
    }

    /** Test-only: the user profile the platform hands back on sign-in (null: sign-in fails). */
    public static synchronized void setStubUser(SHARE_MEDIA platform, Map<String, String> user) {
        if (user == null) {
            users.remove(platform);
        } else {
            users.put(platform, new HashMap<>(user));
        }
    }

    /** Test-only: back to the default (nothing installed, no user). */
    public static synchronized void resetStub() {
        installed.clear();
        users.clear();
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void release() {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        synchronized (UMShareAPI.class) {
            return installed.contains(platform);
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> user;
        synchronized (UMShareAPI.class) {
            user = users.get(platform);
            user = user == null ? null : new HashMap<>(user);
        }
        listener.onStart(platform);
        if (user == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                    new Throwable(platform + " not installed"));
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, user);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
