/*
 * Declares the activity-component hook that fills BrowsingActivity's injected fields;
 * Hilt_BrowsingActivity casts its component to this interface and calls inject once.
 */
package com.quatetix.playlet.browsing.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrowsingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BrowsingActivityEntryPoint {
  void inject(BrowsingActivity browsingActivity);
}
