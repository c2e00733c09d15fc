/*
 * Wires HomeRankListFragment into Hilt on top of BasePlayLetVMFragment. On attach, the fragment
 * caches a context wrapper built by FragmentComponentManager. It then casts its lazily created
 * component to HomeRankListFragmentEntryPoint and injects itself once. After that, getContext, the
 * layout inflater and the default ViewModel factory all use the wrapper or component, so contexts,
 * views and ViewModels handed out by this fragment are tied to its injection scope.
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

public abstract class Hilt_HomeRankListFragment<DB extends ViewDataBinding, VM extends BaseViewModel > extends BasePlayLetVMFragment<DB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Created once on the first attach path and kept for the fragment's lifetime; getContext
     * returns this instead of the raw base context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Defaults to false until ensureContextWrapper first runs. While it is false, a null base
     * context makes getContext return null.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Written once inside the synchronized block; volatile makes the unlocked read in
     * componentManager see the finished object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set on the first injectIfNeeded call and never reset, so injection happens at most once per
     * instance.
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
        // A null base context means the fragment is not attached. That returns null unless the
        // flag was read as true, in which case the cached wrapper is used.
        if (super.getContext() == null && !this.fragmentGetContextFixDisabled)
            return null;
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // Returns a copy of the inflater bound to a wrapped context, so inflated views reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation. Concurrent first callers serialize on componentManagerLock, and
        // only the first one to enter creates the manager.
        if (this.componentManager == null)
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    /**
     * Override hook; componentManager() calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Flag before call: if inject throws, later attaches still skip injection.
            this.injected = true;
            ((HomeRankListFragmentEntryPoint)generatedComponent()).inject((HomeRankListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with this message when a second attach brings a different Activity than the one
        // behind the stored wrapper.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
