/*
 * Marker telling Hilt to add App's generated injector as an entry point of SingletonComponent.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.quatetix.playlet.App_GeneratedInjector"
)
public class AppHiltDeps {
}
