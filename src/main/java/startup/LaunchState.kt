/*
 * In-memory flag only: false at process start and set by callers.
 */
package startup

/** Whether the main screen is being recreated (not freshly launched) in this process. */
object LaunchState {
    private var recreated = false

    fun isRecreated() = recreated

    fun setRecreated(value: Boolean) {
        recreated = value
    }
}
