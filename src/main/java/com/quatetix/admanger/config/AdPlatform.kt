/*
 * Pairs each platform key with the fully qualified name of its factory class; max names
 * MaxAdFactory.
 */
package com.quatetix.admanger.config

/**
 * 广告平台，根据不同的广告平台获取不同版本的工厂实例，方便扩展
 */
enum class AdPlatform(
    /**
     * 平台
     */
    var platform: String,
    /**
     * 平台对应的工厂类
     */
    var className: String,
) {
    max("max", "com.quatetix.admanger.max.MaxAdFactory")
}
