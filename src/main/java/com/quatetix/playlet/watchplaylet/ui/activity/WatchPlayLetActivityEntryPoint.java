/*
 * Entry point installed in the activity component; Hilt_WatchPlayLetActivity casts its generated
 * component to this type and calls inject to fill the activity's fields.
 */
package com.quatetix.playlet.watchplaylet.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchPlayLetActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface WatchPlayLetActivityEntryPoint {
  void inject(WatchPlayLetActivity activity);
}
