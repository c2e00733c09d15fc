/*
 * Marker installing HomeTabModel's generated BindsModule into ViewModelComponent so Hilt's factory
 * can construct it.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.quatetix.playlet.home.viewmodel.HomeTabModel_HiltModules.BindsModule")
public class HomeTabModelBindsDeps {
}
