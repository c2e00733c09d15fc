package com.draledor.base.util

import android.content.Context

object CacheUtils {
    /** Deletes everything in the app's cache directories; they stay in place, empty. */
    fun clearAllCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
