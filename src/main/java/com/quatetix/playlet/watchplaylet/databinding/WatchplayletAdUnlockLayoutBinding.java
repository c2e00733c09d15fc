/*
 * Holds typed fields for the ad-unlock layout: its top-level RelativeLayout, a font-fitting tip
 * text and an unlock tip text. It also offers static methods to bind an existing view or inflate
 * the layout. Short overloads supply DataBindingUtil's default component and delegate, so every
 * path reaches ViewDataBinding.bind or inflateInternal with R.layout.watchplaylet_ad_unlock_layout
 * and casts the result.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.watchplaylet.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class WatchplayletAdUnlockLayoutBinding extends ViewDataBinding {
    /**
     * Unlike the other bindings, this one makes the layout's top-level view a public field, so
     * callers reach the whole block without a separate lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final QMUIFontFitTextView tvTips;
    @NonNull
    public final TextView tvUnlockTip;

    /**
     * Takes the three views in this exact order; the subclass must pass them in the same order,
     * since rootLayout, tvTips and tvUnlockTip are assigned by position.
     */
    protected WatchplayletAdUnlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, QMUIFontFitTextView tvTips, TextView tvUnlockTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvTips = tvTips;
        this.tvUnlockTip = tvUnlockTip;
    }

    public static WatchplayletAdUnlockLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WatchplayletAdUnlockLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from watchplaylet_ad_unlock_layout; otherwise the lookup cannot yield
        // this binding type and the cast fails.
        return (WatchplayletAdUnlockLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.watchplaylet_ad_unlock_layout);
    }

    @NonNull
    public static WatchplayletAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WatchplayletAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through unchanged; when true the inflated tree is added to root as
        // it is created.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WatchplayletAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (WatchplayletAdUnlockLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watchplaylet_ad_unlock_layout, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WatchplayletAdUnlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so the inflated view has no layout parameters from a container until
        // the caller adds it to one.
        return (WatchplayletAdUnlockLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watchplaylet_ad_unlock_layout, null, false, _bindingComponent);
    }
}
