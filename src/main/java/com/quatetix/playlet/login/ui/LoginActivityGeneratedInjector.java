/*
 * Declares the single inject call that Hilt_LoginActivity reaches by casting its activity
 * component, installed in ActivityComponent.
 */
package com.quatetix.playlet.login.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
public interface LoginActivityGeneratedInjector {
  void inject(LoginActivity loginActivity);
}
