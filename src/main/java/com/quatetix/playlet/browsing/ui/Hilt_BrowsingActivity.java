/*
 * Ties BrowsingActivity to a Hilt activity component. The constructor registers a
 * context-available listener, and when the context arrives, inject() casts the lazily built
 * component to BrowsingActivityEntryPoint and injects the concrete activity. The component manager
 * is created once under a lock and is shared by generatedComponent() and injection. The default
 * ViewModel factory is wrapped so that ViewModels bound in Hilt can be created.
 */
package com.quatetix.playlet.browsing.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.activity.BaseBindVMActivity;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BrowsingActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked null check in componentManager() sees a fully constructed
   * manager written by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so fields are injected at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  Hilt_BrowsingActivity() {
    super();
    // Registering the listener in the constructor makes injection run as soon as a context exists,
    // ahead of code that reads injected fields.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory: ViewModels registered with Hilt come from the component,
    // and all others fall through to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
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
   * Overridable hook; componentManager() calls it only on the first, locked initialisation.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant inject() during injection returns without
      // injecting twice.
      injected = true;
      // UnsafeCasts.unsafeCast performs an unchecked cast to the concrete activity type
      ((BrowsingActivityEntryPoint) generatedComponent()).inject((BrowsingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
