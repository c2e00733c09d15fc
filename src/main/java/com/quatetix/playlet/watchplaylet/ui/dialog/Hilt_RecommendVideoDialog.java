/*
 * Base class that adds Hilt injection to RecommendVideoDialog, a BaseBindVMDialog. On attach it
 * creates one ContextWrapper for the fragment and injects through RecommendVideoDialogEntryPoint,
 * using the component of a FragmentComponentManager built on first use. getContext and
 * onGetLayoutInflater return that wrapper rather than the host context, and the default ViewModel
 * factory goes through Hilt.
 */
package com.quatetix.playlet.watchplaylet.ui.dialog;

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

public abstract class Hilt_RecommendVideoDialog<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMDialog<DB, VM> implements ParentComponentProvider {
  private ContextWrapper contextWrapper;

  /**
   * Stays false until the wrapper is built and then reflects FragmentGetContextFix for that
   * context; getContext uses it to choose between null and the cached wrapper.
   */
  private boolean getContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectMembers so that injection runs at most once even though both onAttach overloads
   * reach it.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager getParentComponent() {
    // Double-checked locking: the unsynchronized read skips the lock once the manager exists, and
    // the second read inside the lock stops two threads from each creating one.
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

  protected void injectMembers() {
    if (!injected) {
      injected = true;
      ((RecommendVideoDialogEntryPoint) generatedComponent()).inject((RecommendVideoDialog) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getParentComponent().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context this returns null, unless the fix flag is true, in which case the
    // existing wrapper is returned; before any attach the flag is false, so the result is null.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a fragment-bound wrapper, so views inflated for the dialog get
    // the fragment's component through their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The check passes on a first attach, or on a repeat attach to the same activity; attaching to
    // a different activity fails with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectMembers();
  }
}
