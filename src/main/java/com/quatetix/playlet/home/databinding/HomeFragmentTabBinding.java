/*
 * Holds typed references to the views of the home tab layout: the tab strip, its ViewPager2, the
 * search bar and its text, the gift and discount images, the discount tip text, a StrokeTextView
 * timer and a background view. The protected constructor stores each reference once in a final
 * public field, several of them under names that differ from their parameters. All static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.home_fragment_tab, and the bind
 * overloads end in ViewDataBinding.bind. Both fall back to DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package com.quatetix.playlet.home.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quatetix.playlet.home.R;
import com.norlenia.stroketextviewlibrary.StrokeTextView;

public abstract class HomeFragmentTabBinding extends ViewDataBinding {

    @NonNull
    public final View bgTab;
    @NonNull
    public final ImageView discountImage;
    @NonNull
    public final ImageView imgGift;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout rlDiscountGift;
    @NonNull
    public final RelativeLayout rlSearchBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView discountTipText;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final StrokeTextView timerText;
    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Parameters arrive in the order the subclass casts them from its lookup array, so reordering
     * them here means reordering those casts as well.
     */
    protected HomeFragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     View bgTab, ImageView discountImage, ImageView giftImage,
                                     LinearLayout linearLayout,
                                     RelativeLayout discountGiftLayout,
                                     RelativeLayout searchBarLayout, TabLayout tabLayout,
                                     TextView discountTipText,
                                     TextView searchText, StrokeTextView timerText,
                                     ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgTab = bgTab;
        this.discountImage = discountImage;
        // imgGift, rlDiscountGift, rlSearchBar and tvSearch are named after their layout ids,
        // while the parameters that feed them use spelled-out names.
        this.imgGift = giftImage;
        this.linearLayout = linearLayout;
        this.rlDiscountGift = discountGiftLayout;
        this.rlSearchBar = searchBarLayout;
        this.tabLayout = tabLayout;
        this.discountTipText = discountTipText;
        this.tvSearch = searchText;
        this.timerText = timerText;
        this.viewpager = viewPager;
    }

    @NonNull
    public static HomeFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the returned root is not attached to
        // anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true, the inflated root is added to that parent
        // immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        return (HomeFragmentTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_tab, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeFragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HomeFragmentTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_tab, null, false,
                component);
    }

    /**
     * Binds a view that was already inflated from home_fragment_tab; nothing new is inflated.
     */
    public static HomeFragmentTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentTabBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding type registered for
        // R.layout.home_fragment_tab.
        return (HomeFragmentTabBinding) ViewDataBinding.bind(component, view, R.layout.home_fragment_tab);
    }
}
