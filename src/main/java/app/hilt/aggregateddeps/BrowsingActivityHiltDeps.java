/*
 * Marker adding BrowsingActivity's generated injector as an entry point of Hilt's
 * ActivityComponent for field injection.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.quatetix.playlet.browsing.ui.BrowsingActivity_GeneratedInjector")
public class BrowsingActivityHiltDeps {
}
