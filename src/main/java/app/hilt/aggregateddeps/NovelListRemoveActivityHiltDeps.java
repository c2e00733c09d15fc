/*
 * Marker adding NovelListRemoveActivity's generated injector as an entry point of
 * ActivityComponent, so Hilt injects its fields.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.quatetix.playlet.novel.ui.activity.NovelListRemoveActivity_GeneratedInjector")
public class NovelListRemoveActivityHiltDeps {
}
