/*
 * Gives typed access to the views of the home_item_horizontal layout and holds the DramaBean that
 * item shows. An instance comes from an inflate overload, which builds the view tree from the
 * layout resource, or from bind on a view that already exists. The one- and three-argument forms
 * pass the default binding component to the deprecated overloads, which do the work through
 * ViewDataBinding. The subclass implements setDrama and copies only the title into tvName when
 * bindings run, so the cover, tag icon and tags views are left for callers to fill.
 */
package com.quatetix.playlet.home.databinding;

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

import com.quatetix.playlet.home.R;
import com.quatetix.playlet.home.model.bean.DramaBean;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class HomeItemHorizontalBinding extends ViewDataBinding {
    /**
     * Item currently shown, possibly null; only the subclass's setDrama writes it, and getDrama
     * reads it back.
     */
    @Bindable
    protected DramaBean mDrama;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final ImageView tagIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tags;

    /**
     * The subclass picks these views out of its bindings array and passes them in this order; the
     * title view becomes tvName.
     */
    protected HomeItemHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView cover, ImageView tagIcon, TextView title, TextView tags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = cover;
        this.tagIcon = tagIcon;
        this.tvName = title;
        this.tags = tags;
    }

    public abstract void setDrama(@Nullable DramaBean drama);

    @Nullable
    public DramaBean getDrama() {
        return mDrama;
    }

    @NonNull
    public static HomeItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params, and the new view is not
        // added to it.
        return ViewDataBinding.<HomeItemHorizontalBinding>inflateInternal(inflater, R.layout.home_item_horizontal, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalBinding>inflateInternal(inflater, R.layout.home_item_horizontal, null, false, component);
    }

    public static HomeItemHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from home_item_horizontal instead of creating a new tree.
        return (HomeItemHorizontalBinding)bind(component, view, R.layout.home_item_horizontal);
    }
}
