/*
 * Declares a Hilt entry point in the activity component whose inject method fills the injected
 * fields of a TopUpActivity instance.
 */
package com.quatetix.playlet.profile.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopUpActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TopUpActivityEntryPoint {
  void inject(TopUpActivity activity);
}
