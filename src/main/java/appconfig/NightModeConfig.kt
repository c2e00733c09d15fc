/*
 * Holds one process-wide night mode in memory only, so it is back to unspecified after a restart.
 */
package appconfig

import androidx.appcompat.app.AppCompatDelegate

/**
 * Night mode the base screens apply before inflating; an AppCompatDelegate MODE_NIGHT_* value.
 */
object NightModeConfig {
    var mode: Int = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
}
