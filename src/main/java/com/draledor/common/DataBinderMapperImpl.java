/*
 * Turns a layout resource id plus an inflated view into the matching binding object for this
 * module's layouts, and maps tags and variable ids back to their names. getDataBinder first
 * translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number. It then
 * switches on that number and checks that the root view's tag is exactly the expected
 * "layout/<name>_0" string before constructing the matching BindingImpl. InnerLayoutIdLookup runs
 * the other way, from tag string to resource id, and InnerBrLookup turns BR ids into names. The
 * constants, both layout tables and the switch must all list the same 31 layouts, because a layout
 * left out of one of them makes getDataBinder return null or getLayoutId return 0 for it.
 */
package com.draledor.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.databinding.CommonActivityFestivityWebLayoutBindingImpl;
import com.draledor.common.databinding.CommonDialogCheckinBindingImpl;
import com.draledor.common.databinding.CommonDialogFbPlayBindingImpl;
import com.draledor.common.databinding.CommonDialogLoginTipBindingImpl;
import com.draledor.common.databinding.CommonDialogRewardLoginTipBindingImpl;
import com.draledor.common.databinding.CommonDialogSpecialDiscountLayoutBindingImpl;
import com.draledor.common.databinding.CommonDialogSpeedMenuBindingImpl;
import com.draledor.common.databinding.CommonDialogUpdateBindingImpl;
import com.draledor.common.databinding.CommonDialogUserDiscountBindingImpl;
import com.draledor.common.databinding.CommonDiscountRechargeLayoutBindingImpl;
import com.draledor.common.databinding.CommonErrorLayoutBindingImpl;
import com.draledor.common.databinding.CommonFbSignBonusDialogBindingImpl;
import com.draledor.common.databinding.CommonGooglePayWayLayoutBindingImpl;
import com.draledor.common.databinding.CommonHVipProductLayoutBindingImpl;
import com.draledor.common.databinding.CommonItemRechargeProductsLayoutBindingImpl;
import com.draledor.common.databinding.CommonItemRechargeVipsLayoutBindingImpl;
import com.draledor.common.databinding.CommonItemSpeedLayoutBindingImpl;
import com.draledor.common.databinding.CommonItemVVipLayoutBindingImpl;
import com.draledor.common.databinding.CommonItemVipExpressLayoutBindingImpl;
import com.draledor.common.databinding.CommonReceiveBonusDialogBindingImpl;
import com.draledor.common.databinding.CommonRechargeProductLayoutBindingImpl;
import com.draledor.common.databinding.CommonSettingDialogBindingImpl;
import com.draledor.common.databinding.CommonVipProductLayoutBindingImpl;
import com.draledor.common.databinding.DialogGestureGuidanceBindingImpl;
import com.draledor.common.databinding.DialogPlatformShareBindingImpl;
import com.draledor.common.databinding.DialogRateStarsBindingImpl;
import com.draledor.common.databinding.DialogScreenshotShareBindingImpl;
import com.draledor.common.databinding.EggDiscountRechargeLayoutBindingImpl;
import com.draledor.common.databinding.ItemAdBannerBindingImpl;
import com.draledor.common.databinding.ItemPlatformShareBindingImpl;
import com.draledor.common.databinding.ProfileHistoryEmptyViewBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as a layout it does not handle.
   */
  private static final int LAYOUT_COMMON_ACTIVITY_FESTIVITY_WEB_LAYOUT = 1;
  private static final int LAYOUT_COMMON_DIALOG_CHECKIN = 2;
  private static final int LAYOUT_COMMON_DIALOG_FB_PLAY = 3;
  private static final int LAYOUT_COMMON_DIALOG_LOGIN_TIP = 4;
  private static final int LAYOUT_COMMON_DIALOG_REWARD_LOGIN_TIP = 5;
  private static final int LAYOUT_COMMON_DIALOG_SPECIAL_DISCOUNT_LAYOUT = 6;
  private static final int LAYOUT_COMMON_DIALOG_SPEED_MENU = 7;
  private static final int LAYOUT_COMMON_DIALOG_UPDATE = 8;
  private static final int LAYOUT_COMMON_DIALOG_USER_DISCOUNT = 9;
  private static final int LAYOUT_COMMON_DISCOUNT_RECHARGE_LAYOUT = 10;
  private static final int LAYOUT_COMMON_ERROR_LAYOUT = 11;
  private static final int LAYOUT_COMMON_FB_SIGN_BONUS_DIALOG = 12;
  private static final int LAYOUT_COMMON_GOOGLE_PAY_WAY_LAYOUT = 13;
  private static final int LAYOUT_COMMON_H_VIP_PRODUCT_LAYOUT = 14;
  private static final int LAYOUT_COMMON_ITEM_RECHARGE_PRODUCTS_LAYOUT = 15;
  private static final int LAYOUT_COMMON_ITEM_RECHARGE_VIPS_LAYOUT = 16;
  private static final int LAYOUT_COMMON_ITEM_SPEED_LAYOUT = 17;
  private static final int LAYOUT_COMMON_ITEM_V_VIP_LAYOUT = 18;
  private static final int LAYOUT_COMMON_ITEM_VIP_EXPRESS_LAYOUT = 19;
  private static final int LAYOUT_COMMON_RECEIVE_BONUS_DIALOG = 20;
  private static final int LAYOUT_COMMON_RECHARGE_PRODUCT_LAYOUT = 21;
  private static final int LAYOUT_COMMON_SETTING_DIALOG = 22;
  private static final int LAYOUT_COMMON_VIP_PRODUCT_LAYOUT = 23;
  private static final int LAYOUT_DIALOG_GESTURE_GUIDANCE = 24;
  private static final int LAYOUT_DIALOG_PLATFORM_SHARE = 25;
  private static final int LAYOUT_DIALOG_RATE_STARS = 26;
  private static final int LAYOUT_DIALOG_SCREENSHOT_SHARE = 27;
  private static final int LAYOUT_EGG_DISCOUNT_RECHARGE_LAYOUT = 28;
  private static final int LAYOUT_ITEM_AD_BANNER = 29;
  private static final int LAYOUT_ITEM_PLATFORM_SHARE = 30;
  /**
   * 31 is the highest local number, which is why this table is created with a capacity of 31.
   */
  private static final int LAYOUT_PROFILE_HISTORY_EMPTY_VIEW = 31;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above. The capacity only presizes
   * the array, so the table still grows if layouts are added past 31.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs a resource id with its local number, and the switch in getDataBinder relies
    // on these pairings. For example, R.layout.common_dialog_checkin must map to 2 to reach the
    // CommonDialogCheckinBindingImpl case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_activity_festivity_web_layout, LAYOUT_COMMON_ACTIVITY_FESTIVITY_WEB_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_checkin, LAYOUT_COMMON_DIALOG_CHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_fb_play, LAYOUT_COMMON_DIALOG_FB_PLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_login_tip, LAYOUT_COMMON_DIALOG_LOGIN_TIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_reward_login_tip, LAYOUT_COMMON_DIALOG_REWARD_LOGIN_TIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_special_discount_layout, LAYOUT_COMMON_DIALOG_SPECIAL_DISCOUNT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_speed_menu, LAYOUT_COMMON_DIALOG_SPEED_MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_update, LAYOUT_COMMON_DIALOG_UPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_dialog_user_discount, LAYOUT_COMMON_DIALOG_USER_DISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_discount_recharge_layout, LAYOUT_COMMON_DISCOUNT_RECHARGE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_error_layout, LAYOUT_COMMON_ERROR_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_fb_sign_bonus_dialog, LAYOUT_COMMON_FB_SIGN_BONUS_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_google_pay_way_layout, LAYOUT_COMMON_GOOGLE_PAY_WAY_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_h_vip_product_layout, LAYOUT_COMMON_H_VIP_PRODUCT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_item_recharge_products_layout, LAYOUT_COMMON_ITEM_RECHARGE_PRODUCTS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_item_recharge_vips_layout, LAYOUT_COMMON_ITEM_RECHARGE_VIPS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_item_speed_layout, LAYOUT_COMMON_ITEM_SPEED_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_item_v_vip_layout, LAYOUT_COMMON_ITEM_V_VIP_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_item_vip_express_layout, LAYOUT_COMMON_ITEM_VIP_EXPRESS_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_receive_bonus_dialog, LAYOUT_COMMON_RECEIVE_BONUS_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_recharge_product_layout, LAYOUT_COMMON_RECHARGE_PRODUCT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_setting_dialog, LAYOUT_COMMON_SETTING_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.common_vip_product_layout, LAYOUT_COMMON_VIP_PRODUCT_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.dialog_gesture_guidance, LAYOUT_DIALOG_GESTURE_GUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.dialog_platform_share, LAYOUT_DIALOG_PLATFORM_SHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.dialog_rate_stars, LAYOUT_DIALOG_RATE_STARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.dialog_screenshot_share, LAYOUT_DIALOG_SCREENSHOT_SHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.egg_discount_recharge_layout, LAYOUT_EGG_DISCOUNT_RECHARGE_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.item_ad_banner, LAYOUT_ITEM_AD_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.item_platform_share, LAYOUT_ITEM_PLATFORM_SHARE);
    // Last of 31 entries, matching the 31 cases in the switch and the 31 tag strings in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draledor.common.R.layout.profile_history_empty_view, LAYOUT_PROFILE_HISTORY_EMPTY_VIEW);
  }

  /**
   * Returns the binding for a single-root view, or null when layoutId is not in the table. Unknown
   * ids read as 0, fail the > 0 test and fall straight to the null return without touching the
   * view. Example: R.layout.common_dialog_checkin gives 2, the switch picks the checkin case, and
   * a root tagged "layout/common_dialog_checkin_0" yields a new CommonDialogCheckinBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Local number 1 to 31, or 0 when layoutId was never put in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from other
      // layouts never reach the throw below.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout with an untagged root is an error, not a null result. The BindingImpl
        // constructors clear the plain tag of bindings[0], the root, so passing in a view that has
        // already been bound ends here.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on its string literal, so it accepts only that exact tag including
      // the _0 suffix. A tag that is not a String, or that differs in any character, is rejected.
      switch (localizedLayoutId) {
        case LAYOUT_COMMON_ACTIVITY_FESTIVITY_WEB_LAYOUT: {
          if ("layout/common_activity_festivity_web_layout_0".equals(tag)) {
            // The Impl constructor maps the view tree itself and pulls the WebView out by
            // R.id.webView.
            return new CommonActivityFestivityWebLayoutBindingImpl(component, view);
          }
          // Reached when the id matched but the tag did not, such as a root inflated from another
          // layout or one whose tag was replaced with setTag. The message shows the tag that was
          // received.
          throw new IllegalArgumentException("The tag for common_activity_festivity_web_layout is invalid. Received: " + tag);
        }
        // Every case body either returns or throws, so no case can fall through into the next one
        // even without break statements.
        case LAYOUT_COMMON_DIALOG_CHECKIN: {
          if ("layout/common_dialog_checkin_0".equals(tag)) {
            // The checkin Impl constructor resolves the six id-mapped views into slots 1 to 6 of
            // its bindings array.
            return new CommonDialogCheckinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_checkin is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_DIALOG_FB_PLAY: {
          if ("layout/common_dialog_fb_play_0".equals(tag)) {
            return new CommonDialogFbPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_fb_play is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_DIALOG_LOGIN_TIP: {
          if ("layout/common_dialog_login_tip_0".equals(tag)) {
            return new CommonDialogLoginTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_login_tip is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_DIALOG_REWARD_LOGIN_TIP: {
          if ("layout/common_dialog_reward_login_tip_0".equals(tag)) {
            return new CommonDialogRewardLoginTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_reward_login_tip is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_DIALOG_SPECIAL_DISCOUNT_LAYOUT: {
          if ("layout/common_dialog_special_discount_layout_0".equals(tag)) {
            return new CommonDialogSpecialDiscountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_special_discount_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_DIALOG_SPEED_MENU: {
          if ("layout/common_dialog_speed_menu_0".equals(tag)) {
            return new CommonDialogSpeedMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_speed_menu is invalid. Received: " + tag);
        }
        // All cases share this check-then-construct shape. Adding a layout therefore needs a new
        // constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case like this one and a key in
        // InnerLayoutIdLookup, all naming the same layout.
        case LAYOUT_COMMON_DIALOG_UPDATE: {
          if ("layout/common_dialog_update_0".equals(tag)) {
            return new CommonDialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_update is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_DIALOG_USER_DISCOUNT: {
          if ("layout/common_dialog_user_discount_0".equals(tag)) {
            return new CommonDialogUserDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_user_discount is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_DISCOUNT_RECHARGE_LAYOUT: {
          if ("layout/common_discount_recharge_layout_0".equals(tag)) {
            return new CommonDiscountRechargeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_discount_recharge_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_ERROR_LAYOUT: {
          if ("layout/common_error_layout_0".equals(tag)) {
            return new CommonErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_error_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_FB_SIGN_BONUS_DIALOG: {
          if ("layout/common_fb_sign_bonus_dialog_0".equals(tag)) {
            return new CommonFbSignBonusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fb_sign_bonus_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_GOOGLE_PAY_WAY_LAYOUT: {
          if ("layout/common_google_pay_way_layout_0".equals(tag)) {
            return new CommonGooglePayWayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_google_pay_way_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_H_VIP_PRODUCT_LAYOUT: {
          if ("layout/common_h_vip_product_layout_0".equals(tag)) {
            return new CommonHVipProductLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_h_vip_product_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_ITEM_RECHARGE_PRODUCTS_LAYOUT: {
          if ("layout/common_item_recharge_products_layout_0".equals(tag)) {
            return new CommonItemRechargeProductsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_recharge_products_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_ITEM_RECHARGE_VIPS_LAYOUT: {
          if ("layout/common_item_recharge_vips_layout_0".equals(tag)) {
            return new CommonItemRechargeVipsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_recharge_vips_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_ITEM_SPEED_LAYOUT: {
          if ("layout/common_item_speed_layout_0".equals(tag)) {
            return new CommonItemSpeedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_speed_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_ITEM_V_VIP_LAYOUT: {
          if ("layout/common_item_v_vip_layout_0".equals(tag)) {
            return new CommonItemVVipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_v_vip_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_ITEM_VIP_EXPRESS_LAYOUT: {
          if ("layout/common_item_vip_express_layout_0".equals(tag)) {
            return new CommonItemVipExpressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_item_vip_express_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_RECEIVE_BONUS_DIALOG: {
          if ("layout/common_receive_bonus_dialog_0".equals(tag)) {
            return new CommonReceiveBonusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_receive_bonus_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_RECHARGE_PRODUCT_LAYOUT: {
          if ("layout/common_recharge_product_layout_0".equals(tag)) {
            return new CommonRechargeProductLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recharge_product_layout is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_SETTING_DIALOG: {
          if ("layout/common_setting_dialog_0".equals(tag)) {
            return new CommonSettingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_setting_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_COMMON_VIP_PRODUCT_LAYOUT: {
          if ("layout/common_vip_product_layout_0".equals(tag)) {
            return new CommonVipProductLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_vip_product_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOG_GESTURE_GUIDANCE: {
          if ("layout/dialog_gesture_guidance_0".equals(tag)) {
            return new DialogGestureGuidanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gesture_guidance is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOG_PLATFORM_SHARE: {
          if ("layout/dialog_platform_share_0".equals(tag)) {
            return new DialogPlatformShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_platform_share is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOG_RATE_STARS: {
          if ("layout/dialog_rate_stars_0".equals(tag)) {
            return new DialogRateStarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate_stars is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOG_SCREENSHOT_SHARE: {
          if ("layout/dialog_screenshot_share_0".equals(tag)) {
            return new DialogScreenshotShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screenshot_share is invalid. Received: " + tag);
        }
        case LAYOUT_EGG_DISCOUNT_RECHARGE_LAYOUT: {
          if ("layout/egg_discount_recharge_layout_0".equals(tag)) {
            return new EggDiscountRechargeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egg_discount_recharge_layout is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_AD_BANNER: {
          if ("layout/item_ad_banner_0".equals(tag)) {
            return new ItemAdBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_banner is invalid. Received: " + tag);
        }
        case LAYOUT_ITEM_PLATFORM_SHARE: {
          if ("layout/item_platform_share_0".equals(tag)) {
            return new ItemPlatformShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_platform_share is invalid. Received: " + tag);
        }
        // Local number 31, the highest. A number in the table that had no case would skip the
        // whole switch and return null.
        case LAYOUT_PROFILE_HISTORY_EMPTY_VIEW: {
          if ("layout/profile_history_empty_view_0".equals(tag)) {
            return new ProfileHistoryEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_history_empty_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch returns or throws.
    return null;
  }

  /**
   * Handles a layout given as several root views. A null or empty array returns null before any
   * lookup. For a known layout, only the tag of views[0] is examined, and a null tag throws. Every
   * other path returns null, because no case here builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/common_dialog_checkin_0" to
   * R.layout.common_dialog_checkin. A null or unrecognised tag gives 0, which is never a valid
   * Android resource id, so callers can read 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, so 2 gives "recharge". Ids outside 0 to 3 give null,
   * because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the mappers this one depends on, which here is only the androidx baseAdapters mapper. A
   * new instance is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Must mirror BR: each put has to use the same number as the BR constant of that name, or
   * convertBrIdToString returns the wrong name. As a nested holder class, it is initialised only
   * on first use, so the table is filled on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "recharge");
      sKeys.put(3, "rechargeBean");
    }
  }

  /**
   * Also a lazily initialised holder, filled on the first getLayoutId call rather than when the
   * mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string and valued by R.layout id. It is the inverse of the literals tested in
     * getDataBinder, so each key must equal the string that its layout's case compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Example: "layout/common_activity_festivity_web_layout_0" resolves to
      // R.layout.common_activity_festivity_web_layout, which INTERNAL_LAYOUT_ID_LOOKUP then turns
      // into local number 1.
      sKeys.put("layout/common_activity_festivity_web_layout_0", com.draledor.common.R.layout.common_activity_festivity_web_layout);
      sKeys.put("layout/common_dialog_checkin_0", com.draledor.common.R.layout.common_dialog_checkin);
      sKeys.put("layout/common_dialog_fb_play_0", com.draledor.common.R.layout.common_dialog_fb_play);
      sKeys.put("layout/common_dialog_login_tip_0", com.draledor.common.R.layout.common_dialog_login_tip);
      sKeys.put("layout/common_dialog_reward_login_tip_0", com.draledor.common.R.layout.common_dialog_reward_login_tip);
      sKeys.put("layout/common_dialog_special_discount_layout_0", com.draledor.common.R.layout.common_dialog_special_discount_layout);
      sKeys.put("layout/common_dialog_speed_menu_0", com.draledor.common.R.layout.common_dialog_speed_menu);
      sKeys.put("layout/common_dialog_update_0", com.draledor.common.R.layout.common_dialog_update);
      sKeys.put("layout/common_dialog_user_discount_0", com.draledor.common.R.layout.common_dialog_user_discount);
      sKeys.put("layout/common_discount_recharge_layout_0", com.draledor.common.R.layout.common_discount_recharge_layout);
      sKeys.put("layout/common_error_layout_0", com.draledor.common.R.layout.common_error_layout);
      sKeys.put("layout/common_fb_sign_bonus_dialog_0", com.draledor.common.R.layout.common_fb_sign_bonus_dialog);
      sKeys.put("layout/common_google_pay_way_layout_0", com.draledor.common.R.layout.common_google_pay_way_layout);
      sKeys.put("layout/common_h_vip_product_layout_0", com.draledor.common.R.layout.common_h_vip_product_layout);
      sKeys.put("layout/common_item_recharge_products_layout_0", com.draledor.common.R.layout.common_item_recharge_products_layout);
      sKeys.put("layout/common_item_recharge_vips_layout_0", com.draledor.common.R.layout.common_item_recharge_vips_layout);
      sKeys.put("layout/common_item_speed_layout_0", com.draledor.common.R.layout.common_item_speed_layout);
      sKeys.put("layout/common_item_v_vip_layout_0", com.draledor.common.R.layout.common_item_v_vip_layout);
      sKeys.put("layout/common_item_vip_express_layout_0", com.draledor.common.R.layout.common_item_vip_express_layout);
      sKeys.put("layout/common_receive_bonus_dialog_0", com.draledor.common.R.layout.common_receive_bonus_dialog);
      sKeys.put("layout/common_recharge_product_layout_0", com.draledor.common.R.layout.common_recharge_product_layout);
      sKeys.put("layout/common_setting_dialog_0", com.draledor.common.R.layout.common_setting_dialog);
      sKeys.put("layout/common_vip_product_layout_0", com.draledor.common.R.layout.common_vip_product_layout);
      sKeys.put("layout/dialog_gesture_guidance_0", com.draledor.common.R.layout.dialog_gesture_guidance);
      sKeys.put("layout/dialog_platform_share_0", com.draledor.common.R.layout.dialog_platform_share);
      sKeys.put("layout/dialog_rate_stars_0", com.draledor.common.R.layout.dialog_rate_stars);
      sKeys.put("layout/dialog_screenshot_share_0", com.draledor.common.R.layout.dialog_screenshot_share);
      sKeys.put("layout/egg_discount_recharge_layout_0", com.draledor.common.R.layout.egg_discount_recharge_layout);
      sKeys.put("layout/item_ad_banner_0", com.draledor.common.R.layout.item_ad_banner);
      sKeys.put("layout/item_platform_share_0", com.draledor.common.R.layout.item_platform_share);
      // Last of 31 keys, one for each case in getDataBinder.
      sKeys.put("layout/profile_history_empty_view_0", com.draledor.common.R.layout.profile_history_empty_view);
    }
  }
}
