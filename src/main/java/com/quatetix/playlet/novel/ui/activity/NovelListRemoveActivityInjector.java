/*
 * Hilt entry point installed in the activity component; Hilt_NovelListRemoveActivity casts its
 * component to this type and calls inject to fill NovelListRemoveActivity's members.
 */
package com.quatetix.playlet.novel.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelListRemoveActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NovelListRemoveActivityInjector {
  void inject(NovelListRemoveActivity activity);
}
