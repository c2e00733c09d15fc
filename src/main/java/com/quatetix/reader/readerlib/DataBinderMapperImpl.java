/*
 * Maps this library's layout resources to their generated binding classes. A layout resource id is
 * first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected tag string before the matching binding is built. getLayoutId
 * goes the other way, from tag string to resource id, and convertBrIdToString turns variable ids
 * into names.
 */
package com.quatetix.reader.readerlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.reader.readerlib.databinding.ReaderLibDefaultMenuDialogBindingImpl;
import com.quatetix.reader.readerlib.databinding.ReaderLibDefaultSettingMenuDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_READERLIBDEFAULTMENUDIALOG = 1;

  private static final int LAYOUT_READERLIBDEFAULTSETTINGMENUDIALOG = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_lib_default_menu_dialog, LAYOUT_READERLIBDEFAULTMENUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reader_lib_default_setting_menu_dialog, LAYOUT_READERLIBDEFAULTSETTINGMENUDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single base-adapters mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup result of 0 means the id is not one of the two layouts, so the method skips the tag
    // checks and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Bindings are matched only by tag, so a known layout with an untagged root is an error
        // rather than a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_READERLIBDEFAULTMENUDIALOG: {
          // Only the exact path with the _0 suffix matches. Any other tag, such as one with a _1
          // suffix, throws instead of returning null.
          if ("layout/reader_lib_default_menu_dialog_0".equals(tag)) {
            return new ReaderLibDefaultMenuDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_lib_default_menu_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_READERLIBDEFAULTSETTINGMENUDIALOG: {
          if ("layout/reader_lib_default_setting_menu_dialog_0".equals(tag)) {
            return new ReaderLibDefaultSettingMenuDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reader_lib_default_setting_menu_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even when the first view has a tag, no binding is built from several views, so a known
    // layout with a tagged first view still returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag such as "layout/other_0" is absent from the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0, 1 or 4 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // These ids must agree with BindingIds.ALL, CONFIGURE and viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "configure");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so both methods accept the same
     * two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/reader_lib_default_menu_dialog_0", R.layout.reader_lib_default_menu_dialog);
      sKeys.put("layout/reader_lib_default_setting_menu_dialog_0", R.layout.reader_lib_default_setting_menu_dialog);
    }
  }
}
