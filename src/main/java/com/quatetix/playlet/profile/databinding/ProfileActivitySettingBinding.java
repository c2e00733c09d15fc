/*
 * Exposes the id-carrying views of the profile_activity_setting layout as final fields, so callers
 * can reach them without findViewById. The static inflate and bind methods pass that layout id to
 * DataBindingUtil, which builds the concrete subclass that fills the fields. No data variables are
 * declared, so the binding only supplies view references.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final LinearLayout llSignOutAccount;

  @NonNull
  public final LinearLayout llDeleteAccount;

  /**
   * The argument order must match the subclass's super call. The three LinearLayout parameters
   * share a type, so swapping them would still compile but would point the fields at the wrong
   * rows.
   */
  protected ProfileActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llClearCache, TextView tvCacheSize, LinearLayout llSignOutAccount, LinearLayout llDeleteAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClearCache = llClearCache;
    this.tvCacheSize = tvCacheSize;
    this.llSignOutAccount = llSignOutAccount;
    this.llDeleteAccount = llDeleteAccount;
  }

  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The trailing null is the DataBindingComponent. When attachToRoot is true the inflated view
    // is added to root; otherwise root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_setting, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's XML layout parameters are dropped, so the caller must attach
    // the view and give it parameters.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_setting, null, false, null);
  }

  public static ProfileActivitySettingBinding bind(@NonNull View view) {
    // The binding class is chosen by layout id, so the cast holds only for a view inflated from
    // profile_activity_setting.
    return ((ProfileActivitySettingBinding) bind(null, view, R.layout.profile_activity_setting));
  }
}
