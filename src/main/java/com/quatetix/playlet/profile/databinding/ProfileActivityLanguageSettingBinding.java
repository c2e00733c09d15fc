/*
 * Exposes the language-setting screen's single recycler view and offers three ways to get a
 * binding. The two inflate overloads create the view tree through DataBindingUtil from
 * profile_activity_language_setting, and bind wraps a view already inflated from that layout. A
 * subclass supplies the view through the protected constructor.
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
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivityLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ProfileActivityLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProfileActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_language_setting, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_language_setting, null, false, null);
  }

  public static ProfileActivityLanguageSettingBinding bind(@NonNull View view) {
    return ((ProfileActivityLanguageSettingBinding) bind(null, view, R.layout.profile_activity_language_setting));
  }
}
