/*
 * Base class that wires Hilt injection into AdUnlockEpisodeDialog, a BaseBindDialog. On attach it
 * builds a component-aware ContextWrapper once, then injects members through
 * AdUnlockEpisodeDialogEntryPoint with the component from a lazily created
 * FragmentComponentManager. getContext and the layout inflater hand out that wrapper instead of
 * the raw host context, and ViewModels are created through Hilt's fragment factory.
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

import com.draledor.base.base.dialog.BaseBindDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.generated.Casts;
import di.generated.ParentComponentProvider;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AdUnlockEpisodeDialog<DB extends ViewDataBinding> extends BaseBindDialog<DB> implements ParentComponentProvider {
  private ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is built and false until then; it decides what
   * getContext returns once the base context is gone.
   */
  private boolean getContextFixDisabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectMembers, and this flag lets only the first call inject.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Built once per instance: later attaches reuse the first wrapper, which is why
    // onAttach(Activity) checks that the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager getParentComponent() {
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
      ((AdUnlockEpisodeDialogEntryPoint) generatedComponent()).inject((AdUnlockEpisodeDialog) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getParentComponent().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no base context, this returns null unless the fix flag is true, in which case the
    // cached wrapper is returned. The flag is false before the first attach, so a dialog that was
    // never attached yields null.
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
    // Views inflated for this dialog get a wrapper bound to this fragment's component as their
    // context, not the plain host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper exists from an earlier attach, its activity must be the one attaching now;
    // otherwise the check fails with the message shown, because the cached wrapper still points at
    // the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectMembers();
  }
}
