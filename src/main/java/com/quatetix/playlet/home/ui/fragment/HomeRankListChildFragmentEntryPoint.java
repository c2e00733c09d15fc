/*
 * Lets the fragment-scoped Hilt component fill the injected fields of a HomeRankListChildFragment.
 */
package com.quatetix.playlet.home.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HomeRankListChildFragment.class
)
public interface HomeRankListChildFragmentEntryPoint {
  /**
   * Receives the child fragment instance, whose fields are then set from FragmentComponent
   * bindings.
   */
  void inject(HomeRankListChildFragment arg0);
}
