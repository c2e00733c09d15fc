/*
 * Marker read by Hilt's aggregation step, adding AdUnlockEpisodeDialog's generated injector as an
 * entry point of FragmentComponent.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.quatetix.playlet.watchplaylet.ui.dialog.AdUnlockEpisodeDialog_GeneratedInjector")
public class AdUnlockEpisodeDialogHiltDeps {
}
