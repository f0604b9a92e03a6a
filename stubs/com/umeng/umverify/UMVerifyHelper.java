// Stand-in for the UMeng one-click login SDK (UMVerifyHelper): no carrier here, so the environment check and token requests fail (code 600025) unless a test's own call to setStubLoginToken gives a token (then 600024 / 600000 with that token).
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {

    static final String CODE_ENV_UNAVAILABLE = "600025";
    static final String CODE_ENV_AVAILABLE = "600024";
    static final String CODE_TOKEN_SUCCESS = "600000";
    static final String VENDOR = "stub";

    private static UMVerifyHelper instance;
    private static volatile String stubToken;

    private UMTokenResultListener listener;
    private UMPreLoginResultListener preLoginListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private String authSdkInfo;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** Test-only: the token one-click login hands out (null: the environment is unavailable). */
    public static void setStubLoginToken(String token) {
        stubToken = token;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        UMTokenResultListener l = listener;
        if (l == null) {
            return;
        }
        if (stubToken != null && authSdkInfo != null) {
            l.onTokenSuccess(ret(CODE_ENV_AVAILABLE, "environment available", null));
        } else {
            l.onTokenFailed(ret(CODE_ENV_UNAVAILABLE, "environment unavailable", null));
        }
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        if (stubToken != null && authSdkInfo != null) {
            listener.onTokenSuccess(VENDOR);
        } else {
            listener.onTokenFailed(VENDOR, ret(CODE_ENV_UNAVAILABLE, "environment unavailable", null));
        }
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    /**
     * Hands the token over at once without showing a login page. The SDK instead opens its
     * authorization page and gives the token only after the user taps to log in there.
     */
    public void getLoginToken(Context context, int timeout) {
        UMTokenResultListener l = listener;
        if (l == null) {
            return;
        }
        String token = stubToken;
        if (token != null && authSdkInfo != null) {
            l.onTokenSuccess(ret(CODE_TOKEN_SUCCESS, "success", token));
        } else {
            l.onTokenFailed(ret(CODE_ENV_UNAVAILABLE, "environment unavailable", null));
        }
    }

    public void hideLoginLoading() {
    }

    /**
     * Empty, as no login page is ever shown here; the SDK closes its authorization page.
     */
    public void quitLoginPage() {
    }

    private static String ret(String code, String msg, String token) {
        try {
            JSONObject o = new JSONObject();
            o.put("code", code);
            o.put("msg", msg);
            o.put("vendorName", VENDOR);
            if (token != null) {
                o.put("token", token);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
