/*
 * Exposes the search result screen's layout as a typed binding, holding the error include, the
 * empty-state include and the result list as final fields that the constructor sets once. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.home_fragment_search_result, and both bind overloads end in ViewDataBinding.bind with
 * the same layout. Any overload called without a component fills in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass looks up the views and then calls
 * this constructor.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draledor.common.databinding.CommonErrorLayoutBinding;
import com.quatetix.playlet.home.R;

public abstract class HomeFragmentSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final CommonErrorLayoutBinding errorLayout;
    @NonNull
    public final HomeSearchNoDataBinding noData;
    @NonNull
    public final RecyclerView resultList;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 2 here, one observed
     * slot for each included binding.
     */
    protected HomeFragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              CommonErrorLayoutBinding errorLayout, HomeSearchNoDataBinding noData,
                                              RecyclerView resultList
                                              ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.noData = noData;
        this.resultList = resultList;

    }

    @NonNull
    public static HomeFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root has no parent and
        // the caller must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        // When a parent is given with attachToRoot false, the inflater still reads the root's
        // layout parameters against that parent but does not add the root to it.
        return (HomeFragmentSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_search_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeFragmentSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_search_result, null, false,
                component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static HomeFragmentSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentSearchResultBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (HomeFragmentSearchResultBinding) ViewDataBinding.bind(component, view, R.layout.home_fragment_search_result);
    }
}
