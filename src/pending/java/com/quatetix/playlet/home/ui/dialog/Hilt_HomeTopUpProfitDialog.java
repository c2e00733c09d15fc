/*
 * Hilt-style base for a data-bound dialog: it lazily builds one FragmentComponentManager, wraps
 * the host context through it, and injects the concrete HomeTopUpProfitDialog when the dialog is
 * attached. Both onAttach overloads call ensureContextWrapper before injectDialog, so the wrapper
 * exists before the component is requested. getContext, the layout inflater and the default
 * ViewModel factory all go through the component manager. The injected flag and the cached wrapper
 * stay set for the life of this instance.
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

public abstract class Hilt_HomeTopUpProfitDialog<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMDialog<DB, VM> implements c {

    /**
     * Built on the first call to x() and then reused; volatile makes the unlocked read in x() see
     * a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so any later onAttach skips a second injection.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    /**
     * Only the first call builds the wrapper and reads the flag, both from the same superclass
     * context; later calls keep that first wrapper.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager x() {
        // Outer check skips the lock once the manager exists; the inner check stops two racing
        // threads from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the dialog's members through the generated component, only once
    protected void injectDialog() {
        if (!injected) {
            injected = true;
            ((TopUpProfitDialogComponent) generatedComponent()).injectHomeTopUpProfitDialog((HomeTopUpProfitDialog) d7.g_2.a(this));
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return x().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach the superclass context is null, so null is returned; if the fix flag is
        // disabled, this falls through and returns the cached wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component-backed context, so views inflated for this dialog see it
        // instead of the plain inflater context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on a first attach (no wrapper yet) or when the cached wrapper
        // resolves to this same activity; a reused instance attached to a different activity fails
        // it.
        d7.d_2.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDialog();
    }
}
