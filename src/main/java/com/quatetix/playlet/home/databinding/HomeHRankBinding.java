/*
 * Gives typed access to the home_h_rank layout: an included header binding and a
 * HorizontalRecyclerView, each kept in a final field that the constructor sets. All static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.home_h_rank, and the bind
 * overloads end in ViewDataBinding.bind. Both use DataBindingUtil.getDefaultComponent() when no
 * component is supplied.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.common.view.HorizontalRecyclerView;
import com.quatetix.playlet.home.R;

public abstract class HomeHRankBinding extends ViewDataBinding {

    @NonNull
    public final HomeItemHeaderBinding itemHeader;
    @NonNull
    public final HorizontalRecyclerView recyclerView;

    /**
     * itemHeader is a binding for the included header layout rather than a view, so callers reach
     * the header's views through it.
     */
    protected HomeHRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               HomeItemHeaderBinding itemHeader,
                               HorizontalRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHeader = itemHeader;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static HomeHRankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned root view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeHRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root at once or only sized
        // against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeHRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                           @Nullable Object component) {
        return (HomeHRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_h_rank, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeHRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeHRankBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_h_rank, null, false,
                component);
    }

    /**
     * Works on a view already inflated from home_h_rank; nothing is inflated.
     */
    public static HomeHRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeHRankBinding bind(@NonNull View view,
                                        @Nullable Object component) {
        return (HomeHRankBinding) ViewDataBinding.bind(component, view, R.layout.home_h_rank);
    }
}
