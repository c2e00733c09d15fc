package com.draledor.base.ext.android.content

import android.os.Bundle

/**
 * 获取而或者默认值
 * @param key
 * @param default
 *
 * @return `T`
 */
inline fun <reified T> Bundle.getValueOrDefault(key: String, default: T): T =
    (if (containsKey(key)) get(key) as? T else null) ?: default

/**
 * 安全获取值或者为null
 * @param key
 *
 * @return `T?`
 */
inline fun <reified T> Bundle.getValueOrNull(key: String): T? {
    // A missing key and a value of another type both give null instead of throwing.
    return (if (containsKey(key)) get(key) as? T else null)
}
