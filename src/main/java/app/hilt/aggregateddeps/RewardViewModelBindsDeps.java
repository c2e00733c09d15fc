/*
 * Marker installing RewardViewModel's generated BindsModule into ViewModelComponent so Hilt's
 * factory can construct that view model.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.quatetix.playlet.reward.viewmodel.RewardViewModel_HiltModules.BindsModule")
public class RewardViewModelBindsDeps {
}
