/*
 * Maps this module's four data-binding layouts to their generated binding classes and lists the
 * mappers of dependent modules. LAYOUT_IDS turns an R.layout id into a local case number, and
 * getDataBinder checks the root view's tag and builds the matching binding. getLayoutId maps a
 * layout tag back to the R.layout id, and convertBrIdToString names the binding variable ids. The
 * two lookup holders are nested classes, so their tables are built only on first use.
 */
package com.quatetix.playlet.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.main.databinding.MainActivityHotSplashBindingImpl;
import com.quatetix.playlet.main.databinding.MainActivityMainBindingImpl;
import com.quatetix.playlet.main.databinding.MainActivitySplashBindingImpl;
import com.quatetix.playlet.main.databinding.MainDialogPrivacyConfirmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ID_HOT_SPLASH = 1;

  private static final int LAYOUT_ID_MAIN = 2;

  private static final int LAYOUT_ID_SPLASH = 3;

  private static final int LAYOUT_ID_PRIVACY_CONFIRM = 4;

  /**
   * Lookups of unknown layout ids return 0, which is why the local case numbers start at 1.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

  static {
    LAYOUT_IDS.put(R.layout.main_activity_hot_splash, LAYOUT_ID_HOT_SPLASH);
    LAYOUT_IDS.put(R.layout.main_activity_main, LAYOUT_ID_MAIN);
    LAYOUT_IDS.put(R.layout.main_activity_splash, LAYOUT_ID_SPLASH);
    LAYOUT_IDS.put(R.layout.main_dialog_privacy_confirm, LAYOUT_ID_PRIVACY_CONFIRM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added; layouts from those modules are resolved by them,
    // not here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.base.DataBinderMapperImpl());
    result.add(new com.draledor.common.DataBinderMapperImpl());
    result.add(new com.draledor.player.view.DataBinderMapperImpl());
    result.add(new com.quatetix.playlet.home.DataBinderMapperImpl());
    result.add(new com.quatetix.playlet.provider.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // A layout from another module gets 0 and falls through to the null return without touching
    // the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so this is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_HOT_SPLASH: {
          // The tag must name the same layout with the suffix _0. For example, a view tagged
          // layout/main_activity_splash_0 passed with the hot-splash id throws instead of getting
          // the wrong binding.
          if ("layout/main_activity_hot_splash_0".equals(tag)) {
            return new MainActivityHotSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_hot_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_MAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_SPLASH: {
          if ("layout/main_activity_splash_0".equals(tag)) {
            return new MainActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_PRIVACY_CONFIRM: {
          if ("layout/main_dialog_privacy_confirm_0".equals(tag)) {
            return new MainDialogPrivacyConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_dialog_privacy_confirm is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No case here builds a binding from several root views, so even a known layout returns null
    // after its tag is checked.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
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
    // This is the reverse of the tag check: "layout/main_activity_main_0" yields
    // R.layout.main_activity_main, and a null or unknown tag yields 0.
    Integer tmpVal = LayoutIdHolder.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only ids 0 and 1 are known; any other id gives null from the sparse array.
    return BrIdHolder.BR_ID_NAMES.get(id);
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(4);

    static {
      LAYOUT_ID_MAP.put("layout/main_activity_hot_splash_0", R.layout.main_activity_hot_splash);
      LAYOUT_ID_MAP.put("layout/main_activity_main_0", R.layout.main_activity_main);
      LAYOUT_ID_MAP.put("layout/main_activity_splash_0", R.layout.main_activity_splash);
      LAYOUT_ID_MAP.put("layout/main_dialog_privacy_confirm_0", R.layout.main_dialog_privacy_confirm);
    }
  }

  private static class BrIdHolder {
    static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(2);

    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "model");
    }
  }
}
