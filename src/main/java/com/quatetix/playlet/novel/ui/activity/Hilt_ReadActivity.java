/*
 * Base layer that hooks Hilt injection into ReadActivity, on top of BaseDarkPlayLetVMActivity. The
 * constructor registers a listener, so injectActivity runs when the activity's context becomes
 * available, casts the shared component to ReadActivityInjector and injects the concrete activity.
 * getParentComponent builds the ActivityComponentManager lazily with double-checked locking.
 * generatedComponent and the view-model factory both go through it.
 */
package com.quatetix.playlet.novel.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.viewmodel.BaseViewModel;
import com.quatetix.playlet.common.base.BaseDarkPlayLetVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.generated.Casts;
import di.generated.ParentComponentProvider;

public abstract class Hilt_ReadActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseDarkPlayLetVMActivity<DB, VM> implements ParentComponentProvider {
  /**
   * Assigned once under componentLock; volatile lets the unlocked first read in getParentComponent
   * see a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injection so a repeated context callback or direct call injects only once.
   */
  private boolean injected = false;

  Hilt_ReadActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final ActivityComponentManager getParentComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ReadActivityInjector) generatedComponent()).inject((ReadActivity) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getParentComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory in Hilt's activity factory so that view models this
    // activity requests are created through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
