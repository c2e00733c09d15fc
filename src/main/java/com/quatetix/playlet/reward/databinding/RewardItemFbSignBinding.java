/*
 * Gives typed access to the views of reward_item_fb_sign, including the root as the public
 * rootLayout field, plus static factories that inflate the layout or bind an existing view of it.
 * The subclass resolves the views and hands them in. The default-component factories forward to
 * the deprecated component overloads, which do the work and cast.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.reward.R;

public abstract class RewardItemFbSignBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusButton;
    /**
     * Unlike the other item bindings, the root is public here: the subclass passes slot 0, the
     * layout root, for this field.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView missionTitle;
    @NonNull
    public final TextView missionDescription;

    /**
     * Stores the four views unchanged; the subclass passes statusButton from slot 3 and the two
     * mission texts from slots 1 and 2.
     */
    protected RewardItemFbSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView statusButton, RelativeLayout rootLayout, TextView missionTitle
        , TextView missionDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusButton = statusButton;
        this.rootLayout = rootLayout;
        this.missionTitle = missionTitle;
        this.missionDescription = missionDescription;
    }

    /**
     * Inflates with no parent, leaving the root without container layout params.
     */
    @NonNull
    public static RewardItemFbSignBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RewardItemFbSignBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemFbSignBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (RewardItemFbSignBinding)inflateInternal(inflater, R.layout.reward_item_fb_sign, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemFbSignBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (RewardItemFbSignBinding) inflateInternal(inflater, R.layout.reward_item_fb_sign, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view tree of this layout with the default component instead of inflating.
     */
    public static RewardItemFbSignBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardItemFbSignBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds while reward_item_fb_sign resolves to this binding type.
        return (RewardItemFbSignBinding)bind(bindingComponent, view, R.layout.reward_item_fb_sign);
    }
}
