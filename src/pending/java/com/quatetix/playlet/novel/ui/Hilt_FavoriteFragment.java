/*
 * Wires a data-binding fragment into Hilt injection. It wraps the fragment's context in a
 * FragmentComponentManager wrapper, builds the component manager on first use, and injects the
 * concrete FavoriteFragment once, from whichever onAttach overload runs first. initContextWrapper
 * creates the wrapper lazily. getContext, both onAttach overloads and the activity check in
 * onAttach(Activity) then reuse that wrapper. The component manager backs generatedComponent,
 * which injectIfNeeded casts to the injector, and the injected flag keeps that injection to a
 * single run.
 */
package com.quatetix.playlet.novel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import b8.c;
import b8.d;
import b8.g_2;

import com.draledor.base.base.viewmodel.BaseViewModel;
import com.quatetix.playlet.common.base.BasePlayLetVMFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_FavoriteFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMFragment<DB, VM> implements c {
    /**
     * Set once from the context present at the first attach and never cleared here, so every later
     * read sees the same wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; getContext consults it to decide what to return once the
     * base context is gone.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * Volatile so that w can read it without the lock once it has been published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Reads super.getContext because the getContext override below calls back into this method and
     * would otherwise recurse.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return w().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, report no context unless the context fix is disabled
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        // With the fix disabled and no base context, this hands back the wrapper saved at the
        // earlier attach.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback, and Hilt's wrapper around it
        // becomes the factory ViewModelProvider uses for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps are guarded, so when onAttach(Activity) repeats them they change nothing.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with a context wrapped around this fragment, instead of the
        // inflater's own context alone.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager w() {
        // Double-checked locking: the outer test skips the lock after creation, and the inner test
        // stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before inject runs, so a reentrant call during injection skips it instead of
            // injecting twice.
            injected = true;
            ((FavoriteFragment_GeneratedInjector) generatedComponent()).inject((FavoriteFragment) g_2.a(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, because that method keeps an existing wrapper; this lets
        // the check compare a wrapper from an earlier attach with the activity now supplied.
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is false only when an earlier wrapper resolves to a different activity
        // than this one; on a first attach the wrapper is null and it holds.
        d.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
