/*
 * Lets SearchHistoryFragment receive Hilt injection as a BasePlayLetVMFragment. On attach, the
 * fragment caches a wrapper of its host context. It then injects itself exactly once through
 * SearchHistoryFragmentEntryPoint, which comes from a component manager built lazily under a lock.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory are overridden so the
 * contexts, inflaters and ViewModel factories they return are bound to that component.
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

public abstract class Hilt_SearchHistoryFragment<DB extends ViewDataBinding, VM extends BaseViewModel > extends BasePlayLetVMFragment<DB, VM> implements GeneratedComponentManagerHolder {
    /**
     * The wrapper handed out by getContext. It is built once from the base context at attach and
     * then reused.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the base context at the same moment the wrapper is built. When false, a detached
     * fragment reports a null context.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Lazily created by componentManager and then shared by generatedComponent and injectIfNeeded.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Prevents double injection when onAttach runs more than once.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        // Both fields are only written when no wrapper exists yet, so later base-context changes
        // do not update them.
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
        // The null return needs both a missing base context and a false flag; in every other case
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory so ViewModels can be resolved by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        ensureContextWrapper();
        // Runs the wrapper setup before injection so that the injection sees the wrapped context.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // Gives views inflated for this fragment a cloned inflater whose context is wrapped for
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Unlocked fast check first, then a locked recheck, so that at most one manager is ever
        // stored.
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
            // Set before injecting; an exception from inject therefore still leaves later attaches
            // skipping injection.
            this.injected = true;
            ((SearchHistoryFragmentEntryPoint)generatedComponent()).inject((SearchHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // For the first attach the wrapper is null and this passes. A later attach with another
        // Activity fails here with the message shown.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
