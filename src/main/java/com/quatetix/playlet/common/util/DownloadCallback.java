/*
 * Callback for a download: onDownloadReady reports the file's url, path, name, md5 and size, and
 * onFinish signals the end.
 */
package com.quatetix.playlet.common.util;

import org.jetbrains.annotations.NotNull;

public interface DownloadCallback {
	void onDownloadReady(@NotNull String url, @NotNull String path, @NotNull String name, @NotNull String md5, long size);

	void onFinish();
}
