/*
 * Gives the refill-history screen typed access to its pull-to-refresh container and its recycler
 * view, both set by a subclass through the protected constructor. The static inflate overloads
 * create profile_activity_refill_history through DataBindingUtil, and bind wraps a root already
 * built from that layout.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivityRefillHistoryBinding extends ViewDataBinding {
  /**
   * A SmartRefreshLayout from the scwang smart refresh library, not a platform view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  protected ProfileActivityRefillHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProfileActivityRefillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters, but the returned view is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_refill_history, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityRefillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_refill_history, null, false, null);
  }

  public static ProfileActivityRefillHistoryBinding bind(@NonNull View view) {
    return ((ProfileActivityRefillHistoryBinding) bind(null, view, R.layout.profile_activity_refill_history));
  }
}
