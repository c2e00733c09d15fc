/*
 * Names the title bar look a base screen uses; LIGHT is its only value.
 */
package com.draledor.base.base

/** Title bar look of a base screen. */
enum class SimpleBarStyle {
    LIGHT
}
