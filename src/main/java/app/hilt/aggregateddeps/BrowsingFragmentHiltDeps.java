/*
 * Marker adding BrowsingFragment's generated injector as an entry point of Hilt's
 * FragmentComponent for field injection.
 */
package app.hilt.aggregateddeps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.quatetix.playlet.browsing.ui.fragment.BrowsingFragment_GeneratedInjector")
public class BrowsingFragmentHiltDeps {
}
