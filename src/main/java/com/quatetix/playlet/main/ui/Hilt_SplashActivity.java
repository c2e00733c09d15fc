/*
 * Adds Hilt injection to SplashActivity, on top of BasePlayLetVMActivity. The constructor
 * registers a context-available listener. When the listener fires, generatedComponent obtains the
 * activity component from a lazily created ActivityComponentManager and casts it to
 * SplashActivityEntryPoint, whose inject fills this activity. An injected flag stops a repeat
 * injection. The default ViewModel factory is routed through Hilt's activity factory, which wraps
 * the superclass one.
 */
package com.quatetix.playlet.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.viewmodel.BaseViewModel;
import com.quatetix.playlet.common.base.BasePlayLetVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile pairs with the double-checked lock in componentManager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Plain boolean, flipped once in injectOnContextAvailable and never reset.
   */
  private boolean injected = false;

  Hilt_SplashActivity() {
    super();
    // Injection waits for the context callback rather than running inside the constructor.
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
  public final ActivityComponentManager componentManager() {
    // Checked twice: outside componentLock for speed, and again inside it so that only one manager
    // is ever stored.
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
   * Overridable factory for the manager; componentManager calls it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnContextAvailable() {
    if (!injected) {
      // The flag is set before inject, so re-entry during injection cannot start a second pass.
      injected = true;
      ((SplashActivityEntryPoint) generatedComponent()).inject(((SplashActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
