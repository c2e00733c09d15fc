/*
 * Marker adding HistoryFragment's generated injector as an entry point of FragmentComponent, so
 * Hilt injects its fields.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.quatetix.playlet.novel.ui.fragment.HistoryFragment_GeneratedInjector")
public class HistoryFragmentHiltDeps {
}
