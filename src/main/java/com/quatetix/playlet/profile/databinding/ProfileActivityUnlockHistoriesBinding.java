/*
 * Gives typed access to the refresh container and the list of the
 * profile_activity_unlock_histories layout. The inflate and bind factories route through
 * DataBindingUtil with that layout id, which returns the concrete subclass that fills the two
 * fields. The binding declares no variables.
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

public abstract class ProfileActivityUnlockHistoriesBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order mirrors the subclass's super call: the refresh layout first, then the
   * list.
   */
  protected ProfileActivityUnlockHistoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProfileActivityUnlockHistoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_unlock_histories, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityUnlockHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_unlock_histories, null, false, null);
  }

  public static ProfileActivityUnlockHistoriesBinding bind(@NonNull View view) {
    // The binding is picked by layout id, so this works only on a view inflated from this layout;
    // any other view fails the cast.
    return ((ProfileActivityUnlockHistoriesBinding) bind(null, view, R.layout.profile_activity_unlock_histories));
  }
}
