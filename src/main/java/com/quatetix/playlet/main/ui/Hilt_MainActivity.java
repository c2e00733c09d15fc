/*
 * Adds Hilt injection to MainActivity above BasePlayLetVMActivity. A context-available listener,
 * registered in the constructor, calls injectOnContextAvailable. That method casts the activity
 * component to MainActivityEntryPoint and injects this activity once. The component comes from an
 * ActivityComponentManager that is created on first use under componentLock.
 * getDefaultViewModelProviderFactory hands the superclass factory to Hilt's activity factory as
 * its delegate.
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

public abstract class Hilt_MainActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMActivity<DB,VM> implements GeneratedComponentManagerHolder {
  /**
   * Written only inside the lock, and volatile so that readers outside the lock never see a
   * half-built object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Prevents a second injection if the context callback is dispatched again.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    // Registering here, before any lifecycle callback, means injection follows the first
    // context-available dispatch.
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
    // First call creates the manager; later calls return the same one without locking.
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
   * Called only from componentManager, and at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectOnContextAvailable() {
    if (!injected) {
      // Flag first, inject second: a callback arriving during inject sees true and returns.
      injected = true;
      ((MainActivityEntryPoint) generatedComponent()).inject(((MainActivity) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate, so the base activity's factory stays in
    // the chain.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
