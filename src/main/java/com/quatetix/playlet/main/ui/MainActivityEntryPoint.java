/*
 * Hilt_MainActivity casts the activity component to this interface and calls inject once to fill
 * MainActivity's injected members.
 */
package com.quatetix.playlet.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
public interface MainActivityEntryPoint {
  void inject(MainActivity mainActivity);
}
