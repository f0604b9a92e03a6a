/*
 * Wraps MMKV key-value storage for the signed-in user, a login history of up to five users, and
 * assorted UI flags and timestamps, and builds the request token string. getUserToken puts either
 * the stored access token or a random 108-character key in front of an attached part. That part
 * holds an AES token of a JSON of timestamp, nonce, app version and client side, plus an MD5
 * signature over the same timestamp and nonce. saveUserInfo writes the user keys and then the
 * history, and clearUserData removes them together with the group id and the two expiry
 * timestamps. The methods in the last region only forward to the ones above under other names.
 */
package com.dorrora.bbcloud.module_login.helper

import com.dorrora.bbcloud.common_sdk.bean.HeadImages
import com.dorrora.bbcloud.common_sdk.ext.clearKeyData
import com.dorrora.bbcloud.common_sdk.ext.clearSimilarityKeyData
import com.dorrora.bbcloud.common_sdk.ext.getMmkvBoolean
import com.dorrora.bbcloud.common_sdk.ext.getMmkvInt
import com.dorrora.bbcloud.common_sdk.ext.getMmkvLong
import com.dorrora.bbcloud.common_sdk.ext.getMmkvParcelable
import com.dorrora.bbcloud.common_sdk.ext.getMmkvString
import com.dorrora.bbcloud.common_sdk.ext.setMmkvData
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.util.CryptoUtils
import com.dorrora.bbcloud.module_login.data.bean.UserHistoryBean
import com.dorrora.bbcloud.module_login.data.bean.UserInfoBean
import com.dorrora.bbcloud.module_login.data.bean.UserTokenBean
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import java.security.SecureRandom
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlin.math.abs
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.toHexString

/**
 * @Description    用户存储辅助类
 */
class UserInfoHelper {


    /**
     * The result has the shape prefix_aesToken_signature. The prefix is the stored access token
     * when it is non-empty; otherwise a new random key is drawn, so a signed-out caller gets a
     * different prefix on every call. The attached part is also rebuilt on each call with a fresh
     * timestamp and nonce.
     */
    suspend fun getUserToken(): String {
        val accessToken = getMmkvString(ACCESS_TOKEN) ?: ""
        return if (accessToken.isNotEmpty()) {
            "$accessToken${getAttachToken()}".apply { logi("LoginAesToken created") }
        } else {
            "${generateRandomKey()}${getAttachToken()}".apply { logi("NotLoginAesToken created") }
        }
    }

    /**
     * Runs on the IO dispatcher. The same timestamp and nonce feed both the encrypted JSON and the
     * signature, so the two parts describe one request; reading the clock or the random source
     * twice would make them disagree.
     */
    private suspend fun getAttachToken(): String = withContext(Dispatchers.IO) {
        val timestamp = getTimestamp()
        val nonce = getNonce()
        val jsonArg = UserTokenBean(
            timestamp = timestamp,
            random = nonce.toString(),
            version = AppUtils.getAppVersionName(),
            clientSide = "android"
        ).toJson()
        val signature = getSign(timestamp, nonce)
        "_${CryptoUtils.getAesToken(jsonArg)}_$signature"
    }


    private fun generateRandomKey(): String {
        val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9') // 10 + 26 + 26 = 62 个字符
        val keyLength = 107 // 前107个字符，后面接个=
        // nextInt(0, charPool.size) excludes its upper bound, so each index falls in 0..61 and
        // every pool position can be chosen.
        val randomIndices = List(keyLength) { secureRandom.nextInt(0, charPool.size) }
        return "${randomIndices.map { charPool[it] }.joinToString("")}="
    }


    // 生成随机数
    private fun getNonce(): Long {
        // The upper bound is exclusive, so the nonce lies in 10001..999998. It is widened to Long
        // because getSign squares it: 999998² is about 1e12, far beyond Int range.
        val nonce = secureRandom.nextInt(10001, 999999).toLong()
        loge(nonce.toString())
        return nonce
    }

    // 当前秒级时间戳
    private fun getTimestamp(): String = ZonedDateTime.now(ZoneOffset.UTC).toEpochSecond().toString()

    // 签名：md5(时间戳_十六进制(nonce² + 固定值))
    private fun getSign(timestamp: String, nonce: Long): String {
        val sharedSecret = 5739146L
        // For nonce 10001: 10001² + 5739146 = 105759147, which is 64dc1ab in hex, so the MD5 input
        // is the timestamp followed by _64dc1ab.
        val combined = "${timestamp}_${(nonce * nonce + sharedSecret).toHexString()}"
        return CryptoUtils.md5Hex(combined)
    }

    // region =========== MMKV 键常量 ===========

    companion object {
        /**
         * One SecureRandom, seen through the Kotlin Random interface, is shared by every instance
         * for both the random key and the nonce.
         */
        private val secureRandom = SecureRandom().asKotlinRandom()

        private const val AGREEMENT_STATE = "agreement_state"

        private const val USER_ID = "user_id"
        /**
         * Whether this key holds a non-empty value decides, in getUserToken, if the real token or
         * a random key leads the string.
         */
        private const val ACCESS_TOKEN = "access-token"
        private const val USER_INFO = "user_info"
        private const val USER_INFO_LIST = "user_info_list"

        private const val CURRENT_GROUP_ID = "currentGroupId"

        private const val EXCHANGE_AD_LOAD_TIME: String = "exchange_ad_load_time"

        private const val APP_USER_HEAD_IMAGES: String = "appUserHeadImages"

        /**
         * Used as a prefix: each notice gets its own key by appending its id, and clearNoticeData
         * passes this prefix to clearSimilarityKeyData.
         */
        private const val NOTICE_SHOW: String = "app_plat_notice_show"

        private const val PHONE_FRAME_TYPE: String = "cloud_phone_frame_type"
        private const val PHONE_LAYOUT_TYPE: String = "phone_layout_type_now"

        /**
         * Both expiry timestamps are cleared in clearUserData. When a later read yields null, it
         * becomes 0L and the matching shouldShow check returns true.
         */
        private const val PHONE_EXPIRE_DIALOG_SHOW_TIME = "phone_expire_dialog_show_time"
        private const val PHONE_EXPIRE_BANNER_SHOW_TIME = "phone_expire_banner_show_time"

        private const val APP_IGNORE_VERSION = "AppIgnoreVersion"
        private const val GIFT_USER_ID = "giftUserId"
        private const val APP_UP_WELFARE = "appUpWelfare"
    }

    // endregion

    // region =========== 公开方法（键值对） ===========

    // ----------------- Token/Uid -----------------
    fun getUserId2(): Int = getMmkvInt(USER_ID)

    // ----------------- 用户信息 -----------------
    fun getUserInfo(): UserInfoBean? {
        return getMmkvParcelable(USER_INFO, UserInfoBean::class.java)
    }

    fun getUserInfoList(): UserHistoryBean? {
        return getMmkvParcelable(USER_INFO_LIST, UserHistoryBean::class.java)
    }

    /**
     * A null user signs out through clearUserData. Otherwise the id, token and bean are written
     * first, then the history is updated: an entry with the same userId is replaced in place,
     * keeping its position. A new user goes to index 0, and a full list drops its last entry, so
     * five entries [A,B,C,D,E] plus F become [F,A,B,C,D].
     */
    fun saveUserInfo(userInfo: UserInfoBean?) {
        if (userInfo == null) {
            clearUserData()
        } else {
            setMmkvData(USER_ID, userInfo.userId)
            setMmkvData(ACCESS_TOKEN, userInfo.accessToken)
            setMmkvData(USER_INFO, userInfo)

            val history = getUserInfoList()
            history?.let { list ->
                list.userList?.forEachIndexed { index, bean ->
                    if (bean.userId == userInfo.userId) {
                        // Setting an element by index is not a structural change, so it does not
                        // disturb the forEachIndexed walk.
                        list.userList[index] = userInfo
                        saveUserInfoList(list)
                        // forEachIndexed is inline, so this return leaves saveUserInfo itself and
                        // the insert branches below never run for a known user.
                        return
                    }
                }
            }
            history?.let {
                if (it.userList == null) {
                    val list = ArrayList<UserInfoBean>()
                    list.add(0, userInfo)
                    saveUserInfoList(UserHistoryBean(list))
                } else {
                    // A list that already holds five or more entries gains the new one and then
                    // loses its last, so its length does not grow.
                    if (it.userList.size >= 5) {
                        it.userList.add(0, userInfo)
                        it.userList.removeLast()
                        saveUserInfoList(it)
                    } else {
                        it.userList.add(0, userInfo)
                        saveUserInfoList(it)
                    }
                }
            } ?: run {
                val list = ArrayList<UserInfoBean>()
                list.add(userInfo)
                saveUserInfoList(UserHistoryBean(list))
            }
        }
    }

    fun saveUserInfoList(history: UserHistoryBean) {
        setMmkvData(USER_INFO_LIST, history)
    }

    // ----------------- 协议状态 -----------------
    fun isAgreementAccepted(): Boolean = getMmkvBoolean(AGREEMENT_STATE) ?: false

    fun setAgreementState() = setMmkvData(AGREEMENT_STATE, true)

    // ----------------- 应用版本忽略 -----------------
    fun getAppIgnoreVersion(): String =
        if (!getMmkvString(APP_IGNORE_VERSION).isNullOrEmpty()) getMmkvString(APP_IGNORE_VERSION)!! else "1.0.0"

    fun setAppIgnoreVersion(version: String) = setMmkvData(APP_IGNORE_VERSION, version)

    // ----------------- 应用福利 -----------------
    fun setAppUpWelfare( ) = setMmkvData(APP_UP_WELFARE,true)

    // ----------------- 分组 ID -----------------
    fun getCurrentGroupId(): Int = getMmkvInt(CURRENT_GROUP_ID)

    fun setCurrentGroupId(currentGroupId: Int) = setMmkvData(CURRENT_GROUP_ID, currentGroupId)

    // ----------------- 缓存清理 -----------------
    fun clearUserData() {
        clearKeyData(USER_INFO)
        clearKeyData(USER_ID)
        clearKeyData(ACCESS_TOKEN)
        clearKeyData(CURRENT_GROUP_ID)
        clearKeyData(PHONE_EXPIRE_DIALOG_SHOW_TIME)
        clearKeyData(PHONE_EXPIRE_BANNER_SHOW_TIME)
    }

    fun getExchangeAdLoadTime(): Long = getMmkvLong(EXCHANGE_AD_LOAD_TIME) ?: 0L

    fun setExchangeAdLoadTime(time: Long) = setMmkvData(EXCHANGE_AD_LOAD_TIME, time)

    fun setUserHeadImages(headImages: HeadImages) =
        setMmkvData(APP_USER_HEAD_IMAGES, headImages)

    fun getUserHeadImages(): HeadImages? {
        return getMmkvParcelable(APP_USER_HEAD_IMAGES, HeadImages::class.java)
    }

    fun isNoticeShown(noticeId: Int): Boolean {
        // The per-notice key is read with default false. If the read still yields null, the answer
        // is false.
        return if (getMmkvBoolean("$NOTICE_SHOW$noticeId", false) != null) {
            getMmkvBoolean("$NOTICE_SHOW$noticeId", false)!!
        } else {
            false
        }
    }

    fun setAppPlatNoticeShow(noticeId: Int) {
        // Notice id 12, for example, is stored under app_plat_notice_show12.
        setMmkvData("$NOTICE_SHOW$noticeId", true)
    }

    fun clearNoticeData() {
        clearSimilarityKeyData(NOTICE_SHOW)
    }

    fun setCloudPhoneFrameType(phoneFrame: String) =
        setMmkvData(PHONE_FRAME_TYPE, phoneFrame)

    fun getCloudPhoneFrameType(): String {
        // Defaults to "720" when nothing is stored.
        return getMmkvString(PHONE_FRAME_TYPE) ?: "720"
    }

    /**
     * Decided only by whether a user bean is stored, not by the access token.
     */
    fun isLoggedIn(): Boolean = null != getUserInfo()

    /**
     * A stored 0 is reported as 1, so this never returns 0.
     */
    fun getPhoneLayoutType(): Int =
        if (getMmkvInt(PHONE_LAYOUT_TYPE) == 0) 1 else getMmkvInt(PHONE_LAYOUT_TYPE)

    fun setPhoneLayoutType(phoneLayoutType: Int) {
        setMmkvData(PHONE_LAYOUT_TYPE, phoneLayoutType)
    }

    fun shouldShowExpireBanner(): Boolean {
        val time = getPhoneExpireBannerShowTime()
        if (time == 0L) return true
        // getTimeSpanByNow gives the stored time minus now in hours, which is negative for a past
        // time; abs makes the check independent of direction. Stored 5 h ago gives 5, below 6, so
        // the banner stays hidden.
        return abs(TimeUtils.getTimeSpanByNow(time, TimeConstants.HOUR)) >= 6
    }

    fun shouldShowExpireDialog(): Boolean {
        val time = getPhoneExpireDialogShowTime()
        if (time == 0L) return true
        // The same rule in minutes: a dialog shown 29 minutes ago gives 29, below 30, so it stays
        // hidden until the 30th minute.
        return abs(TimeUtils.getTimeSpanByNow(time, TimeConstants.MIN)) >= 30
    }

    fun getPhoneExpireBannerShowTime(): Long =
        getMmkvLong(PHONE_EXPIRE_BANNER_SHOW_TIME) ?: 0L

    fun setPhoneExpireBannerShowTime(time: Long) {
        setMmkvData(PHONE_EXPIRE_BANNER_SHOW_TIME, time)
    }

    fun getPhoneExpireDialogShowTime(): Long =
        getMmkvLong(PHONE_EXPIRE_DIALOG_SHOW_TIME) ?: 0L

    fun setPhoneExpireDialogShowTime(time: Long) {
        setMmkvData(PHONE_EXPIRE_DIALOG_SHOW_TIME, time)
    }


    fun getGiftUserId(): String {
       // Falls back to an empty string when nothing is stored.
       return getMmkvString(GIFT_USER_ID)?:""
    }

    fun setGiftUserId(giftUserId: String) {
        setMmkvData(GIFT_USER_ID, giftUserId)
    }

    // endregion

    // region =========== 调用方使用的名称（同上方法） ===========

    fun getUserId(): Int = getUserId2()

    /**
     * Without this name the getter would compile to getUserId(), clashing on the JVM with the
     * getUserId() function above.
     */
    @get:JvmName("currentUserId")
    val userId: Int get() = getUserId2()

    fun isLogin(): Boolean = isLoggedIn()

    fun currentUser(): UserInfoBean? = getUserInfo()

    /**
     * A null user here clears the stored user data, as in saveUserInfo.
     */
    fun setUserInfo(userInfo: UserInfoBean?) = saveUserInfo(userInfo)

    fun clearUserInfo() = clearUserData()

    fun getUserHistory(): UserHistoryBean? = getUserInfoList()

    /**
     * A null history is ignored rather than cleared, unlike setUserInfo with a null user.
     */
    fun saveUserHistory(history: UserHistoryBean?) {
        history?.let { saveUserInfoList(it) }
    }

    fun getHeadImages(): HeadImages? = getUserHeadImages()

    fun getPhoneGroupId(): Int = getCurrentGroupId()

    fun setPhoneGroupId(groupId: Int) = setCurrentGroupId(groupId)

    /**
     * Writes the same key as setPhoneGroupId.
     */
    fun setGroupId(groupId: Int) = setCurrentGroupId(groupId)

    fun getResolution(): String = getCloudPhoneFrameType()

    fun saveResolution(resolution: String) = setCloudPhoneFrameType(resolution)

    fun getLastGiftUserId(): String = getGiftUserId()

    fun setLastGiftUserId(giftUserId: String) = setGiftUserId(giftUserId)

    fun isShowExpireBanner(): Boolean = shouldShowExpireBanner()

    fun isShowExpireDialog(): Boolean = shouldShowExpireDialog()

    fun setExpireDialogShowTime(time: Long) = setPhoneExpireDialogShowTime(time)

    /**
     * Shares the exchange-ad load time key, so this mark and getExchangeAdLoadTime always return
     * the same value.
     */
    fun getInviteExchangeMark(): Long = getExchangeAdLoadTime()

    fun setInviteExchangeMark(mark: Long) = setExchangeAdLoadTime(mark)

    // One-click login is only offered to a signed-out user.
    fun needUmVerify(): Boolean = !isLoggedIn()

    // Screens read the stored user when they show, so there is nothing to push.
    fun notifyUserInfoChanged() {}

    // endregion
}
