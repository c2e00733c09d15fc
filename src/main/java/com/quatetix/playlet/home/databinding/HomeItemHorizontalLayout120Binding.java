/*
 * Gives typed access to eight views of the home_item_horizontal_layout_120 layout: a frame
 * container, the rounded cover, a background view, time and name text views, and a linear layout
 * with two tag text views. It declares no bindable variable, so every value these views show must
 * be set by the caller through the public fields. The inflate overloads build the view tree from
 * the layout resource, and bind wraps one that already exists. The short forms pass the default
 * binding component to the deprecated overloads, which call into ViewDataBinding.
 */
package com.quatetix.playlet.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.home.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemHorizontalLayout120Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final LinearLayout otherInfo;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    /**
     * Plain View with no subclass type, so only generic View properties are reachable through it.
     */
    @NonNull
    public final View background;

    /**
     * Arguments follow the order of the field declarations, not the layout's slot numbers; the
     * subclass maps slots onto them.
     */
    protected HomeItemHorizontalLayout120Binding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout container, RoundedImageView cover,
            LinearLayout otherInfo, TextView time, TextView name, TextView tag1, TextView tag2,
            View background) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivCover = cover;
        this.otherInfo = otherInfo;
        this.time = time;
        this.name = name;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.background = background;
    }

    @NonNull
    public static HomeItemHorizontalLayout120Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemHorizontalLayout120Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalLayout120Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params, and the new view is not
        // added to it.
        return ViewDataBinding.<HomeItemHorizontalLayout120Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout_120, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalLayout120Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalLayout120Binding>inflateInternal(inflater, R.layout.home_item_horizontal_layout_120, null, false, component);
    }

    public static HomeItemHorizontalLayout120Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemHorizontalLayout120Binding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from home_item_horizontal_layout_120 instead of creating a
        // new tree.
        return (HomeItemHorizontalLayout120Binding)bind(component, view, R.layout.home_item_horizontal_layout_120);
    }
}
