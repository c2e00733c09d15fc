/*
 * Gives a binding type for reward_item_empty_mission, a layout whose only resolved view is its
 * root. It therefore declares no view fields, only static factories that inflate the layout or
 * bind an existing view of it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that call
 * inflateInternal or bind.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.reward.R;

public abstract class RewardItemEmptyMissionBinding extends ViewDataBinding {

    /**
     * With nothing to store it only forwards to ViewDataBinding; the root is reached through
     * getRoot().
     */
    protected RewardItemEmptyMissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RewardItemEmptyMissionBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardItemEmptyMissionBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemEmptyMissionBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into parent when one is given; the cast relies on
        // the layout resolving to this type.
        return (RewardItemEmptyMissionBinding)inflateInternal(inflater, R.layout.reward_item_empty_mission, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemEmptyMissionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RewardItemEmptyMissionBinding) inflateInternal(inflater, R.layout.reward_item_empty_mission, null, false, bindingComponent);
    }

    /**
     * Binds an existing view of this layout using the default component.
     */
    public static RewardItemEmptyMissionBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemEmptyMissionBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (RewardItemEmptyMissionBinding)bind(bindingComponent, view, R.layout.reward_item_empty_mission);
    }
}
