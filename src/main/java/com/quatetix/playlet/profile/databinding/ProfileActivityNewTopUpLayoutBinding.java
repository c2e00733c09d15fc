/*
 * Exposes the top-up screen's coin and bonus texts, its pay-way row and its product list, which a
 * subclass fills in through the protected constructor. The static inflate overloads create the
 * view tree from profile_activity_new_top_up_layout through DataBindingUtil, passing null as the
 * binding component. bind wraps a root that was already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivityNewTopUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView popCoinsText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final LinearLayout payWayLayout;

  @NonNull
  public final RecyclerView productList;

  protected ProfileActivityNewTopUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView popCoinsText, TextView bonusText, LinearLayout payWayLayout, RecyclerView productList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popCoinsText = popCoinsText;
    this.bonusText = bonusText;
    this.payWayLayout = payWayLayout;
    this.productList = productList;
  }

  @NonNull
  public static ProfileActivityNewTopUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_new_top_up_layout, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityNewTopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top view gets no layout parameters from a container until the
    // caller adds it somewhere.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_new_top_up_layout, null, false, null);
  }

  public static ProfileActivityNewTopUpLayoutBinding bind(@NonNull View view) {
    // The view should be the root of profile_activity_new_top_up_layout, since its ids are looked
    // up beneath it.
    return ((ProfileActivityNewTopUpLayoutBinding) bind(null, view, R.layout.profile_activity_new_top_up_layout));
  }
}
