package com.dorrora.bbcloud.cloudapp.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Connection details passed between components as a Parcelable. Every value is a String, port
 * included. remark starts as an empty string and has no setter.
 */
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
     * With no setter, remark keeps this empty value unless the object is read back from a parcel.
     */
    private String remark = "";

    public String appId;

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
    }

    public CasConnectInfo() {
    }

    /**
     * Reads in the same order that writeToParcel writes. A new field must go at the same position
     * in both methods.
     */
    protected CasConnectInfo(Parcel in) {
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
    }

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
}
