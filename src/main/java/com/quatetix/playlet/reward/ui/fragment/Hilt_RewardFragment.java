/*
 * Base for RewardFragment that connects it to Hilt's fragment component. Attaching wraps the host
 * context once, lazily creates a single FragmentComponentManager, and casts its component to
 * RewardFragmentInjector to inject the concrete RewardFragment. The wrapper is what getContext
 * returns and what the cloned layout inflater carries. The injected flag limits injection to one
 * run per instance, and onAttach(Activity) rejects a host activity that differs from the one the
 * cached wrapper was built for.
 */
package com.quatetix.playlet.reward.ui.fragment;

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

public abstract class Hilt_RewardFragment<DB extends ViewDataBinding, VM extends BaseViewModel>
        extends BasePlayLetVMFragment<DB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Built on the first attach and never reset, so it keeps the first host activity for the check
     * in onAttach(Activity).
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until the wrapper is built; while false, getContext returns null when the
     * inherited context is null.
     */
    private boolean contextFixDisabled;

    /**
     * Volatile so a thread that skips the lock still sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set on the first injection and never cleared, so reattaching the same instance does not
     * inject again.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        // First call only: builds the wrapper and reads the fix flag from the inherited context,
        // which is set because callers run this after super.onAttach.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through the lazy manager, so the first call here also creates it.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only while the inherited context is null and the fix is not disabled;
        // otherwise the cached or newly built wrapper is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's factory the inherited one as its fallback for view models outside Hilt.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Order matters: the inherited attach sets the context, the wrapper is built from it, then
        // members are injected.
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call clones the inherited inflater around a fresh wrapper, so inflated views get
        // this fragment's wrapper rather than the host context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller to find it null under the lock creates the
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point used once by componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // Marks injection done before calling inject; the cast to RewardFragment holds only when
        // this instance is one.
        if (!injected) {
            injected = true;
            ((RewardFragmentInjector)generatedComponent()).inject(((RewardFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Snapshot taken before ensureComponentContext, so on a first attach it is null and the
        // check passes; on a later attach the wrapper's activity must equal this activity.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
