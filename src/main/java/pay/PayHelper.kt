/*
 * Starts Alipay and WeChat payments from an Activity through one shared PayHelper. Alipay runs the
 * blocking payV2 call on a new thread and posts its result map, or null, to the "pay_ali_result"
 * event bus channel, so callers watch that channel instead of a return value. WeChat fills a
 * PayReq from the given fields plus the app id resource and sends it.
 */
package pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.dorrora.bbcloud.common_sdk.ext.util.loge
import com.dorrora.bbcloud.common_sdk.ext.util.logi
import com.dorrora.bbcloud.common_sdk.ext.util.toJson
import com.dorrora.bbcloud.common_sdk.ext.util.toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException

class PayHelper {


    companion object {

        // Created once on first use; lazy's default mode takes a lock, so only one is ever made.
        @get:JvmName("instance")
        val instance: PayHelper by lazy { PayHelper() }

        /**
         * The property getter is renamed to instance for the JVM so it does not clash with this
         * getInstance().
         */
        fun getInstance(): PayHelper = instance

        /**
         * Blocks until the Alipay flow ends, so it must run off the main thread, as startAliPay
         * does.
         */
        private fun runAliPay(activity: Activity, orderStr: String) {
            val alipay = PayTask(activity)
            var result: Map<String, String>? = null
            try {
                result =
                    alipay.payV2(orderStr, true)
                logi("AliPay:" + result.toJson())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The result is posted even if the payment call failed (then it is null)
            LiveEventBus.get("pay_ali_result", Map::class.java)
                .post(result)
            logi(result.toJson())
        }
    }

    /**
     * 启动支付宝线程
     *
     * @param activity 上下文
     * @param orderStr 支付订单
     */
    fun startAliPay(activity: Activity, orderStr: String) {
        val payRunnable = Runnable { runAliPay(activity, orderStr) }
        // A new thread for each call that nothing joins or tracks; results reach callers only
        // through the event bus.
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 微信支付
     * @param context       Activity
     */
    fun payWithWeChat(
        context: Activity,
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timestamp: String,
        packageVal: String,
        sign: String
    ) {
        val iwxapi: IWXAPI
        try {
            // The same WX_ID resource serves as the API app id, the registration id and
            // payRequest.appId, so all three agree.
            iwxapi = WXAPIFactory.createWXAPI(context, R.string.WX_ID.toResString(), true)
            iwxapi.registerApp(R.string.WX_ID.toResString())
            val payRequest = PayReq()

            payRequest.appId = R.string.WX_ID.toResString()
            payRequest.partnerId = partnerId
            payRequest.prepayId = prepayId
            payRequest.nonceStr = nonceStr
            payRequest.timeStamp = timestamp
            payRequest.packageValue = packageVal
            payRequest.sign = sign
            // The boolean that sendReq returns is ignored, and no payment result is read here.
            iwxapi.sendReq(payRequest)
        } catch (e: JSONException) {
            e.message?.let { loge(it) }
            toast("支付异常，请联系客服")
        }
    }
}
