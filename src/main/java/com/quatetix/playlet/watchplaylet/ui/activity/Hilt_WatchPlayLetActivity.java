/*
 * Base class that adds Hilt member injection to WatchPlayLetActivity. The constructor registers a
 * context-available listener that calls injectMembers. injectMembers takes the component from a
 * lazily built ActivityComponentManager, casts it to WatchPlayLetActivityEntryPoint and injects
 * this instance. A flag limits injection to one run per instance, and the default ViewModel
 * factory is routed through Hilt's activity factory.
 */
package com.quatetix.playlet.watchplaylet.ui.activity;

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

public abstract class Hilt_WatchPlayLetActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMActivity<DB, VM> implements ParentComponentProvider {
  /**
   * Created on the first getParentComponent call. It is volatile so that the double-checked
   * locking there hands other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WatchPlayLetActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this callback from onCreate, so injection waits until a context
    // exists instead of running in the constructor, where there is none.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((WatchPlayLetActivityEntryPoint) generatedComponent()).inject((WatchPlayLetActivity) Casts.cast(this));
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
