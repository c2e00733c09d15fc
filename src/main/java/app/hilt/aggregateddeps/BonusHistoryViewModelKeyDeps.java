/*
 * Marker installing BonusHistoryViewModel's generated KeyModule into ActivityRetainedComponent,
 * registering its key with Hilt's view model factory.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.quatetix.playlet.profile.viewmodel.BonusHistoryViewModel_HiltModules.KeyModule")
public class BonusHistoryViewModelKeyDeps {
}
