/*
 * Declares the inject hook in the fragment component that Hilt_HomeTabFragment.injectIfNeeded
 * calls to fill HomeTabFragment's injected members.
 */
package com.quatetix.playlet.home.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = HomeTabFragment.class)
@GeneratedEntryPoint
public interface HomeTabFragmentEntryPoint {
    void inject(HomeTabFragment homeTabFragment);
}
