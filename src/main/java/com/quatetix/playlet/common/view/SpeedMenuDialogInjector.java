/*
 * Hilt entry point in the fragment component whose inject method fills the injected fields of a
 * SpeedMenuDialog.
 */
package com.quatetix.playlet.common.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SpeedMenuDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SpeedMenuDialogInjector {
  void inject(SpeedMenuDialog unused);
}
