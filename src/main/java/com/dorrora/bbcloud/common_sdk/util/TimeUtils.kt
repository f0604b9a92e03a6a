/*
 * Turns minute, second and millisecond counts into short display text, and reformats timestamp
 * strings. Durations become "Xm", "Xh,Ym" or "Xd,Yh,Zm". The hour and day converters truncate and
 * can add a localized unit. Millisecond counts become "mm:ss".
 */
package com.dorrora.bbcloud.common_sdk.util

import android.annotation.SuppressLint
import android.content.Context
import com.dorrora.bbcloud.common_sdk.R
import com.dorrora.bbcloud.common_sdk.ext.toResString
import com.blankj.utilcode.util.TimeUtils.date2String
import java.lang.Math.floorDiv
import java.lang.Math.floorMod
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone
import kotlin.math.ceil

object TimeUtils {
    fun getMinutesToDaysHoursMinutes(mContext: Context, minutes: Int?): String {
        // A null or non-positive count shows the expired string resource instead of a duration.
        if (minutes == null || minutes <= 0) return mContext.getString(R.string.app_phone_expired)
        // Exactly 60 stays "60m". 1439 gives "23h,59m", and 1500 gives 1 day with 60 left over, so
        // "1d,1h,0m".
        return if (minutes <= 60) {
            String.format("%sm", minutes)
        } else if (minutes < 60 * 24) {
            String.format(
                "%sh,%sm", floorDiv(minutes, 60),
                floorMod(minutes, 60)
            )
        } else
            String.format(
                "%sd,%sh,%sm", floorDiv(minutes, 60 * 24),
                floorDiv(floorMod(minutes, 60 * 24), 60),
                floorMod(floorMod(minutes, 60 * 24), 60)
            )
    }

    fun getMinutesToHours(minutes: Int?, hasUnit: Boolean): String {
        // Null counts as zero. floorDiv truncates toward negative infinity, so 90 gives "1" and
        // -30 gives "-1".
        if (minutes == null) return if (hasUnit) "0${R.string.app_hour_unit.toResString()}" else "0"
        return if (hasUnit) "${floorDiv(minutes, 60)}${R.string.app_hour_unit.toResString()}" else "${
            floorDiv(
                minutes,
                60
            )
        }"
    }

    fun getMinutesToDays(minutes: Int?, hasUnit: Boolean = false): String {
        if (minutes == null) return if (hasUnit) "0${R.string.app_day_unit.toResString()}" else "0"
        return if (hasUnit) "${floorDiv(minutes, 24 * 60)}${R.string.app_day_unit.toResString()}" else "${
            floorDiv(
                minutes,
                24 * 60
            )
        }"
    }

    fun getSecondToDaysHoursMinutes(seconds: Int?): String {
        if (seconds == null || seconds <= 0) return ""
        // Seconds round up to whole minutes, so 1 second shows "1m" and 61 seconds shows "2m". The
        // result then follows the same ranges as the minute formatter.
        val minutes = ceil(seconds / 60.0).toInt()
        return if (minutes <= 60) {
            String.format("%sm", minutes)
        } else if (minutes < 60 * 24) {
            String.format(
                "%sh,%sm", floorDiv(minutes, 60),
                floorMod(minutes, 60)
            )
        } else
            String.format(
                "%sd,%sh,%sm", floorDiv(minutes, 60 * 24),
                floorDiv(floorMod(minutes, 60 * 24), 60),
                floorMod(floorMod(minutes, 60 * 24), 60)
            )
    }

    fun getMillisecondToMinutesSecond(millis: Long?): String {
        // A null or non-positive value returns "0", not "00:00".
        if (millis == null || millis <= 0) return "0"
        // Integer division drops the sub-second part. Minutes are not capped at 59, so 3,700,000
        // ms is 3700 s, shown as "61:40".
        val time = millis / 1000
        val minute = time / 60
        return String.format("%02d:%02d", minute, time % 60)
    }

    private const val MINUTE_SECOND = 60 * 1000
    private const val HOUR_SECOND = 60 * MINUTE_SECOND
    private const val DAY_SECOND = 24 * HOUR_SECOND

    @SuppressLint("SimpleDateFormat")
    fun parseDateString(dateStr: String): String {
        try {
            // The text is read as local time in the device's default zone.
            val timeZone = TimeZone.getTimeZone(ZoneId.of(TimeZone.getDefault().id.trim()))
            // The pattern has no fractional seconds or offset. DateFormat.parse may stop before
            // the end of the text, so such a trailing part is ignored rather than applied.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            sdf.timeZone = timeZone
            val date: Date = sdf.parse(dateStr)
            return date2String(date, "yyyy-MM-dd HH:mm")
        }catch (e: Exception){
            return ""
        }
    }

}
