/*
 * Placement block numbers 1 to 4 held as mutable shared values; currentType starts at 0.
 */
package com.quatetix.admanger.config

/**
 * 此类用于广告位置 类型 分区
 */
annotation class AdBlockType {
    companion object {
        var firstType = 1
        var secondType = 2
        var thirdType = 3
        var fourthType = 4
        var currentType = 0
    }
}
