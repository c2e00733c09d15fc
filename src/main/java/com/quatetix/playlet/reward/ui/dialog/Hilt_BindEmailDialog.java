/*
 * Base for BindEmailDialog that connects it to Hilt's fragment component. On attach, the dialog
 * lazily builds one FragmentComponentManager, wraps its host context, and asks the component, cast
 * to BindEmailDialogInjector, to inject the concrete BindEmailDialog. getContext and the layout
 * inflater hand out the wrapper rather than the bare host context. Injection happens at most once
 * per instance, and any later attach through onAttach(Activity) must use the same activity as the
 * cached wrapper.
 */
package com.quatetix.playlet.reward.ui.dialog;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BindEmailDialog<DB extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseBindVMDialog<DB, VM> implements GeneratedComponentManagerHolder {

    /**
     * Cached wrapper around the host context, built on the first attach and never cleared, so it
     * keeps pointing at the first host activity.
     */
    private ContextWrapper componentContext;

    /**
     * Read together with the wrapper; while false, getContext reports null whenever the inherited
     * context is null.
     */
    private boolean contextFixDisabled;

    /**
     * Volatile so the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops the two onAttach overloads from injecting twice when both run for one attach.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        // Only the first call builds the wrapper and reads the flag; both callers run it after
        // super.onAttach, so the inherited context is already set.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check keeps two racing threads from each creating one.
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
     * Hook called once by the lazy getter; an override can supply a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectDialog() {
        // The flag is set before inject runs, so a repeat call during injection does nothing; the
        // cast to BindEmailDialog holds only when this instance is one.
        if (!injected) {
            injected = true;
            ((BindEmailDialogInjector)generatedComponent()).inject(((BindEmailDialog) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a missing inherited context yields
        // null; with the fix disabled, the cached wrapper is returned even once the inherited
        // context is gone.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with Hilt's, which falls back to it for view models Hilt
        // does not create.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super runs first so the inherited context exists when the wrapper is built, and
        // injection runs last so members are set before later lifecycle callbacks.
        super.onAttach(context);
        ensureComponentContext();
        injectDialog();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clones the inherited inflater with a wrapped context so views inflated through it
        // receive this fragment's wrapper instead of the bare one.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureComponentContext: if a wrapper from an earlier attach exists, its
        // activity must be this one or the check fails, e.g. one instance reattached to a
        // recreated activity.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDialog();
    }
}
