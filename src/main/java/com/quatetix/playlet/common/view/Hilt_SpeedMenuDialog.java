/*
 * Injects SpeedMenuDialog's dependencies through Hilt's FragmentComponentManager. On attach, it
 * wraps the host context once and then injects through the component that getParentComponent
 * creates. getContext, the layout inflater and the default view model factory all hand out
 * Hilt-aware versions, so views and view models can reach the fragment's component.
 */
package com.quatetix.playlet.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.generated.Casts;
import di.generated.ParentComponentProvider;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SpeedMenuDialog<DB extends ViewDataBinding> extends BaseBottomSheetDialogFragment<DB> implements ParentComponentProvider {
    /**
     * Volatile so that the unlocked null check in getParentComponent sees a manager another thread
     * has fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * The fix flag is read only when the wrapper is first built, so until then it stays false.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager getParentComponent() {
        if (this.componentManager == null) {
            // The second null test inside the lock stops two threads that both passed the first
            // test from each building a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag limits injection to one run per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((SpeedMenuDialogInjector) generatedComponent()).inject((SpeedMenuDialog) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getParentComponent().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the fix is on, this returns null like a plain
        // fragment; with the fix disabled, the cached wrapper is returned even after the base
        // context is gone.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if a wrapper from an earlier attach belongs to a different activity, because the
        // injected objects came from that first host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
    /**
     * Set to false at construction like any field initializer, whatever its position; inject sets
     * it once and nothing resets it.
     */
    private boolean injected = false;
}
