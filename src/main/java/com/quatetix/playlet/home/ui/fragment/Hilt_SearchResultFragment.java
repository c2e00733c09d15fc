/*
 * Supplies Hilt injection to SearchResultFragment through BasePlayLetVMFragment. On attach, the
 * host context is wrapped and cached. The fragment is then injected once by casting the lazily
 * built component to SearchResultFragmentEntryPoint. getContext, the layout inflater and the
 * default ViewModel factory use that wrapper or component, and a repeat attach must come from the
 * same Activity. The cached wrapper, the lock-guarded component manager and the injected flag make
 * up the shared state.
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

public abstract class Hilt_SearchResultFragment<DB extends ViewDataBinding, VM extends BaseViewModel > extends BasePlayLetVMFragment<DB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Built lazily from the base context on the first attach and returned by every getContext call
     * after that.
     */
    private ContextWrapper contextWrapper;

    /**
     * False until the wrapper is first built. Together with a null base context, false makes
     * getContext return null.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Volatile pairs with the lock below for double-checked initialization in componentManager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Limits injection to the first attach.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only the first call does work; both values reflect the base context as it was at
            // that moment.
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
        // Example: detached with the flag false gives null; detached with the flag true gives the
        // same wrapper as before.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's factory becomes the delegate inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        ensureContextWrapper();
        // The wrapper is set up first, so injection always happens with it in place.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // The cloned inflater carries a wrapped context, so views inflated for this fragment are
        // resolved through its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: no lock once the manager is set, and a recheck under the lock before
        // creating it.
        if (this.componentManager == null)
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    /**
     * Override point; componentManager() calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Set before inject, so a second attach through either overload never injects again,
            // even if the first inject threw.
            this.injected = true;
            ((SearchResultFragmentEntryPoint)generatedComponent()).inject((SearchResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach must target the Activity already behind the stored wrapper; otherwise
        // this check fails.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
