/*
 * Ad formats with numeric codes from 0 for splash to 5 for draw, each with a description.
 */
package com.quatetix.admanger.config

/**
 * 广告类型
 */
enum class AdType(
    var type: Int,
    var desc: String,
) {
    splash(0, "开屏"),
    banner(1, "banner"),
    interstitial(2, "插屏"),
    feed(3, "信息流"),
    reward(4, "激励视频"),
    draw(5, "draw信息流");
}
