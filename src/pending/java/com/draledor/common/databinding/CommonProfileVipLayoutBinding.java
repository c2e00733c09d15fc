/*
 * Declares the typed holder for the profile VIP card layout. It exposes the card's image and text
 * views as final fields, plus a bindable RechargeBeanV2 slot named recharge. Callers get an
 * instance from an inflate overload, which creates the layout, or from bind, which wraps an
 * already inflated root. Every overload hands the same layout resource to the data binding
 * library, which builds the concrete subclass. The recharge value is written only through the
 * abstract setRecharge; getRecharge reads the field back.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draledor.common.R;
import com.quatetix.playlet.common.model.RechargeBeanV2;

public abstract class CommonProfileVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDefaultMark;

  @NonNull
  public final TextView tvDefaultTitle;

  @NonNull
  public final TextView tvDefaultDate;

  @NonNull
  public final TextView tvDefaultDesc;

  @NonNull
  public final TextView tvDefaultMore;

  @NonNull
  public final TextView tvDefaultName;

  @NonNull
  public final TextView tvDefaultPrice;

  @NonNull
  public final TextView tvDefaultTag;

  @NonNull
  public final TextView tvDivider;

  /**
   * The subclass setter stores the bean here before it schedules a rebind. Null is accepted, and
   * the bound texts then end up null.
   */
  @Bindable
  protected RechargeBeanV2 recharge;

  /**
   * Receives views the subclass has already located and keeps them in final fields. The local
   * field count tells the base class how many observable fields it must watch.
   */
  protected CommonProfileVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDefaultMark, TextView tvDefaultTitle, TextView tvDefaultDate,
      TextView tvDefaultDesc, TextView tvDefaultMore, TextView tvDefaultName, TextView tvDefaultPrice,
      TextView tvDefaultTag, TextView tvDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDefaultMark = imgDefaultMark;
    this.tvDefaultTitle = tvDefaultTitle;
    this.tvDefaultDate = tvDefaultDate;
    this.tvDefaultDesc = tvDefaultDesc;
    this.tvDefaultMore = tvDefaultMore;
    this.tvDefaultName = tvDefaultName;
    this.tvDefaultPrice = tvDefaultPrice;
    this.tvDefaultTag = tvDefaultTag;
    this.tvDivider = tvDivider;
  }

  public abstract void setRecharge(@Nullable RechargeBeanV2 recharge);

  @Nullable
  public RechargeBeanV2 getRecharge() {
    return recharge;
  }

  /**
   * Uses the default binding component and no parent, so the returned root is not attached to any
   * view group.
   */
  @NonNull
  public static CommonProfileVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProfileVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonProfileVipLayoutBinding>inflateInternal(inflater, R.layout.common_profile_vip_layout, null, false, component);
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to that parent
   * during inflation.
   */
  @NonNull
  public static CommonProfileVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonProfileVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonProfileVipLayoutBinding>inflateInternal(inflater, R.layout.common_profile_vip_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was inflated from common_profile_vip_layout, using the default binding
   * component.
   */
  public static CommonProfileVipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonProfileVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonProfileVipLayoutBinding)bind(component, view, R.layout.common_profile_vip_layout);
  }
}
