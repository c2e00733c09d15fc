/*
 * Gives HomeRankListChildFragment Hilt injection and a component-aware context on top of
 * BasePlayLetVMFragment. On attach, the host context is wrapped once and cached. The fragment then
 * injects itself a single time through HomeRankListChildFragmentEntryPoint, which it gets from a
 * component manager that is created lazily and shared. The overridden getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand callers that wrapper or the
 * component rather than the plain host objects.
 */
package com.quatetix.playlet.home.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.draledor.base.base.viewmodel.BaseViewModel;
import com.quatetix.playlet.common.base.BasePlayLetVMFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeRankListChildFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMFragment<DB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Set on the first ensureContextWrapper call and never replaced, so every later getContext
     * returns this same instance.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the base context together with the wrapper; it decides whether getContext may
     * return null after the base context is gone.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Read without the lock on the fast path of componentManager, which is why the field is
     * volatile.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void ensureContextWrapper() {
        // With no wrapper yet, both the wrapper and the flag are taken from the current base
        // context. Later calls change neither.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null for a detached fragment unless the flag read at attach is true, in which
        // case the cached wrapper comes back instead.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        // The wrapper is built before injection, so members injected here already see the
        // component-aware context.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // Clones the inflater with a wrapped context so that views inflated for this fragment are
        // resolved against its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Skips the lock once the manager exists; the second check inside the lock keeps a racing
        // thread from creating a second manager.
        if (this.componentManager == null)
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Marked before inject is called, so a second onAttach, through either overload, does
            // nothing here.
            this.injected = true;
            ((HomeRankListChildFragmentEntryPoint)generatedComponent()).inject((HomeRankListChildFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds only when this is the first attach or the stored wrapper's Activity is the same
        // one now passed in.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
