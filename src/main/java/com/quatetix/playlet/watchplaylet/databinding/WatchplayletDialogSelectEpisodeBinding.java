/*
 * Exposes the thirteen views of the select-episode dialog as public fields, plus one bound
 * variable, mEpisodeDetail. The views are the title and intro texts, the cover, update and index
 * texts, two tags, two tab headers with their content layouts, a SlidingTabLayout and a ViewPager.
 * The concrete class owns the setter and the rebind logic; getEpisodeDetail only reads the stored
 * value. Static inflate and bind helpers route through DataBindingUtil for
 * watchplaylet_dialog_select_episode.
 */
package com.quatetix.playlet.watchplaylet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.quatetix.playlet.watchplaylet.model.bean.EpisodeDetailBean;
import com.quatetix.playlet.watchplaylet.R;

public abstract class WatchplayletDialogSelectEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvEpisodeIndex;

  @NonNull
  public final TextView tagOne;

  @NonNull
  public final TextView tagTwo;

  @NonNull
  public final TextView introductionTab;

  @NonNull
  public final TextView episodeTab;

  @NonNull
  public final LinearLayout introductionLayout;

  @NonNull
  public final LinearLayout episodeLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected EpisodeDetailBean mEpisodeDetail;

  /**
   * Views arrive in slot order 1 to 13; the first two are bound by expression rather than found
   * through the id table.
   */
  protected WatchplayletDialogSelectEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVideoTitle, TextView tvContent, ImageView ivCover, TextView tvUpdate, TextView tvEpisodeIndex, TextView tagOne, TextView tagTwo, TextView introductionTab, TextView episodeTab, LinearLayout introductionLayout, LinearLayout episodeLayout, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVideoTitle = tvVideoTitle;
    this.tvContent = tvContent;
    this.ivCover = ivCover;
    this.tvUpdate = tvUpdate;
    this.tvEpisodeIndex = tvEpisodeIndex;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.introductionTab = introductionTab;
    this.episodeTab = episodeTab;
    this.introductionLayout = introductionLayout;
    this.episodeLayout = episodeLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * The concrete setter stores the value, marks it dirty and schedules a rebind. null is accepted
   * and passes null to the bound texts.
   */
  public abstract void setEpisodeDetail(@Nullable EpisodeDetailBean episodeDetail);

  @Nullable
  public EpisodeDetailBean getEpisodeDetail() {
    // Returns the last value set, or null before any set.
    return mEpisodeDetail;
  }

  @NonNull
  public static WatchplayletDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_select_episode, root, attachToRoot, null);
  }

  @NonNull
  public static WatchplayletDialogSelectEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.watchplaylet_dialog_select_episode, null, false, null);
  }

  public static WatchplayletDialogSelectEpisodeBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of the select-episode layout.
    return ((WatchplayletDialogSelectEpisodeBinding) bind(null, view, R.layout.watchplaylet_dialog_select_episode));
  }
}
