/*
 * Entry point installed in the fragment component; Hilt_EpisodeRechargeDialog casts its generated
 * component to this type and calls inject with the dialog.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EpisodeRechargeDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface EpisodeRechargeDialogEntryPoint {
  void inject(EpisodeRechargeDialog episodeRechargeDialog);
}
