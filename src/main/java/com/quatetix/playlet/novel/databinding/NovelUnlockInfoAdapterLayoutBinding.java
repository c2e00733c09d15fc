/*
 * Exposes the three views of the novel_unlock_info_adapter_layout layout: two text views and an
 * unlock Button. inflate and bind hand creation to the data binding library, whose concrete
 * subclass passes the views to the protected constructor in the order costText, balanceText,
 * btnUnlock. The layout declares no variables, so any text or click handling has to be applied
 * through these fields.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.R;

public abstract class NovelUnlockInfoAdapterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button btnUnlock;

  protected NovelUnlockInfoAdapterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView costText, TextView balanceText, Button btnUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.costText = costText;
    this.balanceText = balanceText;
    this.btnUnlock = btnUnlock;
  }

  @NonNull
  public static NovelUnlockInfoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_unlock_info_adapter_layout, root, attachToRoot, null);
  }

  @NonNull
  public static NovelUnlockInfoAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no binding component, so the caller has to attach the
    // root.
    return DataBindingUtil.inflate(inflater, R.layout.novel_unlock_info_adapter_layout, null, false, null);
  }

  public static NovelUnlockInfoAdapterLayoutBinding bind(@NonNull View view) {
    return ((NovelUnlockInfoAdapterLayoutBinding) bind(null, view, R.layout.novel_unlock_info_adapter_layout));
  }
}
