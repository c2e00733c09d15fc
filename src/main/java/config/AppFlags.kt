package config

/**
 * App-wide switches read by the base screens.
 */
object AppFlags {
    /** Page background drawable of the base screens; null keeps them transparent. */
    fun backgroundRes(): Int? = null
}
