/*
 * Returns the analytics object for the holder's application context. getInstance gives the same
 * shared instance on every call.
 */
package analytics

import com.draledor.base.ext.android.AppContextHolder
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseProvider {
    fun getFirebaseAnalytics(holder: AppContextHolder): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(holder.getAppContext())
}
