/*
 * Lets the fragment-scoped Hilt component fill the injected fields of a SearchResultFragment.
 */
package com.quatetix.playlet.home.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SearchResultFragment.class
)
public interface SearchResultFragmentEntryPoint {
  /**
   * Receives the fragment instance, whose fields are then set from FragmentComponent bindings.
   */
  void inject(SearchResultFragment arg0);
}
