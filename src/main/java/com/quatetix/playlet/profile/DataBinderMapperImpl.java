/*
 * Turns inflated profile layouts into their data-binding classes. A static table maps each
 * R.layout id to a small local number, and getDataBinder switches on that number, checks the root
 * view's tag against one exact string and builds the matching BindingImpl; getLayoutId runs the
 * other way, from tag string back to R.layout id. Layouts this class doesn't know yield null or 0,
 * and collectDependencies returns the other mappers that can answer for them. The constants, the
 * lookup table, the switch cases and the tag table must stay in step whenever a layout is added or
 * removed.
 */
package com.quatetix.playlet.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.profile.databinding.ProfileActivityAboutUsBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityAutoUnlockSeriesBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityBonusHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityLanguageSettingBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityMyListBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityMyWalletBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityNewTopUpLayoutBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityPlayHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityRefillHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivitySalesBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivitySettingBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityUnlockHistoriesBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileActivityVipExpressBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileDialogVipContractBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileFbSignDialogBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileFragmentMainBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileFragmentMyListBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileFragmentPlayHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemBonusHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemLanguageBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemMyListAndHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemRefillHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemSalesBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemThreeHalfBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemUnlockHistoryBindingImpl;
import com.quatetix.playlet.profile.databinding.ProfileItemUnlockSeriesBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All tables are static and only read once class initialisation has finished, so instances hold no
 * state and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats a result greater than 0 as meaning the layout belongs here. Each constant
   * must stay unique and positive and needs its own case in the switch.
   */
  private static final int LAYOUT_PROFILE_ACTIVITY_ABOUT_US = 1;
  private static final int LAYOUT_PROFILE_ACTIVITY_AUTO_UNLOCK_SERIES = 2;
  private static final int LAYOUT_PROFILE_ACTIVITY_BONUS_HISTORY = 3;
  private static final int LAYOUT_PROFILE_ACTIVITY_LANGUAGE_SETTING = 4;
  private static final int LAYOUT_PROFILE_ACTIVITY_MY_LIST = 5;
  private static final int LAYOUT_PROFILE_ACTIVITY_MY_WALLET = 6;
  private static final int LAYOUT_PROFILE_ACTIVITY_NEW_TOP_UP_LAYOUT = 7;
  private static final int LAYOUT_PROFILE_ACTIVITY_PLAY_HISTORY = 8;
  private static final int LAYOUT_PROFILE_ACTIVITY_REFILL_HISTORY = 9;
  private static final int LAYOUT_PROFILE_ACTIVITY_SALES = 10;
  private static final int LAYOUT_PROFILE_ACTIVITY_SETTING = 11;
  private static final int LAYOUT_PROFILE_ACTIVITY_UNLOCK_HISTORIES = 12;
  private static final int LAYOUT_PROFILE_ACTIVITY_VIP_EXPRESS = 13;
  private static final int LAYOUT_PROFILE_DIALOG_VIP_CONTRACT = 14;
  private static final int LAYOUT_PROFILE_FB_SIGN_DIALOG = 15;
  private static final int LAYOUT_PROFILE_FRAGMENT_MAIN = 16;
  private static final int LAYOUT_PROFILE_FRAGMENT_MY_LIST = 17;
  private static final int LAYOUT_PROFILE_FRAGMENT_PLAY_HISTORY = 18;
  private static final int LAYOUT_PROFILE_ITEM_BONUS_HISTORY = 19;
  private static final int LAYOUT_PROFILE_ITEM_LANGUAGE = 20;
  private static final int LAYOUT_PROFILE_ITEM_MY_LIST_AND_HISTORY = 21;
  private static final int LAYOUT_PROFILE_ITEM_REFILL_HISTORY = 22;
  private static final int LAYOUT_PROFILE_ITEM_SALES = 23;
  private static final int LAYOUT_PROFILE_ITEM_THREE_HALF = 24;
  private static final int LAYOUT_PROFILE_ITEM_UNLOCK_HISTORY = 25;
  /**
   * The highest local number; a new layout would take 27 and needs a constant, an entry in both
   * lookup tables and a case in the switch.
   */
  private static final int LAYOUT_PROFILE_ITEM_UNLOCK_SERIES = 26;

  /**
   * The initial capacity of 26 matches the puts below. The field initialiser runs before the
   * static block because it comes first in the source, so the map exists when the block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // A switch needs compile-time constants as case labels, so each R.layout id is first
    // translated to one of the constants above; for example, R.layout.profile_item_sales becomes
    // 23.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_about_us, LAYOUT_PROFILE_ACTIVITY_ABOUT_US);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_auto_unlock_series, LAYOUT_PROFILE_ACTIVITY_AUTO_UNLOCK_SERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_bonus_history, LAYOUT_PROFILE_ACTIVITY_BONUS_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_language_setting, LAYOUT_PROFILE_ACTIVITY_LANGUAGE_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_my_list, LAYOUT_PROFILE_ACTIVITY_MY_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_my_wallet, LAYOUT_PROFILE_ACTIVITY_MY_WALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_new_top_up_layout, LAYOUT_PROFILE_ACTIVITY_NEW_TOP_UP_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_play_history, LAYOUT_PROFILE_ACTIVITY_PLAY_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_refill_history, LAYOUT_PROFILE_ACTIVITY_REFILL_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_sales, LAYOUT_PROFILE_ACTIVITY_SALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_setting, LAYOUT_PROFILE_ACTIVITY_SETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_unlock_histories, LAYOUT_PROFILE_ACTIVITY_UNLOCK_HISTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_activity_vip_express, LAYOUT_PROFILE_ACTIVITY_VIP_EXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_dialog_vip_contract, LAYOUT_PROFILE_DIALOG_VIP_CONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_fb_sign_dialog, LAYOUT_PROFILE_FB_SIGN_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_fragment_main, LAYOUT_PROFILE_FRAGMENT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_fragment_my_list, LAYOUT_PROFILE_FRAGMENT_MY_LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_fragment_play_history, LAYOUT_PROFILE_FRAGMENT_PLAY_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_bonus_history, LAYOUT_PROFILE_ITEM_BONUS_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_language, LAYOUT_PROFILE_ITEM_LANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_my_list_and_history, LAYOUT_PROFILE_ITEM_MY_LIST_AND_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_refill_history, LAYOUT_PROFILE_ITEM_REFILL_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_sales, LAYOUT_PROFILE_ITEM_SALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_three_half, LAYOUT_PROFILE_ITEM_THREE_HALF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_unlock_history, LAYOUT_PROFILE_ITEM_UNLOCK_HISTORY);
    // The last of the 26 entries; a layout missing from this table makes getDataBinder return null
    // for it even when a case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.profile.R.layout.profile_item_unlock_series, LAYOUT_PROFILE_ITEM_UNLOCK_SERIES);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.profile_item_sales looks up to
   * 23, the view's tag must equal "layout/profile_item_sales_0", and a ProfileItemSalesBindingImpl
   * is returned; a layout id not in the table returns null without the tag ever being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // component is passed unchanged to the binding constructor; nothing in this class reads it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views from other modules
      // never reach this check.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws a RuntimeException; only an unknown layout id
      // is answered with null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so none falls through to the next. The constant comes first
      // in each equals call, so a tag of another type, such as an Integer, simply fails to match.
      switch (localizedLayoutId) {
        case LAYOUT_PROFILE_ACTIVITY_ABOUT_US: {
          if ("layout/profile_activity_about_us_0".equals(tag)) {
            return new ProfileActivityAboutUsBindingImpl(component, view);
          }
          // A mismatch throws IllegalArgumentException naming the layout and the tag received, so
          // a tag belonging to another layout shows up in the message.
          throw new IllegalArgumentException("The tag for profile_activity_about_us is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_AUTO_UNLOCK_SERIES: {
          if ("layout/profile_activity_auto_unlock_series_0".equals(tag)) {
            return new ProfileActivityAutoUnlockSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_auto_unlock_series is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_BONUS_HISTORY: {
          if ("layout/profile_activity_bonus_history_0".equals(tag)) {
            return new ProfileActivityBonusHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_bonus_history is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_LANGUAGE_SETTING: {
          if ("layout/profile_activity_language_setting_0".equals(tag)) {
            return new ProfileActivityLanguageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_language_setting is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_MY_LIST: {
          if ("layout/profile_activity_my_list_0".equals(tag)) {
            return new ProfileActivityMyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_my_list is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_MY_WALLET: {
          if ("layout/profile_activity_my_wallet_0".equals(tag)) {
            return new ProfileActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_my_wallet is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_NEW_TOP_UP_LAYOUT: {
          if ("layout/profile_activity_new_top_up_layout_0".equals(tag)) {
            return new ProfileActivityNewTopUpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_new_top_up_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_PLAY_HISTORY: {
          if ("layout/profile_activity_play_history_0".equals(tag)) {
            return new ProfileActivityPlayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_play_history is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_REFILL_HISTORY: {
          if ("layout/profile_activity_refill_history_0".equals(tag)) {
            return new ProfileActivityRefillHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_refill_history is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_SALES: {
          if ("layout/profile_activity_sales_0".equals(tag)) {
            return new ProfileActivitySalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_sales is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_SETTING: {
          if ("layout/profile_activity_setting_0".equals(tag)) {
            return new ProfileActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_setting is invalid. Received: " + tag);
        }
        // profile_activity_unlock_histories, plural, is a separate layout from
        // profile_item_unlock_history below; each has its own constant, tag string and binding
        // class.
        case LAYOUT_PROFILE_ACTIVITY_UNLOCK_HISTORIES: {
          if ("layout/profile_activity_unlock_histories_0".equals(tag)) {
            return new ProfileActivityUnlockHistoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_unlock_histories is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ACTIVITY_VIP_EXPRESS: {
          if ("layout/profile_activity_vip_express_0".equals(tag)) {
            return new ProfileActivityVipExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_vip_express is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_DIALOG_VIP_CONTRACT: {
          if ("layout/profile_dialog_vip_contract_0".equals(tag)) {
            return new ProfileDialogVipContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_dialog_vip_contract is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_FB_SIGN_DIALOG: {
          if ("layout/profile_fb_sign_dialog_0".equals(tag)) {
            return new ProfileFbSignDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fb_sign_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_FRAGMENT_MAIN: {
          if ("layout/profile_fragment_main_0".equals(tag)) {
            return new ProfileFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_main is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_FRAGMENT_MY_LIST: {
          if ("layout/profile_fragment_my_list_0".equals(tag)) {
            return new ProfileFragmentMyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_my_list is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_FRAGMENT_PLAY_HISTORY: {
          if ("layout/profile_fragment_play_history_0".equals(tag)) {
            return new ProfileFragmentPlayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_fragment_play_history is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ITEM_BONUS_HISTORY: {
          if ("layout/profile_item_bonus_history_0".equals(tag)) {
            return new ProfileItemBonusHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_bonus_history is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ITEM_LANGUAGE: {
          if ("layout/profile_item_language_0".equals(tag)) {
            return new ProfileItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_language is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ITEM_MY_LIST_AND_HISTORY: {
          if ("layout/profile_item_my_list_and_history_0".equals(tag)) {
            return new ProfileItemMyListAndHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_my_list_and_history is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ITEM_REFILL_HISTORY: {
          if ("layout/profile_item_refill_history_0".equals(tag)) {
            return new ProfileItemRefillHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_refill_history is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ITEM_SALES: {
          if ("layout/profile_item_sales_0".equals(tag)) {
            return new ProfileItemSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_sales is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ITEM_THREE_HALF: {
          if ("layout/profile_item_three_half_0".equals(tag)) {
            return new ProfileItemThreeHalfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_three_half is invalid. Received: " + tag);
        }
        case LAYOUT_PROFILE_ITEM_UNLOCK_HISTORY: {
          if ("layout/profile_item_unlock_history_0".equals(tag)) {
            return new ProfileItemUnlockHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_unlock_history is invalid. Received: " + tag);
        }
        // The last case. A local number with no case here leaves the switch without a match and
        // reaches the null return below.
        case LAYOUT_PROFILE_ITEM_UNLOCK_SERIES: {
          if ("layout/profile_item_unlock_series_0".equals(tag)) {
            return new ProfileItemUnlockSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item_unlock_series is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id or a local number with no case; a matching tag always
    // returns earlier and a wrong one always throws.
    return null;
  }

  /**
   * Variant that takes several root views and reads the tag of the first. None of the 26 layouts
   * has a case here, so it returns null for every input, though a known layout id whose first view
   * has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id: "layout/profile_item_sales_0" gives
   * R.layout.profile_item_sales. Returns 0 for no match, the same sentinel the local table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys is what initialises that nested class, so its
    // map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag; checking before unboxing avoids a
    // NullPointerException and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known and maps to "_all"; any other id gives null, because SparseArray.get
   * returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns the mappers for the data-binding base adapters and for com.draledor.common, so layouts
   * and ids this class doesn't know can be resolved through them. Each call builds a new list of
   * new instances; the capacity of 2 matches its two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.draledor.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; like InnerLayoutIdLookup, it is initialised only on first
   * access, here from convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Must match BR._all; a variable added to BR needs its id and name added here as well.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its keys are the same strings the switch in getDataBinder
   * compares against, so a tag changed in one place must change in the other, or the two methods
   * stop agreeing about a view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 26 up to a 32-slot table with a resize threshold of 24 (0.75 × 32), so the 26
     * puts below grow it once, to 64 slots; the number is a starting size, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key is "layout/", then the layout name, then "_0", the exact string the matching case
      // checks; for example, profile_fragment_main is stored under
      // "layout/profile_fragment_main_0".
      sKeys.put("layout/profile_activity_about_us_0", com.quatetix.playlet.profile.R.layout.profile_activity_about_us);
      sKeys.put("layout/profile_activity_auto_unlock_series_0", com.quatetix.playlet.profile.R.layout.profile_activity_auto_unlock_series);
      sKeys.put("layout/profile_activity_bonus_history_0", com.quatetix.playlet.profile.R.layout.profile_activity_bonus_history);
      sKeys.put("layout/profile_activity_language_setting_0", com.quatetix.playlet.profile.R.layout.profile_activity_language_setting);
      sKeys.put("layout/profile_activity_my_list_0", com.quatetix.playlet.profile.R.layout.profile_activity_my_list);
      sKeys.put("layout/profile_activity_my_wallet_0", com.quatetix.playlet.profile.R.layout.profile_activity_my_wallet);
      sKeys.put("layout/profile_activity_new_top_up_layout_0", com.quatetix.playlet.profile.R.layout.profile_activity_new_top_up_layout);
      sKeys.put("layout/profile_activity_play_history_0", com.quatetix.playlet.profile.R.layout.profile_activity_play_history);
      sKeys.put("layout/profile_activity_refill_history_0", com.quatetix.playlet.profile.R.layout.profile_activity_refill_history);
      sKeys.put("layout/profile_activity_sales_0", com.quatetix.playlet.profile.R.layout.profile_activity_sales);
      sKeys.put("layout/profile_activity_setting_0", com.quatetix.playlet.profile.R.layout.profile_activity_setting);
      sKeys.put("layout/profile_activity_unlock_histories_0", com.quatetix.playlet.profile.R.layout.profile_activity_unlock_histories);
      sKeys.put("layout/profile_activity_vip_express_0", com.quatetix.playlet.profile.R.layout.profile_activity_vip_express);
      sKeys.put("layout/profile_dialog_vip_contract_0", com.quatetix.playlet.profile.R.layout.profile_dialog_vip_contract);
      sKeys.put("layout/profile_fb_sign_dialog_0", com.quatetix.playlet.profile.R.layout.profile_fb_sign_dialog);
      sKeys.put("layout/profile_fragment_main_0", com.quatetix.playlet.profile.R.layout.profile_fragment_main);
      sKeys.put("layout/profile_fragment_my_list_0", com.quatetix.playlet.profile.R.layout.profile_fragment_my_list);
      sKeys.put("layout/profile_fragment_play_history_0", com.quatetix.playlet.profile.R.layout.profile_fragment_play_history);
      sKeys.put("layout/profile_item_bonus_history_0", com.quatetix.playlet.profile.R.layout.profile_item_bonus_history);
      sKeys.put("layout/profile_item_language_0", com.quatetix.playlet.profile.R.layout.profile_item_language);
      sKeys.put("layout/profile_item_my_list_and_history_0", com.quatetix.playlet.profile.R.layout.profile_item_my_list_and_history);
      sKeys.put("layout/profile_item_refill_history_0", com.quatetix.playlet.profile.R.layout.profile_item_refill_history);
      sKeys.put("layout/profile_item_sales_0", com.quatetix.playlet.profile.R.layout.profile_item_sales);
      sKeys.put("layout/profile_item_three_half_0", com.quatetix.playlet.profile.R.layout.profile_item_three_half);
      sKeys.put("layout/profile_item_unlock_history_0", com.quatetix.playlet.profile.R.layout.profile_item_unlock_history);
      // The last of the 26 keys; this table and INTERNAL_LAYOUT_ID_LOOKUP must list the same
      // layouts.
      sKeys.put("layout/profile_item_unlock_series_0", com.quatetix.playlet.profile.R.layout.profile_item_unlock_series);
    }
  }
}
