/*
 * Declares the typed binding of the short-video page layout, which exposes the page's VideoView as
 * a field. Every inflate and bind entry point goes through DataBindingUtil with this layout's id,
 * which picks the concrete binding and fills the field. Callers get the result as this type.
 */
package com.draledor.player.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bytedance.playerkit.player.playback.VideoView;
import com.draledor.player.view.R;

public abstract class VevodShortVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  protected VevodShortVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static VevodShortVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.vevod_short_video_item, root, attachToRoot, null);
  }

  @NonNull
  public static VevodShortVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return DataBindingUtil.inflate(inflater, R.layout.vevod_short_video_item, null, false, null);
  }

  public static VevodShortVideoItemBinding bind(@NonNull View view) {
    return ((VevodShortVideoItemBinding) bind(null, view, R.layout.vevod_short_video_item));
  }
}
