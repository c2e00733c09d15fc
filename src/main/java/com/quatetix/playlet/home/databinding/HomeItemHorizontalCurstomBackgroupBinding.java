/*
 * Exposes the single cover image view of the home_item_horizontal_curstom_backgroup layout and has
 * no bindable data variable. The inflate overloads build the view tree from that layout resource,
 * optionally under a parent, and bind wraps a view of it that already exists. The shorter forms
 * pass the default binding component on to the deprecated overloads, which call into
 * ViewDataBinding. Nothing in the binding writes to ivCover, so whatever it shows must be set by
 * the caller.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemHorizontalCurstomBackgroupBinding extends ViewDataBinding {
    /**
     * Only view this binding exposes; the subclass fills it from the layout's root slot.
     */
    @NonNull
    public final RoundedImageView ivCover;


    /**
     * The subclass passes 0 for _localFieldCount, since nothing in this layout is observed.
     */
    protected HomeItemHorizontalCurstomBackgroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView cover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = cover;
    }

    @NonNull
    public static HomeItemHorizontalCurstomBackgroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemHorizontalCurstomBackgroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalCurstomBackgroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates home_item_horizontal_curstom_backgroup; attachToRoot decides whether the new
        // view is added to root or root only supplies layout params.
        return ViewDataBinding.<HomeItemHorizontalCurstomBackgroupBinding>inflateInternal(inflater, R.layout.home_item_horizontal_curstom_backgroup, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalCurstomBackgroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalCurstomBackgroupBinding>inflateInternal(inflater, R.layout.home_item_horizontal_curstom_backgroup, null, false, component);
    }

    public static HomeItemHorizontalCurstomBackgroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemHorizontalCurstomBackgroupBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return (HomeItemHorizontalCurstomBackgroupBinding)bind(component, view, R.layout.home_item_horizontal_curstom_backgroup);
    }
}
