/*
 * Carries the values needed to open a cloud-phone session (address, credentials, keys and timing
 * limits) as strings, and lets Android pass them between components as a Parcelable. Callers fill
 * it through the setters and read it back through the getters. writeToParcel writes every field in
 * a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The two lists must stay in step, so a new field has to go at the same position
 * in both.
 */
package com.dorrora.bbcloud.cloudapp.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CasConnectInfo implements Parcelable {

    private String host;
    private String port;
    private String token;
    private String sessionId;
    private String account;
    private String deviceId;
    private String ticket;
    private String sessionKey;
    /**
     * remark has no setter, so on a new object it stays the empty string and getRemark never
     * returns null; only a parcel can bring in another value.
     */
    private String remark = "";

    /**
     * appId is public, so code can change it directly as well as through setAppId; it is parcelled
     * like the private fields.
     */
    public String appId;

    /** What the cloud-phone screen connects with (CasCloudPhoneActivity reads these). */
    private String connectIp;
    private String connectPort;
    private String aesKey;
    private String authTs;
    private String backgroundTimeout;
    private String availablePlayTime;
    private String userId;
    private String touchTimeout;

    public String getSessionId() {
        return sessionId;
    }

    public String getAppId() {
        return appId;
    }

    public String getRemark() {
        return remark;
    }
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public int describeContents() {
        // Zero is correct here because the object holds only strings and no file descriptors.
        return 0;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getTicket() {
        return ticket;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAccount() {
        return account;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel keeps no field names, only order: these eighteen writes are read back one for
        // one by the Parcel constructor. Dropping or swapping a line shifts every later value into
        // the wrong field.
        dest.writeString(this.host);
        dest.writeString(this.port);
        dest.writeString(this.token);
        dest.writeString(this.sessionId);
        dest.writeString(this.account);
        dest.writeString(this.deviceId);
        dest.writeString(this.ticket);
        dest.writeString(this.sessionKey);
        dest.writeString(this.remark);
        dest.writeString(this.appId);
        dest.writeString(this.connectIp);
        dest.writeString(this.connectPort);
        dest.writeString(this.aesKey);
        dest.writeString(this.authTs);
        dest.writeString(this.backgroundTimeout);
        dest.writeString(this.availablePlayTime);
        dest.writeString(this.userId);
        dest.writeString(this.touchTimeout);
    }

    /**
     * The empty constructor leaves every field null except remark; callers must set the values
     * they need before parcelling.
     */
    public CasConnectInfo() {
    }

    protected CasConnectInfo(Parcel in) {
        // The reads follow writeToParcel exactly; a null that was written comes back as null, so
        // fields may still be null after unparcelling.
        this.host = in.readString();
        this.port = in.readString();
        this.token = in.readString();
        this.sessionId = in.readString();
        this.account = in.readString();
        this.deviceId = in.readString();
        this.ticket = in.readString();
        this.sessionKey = in.readString();
        this.remark = in.readString();
        this.appId = in.readString();
        this.connectIp = in.readString();
        this.connectPort = in.readString();
        this.aesKey = in.readString();
        this.authTs = in.readString();
        this.backgroundTimeout = in.readString();
        this.availablePlayTime = in.readString();
        this.userId = in.readString();
        this.touchTimeout = in.readString();
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object, so the name cannot
     * change; newArray supports typed arrays of this class.
     */
    public static final Parcelable.Creator<CasConnectInfo> CREATOR = new Parcelable.Creator<CasConnectInfo>() {
        @Override
        public CasConnectInfo createFromParcel(Parcel source) {
            return new CasConnectInfo(source);
        }

        @Override
        public CasConnectInfo[] newArray(int size) {
            return new CasConnectInfo[size];
        }
    };

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public String getToken() {
        return token;
    }

    public String getConnectIp() {
        return connectIp;
    }

    public void setConnectIp(String connectIp) {
        this.connectIp = connectIp;
    }

    public String getConnectPort() {
        return connectPort;
    }

    public void setConnectPort(String connectPort) {
        this.connectPort = connectPort;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getAuthTs() {
        return authTs;
    }

    public void setAuthTs(String authTs) {
        this.authTs = authTs;
    }

    public String getBackgroundTimeout() {
        return backgroundTimeout;
    }

    public void setBackgroundTimeout(String backgroundTimeout) {
        this.backgroundTimeout = backgroundTimeout;
    }

    public String getAvailablePlayTime() {
        return availablePlayTime;
    }

    public void setAvailablePlayTime(String availablePlayTime) {
        this.availablePlayTime = availablePlayTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTouchTimeout() {
        return touchTimeout;
    }

    public void setTouchTimeout(String touchTimeout) {
        this.touchTimeout = touchTimeout;
    }
}
