/*
 * Marker adding SearchResultFragment's generated injector as an entry point of FragmentComponent,
 * so Hilt injects its fields.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.quatetix.playlet.home.ui.fragment.SearchResultFragment_GeneratedInjector")
public class SearchResultFragmentHiltDeps {
}
