/*
 * Maps this module's data-binding layouts to their binding classes. A layout id from R.layout is
 * first turned into a local number from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP, then a switch
 * on that number checks the root view's tag and builds the matching binding. getLayoutId runs the
 * other way, from a tag string back to the R.layout value, and convertBrIdToString names the three
 * variable ids. collectDependencies lists six other mappers for layouts this one does not know.
 * The constants, the lookup table, the switch and the tag table must all change together when a
 * layout is added.
 */
package com.quatetix.playlet.watchplaylet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.watchplaylet.databinding.WatchplayletActivityMainBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletAdUnlockLayoutBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletBannerItemBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogAdUnlockEpisodeBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogEpisodeRechargeBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogRecommendBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogSelectEpisodeBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletDialogUnlockEpisodeBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletFragmentSelectEpisodeBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletItemSelectEpisodeBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletShortsItemViewBindingImpl;
import com.quatetix.playlet.watchplaylet.databinding.WatchplayletVideoInfoLayerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder treats 0 as unknown; each must stay distinct for the switch.
   */
  private static final int LAYOUT_WATCHPLETACTIVITYMAIN = 1;

  private static final int LAYOUT_WATCHPLETADUNLOCKLAYOUT = 2;

  private static final int LAYOUT_WATCHPLETBANNERITEM = 3;

  private static final int LAYOUT_WATCHPLETDIALOGADUNLOCKEPISODE = 4;

  private static final int LAYOUT_WATCHPLETDIALOGEPISODERECHARGE = 5;

  private static final int LAYOUT_WATCHPLETDIALOGRECOMMEND = 6;

  private static final int LAYOUT_WATCHPLETDIALOGSELECTEPISODE = 7;

  private static final int LAYOUT_WATCHPLETDIALOGUNLOCKEPISODE = 8;

  private static final int LAYOUT_WATCHPLETFRAGMENTSELECTEPISODE = 9;

  private static final int LAYOUT_WATCHPLETITEMSELECTEPISODE = 10;

  private static final int LAYOUT_WATCHPLETSHORTSITEMVIEW = 11;

  private static final int LAYOUT_WATCHPLETVIDEOINFOLAYERLAYOUT = 12;

  /**
   * Initial capacity 12 matches the twelve entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Filled once at class load; each R.layout value points to its local constant, e.g.
    // watchplaylet_banner_item to 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_activity_main, LAYOUT_WATCHPLETACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_ad_unlock_layout, LAYOUT_WATCHPLETADUNLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_banner_item, LAYOUT_WATCHPLETBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_dialog_ad_unlock_episode, LAYOUT_WATCHPLETDIALOGADUNLOCKEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_dialog_episode_recharge, LAYOUT_WATCHPLETDIALOGEPISODERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_dialog_recommend, LAYOUT_WATCHPLETDIALOGRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_dialog_select_episode, LAYOUT_WATCHPLETDIALOGSELECTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_dialog_unlock_episode, LAYOUT_WATCHPLETDIALOGUNLOCKEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_fragment_select_episode, LAYOUT_WATCHPLETFRAGMENTSELECTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_item_select_episode, LAYOUT_WATCHPLETITEMSELECTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_shorts_item_view, LAYOUT_WATCHPLETSHORTSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.watchplaylet_video_info_layer_layout, LAYOUT_WATCHPLETVIDEOINFOLAYERLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the six mappers added; each call builds fresh instances of all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.common.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.quatetix.playlet.login.DataBinderMapperImpl());
    result.add(new com.quatetix.playlet.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Touching BrIdHolder here is what first fills its table; SparseArray.get gives null for any
    // id without an entry.
    return BrIdHolder.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gets 0 here, skips the block and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a missing tag is a hard failure rather than a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WATCHPLETACTIVITYMAIN: {
          // Each case accepts only the tag naming its own layout with the suffix _0; any other tag
          // throws IllegalArgumentException carrying the received value.
          if ("layout/watchplaylet_activity_main_0".equals(tag)) {
            return new WatchplayletActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETADUNLOCKLAYOUT: {
          if ("layout/watchplaylet_ad_unlock_layout_0".equals(tag)) {
            return new WatchplayletAdUnlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_ad_unlock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETBANNERITEM: {
          // E.g. a view tagged layout/watchplaylet_banner_item_0 with layoutId
          // watchplaylet_banner_item resolves to local 3 and gets a
          // WatchplayletBannerItemBindingImpl.
          if ("layout/watchplaylet_banner_item_0".equals(tag)) {
            return new WatchplayletBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETDIALOGADUNLOCKEPISODE: {
          if ("layout/watchplaylet_dialog_ad_unlock_episode_0".equals(tag)) {
            return new WatchplayletDialogAdUnlockEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_ad_unlock_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETDIALOGEPISODERECHARGE: {
          if ("layout/watchplaylet_dialog_episode_recharge_0".equals(tag)) {
            return new WatchplayletDialogEpisodeRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_episode_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETDIALOGRECOMMEND: {
          if ("layout/watchplaylet_dialog_recommend_0".equals(tag)) {
            return new WatchplayletDialogRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETDIALOGSELECTEPISODE: {
          if ("layout/watchplaylet_dialog_select_episode_0".equals(tag)) {
            return new WatchplayletDialogSelectEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_select_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETDIALOGUNLOCKEPISODE: {
          if ("layout/watchplaylet_dialog_unlock_episode_0".equals(tag)) {
            return new WatchplayletDialogUnlockEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_dialog_unlock_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETFRAGMENTSELECTEPISODE: {
          if ("layout/watchplaylet_fragment_select_episode_0".equals(tag)) {
            return new WatchplayletFragmentSelectEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_fragment_select_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETITEMSELECTEPISODE: {
          if ("layout/watchplaylet_item_select_episode_0".equals(tag)) {
            return new WatchplayletItemSelectEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_item_select_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETSHORTSITEMVIEW: {
          if ("layout/watchplaylet_shorts_item_view_0".equals(tag)) {
            return new WatchplayletShortsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_shorts_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHPLETVIDEOINFOLAYERLAYOUT: {
          // Last case; a new layout needs its own case here plus entries in both lookup tables and
          // a new constant.
          if ("layout/watchplaylet_video_info_layer_layout_0".equals(tag)) {
            return new WatchplayletVideoInfoLayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for watchplaylet_video_info_layer_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the local table, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 instead of querying the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an unknown tag, which is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first view must carry a tag or this throws; either way the method
    // ends by returning null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested holder, so the tag map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Keys are the same tag strings the switch checks, mapped back to R.layout values, e.g.
      // layout/watchplaylet_banner_item_0 to watchplaylet_banner_item.
      sKeys.put("layout/watchplaylet_activity_main_0", R.layout.watchplaylet_activity_main);
      sKeys.put("layout/watchplaylet_ad_unlock_layout_0", R.layout.watchplaylet_ad_unlock_layout);
      sKeys.put("layout/watchplaylet_banner_item_0", R.layout.watchplaylet_banner_item);
      sKeys.put("layout/watchplaylet_dialog_ad_unlock_episode_0", R.layout.watchplaylet_dialog_ad_unlock_episode);
      sKeys.put("layout/watchplaylet_dialog_episode_recharge_0", R.layout.watchplaylet_dialog_episode_recharge);
      sKeys.put("layout/watchplaylet_dialog_recommend_0", R.layout.watchplaylet_dialog_recommend);
      sKeys.put("layout/watchplaylet_dialog_select_episode_0", R.layout.watchplaylet_dialog_select_episode);
      sKeys.put("layout/watchplaylet_dialog_unlock_episode_0", R.layout.watchplaylet_dialog_unlock_episode);
      sKeys.put("layout/watchplaylet_fragment_select_episode_0", R.layout.watchplaylet_fragment_select_episode);
      sKeys.put("layout/watchplaylet_item_select_episode_0", R.layout.watchplaylet_item_select_episode);
      sKeys.put("layout/watchplaylet_shorts_item_view_0", R.layout.watchplaylet_shorts_item_view);
      sKeys.put("layout/watchplaylet_video_info_layer_layout_0", R.layout.watchplaylet_video_info_layer_layout);
    }
  }

  /**
   * Holds the variable-id names read by convertBrIdToString; its table fills on first use.
   */
  private static class BrIdHolder {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0, 1 and 2 are the only entries, so any other id converts to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "episodeDetail");
      sKeys.put(2, "episodeItem");
    }
  }
}
