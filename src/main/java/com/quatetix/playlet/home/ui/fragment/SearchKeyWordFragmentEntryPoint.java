/*
 * Declares the fragment-component inject method that Hilt_SearchKeyWordFragment.injectIfNeeded
 * calls to fill SearchKeyWordFragment's injected members.
 */
package com.quatetix.playlet.home.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = SearchKeyWordFragment.class)
@GeneratedEntryPoint
public interface SearchKeyWordFragmentEntryPoint {
    void inject(SearchKeyWordFragment searchKeyWordFragment);
}
