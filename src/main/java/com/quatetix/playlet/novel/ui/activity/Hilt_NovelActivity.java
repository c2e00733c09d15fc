/*
 * Base layer that hooks Hilt injection into NovelActivity. The constructor registers a listener,
 * so injectActivity runs once the activity's context becomes available, casts the shared component
 * to NovelActivityInjector and injects the concrete activity. The ActivityComponentManager is
 * built lazily by getParentComponent with double-checked locking. generatedComponent and the
 * view-model factory both go through that manager.
 */
package com.quatetix.playlet.novel.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.activity.BaseBindVMActivity;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.generated.Casts;
import di.generated.ParentComponentProvider;

public abstract class Hilt_NovelActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements ParentComponentProvider {
  /**
   * Written once under componentLock and read without it; volatile lets the unlocked first check
   * in getParentComponent see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so a repeated context callback or a direct call to injectActivity does
   * nothing the second time.
   */
  private boolean injected = false;

  Hilt_NovelActivity() {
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
  public final Object generatedComponent() {
    return getParentComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory in Hilt's activity factory so that view models this
    // activity requests are created through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
      ((NovelActivityInjector) generatedComponent()).inject((NovelActivity) Casts.cast(this));
    }
  }
}
