/*
 * Base class that gives ProfileFragment Hilt injection on top of BasePlayLetVMFragment. The first
 * attach builds a context wrapper bound to this fragment, then fills fields once through the
 * ProfileFragmentEntryPoint view of the fragment component. getContext, inflated views and the
 * default view-model factory all resolve through that lazily created, shared component manager.
 */
package com.quatetix.playlet.profile.ui.fragment;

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

import di.generated.Casts;
import di.generated.ParentComponentProvider;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends BasePlayLetVMFragment<DB, VM> implements ParentComponentProvider {
   private ContextWrapper contextWrapper;

   /**
    * Recorded only when the wrapper is first built; until then it stays false, so getContext
    * returns null before any attach.
    */
   private boolean fragmentGetContextFixDisabled;

   /**
    * Volatile so that the double-checked lazy creation in getParentComponent publishes a complete
    * manager to other threads.
    */
   private volatile FragmentComponentManager componentManager;

   private final Object componentManagerLock = new Object();

   /**
    * Flipped before inject is called, so the two onAttach overloads inject only once and a failing
    * inject is never repeated.
    */
   private boolean injected = false;

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return getParentComponent().generatedComponent();
   }

   @Override
   public Context getContext() {
      // A detached fragment yields null when the fix is on; with it disabled, the wrapper from an
      // earlier attach is returned instead.
      if (super.getContext() == null && !this.fragmentGetContextFixDisabled)
         return null;
      initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt view models come from the injected graph through this wrapper; anything else is
      // delegated to the superclass factory.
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
      // Inflated views get a context wrapper around this fragment, so they can find its component
      // through their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final FragmentComponentManager getParentComponent() {
      if (this.componentManager == null)
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null)
               this.componentManager = createComponentManager();
         }
      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((ProfileFragmentEntryPoint)generatedComponent()).inject(
            (ProfileFragment) Casts.cast(this));
      }
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Reattaching to another activity trips this check, since the wrapper kept from the first
      // attach still resolves to the earlier activity.
      Preconditions.checkState((contextWrapper == null ||
         FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      injectIfNeeded();
   }
}
