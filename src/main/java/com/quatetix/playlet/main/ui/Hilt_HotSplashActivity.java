/*
 * Adds Hilt injection to HotSplashActivity on top of BaseBindActivity. The constructor registers a
 * context-available listener. When the listener fires, the activity component is fetched through a
 * lazily built ActivityComponentManager, cast to HotSplashActivityEntryPoint and asked to inject
 * this activity, and a flag keeps that to one run. The default ViewModel factory is also passed
 * through Hilt's activity factory, with the base factory as the delegate.
 */
package com.quatetix.playlet.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.activity.BaseBindActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HotSplashActivity<DB extends ViewDataBinding> extends BaseBindActivity<DB> implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the null check outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Once set, it stays true, so later context callbacks do nothing.
   */
  private boolean injected = false;

  Hilt_HotSplashActivity() {
    super();
    // Registered in the constructor, so injection is tied to the context-available callback rather
    // than to a later lifecycle step.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnContextAvailable() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant callback during injection cannot
      // inject a second time.
      injected = true;
      ((HotSplashActivityEntryPoint) generatedComponent()).inject(((HotSplashActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }
}
