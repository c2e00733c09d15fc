/*
 * Gives typed access to the views of the home_item_horizontal_history layout and holds the
 * DramaBean shown in it. An instance comes from an inflate overload, which builds the view tree
 * from the layout resource, or from bind on a view that already exists. The short overloads pass
 * the default binding component to the deprecated forms, which call into ViewDataBinding. The
 * subclass implements setDrama and writes only the title into tvName when bindings run. The cover,
 * play icon, tag and tags views are exposed here for callers to fill.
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

public abstract class HomeItemHorizontalHistoryBinding extends ViewDataBinding {
    /**
     * Item currently shown, possibly null; only the subclass's setDrama writes it, and getDrama
     * reads it back.
     */
    @Bindable
    protected DramaBean mDrama;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView tags;

    /**
     * The subclass passes the views in this order from its bindings array: the title view becomes
     * tvName, while tag and tags are separate text views.
     */
    protected HomeItemHorizontalHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView cover, ImageView playIcon, TextView title, TextView tag,
            TextView tags) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = cover;
        this.playIcon = playIcon;
        this.tvName = title;
        this.tag = tag;
        this.tags = tags;
    }

    /**
     * Implementations store the drama, mark it dirty and schedule a rebind rather than updating
     * the views directly.
     */
    public abstract void setDrama(@Nullable DramaBean drama);

    @Nullable
    public DramaBean getDrama() {
        return mDrama;
    }

    @NonNull
    public static HomeItemHorizontalHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeItemHorizontalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the parent only supplies layout params, and the new view is not
        // added to it.
        return ViewDataBinding.<HomeItemHorizontalHistoryBinding>inflateInternal(inflater, R.layout.home_item_horizontal_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HomeItemHorizontalHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HomeItemHorizontalHistoryBinding>inflateInternal(inflater, R.layout.home_item_horizontal_history, null, false, component);
    }

    public static HomeItemHorizontalHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemHorizontalHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from home_item_horizontal_history instead of creating a
        // new tree.
        return (HomeItemHorizontalHistoryBinding)bind(component, view, R.layout.home_item_horizontal_history);
    }
}
