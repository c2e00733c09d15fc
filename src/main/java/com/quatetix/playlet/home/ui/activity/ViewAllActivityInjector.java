/*
 * Hilt entry point in the activity component whose inject method fills ViewAllActivity's injected
 * members. Hilt_ViewAllActivity casts its component to this type to call it.
 */
package com.quatetix.playlet.home.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ViewAllActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ViewAllActivityInjector {
  void inject(ViewAllActivity activity);
}
