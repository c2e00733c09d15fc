/*
 * Gives typed access to the home_head_search_history layout, holding one RelativeLayout in the
 * clearAll field. The constructor stores the view passed as rootLayout in clearAll. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.home_head_search_history, falling back to DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;

public abstract class HomeHeadSearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout clearAll;

    /**
     * The one view parameter, despite its name, ends up in clearAll, which is the only view this
     * class exposes.
     */
    protected HomeHeadSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAll = rootLayout;
    }

    @NonNull
    public static HomeHeadSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeHeadSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A given parent is used for the root's layout parameters, and the root is added to it
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHeadSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        return (HomeHeadSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_head_search_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeHeadSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeHeadSearchHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_head_search_history, null, false,
                component);
    }

    /**
     * Works on a view already inflated from home_head_search_history; nothing new is inflated.
     */
    public static HomeHeadSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeadSearchHistoryBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        return (HomeHeadSearchHistoryBinding) ViewDataBinding.bind(component, view, R.layout.home_head_search_history);
    }
}
