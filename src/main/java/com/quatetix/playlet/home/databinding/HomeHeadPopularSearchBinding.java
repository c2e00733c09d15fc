/*
 * Gives typed access to the home_head_popular_search layout, which exposes one RelativeLayout as
 * refreshLayout. The constructor stores it once. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.home_head_popular_search,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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

public abstract class HomeHeadPopularSearchBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout refreshLayout;

    /**
     * refreshLayout is the view the subclass finds by R.id.rl_refresh, not the layout's root view.
     */
    protected HomeHeadPopularSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static HomeHeadPopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller attaches the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeHeadPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a parent given, the inflater sizes the root for that parent
        // without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHeadPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        return (HomeHeadPopularSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_head_popular_search, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeHeadPopularSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeHeadPopularSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_head_popular_search, null, false,
                component);
    }

    /**
     * Binds an existing view inflated from this layout instead of creating a new one.
     */
    public static HomeHeadPopularSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHeadPopularSearchBinding bind(@NonNull View view,
                                                    @Nullable Object component) {
        return (HomeHeadPopularSearchBinding) ViewDataBinding.bind(component, view, R.layout.home_head_popular_search);
    }
}
