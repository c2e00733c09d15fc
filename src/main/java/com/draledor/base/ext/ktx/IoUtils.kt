/*
 * Helper that closes streams and ignores failures to close.
 */
package com.draledor.base.ext.ktx

import java.io.Closeable
import java.io.IOException

object IoUtils {
    /** Closes a stream, ignoring null and any failure to close. */
    fun closeQuietly(closeable: Closeable?) {
        try {
            // Only IOException is swallowed; any other exception from close still propagates.
            closeable?.close()
        } catch (_: IOException) {
        }
    }
}
