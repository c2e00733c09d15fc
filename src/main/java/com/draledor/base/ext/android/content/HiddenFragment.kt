/*
 * Starts an activity for a result on behalf of a caller and routes the result back. The fragment's
 * argument names the key of a StartupParam in pendingCallbacks. onCreate starts that param's
 * intent with its request code. onActivityResult removes the entry and calls its callback. getPath
 * is a separate helper that turns a picked uri into a file path that can be read.
 */
package com.draledor.base.ext.android.content

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.File

/**
 * A view-less fragment that starts the activity of its pending [StartupParam] and hands the
 * result to the param's callback. Its tag argument keys [pendingCallbacks].
 */
class HiddenFragment : Fragment() {

    /**
     * Null when the fragment has no arguments; null still works as a map key.
     */
    private val key get() = arguments?.getString("EXTRA_START_ACTIVITY_FOR_RESULT_PARAM")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the activity has already been started, so it is not started again.
        if (savedInstanceState == null) {
            // With no entry for the key, nothing is started.
            pendingCallbacks[key]?.let { startActivityForResult(it.intent, it.requestCode) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Removing the entry first means each callback fires at most once and its entry doesn't
        // stay in the map.
        pendingCallbacks.remove(key)?.callback?.invoke(requestCode, resultCode, data)
    }

    companion object {
        private var lastRequestCode = 0

        /**
         * Static and in memory only. If the process restarts while the other activity is open, the
         * entry is gone and the result reaches no callback.
         */
        val pendingCallbacks: MutableMap<String?, StartupParam> = mutableMapOf()

        /** Request codes run 1..0xFFFF, the range a fragment may use, then start again. */
        fun nextRequestCode(): Int {
            // For example, 0 becomes 1, and 0xFFFF becomes 1 again because 0xFFFF % 0xFFFF is 0.
            lastRequestCode = lastRequestCode % 0xFFFF + 1
            return lastRequestCode
        }
    }
}

/**
 * A file path for [uri]: the path itself for a file uri, or a copy in the cache directory for
 * a content uri; null when it can't be read.
 */
fun getPath(uri: Uri, context: Context): String? = runCatching {
    // runCatching turns any failure, including one during the copy, into null.
    when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> context.contentResolver.openInputStream(uri)?.use { input ->
            val file = File(context.cacheDir, uri.lastPathSegment?.let { File(it).name } ?: "selected_file")
            file.outputStream().use { input.copyTo(it) }
            file.path
        }
        else -> null
    }
}.getOrNull()
