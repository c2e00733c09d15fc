package com.draledor.base.ext.ktx


/**
 * 将字符串转换为长整型，如失败，则返回默认值
 * @receiver String
 * @param defaultValue Long
 * @return Long
 */
fun String.toLongOrDefault(defaultValue: Long): Long {
    val result = toLongOrNull()
    return result ?: defaultValue
}

/**
 * 将字符串转换为双精度，如失败，则返回默认值
 * @receiver String
 * @param defaultValue Double
 * @return Double
 */
fun String.toDoubleOrDefault(defaultValue: Double): Double {
    val result = toDoubleOrNull()
    return result ?: defaultValue
}

/**
 * 将字符串转换为浮点数，如失败，则返回默认值
 * @receiver String
 * @param defaultValue Float
 * @return Float
 */
fun String.toFloatOrDefault(defaultValue: Float): Float {
    val result = toFloatOrNull()
    return result ?: defaultValue
}

/**
 * 将字符串转换为整型，如失败，则返回默认值
 * @receiver String
 * @param defaultValue Int
 * @return Int
 */
fun String.toIntOrDefault(defaultValue: Int): Int {
    // Values out of Int range, such as "2147483648", return the default, as do empty or
    // non-numeric strings.
    val result = toIntOrNull()
    return result ?: defaultValue
}

/**
 * 将字符串转换为数字，如失败，则返回默认值
 * @receiver String
 * @param defaultValue Float
 * @return Any
 */
inline fun String.toNumberOrDefault(defaultValue: Float): Any {
    val result: Number? = toDoubleOrNull()
    // The return type is Any because the value is either the parsed Number or the boxed Float
    // default.
    return result ?: defaultValue
}

/**
 * 判断 Boolean? 是否不等于 [other]
 * @receiver Boolean?
 * @return Boolean
 */
fun Boolean?.notEquals(other: Boolean): Boolean {
    // A null receiver never equals other, so null.notEquals(true) and null.notEquals(false) are
    // both true.
    return !(this == other)
}

/**
 * kotlin bytes？到hex
 * @receiver ByteArray?
 * @return String?
 */
fun ByteArray?.toHexString(): String? {
    // Null and empty arrays both give null, not an empty string.
    return if (this != null && this.size > 0) {
        // Each byte takes two characters, so 3 bytes give 6.
        val ret = CharArray(this.size shl 1)
        var j = 0
        this.forEachIndexed { _, byte ->
            val b = byte.toInt()
            // toInt sign-extends, so masking with 0x0f keeps only the high nibble: 0xAB gives 'A'
            // and then 'B'.
            ret[j++] = HEX_DIGITS[b ushr 4 and 0x0f] // 无符号 >>> 右移
            ret[j++] = HEX_DIGITS[b and 0x0f]
        }
        String(ret)
    } else {
        null
    }
}

/** 16进制字符 */
private val HEX_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'A', 'B', 'C', 'D', 'E', 'F'
)
