/*
 * Holds the wall-clock time captured when this class is initialized, and exposes it through the
 * INSTANCE singleton.
 */
package com.quatetix.playlet.common.util;

import org.jetbrains.annotations.NotNull;

/**
 * 记录启动时的时间戳
 */
public final class StartupTimer {
	@NotNull
	public static final StartupTimer INSTANCE  = new StartupTimer();
	/**
	 * Set once during class initialization, so it records the first use of StartupTimer rather
	 * than a later moment.
	 */
	private static final long startTimeMillis = System.currentTimeMillis();

	private StartupTimer() {
	}

	public final long getStartTimeMillis() {
		return startTimeMillis;
	}

}
