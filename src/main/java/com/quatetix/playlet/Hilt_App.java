/*
 * Creates the application component lazily through its manager and injects App once, at the start
 * of onCreate. The supplier builds the component with this application as its context module.
 * generatedComponent returns that component, and hiltInternalInject casts it to AppCallbackB to
 * inject App.
 */
package com.quatetix.playlet;

import androidx.annotation.CallSuper;

import com.quatetix.playlet.common.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base of App, in the form its Gradle plugin generates: it creates the application
 * component on first use and injects App before App's own onCreate runs.
 */
public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationComponent.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before BaseApplication's onCreate, so code there can already use App's
    // injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag stops a repeated call from injecting twice.
    if (!injected) {
      injected = true;
      ((AppCallbackB) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
