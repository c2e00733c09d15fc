/*
 * Clears the app's cache folders and measures the size of a folder as a short text.
 */
package com.draledor.base.util

import android.content.Context
import java.io.File
import java.util.Locale

object CacheUtils {
    /** Deletes everything in the app's cache directories; they stay in place, empty. */
    fun clearAllCache(context: Context) {
        // externalCacheDir can be null when external storage isn't available, and listOfNotNull
        // drops it. A null result from listFiles skips that folder.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }

    /** Size of all files under dir in megabytes with one decimal, e.g. "0.0M" or "12.3M". */
    fun getCacheSize(dir: File): String {
        // For example, 12,900,000 bytes is about 12.30 MB and is shown as "12.3M". Locale.US keeps
        // the decimal separator a dot.
        val bytes = dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
        return String.format(Locale.US, "%.1fM", bytes / (1024.0 * 1024.0))
    }
}
