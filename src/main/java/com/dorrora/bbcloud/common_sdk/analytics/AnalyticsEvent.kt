package com.dorrora.bbcloud.common_sdk.analytics

import com.dorrora.bbcloud.common_sdk.base.appContext
import com.umeng.analytics.MobclickAgent

/**
 * Every event goes through MobclickAgent with the application-wide appContext; use the shared
 * analyticsEventHelper rather than new instances.
 */
class AnalyticsEvent {

    /**
     * @param signType 注册的类型
     */
    fun signUpEvent(signType: String, id: Int) {
        // Sign-up is reported as a profile sign-in exactly like loginEvent, so only signType tells
        // the two apart.
        MobclickAgent.onProfileSignIn(signType, id.toString())
    }

    /**
     * @param loginType 登录类型
     * @param id 登录id
     */
    fun loginEvent(loginType: String, id: Int) {
        MobclickAgent.onProfileSignIn(loginType, id.toString())
    }

    /**
     * 分享事件
     * @param contentType 内容类型
     * @param itemId 内容id
     */
    fun shareEvent(contentType: String, itemId: String) {
        val map = HashMap<String, Any>()
        map["content_type"] = contentType
        map["item_id"] = itemId
        // Method is fixed, so every share is tagged as a user invitation whatever contentType is.
        map["method"] = "用户邀请"
        MobclickAgent.onEventObject(appContext, CustomPathContacts.BBC_APP_SHARE, map)
    }

    /**
     * 选择内容事件
     * @param contentType 内容类型
     * @param contentId 内容id
     */
    fun selectContentEvent(contentType: String, contentId: String) {
        val map = HashMap<String, Any>()
        map["content_type"] = contentType
        map["item_id"] = contentId
        map["method"] = "新手引导"
        MobclickAgent.onEventObject(appContext, CustomPathContacts.BBC_APP_SELECT_CONTENT, map)
    }

    /**
     * 购买事件
     * @param transactionId 订单ID
     * @param value 金额
     * @param productId 商品ID
     * @param productName 商品名称
     */
    fun purchaseEvent(transactionId: String, value: Double, productId: String, productName: String) {
        val map = HashMap<String, Any>()
        map["transaction_id"] = transactionId
        map["item_id"] = productId
        map["item_name"] = productName
        // Amount goes in as a Double; the virtual currency events put a Long under the same key.
        map["value"] = value
        map["method"] = "购买"
        MobclickAgent.onEventObject(appContext, CustomPathContacts.BBC_APP_PURCHASE, map)
    }

    /**
     * 埋点上报 用于普通数量事件
     */
    fun quantityAnalytics(event: String) {
        // Counts occurrences only; no attributes are attached.
        MobclickAgent.onEvent(appContext, event)
    }

    /**
     * 自定义事件上报
     * @param event 事件id
     * @param key 键
     * @param value 值
     */
    fun eventAnalytics(event: String, key: String, value: String) {
        val map = HashMap<String, Any>()
        // Exactly one key/value pair per call; several attributes need onEventObject with a fuller
        // map.
        map[key] = value
        MobclickAgent.onEventObject(appContext, event, map)
    }

    /**
     * 获得虚拟币
     * @param value 虚拟币数量
     */
    fun earnVirtualCurrencyEvent(value: Long) {
        val map = HashMap<String, Any>()
        map["virtual_currency_name"] = "BBCoin"
        map["value"] = value
        map["method"] = "获得BB币"
        MobclickAgent.onEventObject(appContext, CustomPathContacts.BBC_APP_EARN_VIRTUAL_CURRENCY, map)
    }

    /**
     * 花费虚拟币
     * @param value 虚拟币数量
     */
    fun spendVirtualCurrencyEvent(value: Long) {
        val map = HashMap<String, Any>()
        map["virtual_currency_name"] = "BBCoin"
        map["value"] = value
        map["method"] = "消费BB币"
        MobclickAgent.onEventObject(appContext, CustomPathContacts.BBC_APP_SPEND_VIRTUAL_CURRENCY, map)
    }

}
