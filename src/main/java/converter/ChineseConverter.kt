/*
 * A single shared converter whose two methods pass text straight to ZhConverterUtil: t2s to
 * simplified, s2t to traditional.
 */
package converter

import com.github.houbb.opencc4j.util.ZhConverterUtil
import java.io.IOException

/** Converts between traditional and simplified Chinese text (OpenCC dictionaries). */
class ChineseConverter private constructor() {

    @Throws(IOException::class)
    fun t2s(text: String): String = ZhConverterUtil.toSimple(text)

    @Throws(IOException::class)
    fun s2t(text: String): String = ZhConverterUtil.toTraditional(text)

    companion object {
        // Created eagerly with the companion, so getInstance always returns this same object.
        private val instance = ChineseConverter()

        fun getInstance(): ChineseConverter = instance
    }
}
