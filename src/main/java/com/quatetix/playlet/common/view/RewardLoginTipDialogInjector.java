/*
 * Hilt entry point in the fragment component whose inject method fills the injected fields of a
 * RewardLoginTipDialog.
 */
package com.quatetix.playlet.common.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RewardLoginTipDialog.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RewardLoginTipDialogInjector {
  void inject(RewardLoginTipDialog unused);
}
