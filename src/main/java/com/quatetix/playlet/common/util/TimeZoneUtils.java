/*
 * Shifts a Date by the difference between two time zones' offsets, each taken at that Date's
 * instant.
 */
package com.quatetix.playlet.common.util;

import java.util.Date;
import java.util.TimeZone;

public final class TimeZoneUtils {

   private static final Date convertTimeZoneOffset(Date date, TimeZone fromZone, TimeZone toZone) {
        // Example: the input is 04:00 UTC, fromZone is UTC+8 and toZone is UTC. Then offset = 8h -
        // 0 = 8h, and the result is 20:00 UTC on the previous day, which reads 04:00 in fromZone.
        int offset = fromZone.getOffset(date.getTime()) - toZone.getOffset(date.getTime());
        return new Date(date.getTime() - offset);
    }

    public static final Date convertTimeZone(Date time, TimeZone fromZone, TimeZone toZone) {
        return TimeZoneUtils.convertTimeZoneOffset(time, fromZone, toZone);
    }
}
