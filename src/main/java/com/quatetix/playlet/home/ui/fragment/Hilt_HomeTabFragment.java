/*
 * Adds Hilt injection to HomeTabFragment on top of BaseBindFragment, a base that takes only a
 * binding type and no ViewModel type. Attaching wraps the host context once, then injects the
 * fragment a single time through HomeTabFragmentEntryPoint from a lazily built component.
 * getContext, the layout inflater and the default ViewModel factory expose that wrapper or
 * component instead of the plain host context and factory.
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

import com.draledor.base.base.fragment.BaseBindFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeTabFragment<DB extends ViewDataBinding> extends BaseBindFragment<DB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach, when ensureContextWrapper fills it. After that it is fixed for
     * the life of the fragment.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured with the wrapper. It only matters when the base context is null, where true lets
     * getContext return the stale wrapper.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Volatile because componentManager reads it outside componentManagerLock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * One-way flag so injection runs at most once, no matter how many times the fragment attaches.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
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
        // For example, after detach with the flag false this returns null; with the flag true it
        // returns the wrapper already cached.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModel creation goes through Hilt's fragment factory, which wraps the one the base
        // class supplies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids locking on every call. The locked recheck prevents a second
        // manager when two threads arrive before one is stored.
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

    @Override
    @CallSuper
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        ensureContextWrapper();
        // Injection comes after the wrapper exists, so injected members observe the
        // component-aware context.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // Inflated views get a clone whose context is wrapped for this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set ahead of the inject call, so an exception in inject leaves it true
            // and nothing is retried.
            this.injected = true;
            ((HomeTabFragmentEntryPoint)generatedComponent()).inject((HomeTabFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different Activity: the stored wrapper's Activity must match
        // the one passed in.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
