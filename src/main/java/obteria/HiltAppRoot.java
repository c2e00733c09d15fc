/*
 * Hilt aggregated-root metadata recording that the App class, annotated with HiltAndroidApp, is
 * the application root; the class body is empty.
 */
package obteria;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "com.quatetix.playlet.App",
    originatingRoot = "com.quatetix.playlet.App",
    originatingRootPackage = "com.quatetix.playlet",
    rootPackage = "com.quatetix.playlet",
    rootSimpleNames = {
        "App"
    },
    originatingRootSimpleNames = "App",
    rootAnnotation = HiltAndroidApp.class
)
public class HiltAppRoot {
}
