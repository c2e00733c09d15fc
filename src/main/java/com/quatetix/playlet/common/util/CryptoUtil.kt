/*
 * encrypt builds a fresh AES/CBC cipher on every call, so no cipher state carries over between
 * calls.
 */
package com.quatetix.playlet.common.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    /**
     * AES/CBC/PKCS5 encryption of [content] with the key and iv taken as their UTF-8 bytes (16, 24
     * or 32 bytes of key, 16 of iv); the result is Base64 without line breaks, or null when the
     * key or iv does not fit.
     */
    fun encrypt(key: String, content: String, iv: String): String? = try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        )
        // NO_WRAP keeps the Base64 text on a single line.
        Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    } catch (e: Exception) {
        // Any failure, wrong key or iv lengths among them, is logged under "CryptoUtil" and ends
        // in null.
        AppLogger.logError("CryptoUtil", e.toString())
        null
    }
}
