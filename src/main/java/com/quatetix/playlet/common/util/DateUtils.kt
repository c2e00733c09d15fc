/*
 * Formats "yyyy-MM-dd" strings into a US medium date with its own punctuation, and keeps a daily
 * SIM-info upload flag in LimitConfigPrefs as two keys, a date and a boolean.
 * setSimInfoUploadedToday writes both keys, and resetDailySimUploadFlag clears the boolean when
 * the stored date is not today. isSimInfoUploadedToday reads only the boolean, so the reset must
 * run first for the flag to mean "today".
 */
package com.quatetix.playlet.common.util

import com.quatetix.playlet.common.base.BaseApplication
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    public fun formatDate(string: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val timeZone = TimeZone.getDefault()
        // Unparsable input throws ParseException here rather than giving the empty result.
        val date = sdf.parse(string)
        return date?.let {
            val utcDate = TimeZoneUtils.convertTimeZone(
                it, TimeZone.getTimeZone("UTC"),
                timeZone ?: TimeZone.getTimeZone("Asia/Shanghai")
            )
            val df = DateFormat.getDateInstance(
                DateFormat.MEDIUM,
                Locale.US
            )
            // A form like "Mon D, YYYY" loses its comma and splits into three parts, giving
            // "Mon.D,YYYY".
            val ret = df.format(utcDate)
            if (ret.contains(",")) {
                val ss = ret.replace(",", "")
                val rr = ss.split(" ")
                if (rr.size == 3) {
                    return "${rr[0]}.${rr[1]},${rr[2]}"
                }
                // If the text does not split into exactly three parts, the result is empty, and
                // output with no comma is returned unchanged.
                return ""
            }
            ret

        } ?: ""
    }

    public fun resetDailySimUploadFlag() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The date is taken in the device's default time zone.
        val currentDate = sdf.format(System.currentTimeMillis())
        // A missing key reads as "", which never matches a formatted date, so the first run clears
        // the flag.
        if (currentDate != LimitConfigPrefs.getString(
                BaseApplication.instance,
                "today_upload_sim_info_date"
            ) ) {
            LimitConfigPrefs.putBoolean(
                BaseApplication.instance,
                "today_upload_sim_info",
                false
            )
        }
    }

    public fun setSimInfoUploadedToday() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val currentDate = sdf.format(System.currentTimeMillis())
        LimitConfigPrefs.putString(
            BaseApplication.instance,
            "today_upload_sim_info_date",
            currentDate
        )
        LimitConfigPrefs.putBoolean(
            BaseApplication.instance,
            "today_upload_sim_info",
            true
        )
    }

    fun isSimInfoUploadedToday(): Boolean {
        return LimitConfigPrefs.getBooleanWithDefault(
            BaseApplication.instance,
            "today_upload_sim_info",
            false
        )
    }
}
