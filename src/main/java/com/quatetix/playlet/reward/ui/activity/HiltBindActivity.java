/*
 * Gives the offerwall activity its dependency injection and ViewModel factory on top of the
 * data-binding base activity. The constructor registers a listener that injects once, when the
 * context becomes available. The component comes from a single ActivityComponentManager, created
 * lazily under a lock and shared by generatedComponent and getParentComponent.
 */
package com.quatetix.playlet.reward.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.activity.BaseBindActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.generated.Casts;
import di.generated.ParentComponentProvider;

abstract class HiltBindActivity<DB extends ViewDataBinding>
        extends BaseBindActivity<DB> implements ParentComponentProvider {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so that repeated context callbacks inject only once.
     */
    private boolean contextInjected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    HiltBindActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getParentComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's activity factory so that ViewModels annotated for
        // Hilt can be created for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager getParentComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // manager, and the second check under componentLock keeps two threads from creating two
        // managers.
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

    protected void injectIfNeeded() {
        // Injection casts this to WatchH5AdsActivity, so any other subclass fails with a
        // ClassCastException the first time the context becomes available.
        if (!contextInjected) {
            contextInjected = true;
            ((WatchH5AdsInjector) generatedComponent()).inject((WatchH5AdsActivity) Casts.cast(this));
        }
    }
}
