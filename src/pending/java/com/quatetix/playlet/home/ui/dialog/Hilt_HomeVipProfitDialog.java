/*
 * Same lifecycle wiring as the top-up dialog base, here for HomeVipProfitDialog and its
 * VipProfitDialogComponent. The manager from x() is created once under a lock and is the source of
 * generatedComponent, which injectDialog casts and uses. Attaching first builds the context
 * wrapper, then injects; getContext and onGetLayoutInflater then hand out contexts wrapped by that
 * manager.
 */
package com.quatetix.playlet.home.ui.dialog;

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

import d7.c;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_HomeVipProfitDialog<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMDialog<DB, VM> implements c {

    /**
     * Written once inside the lock in x(); volatile lets the first unlocked null check see a
     * completed object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped to true before calling the component, so repeated attach callbacks never inject
     * twice.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;

    /**
     * Guarded by the null check: the wrapper and the getContext fix flag are captured together on
     * the first attach and not refreshed afterwards.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final FragmentComponentManager x() {
        // Double-checked lazy creation: after the first build, callers return without entering the
        // synchronized block.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component manager if necessary.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the dialog's members through the generated component, only once
    protected void injectDialog() {
        if (!injected) {
            injected = true;
            ((VipProfitDialogComponent) generatedComponent()).injectHomeVipProfitDialog((HomeVipProfitDialog) d7.g_2.a(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return x().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no superclass context (not attached, or detached) this returns null, unless the fix
        // flag is disabled, in which case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so ViewModels requested without an explicit factory
        // are created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The superclass attaches first, so super.getContext() is non-null when the wrapper is
        // built just after.
        super.onAttach(context);
        ensureContextWrapper();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper on each call, tying inflated views to this
        // dialog's component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // True for a first attach, when no wrapper exists, or when the cached wrapper's activity
        // is the one passed in; attaching a reused dialog to another activity makes it false.
        d7.d_2.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDialog();
    }
}
