/*
 * Adds Hilt dependency injection to an activity built on BaseBindVMActivity, with
 * VipExpressActivity as the injected type. The constructor registers a context-available listener,
 * so injectActivity runs when the activity first gets its context. injectActivity reaches the
 * activity component through generatedComponent, which in turn uses the lazily built component
 * manager. The default ViewModel factory is wrapped so that Hilt can also supply ViewModels.
 */
package com.quatetix.playlet.profile.ui.activity;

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

public abstract class Hilt_VipExpressActivity<DB extends ViewDataBinding, VM extends BaseViewModel>
    extends BaseBindVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked lock in componentManager() never hands another thread a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so a repeated context callback does not inject the activity a second
   * time.
   */
  private boolean injected = false;

  Hilt_VipExpressActivity() {
    // Registering in the constructor puts the listener in place before the activity receives its
    // context, so the first context callback always triggers injection.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so ViewModels known to Hilt come from the activity component
    // and all others still come from the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from each creating a manager.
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
   * Creates the component manager, does not inject.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects this activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((VipExpressActivityEntryPoint) generatedComponent()).inject((VipExpressActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
