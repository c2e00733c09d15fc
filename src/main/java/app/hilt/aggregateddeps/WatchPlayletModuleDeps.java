/*
 * Marker telling Hilt to install watchplayletdi.WatchPlayletModule into SingletonComponent, the
 * application-wide component.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "watchplayletdi.WatchPlayletModule")
public class WatchPlayletModuleDeps {
}
