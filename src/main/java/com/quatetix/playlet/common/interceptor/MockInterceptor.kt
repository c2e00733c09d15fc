/*
 * Answers requests whose encoded path contains /app/read/ with JSON read from app assets instead
 * of calling the server; all other requests pass through unchanged. resolveMockFile picks the
 * asset by path and readAssetFileText loads it.
 */
package com.quatetix.playlet.common.interceptor

import com.quatetix.playlet.common.base.BaseApplication
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class MockInterceptor : Interceptor {

    /**
     * 解析模拟产生的JSON数据
     */
    private fun resolveMockFile(path: String): String {
        // Regex.matches needs the whole path to match, so only these three exact paths get a file.
        // Any other /app/read/ path yields an empty body with code 200.
        return when {
            Regex("^(/app/read/book/detail)").matches(path) -> {
                readAssetFileText("bookDetail.json")
            }
            Regex("^(/app/read/chapter/list)").matches(path) -> {
                readAssetFileText("catalog.json")
            }
            Regex("^(/app/read/detail)").matches(path) -> {
                readAssetFileText("chapterDetail.json")
            }
            else -> ""
        }
    }

    /** 读取assets中文本文件  */
    fun readAssetFileText(fileName: String): String {
        // Reads available() bytes in one read call and decodes them as UTF-8. A missing asset or
        // any other IOException returns an empty string.
        try {
            var `is` = BaseApplication.instance.assets.open(fileName)
            val lenght = `is`.available()
            val buffer = ByteArray(lenght)
            `is`!!.read(buffer)
            `is`.close()
            return String(buffer, Charset.forName("UTF-8"))
        } catch (e: IOException) {
            return ""
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val path = chain.request().url.encodedPath
        if (path.contains("/app/read/")) {
            val responseString = resolveMockFile(path)
            // The JSON text doubles as the status message, and the reply carries the original
            // request so callers treat it as that request's response.
            return Response.Builder()
                .code(200)
                .message(responseString)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .body(
                    ResponseBody.create(
                        "application/json".toMediaTypeOrNull(),
                        responseString.toByteArray()
                    )
                )
                .addHeader("content-type", "application/json")
                .build()
        } else {
            return chain.proceed(chain.request())
        }
    }
}
