/*
 * Gives typed access to the bonus history screen: a list wrapped in a pull-to-refresh container.
 * The inflate overloads build the tree from the bonus-history layout, and the bind overloads wrap
 * a tree that has already been inflated. The data binding library creates the concrete subclass in
 * both cases; the default-component overloads forward to the deprecated ones.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ProfileActivityBonusHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bonusHistory;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Keeps the list and the refresh container as given. A subclass must pass the list before the
   * refresh layout, or the two fields swap views.
   */
  protected ProfileActivityBonusHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bonusHistory, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusHistory = bonusHistory;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ProfileActivityBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, and the caller attaches it.
    return ViewDataBinding.<ProfileActivityBonusHistoryBinding>inflateInternal(inflater, R.layout.profile_activity_bonus_history, null, false, component);
  }

  @NonNull
  public static ProfileActivityBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only serves as
    // the parent context.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileActivityBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityBonusHistoryBinding>inflateInternal(inflater, R.layout.profile_activity_bonus_history, root, attachToRoot, component);
  }

  public static ProfileActivityBonusHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityBonusHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the library builds for the bonus-history layout id, so the view must come
    // from that layout.
    return (ProfileActivityBonusHistoryBinding)bind(component, view, R.layout.profile_activity_bonus_history);
  }
}
