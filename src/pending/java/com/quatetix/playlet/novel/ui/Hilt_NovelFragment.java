/*
 * Base fragment that prepares NovelFragment for Hilt injection. It wraps the host context once,
 * hands that wrapper out from getContext and through a cloned layout inflater, and keeps a lazily
 * built FragmentComponentManager. injectIfNeeded uses that manager to inject the concrete
 * NovelFragment. Injection is triggered from both onAttach overloads, and guards in
 * initContextWrapper and injectIfNeeded turn the second trigger into a no-op.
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

public abstract class Hilt_NovelFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMFragment<DB, VM> implements c {
    /**
     * Created from the first attach's base context and kept for the fragment's lifetime in this
     * class.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded alongside the wrapper and used only by getContext when the base context has become
     * null.
     */
    private boolean fragmentGetContextFixDisabled;
    /**
     * Volatile so that w can test it outside the lock once it is set.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The null test makes repeated calls keep the first wrapper; super.getContext avoids recursing
     * through the getContext override.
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
        // After a detach with the fix disabled, this yields the wrapper from the previous attach.
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModelProvider creates this fragment's view models
        // through Hilt, with the original factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped around this fragment rather than
        // the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager w() {
        // Double-checked locking keeps creation to one manager per fragment while sparing later
        // calls the lock.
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
            // Marked first, so injection happens once per instance even when both onAttach
            // overloads reach here.
            injected = true;
            ((NovelFragment_GeneratedInjector) generatedComponent()).inject((NovelFragment) g_2.a(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initContextWrapper, which never replaces an existing wrapper, so the
        // comparison uses the wrapper from any earlier attach.
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition fails only if an earlier wrapper belongs to a different activity than the
        // one now attaching.
        d.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
