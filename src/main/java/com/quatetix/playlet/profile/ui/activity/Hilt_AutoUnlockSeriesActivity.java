/*
 * Hooks AutoUnlockSeriesActivity into dependency injection. A context listener set up in the
 * constructor runs inject() once; inject() gets the component from a lazily created
 * ActivityComponentManager, treats it as an AutoUnlockSeriesActivityEntryPoint and fills in this
 * activity's dependencies. The default view model factory is swapped for one that can build
 * injected view models.
 */
package com.quatetix.playlet.profile.ui.activity;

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

public abstract class Hilt_AutoUnlockSeriesActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMActivity<DB, VM> implements ParentComponentProvider {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a second inject(), from the listener or a subclass, does
   * nothing.
   */
  private boolean injected = false;

  Hilt_AutoUnlockSeriesActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // The listener fires when the activity's context becomes available at the start of onCreate,
    // so fields are injected before subclass onCreate code reads them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager getParentComponent() {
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
   * Protected hook: getParentComponent calls it at most once per instance, so an override decides
   * which manager backs the whole activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AutoUnlockSeriesActivityEntryPoint) generatedComponent()).inject(Casts.<AutoUnlockSeriesActivity>cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getParentComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
