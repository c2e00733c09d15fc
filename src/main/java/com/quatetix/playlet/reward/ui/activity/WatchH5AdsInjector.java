/*
 * Declares the injection entry point, installed in the activity component, that HiltBindActivity
 * casts its component to so it can fill WatchH5AdsActivity's injected members.
 */
package com.quatetix.playlet.reward.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WatchH5AdsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WatchH5AdsInjector {
  void inject(WatchH5AdsActivity activity);
}
