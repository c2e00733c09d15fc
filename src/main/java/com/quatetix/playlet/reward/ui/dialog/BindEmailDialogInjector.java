/*
 * Entry point installed in Hilt's fragment component; Hilt_BindEmailDialog casts the component to
 * it and calls inject once per instance during attach.
 */
package com.quatetix.playlet.reward.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = BindEmailDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface BindEmailDialogInjector {
    void inject(BindEmailDialog bindEmailDialog);
}
