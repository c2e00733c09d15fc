/*
 * Gives typed, final access to the views of the reward_fragment_sign layout, plus static factories
 * that inflate that layout or attach to a view already inflated from it. A subclass finds each
 * view and passes it to the protected constructor, which only stores it. The factories without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads,
 * and only those call inflateInternal or bind.
 */
package com.quatetix.playlet.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quatetix.playlet.reward.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public abstract class RewardFragmentSignBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout extraBonusButton;
    @NonNull
    public final ImageView helpImage;
    @NonNull
    public final ImageView upBackgroundImage;
    @NonNull
    public final LinearLayout bonusLayout;
    @NonNull
    public final LinearLayout bonusArLayout;
    @NonNull
    public final LinearLayout dailySignLayout;
    @NonNull
    public final LinearLayout missionsLayout;
    @NonNull
    public final RelativeLayout lotteryEntranceLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RecyclerView adMissionList;
    @NonNull
    public final RecyclerView dailySignList;
    @NonNull
    public final RecyclerView missionList;
    @NonNull
    public final View statusView;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final TextView bonusNumText;
    @NonNull
    public final TextView bonusNumArText;
    @NonNull
    public final TextView checkDayText;
    /**
     * Typed as QMUIFontFitTextView rather than TextView, so callers reach that widget's own API
     * without casting.
     */
    @NonNull
    public final QMUIFontFitTextView extraBonusText;
    @NonNull
    public final TextView rewardText;

    /**
     * Stores each argument unchanged in its field, in an order fixed by the subclass call.
     * _localFieldCount goes to ViewDataBinding, and the shown subclass sets it to 0 because it
     * observes no fields.
     */
    protected RewardFragmentSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout extraBonusButton, ImageView helpImage, ImageView upBackgroundImage
        , LinearLayout bonusLayout, LinearLayout bonusArLayout, LinearLayout dailySignLayout
        , LinearLayout missionsLayout, RelativeLayout lotteryEntranceLayout
        , RelativeLayout titleLayout, RecyclerView adMissionList, RecyclerView dailySignList
        , RecyclerView missionList, View statusView, TextView bonusText, TextView bonusNumText
        , TextView bonusNumArText, TextView checkDayText, QMUIFontFitTextView extraBonusText
        , TextView rewardText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraBonusButton = extraBonusButton;
        this.helpImage = helpImage;
        this.upBackgroundImage = upBackgroundImage;
        this.bonusLayout = bonusLayout;
        this.bonusArLayout = bonusArLayout;
        this.dailySignLayout = dailySignLayout;
        this.missionsLayout = missionsLayout;
        this.lotteryEntranceLayout = lotteryEntranceLayout;
        this.titleLayout = titleLayout;
        this.adMissionList = adMissionList;
        this.dailySignList = dailySignList;
        this.missionList = missionList;
        this.statusView = statusView;
        this.bonusText = bonusText;
        this.bonusNumText = bonusNumText;
        this.bonusNumArText = bonusNumArText;
        this.checkDayText = checkDayText;
        this.extraBonusText = extraBonusText;
        this.rewardText = rewardText;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static RewardFragmentSignBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent true the new root is also added to parent; with false, parent only
     * supplies layout params.
     */
    @NonNull
    public static RewardFragmentSignBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardFragmentSignBinding inflateViewWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal returns ViewDataBinding; the cast holds as long as
        // R.layout.reward_fragment_sign maps to this binding type.
        return (RewardFragmentSignBinding)inflateInternal(inflater, R.layout.reward_fragment_sign, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardFragmentSignBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Equivalent to the parented overload with parent null and attachToParent false.
        return (RewardFragmentSignBinding) inflateInternal(inflater, R.layout.reward_fragment_sign, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree already inflated from reward_fragment_sign instead of inflating a new one,
     * so no views are created.
     */
    public static RewardFragmentSignBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RewardFragmentSignBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // bind goes through the given component, or through the default one when reached from
        // bindView.
        return (RewardFragmentSignBinding)bind(bindingComponent, view, R.layout.reward_fragment_sign);
    }
}
