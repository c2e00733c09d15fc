/*
 * Base class that adds Hilt injection to EpisodeRechargeDialog, a BaseBindVMDialog with a
 * ViewModel type parameter. Attaching first builds a single ContextWrapper for the fragment and
 * then injects through EpisodeRechargeDialogEntryPoint, using the component held by a lazily
 * created FragmentComponentManager. Later calls to getContext and onGetLayoutInflater expose that
 * wrapper, and the default ViewModel factory wraps the superclass factory in Hilt's.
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

public abstract class Hilt_EpisodeRechargeDialog<DB extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindVMDialog<DB, VM> implements ParentComponentProvider {
  private ContextWrapper contextWrapper;

  private boolean getContextFixDisabled;

  /**
   * Created at most once by getParentComponent. It is volatile so that the double-checked lock
   * below publishes a complete manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectMembers, and this flag makes only the first call perform
   * injection.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // The null check keeps the first wrapper for the instance's lifetime; the fix flag is read
    // from the same base context at the same moment.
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
      ((EpisodeRechargeDialogEntryPoint) generatedComponent()).inject((EpisodeRechargeDialog) Casts.cast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getParentComponent().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The base context is null when the dialog is not attached. In that case the result is null
    // unless the fix flag was set true when the wrapper was built, and then the old wrapper is
    // returned.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels from the default provider go through Hilt's fragment factory, with the superclass
    // factory passed as its delegate.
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
    // The inflater is cloned onto a wrapper around itself bound to this fragment, so inflated
    // views see the fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach to a different activity fails this check; a first attach, or a repeat with
    // the same activity, passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectMembers();
  }
}
