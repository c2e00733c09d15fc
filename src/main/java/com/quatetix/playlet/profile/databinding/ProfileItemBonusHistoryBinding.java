/*
 * Gives typed access to one row of the bonus-history list. The row exposes three text views for
 * the amount, the date and the reason. The static inflate and bind overloads all resolve to the
 * resource profile_item_bonus_history, and the ones without a component fill in DataBindingUtil's
 * default before delegating. The three view fields are set once by the subclass constructor and
 * are only read afterwards.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.profile.R;

public abstract class ProfileItemBonusHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView reasonView;

  /**
   * The argument order is amount, date, reason, and the subclass must pass its slots in that order
   * or the fields will refer to the wrong text views.
   */
  protected ProfileItemBonusHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountView, TextView dateView, TextView reasonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.dateView = dateView;
    this.reasonView = reasonView;
  }

  @NonNull
  public static ProfileItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a list row the usual call passes the parent container with attachToRoot false, so the row
   * receives that parent's layout parameters without being added to it.
   */
  @NonNull
  public static ProfileItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileItemBonusHistoryBinding>inflateInternal(inflater, R.layout.profile_item_bonus_history, root, attachToRoot, component);
  }

  /**
   * With a null parent the row's top view gets no layout parameters from a container, and the
   * caller has to add it somewhere.
   */
  @NonNull
  @Deprecated
  public static ProfileItemBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileItemBonusHistoryBinding>inflateInternal(inflater, R.layout.profile_item_bonus_history, null, false, component);
  }

  public static ProfileItemBonusHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from profile_item_bonus_history, because the runtime picks
   * the binding class from that layout id.
   */
  @Deprecated
  public static ProfileItemBonusHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileItemBonusHistoryBinding)bind(component, view, R.layout.profile_item_bonus_history);
  }
}
