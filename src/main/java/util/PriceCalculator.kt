package util

import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import java.util.Locale

/**
 * Price rules of the shop and renewal screens: which plans are subscriptions and the price per
 * day shown under each plan (usageTime is in minutes; a plan shorter than a day counts as one).
 */
object PriceCalculator {

    /** Pay codes of auto-renewing store products start with this prefix (e.g. "sub_month"). */
    private const val SUBSCRIPTION_PREFIX = "sub"

    /** True when the plan's pay code names an auto-renewing subscription. */
    fun isSubscription(payCode: String?): Boolean {
        return payCode?.startsWith(SUBSCRIPTION_PREFIX, ignoreCase = true) == true
    }

    /** Same rule as [isSubscription] (the renewal screen's name for it). */
    fun isSubscribe(payCode: String?): Boolean = isSubscription(payCode)

    /**
     * Per-day price from the store's localised price text: its number divided by the days, with
     * the text around the number kept ("HK$30.00" over 30 days gives "HK$1.00"). A text without a
     * number is shown as it is.
     */
    fun formatDayPrice(priceFormat: String?, usageTime: Int?): String {
        val text = priceFormat ?: ""
        val number = Regex("\\d+(?:[.,]\\d+)?").find(text) ?: return text
        val amount = number.value.replace(',', '.').toDoubleOrNull() ?: return text
        val perDay = text.replaceRange(number.range, twoDecimals(amount / days(usageTime)))
        return "${R.string.app_day_price_local.toResString()} $perDay"
    }

    /** Per-day price of a plan from its numeric price, e.g. 9.9 over 30 days gives "$0.33". */
    fun calculateDayPrice(price: Double, usageTime: Int?): String {
        val perDay = R.string.app_price.toResString(twoDecimals(price / days(usageTime)))
        return "${R.string.app_day_price.toResString()} $perDay"
    }

    private fun days(usageTime: Int?): Int = maxOf(1, (usageTime ?: 0) / 1440)

    private fun twoDecimals(value: Double): String = String.format(Locale.US, "%.2f", value)
}
