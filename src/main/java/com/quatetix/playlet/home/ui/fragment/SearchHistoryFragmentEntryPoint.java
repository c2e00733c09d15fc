/*
 * Declares the fragment-component inject method that Hilt_SearchHistoryFragment.injectIfNeeded
 * calls to fill SearchHistoryFragment's injected members.
 */
package com.quatetix.playlet.home.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SearchHistoryFragment.class)
@GeneratedEntryPoint
public interface SearchHistoryFragmentEntryPoint {
    void inject(SearchHistoryFragment searchHistoryFragment);
}
