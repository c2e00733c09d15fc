package com.draledor.base.ext.android.content

import android.content.Intent

/**
 * 如果意图存在所有的参数，返回true
 *
 * @param keys 额外参数key
 * @return `true` , 否则 `false`
 */
fun Intent.hasAllExtras(vararg keys: String): Boolean {
    // An empty key list gives true.
    return keys.all { hasExtra(it) }
}


/**
 * 对每个缺失的KEY执行操作
 *
 * @param keys 要检查的KEY
 */
fun Intent.forEachMissingExtra(vararg keys: String, action: (String) -> Unit) {
    // Keys are checked in the given order, and a repeated missing key is reported each time.
    for (it in keys) {
        if (!hasExtra(it)) {
            action(it)
        }
    }
}

/**
 * 获取一个字符串数组或者默认值
 * @param key
 * @param default
 *
 * @return `ArrayList<String>`
 */
fun Intent.getStringArrayListExtraOrDefault(key: String, default: ArrayList<String>): ArrayList<String> {
    // The same default instance is returned, not a copy.
    return (getStringArrayListExtra(key) ?: default)
}

/**
 * or else
 * @param key
 * @param action
 *
 * @return `ArrayList<String>`
 */
inline fun Intent.getStringArrayListExtraOrElse(key: String, action: () -> ArrayList<String>): ArrayList<String> {
    return getStringArrayListExtra(key) ?: action.invoke()
}

/**
 * 获取或者默认值
 *
 * @param key
 * @param default
 * @return `String`
 */
fun Intent.getStringExtraOrDefault(key: String, default: String): String {
    return getStringExtra(key) ?: default
}

/**
 * action runs only when the extra is absent.
 */
inline fun Intent.getStringExtraOrElse(key: String, action: () -> String): String {
    return getStringExtra(key) ?: action.invoke()
}
