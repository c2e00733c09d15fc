/*
 * Exposes the back and close images, the title, the Banner and the unlock Button of the recommend
 * dialog layout as public fields. Static inflate and bind helpers have DataBindingUtil build the
 * concrete binding for watchplaylet_dialog_recommend. No variables are declared, so content is set
 * through the fields directly.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.youth.banner.Banner;
import com.quatetix.playlet.watchplaylet.R;

public abstract class WatchplayletDialogRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnUnlock;

  /**
   * The fields are final, so each keeps the view instance found when the binding was created.
   */
  protected WatchplayletDialogRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ImageView btnClose, TextView tvTitle, Banner banner, Button btnUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.banner = banner;
    this.btnUnlock = btnUnlock;
  }

  @NonNull
  public static WatchplayletDialogRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_recommend, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletDialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root has no container layout parameters until it is attached.
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_recommend, null, false, null);
  }

  public static WatchplayletDialogRecommendBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of the recommend layout.
    return ((WatchplayletDialogRecommendBinding) bind(null, view, R.layout.watchplaylet_dialog_recommend));
  }
}
