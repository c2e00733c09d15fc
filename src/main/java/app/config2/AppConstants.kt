/*
 * Holds the backend URLs and a few process-wide playback settings. The URL getters read the system
 * property on every call, so a property set later takes effect on the next call. The playback
 * fields are plain vars that are never saved, so they return to their defaults when the process
 * restarts.
 */
package app.config2

/**
 * Where the backend is. Its base URL is the one setting: the system property
 * "playlet.api.base.url" (tests and the program's start point it at the backend stand-in on
 * loopback), else the local default.
 */
object AppConstants {
    const val API_BASE_URL_PROPERTY = "playlet.api.base.url"
    private const val DEFAULT_API_BASE_URL = "http://127.0.0.1:8080/"

    /** Ends with "/"; every service path is absolute, so only scheme, host and port count. */
    /**
     * Whether this session plays the H.265 streams. A failed playback that the user retries clears
     * it, so the retry plays H.264.
     */
    var sessionFlag = false

    /** The episode player's speed, kept for the next episodes and players, and its label. */
    var playbackSpeed = 1.0f
    /**
     * Kept apart from playbackSpeed, so whoever changes one must also change the other.
     */
    var playbackSpeedLabel = "1.0x"

    /**
     * A property without a trailing slash gets one appended; an unset property falls back to the
     * default.
     */
    fun getApiBaseUrl(): String =
        System.getProperty(API_BASE_URL_PROPERTY)?.let { if (it.endsWith("/")) it else "$it/" }
            ?: DEFAULT_API_BASE_URL

    /**
     * Joined without a separator, which relies on the base URL always ending in "/".
     */
    fun getRefreshTokenUrl(): String = getApiBaseUrl() + "api/v1.0.0/refresh_token"

    fun getVisitLoginUrl(): String = getApiBaseUrl() + "api/v1.0.0/visit/login"
}
