/*
 * Base activity that gets Hilt to inject FestivityWebActivity. The constructor registers a
 * listener, and when a context becomes available, inject() casts the lazily built component to
 * FestivityWebActivityEntryPoint and injects this activity. The component manager is created at
 * most once, through double-checked locking on lock; the volatile field makes a manager built on
 * one thread visible to the others. The default ViewModel factory is wrapped in Hilt's activity
 * factory, so view models that Hilt provides can be created.
 */
package com.quatetix.playlet.common.ui;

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

public abstract class Hilt_FestivityWebActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMActivity<DB , VM> implements GeneratedComponentManagerHolder {
    /**
     * Built lazily by componentManager(); volatile so the unlocked null check sees a fully
     * published manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Set before the injection call, so a second inject() call does nothing, even one that comes
     * back in during injection.
     */
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so that it is in place before the context
     * becomes available, and injection is not missed.
     */
    Hilt_FestivityWebActivity() {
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
    public final ActivityComponentManager componentManager() {
        // The first check skips locking once the manager exists. The second check, made under the
        // lock, stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager for this activity.
     *
     * @see #componentManager()
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects this activity once, as soon as a context is available
    protected void inject() {
        if (!injected) {
            injected = true;
           ((FestivityWebActivityEntryPoint)generatedComponent()).inject(((FestivityWebActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
          // Hilt's factory falls back to the superclass factory for view models it does not
          // provide.
          return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
