/*
 * Carries one account's fields across a Parcel. writeToParcel writes all 23 fields in declaration
 * order, and the Parcel constructor reads them back in that same order by passing them to the full
 * constructor. CREATOR is how Parcel rebuilds instances. After construction, only nickname,
 * headPic, phoneQuantity, canFreeTry and level can change, through their setters; every other
 * field is fixed by the constructor.
 */
package com.dorrora.bbcloud.module_login.data.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in account as the login calls return it (Gson, field names = JSON names), stored by
 * UserInfoHelper in MMKV (Parcelable) and kept in the account history (UserHistoryBean).
 * isAdd marks the "add account" row of the switch-account list, never sent by the server.
 */
@SuppressLint("ParcelCreator")
public class UserInfoBean implements Parcelable {
    /**
     * Written to the parcel as 1 or 0. Any nonzero int reads back as true.
     */
    private boolean isAdd;
    private int userId;
    private int loginType;
    // Number of cloud phones; a positive count sends the user to the main screen after login.
    private int vpCount;
    private String accessToken;
    private String displayId;
    private String nickname;
    /**
     * Sent through the parcel as a double, with no rounding here.
     */
    private double balance;
    private String headPic;
    private String email;
    private String phone;
    private int phoneQuantity;
    private String authorizeCode;
    // 1 while the account may still take the free trial.
    private int canFreeTry;
    private String inviteCode;
    private String createTime;
    private int level;
    private int points;
    private String openId;
    private String gender;
    private String country;
    private String language;
    private int status;

    /**
     * Assigns every field as given; no value is checked or defaulted, so null strings stay null.
     */
    public UserInfoBean(boolean isAdd, int userId, int loginType, int vpCount, String accessToken,
            String displayId, String nickname, double balance, String headPic, String email,
            String phone, int phoneQuantity, String authorizeCode, int canFreeTry,
            String inviteCode, String createTime, int level, int points, String openId,
            String gender, String country, String language, int status) {
        this.isAdd = isAdd;
        this.userId = userId;
        this.loginType = loginType;
        this.vpCount = vpCount;
        this.accessToken = accessToken;
        this.displayId = displayId;
        this.nickname = nickname;
        this.balance = balance;
        this.headPic = headPic;
        this.email = email;
        this.phone = phone;
        this.phoneQuantity = phoneQuantity;
        this.authorizeCode = authorizeCode;
        this.canFreeTry = canFreeTry;
        this.inviteCode = inviteCode;
        this.createTime = createTime;
        this.level = level;
        this.points = points;
        this.openId = openId;
        this.gender = gender;
        this.country = country;
        this.language = language;
        this.status = status;
    }

    protected UserInfoBean(Parcel in) {
        // Java evaluates arguments left to right, so each read consumes the next parcel value.
        // This order must match writeToParcel exactly, type by type: for example, reading balance
        // with readInt would shift every later field.
        this(in.readInt() != 0, in.readInt(), in.readInt(), in.readInt(), in.readString(),
                in.readString(), in.readString(), in.readDouble(), in.readString(),
                in.readString(), in.readString(), in.readInt(), in.readString(), in.readInt(),
                in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Adding a field means writing it here and reading it in the Parcel constructor at the
        // same position.
        out.writeInt(isAdd ? 1 : 0);
        out.writeInt(userId);
        out.writeInt(loginType);
        out.writeInt(vpCount);
        out.writeString(accessToken);
        out.writeString(displayId);
        out.writeString(nickname);
        // balance is the only double in the sequence, so its read must stay readDouble at the
        // matching position.
        out.writeDouble(balance);
        out.writeString(headPic);
        out.writeString(email);
        out.writeString(phone);
        out.writeInt(phoneQuantity);
        out.writeString(authorizeCode);
        out.writeInt(canFreeTry);
        out.writeString(inviteCode);
        out.writeString(createTime);
        out.writeInt(level);
        out.writeInt(points);
        out.writeString(openId);
        out.writeString(gender);
        out.writeString(country);
        out.writeString(language);
        // status is the last value written, matching the final readInt in the Parcel constructor.
        out.writeInt(status);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcel looks up this static field by name to rebuild a UserInfoBean from its bytes, and
     * newArray sizes typed arrays.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads all fields in order.
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the caller fills.
            return new UserInfoBean[size];
        }
    };

    public boolean isAdd() {
        return isAdd;
    }

    public int getUserId() {
        return userId;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getVpCount() {
        return vpCount;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Changes only this in-memory object. Persisting the change is up to the caller.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getEmail() {
        return email;
    }

    public int getPhoneQuantity() {
        return phoneQuantity;
    }

    public void setPhoneQuantity(int phoneQuantity) {
        this.phoneQuantity = phoneQuantity;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getAuthorizeCode() {
        return authorizeCode;
    }

    public int getCanFreeTry() {
        return canFreeTry;
    }

    /**
     * Overwrites the free-trial flag in place. The field comment gives 1 as the eligible value.
     */
    public void setCanFreeTry(int canFreeTry) {
        this.canFreeTry = canFreeTry;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Changes the stored level on this object only.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
