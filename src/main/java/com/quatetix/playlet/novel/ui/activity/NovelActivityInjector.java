/*
 * Hilt entry point installed in the activity component; Hilt_NovelActivity casts its component to
 * this type and calls inject to fill NovelActivity's members.
 */
package com.quatetix.playlet.novel.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NovelActivityInjector {
  void inject(NovelActivity activity);
}
