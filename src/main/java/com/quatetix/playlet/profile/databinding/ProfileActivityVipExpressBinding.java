/*
 * Holds twelve view references from profile_activity_vip_express in fields named by single
 * letters. Their types are plain View, ImageView, LinearLayout, RecyclerView, Button and TextView.
 * As in the other bindings, inflate and bind go through DataBindingUtil with the layout id, which
 * returns the subclass that fills the fields.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.profile.R;

public abstract class ProfileActivityVipExpressBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View m;

  @NonNull
  public final ImageView a;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final RecyclerView j;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final Button c;

  @NonNull
  public final TextView k;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final Button b;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final TextView l;

  /**
   * The order is positional, not alphabetical. The subclass passes slots 1 to 12 in this order, so
   * m takes slot 1, a slot 2, and l slot 12. Several parameters share the LinearLayout, Button or
   * TextView types, so a reorder compiles but silently swaps views.
   */
  protected ProfileActivityVipExpressBinding(Object _bindingComponent, View _root, int _localFieldCount, View m, ImageView a, LinearLayout i, LinearLayout g, RecyclerView j, LinearLayout f, Button c, TextView k, LinearLayout e, Button b, LinearLayout h, TextView l) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m = m;
    this.a = a;
    this.i = i;
    this.g = g;
    this.j = j;
    this.f = f;
    this.c = c;
    this.k = k;
    this.e = e;
    this.b = b;
    this.h = h;
    this.l = l;
  }

  @NonNull
  public static ProfileActivityVipExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The null last argument means no DataBindingComponent. The parent is attached only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_vip_express, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileActivityVipExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no XML layout parameters
    // applied.
    return DataBindingUtil.inflate(inflater, R.layout.profile_activity_vip_express, null, false, null);
  }

  public static ProfileActivityVipExpressBinding bind(@NonNull View view) {
    // Succeeds only for a view inflated from profile_activity_vip_express, since the layout id
    // chooses the binding class.
    return ((ProfileActivityVipExpressBinding) bind(null, view, R.layout.profile_activity_vip_express));
  }
}
