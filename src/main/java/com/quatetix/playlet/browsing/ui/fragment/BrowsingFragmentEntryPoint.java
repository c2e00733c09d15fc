/*
 * Declares the fragment-component hook that fills BrowsingFragment's injected fields;
 * Hilt_BrowsingFragment casts its component to this interface and calls inject once.
 */
package com.quatetix.playlet.browsing.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrowsingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrowsingFragmentEntryPoint {
  void inject(BrowsingFragment browsingFragment);
}
