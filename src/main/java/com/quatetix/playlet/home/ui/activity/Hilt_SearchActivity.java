/*
 * Base for the search screen that performs Hilt member injection. The constructor registers a
 * context-available listener that calls inject. inject casts the activity component to
 * SearchActivityInjector and injects the concrete SearchActivity only once. getParentComponent
 * builds the ActivityComponentManager on first use with double-checked locking.
 * getDefaultViewModelProviderFactory wraps the inherited factory so that ViewModels can come from
 * Hilt.
 */
package com.quatetix.playlet.home.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.viewmodel.BaseViewModel;
import com.quatetix.playlet.common.base.BasePlayLetVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.generated.Casts;
import di.generated.ParentComponentProvider;

public abstract class Hilt_SearchActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMActivity<DB, VM> implements ParentComponentProvider {
  /**
   * Declared volatile so that the unlocked first null check in getParentComponent sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so any later inject call does nothing.
   */
  private boolean injected = false;

  Hilt_SearchActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    // Inject once the context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager getParentComponent() {
    // The second null check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook. Because of the locking, getParentComponent calls it at most once per
   * activity instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchActivityInjector) generatedComponent()).inject(Casts.<SearchActivity>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getParentComponent().generatedComponent();
  }

  /**
   * Hilt's activity factory wraps the inherited default factory instead of replacing it.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
