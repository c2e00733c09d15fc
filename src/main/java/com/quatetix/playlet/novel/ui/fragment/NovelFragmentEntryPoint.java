package com.quatetix.playlet.novel.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for the dependencies needed by {@link NovelFragment}.
 */
@OriginatingElement(
    topLevelClass = NovelFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NovelFragmentEntryPoint {
  /**
   * Hilt_NovelFragment casts its generated component to this interface and calls this once to fill
   * injected fields.
   */
  void inject(NovelFragment fragment);
}
