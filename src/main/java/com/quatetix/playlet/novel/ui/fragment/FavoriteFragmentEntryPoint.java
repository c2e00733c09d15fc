package com.quatetix.playlet.novel.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the dependencies needed by {@link FavoriteFragment}.
 */
@OriginatingElement(
    topLevelClass = FavoriteFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FavoriteFragmentEntryPoint {
  /**
   * Hilt_FavoriteFragment casts its generated component to this interface and calls this once to
   * fill the fragment's injected fields.
   */
  void inject(FavoriteFragment fragment);
}
