/*
 * Connects the browsing module's three layouts to their generated binding classes for the data
 * binding runtime. A static table turns each layout resource id into a local type number starting
 * at 1. getDataBinder switches on that number and builds the matching Impl class only when the
 * root view's tag equals the expected "layout/<name>_0" string. getLayoutId runs the lookup the
 * other way, from tag to layout id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies returns new mapper instances for five other modules, which the runtime
 * consults alongside this one.
 */
package com.quatetix.playlet.browsing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.browsing.databinding.BrowsingFragmentMainBindingImpl;
import com.quatetix.playlet.browsing.databinding.BrowsingShortsItemViewBindingImpl;
import com.quatetix.playlet.browsing.databinding.BrowsingVideoInfoLayerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local type numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean a layout id this module does not own.
   */
  private static final int layoutTypeFragmentMain = 1;

  private static final int layoutTypeShortsItem = 2;

  private static final int layoutTypeVideoInfoLayer = 3;

  /**
   * Keyed by R.layout id and valued by the local type numbers above; it is filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(3);
    layoutTypes.put(com.quatetix.playlet.browsing.R.layout.browsing_fragment_main, layoutTypeFragmentMain);
    layoutTypes.put(com.quatetix.playlet.browsing.R.layout.browsing_shorts_item_view, layoutTypeShortsItem);
    layoutTypes.put(com.quatetix.playlet.browsing.R.layout.browsing_video_info_layer_layout, layoutTypeVideoInfoLayer);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 matches the five mappers added below; each call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.common.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.quatetix.playlet.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the id of browsing_shorts_item_view gives 2 and selects the shorts case, while an
    // id from another module gives 0, skips the block and returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so it is rejected before
      // the type switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  layoutTypeFragmentMain: {
          // The tag must match exactly; a tagged view from a different layout passed with this id
          // throws instead of building a binding over the wrong view tree.
          if ("layout/browsing_fragment_main_0".equals(tag)) {
            return new BrowsingFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browsing_fragment_main is invalid. Received: " + tag);
        }
        case  layoutTypeShortsItem: {
          if ("layout/browsing_shorts_item_view_0".equals(tag)) {
            return new BrowsingShortsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browsing_shorts_item_view is invalid. Received: " + tag);
        }
        case  layoutTypeVideoInfoLayer: {
          if ("layout/browsing_video_info_layer_layout_0".equals(tag)) {
            return new BrowsingVideoInfoLayerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browsing_video_info_layer_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutTypes, since every known type either returns or
    // throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For ids of this module only the first view's tag is checked; no binding is built from a
      // view array, so the result is null either way.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found value, returned both for a null tag and for a tag missing from the
    // lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1; for example, 1 gives "model" and 2 gives null.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its map is built when getLayoutId first touches it, not when
   * DataBinderMapperImpl loads.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag;

    static {
      layoutIdsByTag = new HashMap<String, Integer>(3);
      layoutIdsByTag.put("layout/browsing_fragment_main_0", com.quatetix.playlet.browsing.R.layout.browsing_fragment_main);
      layoutIdsByTag.put("layout/browsing_shorts_item_view_0", com.quatetix.playlet.browsing.R.layout.browsing_shorts_item_view);
      layoutIdsByTag.put("layout/browsing_video_info_layer_layout_0", com.quatetix.playlet.browsing.R.layout.browsing_video_info_layer_layout);
    }
  }

  private static class BrIdNames {
    static final SparseArray<String> brIdNames;

    static {
      brIdNames = new SparseArray<String>(2);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "model");
    }
  }
}
