/*
 * Exposes typed fields for the banner item layout: a rounded cover image, a tag label and a player
 * VideoView. Static overloads bind an existing view or inflate R.layout.watchplaylet_banner_item,
 * passing DataBindingUtil's default component when none is given. Every path goes through
 * ViewDataBinding.bind or inflateInternal, and the result is cast to this type so callers get the
 * three fields.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.playerkit.player.playback.VideoView;
import com.quatetix.playlet.watchplaylet.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

public abstract class WatchplayletBannerItemBinding extends ViewDataBinding {
    /**
     * Lives alongside videoView in the same item, so callers can show the image and the player
     * within one layout.
     */
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final VideoView videoView;

    /**
     * The parameter order, cover then tag then video, differs from the layout's slot order; the
     * subclass reorders its array entries to match this signature.
     */
    protected WatchplayletBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivCover, TextView tvTag, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTag = tvTag;
        this.videoView = videoView;
    }

    public static WatchplayletBannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WatchplayletBannerItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Works only on a view inflated from watchplaylet_banner_item, the layout id given here.
        return (WatchplayletBannerItemBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.watchplaylet_banner_item);
    }

    @NonNull
    public static WatchplayletBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WatchplayletBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding whatever attachToRoot is; when true, the inflated tree has already
        // been added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WatchplayletBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal both inflates the layout and builds its binding, so the returned fields
        // are ready to use.
        return (WatchplayletBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watchplaylet_banner_item, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WatchplayletBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The root is returned detached, with no parent, for the caller to add where needed.
        return (WatchplayletBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.watchplaylet_banner_item, null, false, _bindingComponent);
    }
}
