/*
 * Marker adding WatchPlayLetActivity's generated injector as an entry point of ActivityComponent,
 * so Hilt injects its fields.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.quatetix.playlet.watchplaylet.ui.activity.WatchPlayLetActivity_GeneratedInjector")
public class WatchPlayLetActivityHiltDeps {
}
