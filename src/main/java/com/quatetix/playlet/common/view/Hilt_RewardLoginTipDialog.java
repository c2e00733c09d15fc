/*
 * Hilt base of RewardLoginTipDialog. The first attach wraps the fragment's context in a
 * FragmentComponentManager wrapper and injects the dialog once through
 * RewardLoginTipDialogInjector. getContext, the layout inflater and the default view model factory
 * then all hand out Hilt-aware versions. The component manager is built lazily, under a lock, on
 * the first getParentComponent call.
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

import com.draledor.base.base.dialog.BaseBindVMDialog;
import com.draledor.base.base.viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.generated.Casts;
import di.generated.ParentComponentProvider;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RewardLoginTipDialog<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMDialog<DB, VM> implements ParentComponentProvider {
    /**
     * volatile together with componentLock gives double-checked creation: readers see a fully
     * built manager, and only one is ever created.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix along with the wrapper; it decides what getContext returns
     * after the fragment detaches.
     */
    private boolean contextFixDisabled;
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once, from the first context the fragment gets; later calls keep that wrapper.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager getParentComponent() {
        if (this.componentManager == null) {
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
        // Both onAttach overloads call inject, so the flag turns every call after the first into a
        // no-op.
        if (!this.injected) {
            this.injected = true;
            ((RewardLoginTipDialogInjector) generatedComponent()).inject((RewardLoginTipDialog) Casts.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getParentComponent().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, the fragment normally returns null. With the fix disabled, it keeps
        // returning the wrapper from its first attach.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so that view models receive Hilt's dependencies.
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
        // The inflater is cloned with a component wrapper so that views it inflates can be
        // injected from the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The existing wrapper must belong to this same activity, so a fragment attached again to
        // another activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
    /**
     * Declared last, but Java runs field initializers at construction, before any onAttach.
     */
    private boolean injected = false;
}
