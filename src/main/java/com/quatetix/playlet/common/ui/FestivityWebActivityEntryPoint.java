/*
 * Hilt entry point installed in the activity component; calling inject with a FestivityWebActivity
 * fills that activity's injected members.
 */
package com.quatetix.playlet.common.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FestivityWebActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FestivityWebActivityEntryPoint {
  void inject(FestivityWebActivity activity);
}
