/*
 * Gives NovelActivity Hilt injection without code in the activity itself. The constructor
 * registers a context-available listener that calls injectIfNeeded. That method casts
 * generatedComponent to the NovelActivity injector and injects the concrete activity once.
 * generatedComponent comes from an ActivityComponentManager that w builds lazily under a lock. The
 * view-model factory is routed through DefaultViewModelFactories so ViewModelProvider lookups go
 * through Hilt.
 */
package com.quatetix.playlet.novel.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import b8.c;
import b8.g_2;

import com.draledor.base.base.activity.BaseBindVMActivity;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class Hilt_NovelActivity<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMActivity<DB, VM> implements c {
    /**
     * Volatile for the unlocked first test in w.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Registering from the constructor puts the listener in place before onCreate, where
     * ComponentActivity notifies context-available listeners.
     */
    Hilt_NovelActivity() {
        addContextAvailableListener();
    }

    private void addContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return w().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager w() {
        // Double-checked creation: at most one manager per activity instance, and no locking once
        // it exists.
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
        if (!injected) {
            // Set ahead of the inject call so any second notification leaves the fields as first
            // injected.
            injected = true;
            ((NovelActivity_GeneratedInjector) generatedComponent()).inject((NovelActivity) g_2.a(this));
        }
    }
}
