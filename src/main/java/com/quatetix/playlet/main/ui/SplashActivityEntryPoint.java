/*
 * Declares the activity-component entry point that Hilt_SplashActivity casts its component to,
 * calling inject once on SplashActivity.
 */
package com.quatetix.playlet.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SplashActivity.class
)
public interface SplashActivityEntryPoint {
  void inject(SplashActivity splashActivity);
}
