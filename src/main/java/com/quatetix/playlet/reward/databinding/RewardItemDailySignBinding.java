/*
 * Exposes the four views of reward_item_daily_sign as final fields and offers static ways to
 * inflate that layout or bind an existing view of it. The subclass resolves the views. The
 * default-component factories delegate to the deprecated component overloads, which call
 * inflateInternal or bind and cast the result.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.reward.R;

public abstract class RewardItemDailySignBinding extends ViewDataBinding {

    @NonNull
    public final ImageView signStatusImage;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final TextView coinsText;
    @NonNull
    public final TextView daysText;

    /**
     * Only stores the views it is given; the subclass passes statusLayout from slot 1 and
     * signStatusImage from slot 2.
     */
    protected RewardItemDailySignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView signStatusImage, RelativeLayout statusLayout, TextView coinsText, TextView daysText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.signStatusImage = signStatusImage;
        this.statusLayout = statusLayout;
        this.coinsText = coinsText;
        this.daysText = daysText;
    }

    /**
     * Creates a detached item root with no layout params, since no parent is given.
     */
    @NonNull
    public static RewardItemDailySignBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the parent lets its layout params apply to the root; attachToParent true also adds
     * the root to parent.
     */
    @NonNull
    public static RewardItemDailySignBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemDailySignBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast depends on reward_item_daily_sign resolving to this binding type.
        return (RewardItemDailySignBinding)inflateInternal(inflater, R.layout.reward_item_daily_sign, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemDailySignBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RewardItemDailySignBinding) inflateInternal(inflater, R.layout.reward_item_daily_sign, null, false, bindingComponent);
    }

    /**
     * Reuses an already inflated item view rather than inflating, with the default component.
     */
    public static RewardItemDailySignBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemDailySignBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (RewardItemDailySignBinding)bind(bindingComponent, view, R.layout.reward_item_daily_sign);
    }
}
