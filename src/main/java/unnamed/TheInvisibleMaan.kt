package unnamed

import android.app.Application

/**
 * The application base the app's Application extends, created with a mode flag (0 by the app).
 */
open class TheInvisibleMaan(val mode: Int) : Application()
