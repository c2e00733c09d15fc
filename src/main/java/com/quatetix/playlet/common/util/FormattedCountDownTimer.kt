/*
 * Each CountDownTimer tick is split into hours, minutes, seconds and hundredths and passed on;
 * onFinish goes straight to the callback.
 */
package com.quatetix.playlet.common.util

import android.os.CountDownTimer

/**
 * A count-down that hands each tick to [callback] as two-digit hours, minutes, seconds and
 * hundredths of a second, with the milliseconds left.
 */
class FormattedCountDownTimer(
    millisInFuture: Long,
    interval: Long,
    private val callback: DownloadCallback
) : CountDownTimer(millisInFuture, interval) {

    override fun onTick(millisUntilFinished: Long) {
        // For 3,723,450 ms: 3723 s gives 01, 02 and 03, and the remaining 450 ms gives 45.
        val totalSeconds = millisUntilFinished / 1000
        callback.onDownloadReady(
            twoDigits(totalSeconds / 3600),
            twoDigits(totalSeconds % 3600 / 60),
            twoDigits(totalSeconds % 60),
            twoDigits(millisUntilFinished % 1000 / 10),
            millisUntilFinished
        )
    }

    override fun onFinish() = callback.onFinish()

    /**
     * padStart only widens, so 100 hours or more shows three digits.
     */
    private fun twoDigits(value: Long) = value.toString().padStart(2, '0')
}
