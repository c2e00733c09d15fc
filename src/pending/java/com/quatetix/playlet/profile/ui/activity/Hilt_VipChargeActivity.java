/*
 * Base activity for the VIP charge screen that connects it to Hilt injection. The constructor
 * registers a context-available listener, which runs inject when the activity gets its context.
 * inject obtains the component from generatedComponent. generatedComponent uses componentManager,
 * which creates its manager lazily with double-checked locking. The injected flag stops any later
 * inject call from injecting again. The default view model factory is wrapped so that Hilt can
 * supply view models.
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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VipChargeActivity<DB extends ViewDataBinding, VM extends BaseViewModel>
    extends BasePlayLetVMActivity<DB, VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile makes the double-checked read in componentManager see a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against a repeat inject call, whether from the listener or a subclass.
   */
  private boolean injected = false;

  Hilt_VipChargeActivity() {
    super();
    // The listener is registered in the constructor, so it already exists when the activity
    // dispatches context availability.
    registerInjector();
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Returns the Hilt ActivityComponentManager, creating it lazily.
   */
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
   * Creates a new component manager to be stored in this Activity.
   */
  protected ActivityComponentManager createComponentManager() {
    // Whatever this returns is cached by componentManager for the activity's lifetime.
    return new ActivityComponentManager(this);
  }

  /** Injects this activity once through its generated component. */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a failed injection is not attempted again.
      injected = true;
      ((VipChargeActivityComponent) generatedComponent())
          .injectActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback that the Hilt factory wraps.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
