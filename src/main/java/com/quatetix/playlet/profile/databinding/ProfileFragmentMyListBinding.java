/*
 * Gives typed access to the my-list fragment layout. Every static inflate and bind method passes
 * the layout resource profile_fragment_my_list to the data binding runtime and returns a binding
 * whose recyclerView field refers to the list view. The overloads without a component fill in
 * DataBindingUtil's default component and delegate, so all paths end in inflateInternal or the
 * library's bind.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.profile.R;

public abstract class ProfileFragmentMyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete subclass calls this once it has located the list view in the inflated tree, and
   * the final field is never reassigned afterwards.
   */
  protected ProfileFragmentMyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProfileFragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * LayoutInflater uses root to derive layout parameters, and only when attachToRoot is true does
   * it also add the inflated view to root.
   */
  @NonNull
  public static ProfileFragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentMyListBinding>inflateInternal(inflater, R.layout.profile_fragment_my_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attaching, so the layout's top view gets no layout
   * parameters from any container.
   */
  @NonNull
  @Deprecated
  public static ProfileFragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFragmentMyListBinding>inflateInternal(inflater, R.layout.profile_fragment_my_list, null, false, component);
  }

  public static ProfileFragmentMyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the top of a profile_fragment_my_list tree, because the runtime
   * builds the binding class registered for that layout id.
   */
  @Deprecated
  public static ProfileFragmentMyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileFragmentMyListBinding)bind(component, view, R.layout.profile_fragment_my_list);
  }
}
