package com.quatetix.playlet.novel.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelRemoveActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NovelRemoveActivityInjector {
  /**
   * The activity component implements this, and Hilt_NovelRemoveActivity.injectActivity casts to
   * it to inject fields.
   */
  void inject(NovelRemoveActivity activity);
}
