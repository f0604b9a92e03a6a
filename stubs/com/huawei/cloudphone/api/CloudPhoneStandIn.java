// Stand-in for the remote cloud-phone SDK's streaming client (a device and renderer, not rebuilt). It
// takes the connection parameters, shows a plain surface (a black view) in the given frame that receives
// the keys sent to it, keeps the media settings it is given, answers the round-trip time, and reports on the main
// thread the state codes a client reports: 768 connecting, then 2048 started ({"width","frame_type"} of
// the stream) or 2308 when a session value (session_id, ticket, aes_key, auth_ts) is missing. Codes that
// end a session (trial over, others connected, auth failed, ...) come only when a test calls report().
// State: 0 created, 1 idle (initialized, or the session exited / deinitialized), 2 connecting, 3 running.
package com.huawei.cloudphone.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CloudPhoneStandIn implements ICloudPhone {
    public static final int STATE_CREATED = 0, STATE_IDLE = 1, STATE_CONNECTING = 2, STATE_RUNNING = 3;
    public static final int CONNECTING = 768, START_SUCCESS = 2048, PARAMETER_MISSING = 2308;
    private static final List<String> SESSION_KEYS = Arrays.asList("session_id", "ticket", "aes_key", "auth_ts");

    /** The client made last (the screen makes a new one for every session). */
    public static volatile CloudPhoneStandIn last;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private final Map<String, String> mediaConfig = new HashMap<>();
    private final List<Integer> keys = Collections.synchronizedList(new ArrayList<>());
    private volatile int state = STATE_CREATED;
    private Map<String, String> params = Collections.emptyMap();
    private CloudPhoneStateListener stateListener;
    private View surface;
    private byte[] clipboard;
    private final Map<Integer, Integer> permissionResults = new HashMap<>();
    /** Round-trip time the running session answers with. */
    public volatile int latencyMs = 30;

    CloudPhoneStandIn() {
        last = this;
    }

    @Override
    public void init(Activity activity, CloudPhoneParas.DevType devType) {
        state = STATE_IDLE;
    }

    @Override
    public void deinit() {
        exitCloudPhone();
    }

    @Override
    public void setDisplayMode(CloudPhoneParas.DisplayMode mode) {
    }

    @Override
    public void setMediaConfig(HashMap<String, String> config) {
        if (config != null) mediaConfig.putAll(config);
    }

    @Override
    public void startCloudPhone(Activity activity, ViewGroup container, HashMap<String, String> params) {
        if (state != STATE_IDLE) throw new IllegalStateException("init() first");
        String ip = params.get("ip");
        String port = params.get("port");
        if (ip == null || ip.isEmpty() || port == null || !port.matches("\\d+")) {
            throw new IllegalArgumentException("ip and port are required");
        }
        this.params = new HashMap<>(params);
        surface = new View(activity);
        surface.setBackgroundColor(Color.BLACK);
        surface.setFocusable(true);
        surface.setFocusableInTouchMode(true);
        surface.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) keys.add(keyCode);
            return true;
        });
        container.addView(surface, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surface.requestFocus();
        state = STATE_CONNECTING;
        post(CONNECTING, "");
        boolean complete = true;
        for (String key : SESSION_KEYS) {
            String value = params.get(key);
            complete &= value != null && !value.isEmpty();
        }
        if (!complete) {
            post(PARAMETER_MISSING, "");
            return;
        }
        main.postAtTime(() -> {
            state = STATE_RUNNING;
            notifyState(START_SUCCESS, streamInfo());
        }, token, android.os.SystemClock.uptimeMillis());
    }

    @Override
    public void exitCloudPhone() {
        main.removeCallbacksAndMessages(token);
        if (surface != null && surface.getParent() != null) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        surface = null;
        if (state != STATE_CREATED) state = STATE_IDLE;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public Integer getRtt() {
        return state == STATE_RUNNING ? latencyMs : null;
    }

    @Override
    public void registerCloudPhoneStateListener(CloudPhoneStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void registerOnOrientationChangeListener(CloudPhoneOrientationChangeListener listener) {
    }

    @Override
    public void registerPermissionRequestListener(CloudPhonePermissionRequestListener listener) {
    }

    @Override
    public void registerCloudAppDataListener(CloudAppDataListener listener) {
    }

    @Override
    public void registerClipboardListener(CloudPhoneClipboardListener listener) {
    }

    @Override
    public void sendClipboardData(byte[] data) {
        clipboard = data;
    }

    @Override
    public void sendPermissionResult(int requestCode, int result) {
        permissionResults.put(requestCode, result);
    }

    /** Reports a state code of the running session, as the remote side would (for tests). */
    public void report(int code, String msg) {
        post(code, msg);
    }

    /** The connection parameters of the session started last. */
    public Map<String, String> params() {
        return params;
    }

    /** The media settings given so far (frame type, bitrate, stream size, ...). */
    public Map<String, String> mediaConfig() {
        return mediaConfig;
    }

    /** Key codes that reached the cloud phone's surface, in order. */
    public List<Integer> keys() {
        return keys;
    }

    /** The surface showing the cloud phone, null without a session. */
    public View surface() {
        return surface;
    }

    /** {"width": the stream's width, "frame_type": the codec} as reported with START_SUCCESS. */
    private String streamInfo() {
        String width = mediaConfig.getOrDefault("stream_width", "720");
        String codec = mediaConfig.getOrDefault("frame_type", "h264");
        return "{\"width\":" + Integer.parseInt(width) + ",\"frame_type\":\"" + codec + "\"}";
    }

    private void post(int code, String msg) {
        main.postAtTime(() -> notifyState(code, msg), token, android.os.SystemClock.uptimeMillis());
    }

    private void notifyState(int code, String msg) {
        if (stateListener != null) stateListener.onNotify(code, msg);
    }
}
