/*
 * Resolves this module's data-binding layouts. getDataBinder turns a layout resource id into a
 * local number from 1 to 24 through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is
 * the layout's "layout/<name>_0" string, and constructs the matching Impl class. getLayoutId runs
 * the other way, from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString names
 * variable ids, and collectDependencies adds the base adapters mapper. The constants, both lookup
 * tables and the switch must change together: a layout missing from one of them gets null from
 * getDataBinder or 0 from getLayoutId.
 */
package com.quatetix.playlet.novel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.novel.databinding.NovelActivityDetailBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelActivityFavoriteRemoveBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelActivityMainBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelActivityReadBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelDiscountAdapterLayoutBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelFragmentFavoriteBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelFragmentHistoryBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelFragmentMainBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItem101BindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemDetailHeaderBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemDetailShortContentBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemFavoriteBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemLayoutBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemPlayHistoryBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemReadRechargeProductBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemReadVipProductBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelItemRechargeProductBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelReadDrawerTitleBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelReadMenuDialogBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelRechargeInfoAdapterLayoutBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelRemoveBottomSheetBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelUnlockInfoAdapterLayoutBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelUnlockRechargeProductAdapterLayoutBindingImpl;
import com.quatetix.playlet.novel.databinding.NovelUnlockVipProductAdapterLayoutBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_NOVEL_ACTIVITY_DETAIL = 1;
  private static final int LAYOUT_NOVEL_ACTIVITY_FAVORITE_REMOVE = 2;
  private static final int LAYOUT_NOVEL_ACTIVITY_MAIN = 3;
  private static final int LAYOUT_NOVEL_ACTIVITY_READ = 4;
  private static final int LAYOUT_NOVEL_DISCOUNT_ADAPTER_LAYOUT = 5;
  private static final int LAYOUT_NOVEL_FRAGMENT_FAVORITE = 6;
  private static final int LAYOUT_NOVEL_FRAGMENT_HISTORY = 7;
  private static final int LAYOUT_NOVEL_FRAGMENT_MAIN = 8;
  private static final int LAYOUT_NOVEL_ITEM_101 = 9;
  private static final int LAYOUT_NOVEL_ITEM_DETAIL_HEADER = 10;
  private static final int LAYOUT_NOVEL_ITEM_DETAIL_SHORT_CONTENT = 11;
  private static final int LAYOUT_NOVEL_ITEM_FAVORITE = 12;
  private static final int LAYOUT_NOVEL_ITEM_LAYOUT = 13;
  private static final int LAYOUT_NOVEL_ITEM_PLAY_HISTORY = 14;
  private static final int LAYOUT_NOVEL_ITEM_READ_RECHARGE_PRODUCT = 15;
  private static final int LAYOUT_NOVEL_ITEM_READ_VIP_PRODUCT = 16;
  private static final int LAYOUT_NOVEL_ITEM_RECHARGE_PRODUCT = 17;
  private static final int LAYOUT_NOVEL_READ_DRAWER_TITLE = 18;
  private static final int LAYOUT_NOVEL_READ_MENU_DIALOG = 19;
  private static final int LAYOUT_NOVEL_RECHARGE_INFO_ADAPTER_LAYOUT = 20;
  private static final int LAYOUT_NOVEL_REMOVE_BOTTOM_SHEET = 21;
  private static final int LAYOUT_NOVEL_UNLOCK_INFO_ADAPTER_LAYOUT = 22;
  private static final int LAYOUT_NOVEL_UNLOCK_RECHARGE_PRODUCT_ADAPTER_LAYOUT = 23;
  /**
   * 24 is both the highest local number and the count of layouts, and it matches the initial
   * capacity of both lookup tables.
   */
  private static final int LAYOUT_NOVEL_UNLOCK_VIP_PRODUCT_ADAPTER_LAYOUT = 24;

  /**
   * Keys are R.layout ids and values are the local numbers; a resource id missing here reads back
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Example: R.layout.novel_activity_detail maps to 1, so getDataBinder takes the first case for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_activity_detail, LAYOUT_NOVEL_ACTIVITY_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_activity_favorite_remove, LAYOUT_NOVEL_ACTIVITY_FAVORITE_REMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_activity_main, LAYOUT_NOVEL_ACTIVITY_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_activity_read, LAYOUT_NOVEL_ACTIVITY_READ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_discount_adapter_layout, LAYOUT_NOVEL_DISCOUNT_ADAPTER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_fragment_favorite, LAYOUT_NOVEL_FRAGMENT_FAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_fragment_history, LAYOUT_NOVEL_FRAGMENT_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_fragment_main, LAYOUT_NOVEL_FRAGMENT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_101, LAYOUT_NOVEL_ITEM_101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_detail_header, LAYOUT_NOVEL_ITEM_DETAIL_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_detail_short_content, LAYOUT_NOVEL_ITEM_DETAIL_SHORT_CONTENT);
    // The order of these puts doesn't matter, because SparseIntArray keeps its keys sorted for
    // binary search on lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_favorite, LAYOUT_NOVEL_ITEM_FAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_layout, LAYOUT_NOVEL_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_play_history, LAYOUT_NOVEL_ITEM_PLAY_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_read_recharge_product, LAYOUT_NOVEL_ITEM_READ_RECHARGE_PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_read_vip_product, LAYOUT_NOVEL_ITEM_READ_VIP_PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_item_recharge_product, LAYOUT_NOVEL_ITEM_RECHARGE_PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_read_drawer_title, LAYOUT_NOVEL_READ_DRAWER_TITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_read_menu_dialog, LAYOUT_NOVEL_READ_MENU_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_recharge_info_adapter_layout, LAYOUT_NOVEL_RECHARGE_INFO_ADAPTER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_remove_bottom_sheet, LAYOUT_NOVEL_REMOVE_BOTTOM_SHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_unlock_info_adapter_layout, LAYOUT_NOVEL_UNLOCK_INFO_ADAPTER_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_unlock_recharge_product_adapter_layout, LAYOUT_NOVEL_UNLOCK_RECHARGE_PRODUCT_ADAPTER_LAYOUT);
    // A layout left out of this block makes getDataBinder return null for it, even if a case below
    // handles its local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.novel.R.layout.novel_unlock_vip_product_adapter_layout, LAYOUT_NOVEL_UNLOCK_VIP_PRODUCT_ADAPTER_LAYOUT);
  }

  /**
   * Builds the binding for one inflated root view, or returns null when layoutId isn't one of this
   * module's layouts; a known layout with a wrong or absent tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids of other modules give 0 here and drop straight to the final return null.
    if (localizedLayoutId > 0) {
      // NovelDiscountAdapterLayoutBindingImpl's constructor sets the root's tag to null after
      // mapping, so building a second binding of that kind on the same view fails at the check
      // below.
      final Object tag = view.getTag();
      if (tag == null) {
        // A null tag is an unchecked failure for every known layout; it throws rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so the match is exact and case-sensitive. Any
      // other string, such as another layout's tag, throws IllegalArgumentException naming the
      // expected layout and the received tag.
      switch (localizedLayoutId) {
        case LAYOUT_NOVEL_ACTIVITY_DETAIL: {
          // Local 1: the tag "layout/novel_activity_detail_0" yields
          // NovelActivityDetailBindingImpl, while a view tagged "layout/novel_activity_main_0"
          // passed with this layout id throws on the next line.
          if ("layout/novel_activity_detail_0".equals(tag)) {
            return new NovelActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_detail is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ACTIVITY_FAVORITE_REMOVE: {
          if ("layout/novel_activity_favorite_remove_0".equals(tag)) {
            return new NovelActivityFavoriteRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_favorite_remove is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ACTIVITY_MAIN: {
          if ("layout/novel_activity_main_0".equals(tag)) {
            return new NovelActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_main is invalid. Received: " + tag);
        }
        // Local 4: like every case, a mismatched tag ends in the throw after the if and never
        // falls through to the next case.
        case LAYOUT_NOVEL_ACTIVITY_READ: {
          if ("layout/novel_activity_read_0".equals(tag)) {
            return new NovelActivityReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_activity_read is invalid. Received: " + tag);
        }
        // Local 5 builds NovelDiscountAdapterLayoutBindingImpl, whose constructor maps seven
        // slots: the root and six views.
        case LAYOUT_NOVEL_DISCOUNT_ADAPTER_LAYOUT: {
          if ("layout/novel_discount_adapter_layout_0".equals(tag)) {
            return new NovelDiscountAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_discount_adapter_layout is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_FRAGMENT_FAVORITE: {
          if ("layout/novel_fragment_favorite_0".equals(tag)) {
            return new NovelFragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_favorite is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_FRAGMENT_HISTORY: {
          if ("layout/novel_fragment_history_0".equals(tag)) {
            return new NovelFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_history is invalid. Received: " + tag);
        }
        // Local 8: the tag "layout/novel_fragment_main_0" yields NovelFragmentMainBindingImpl.
        case LAYOUT_NOVEL_FRAGMENT_MAIN: {
          if ("layout/novel_fragment_main_0".equals(tag)) {
            return new NovelFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_fragment_main is invalid. Received: " + tag);
        }
        // Local 9: the tag keeps the layout's name as it stands, with _0 appended.
        case LAYOUT_NOVEL_ITEM_101: {
          if ("layout/novel_item_101_0".equals(tag)) {
            return new NovelItem101BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_101 is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ITEM_DETAIL_HEADER: {
          if ("layout/novel_item_detail_header_0".equals(tag)) {
            return new NovelItemDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_detail_header is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ITEM_DETAIL_SHORT_CONTENT: {
          if ("layout/novel_item_detail_short_content_0".equals(tag)) {
            return new NovelItemDetailShortContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_detail_short_content is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ITEM_FAVORITE: {
          if ("layout/novel_item_favorite_0".equals(tag)) {
            return new NovelItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_favorite is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ITEM_LAYOUT: {
          if ("layout/novel_item_layout_0".equals(tag)) {
            return new NovelItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ITEM_PLAY_HISTORY: {
          if ("layout/novel_item_play_history_0".equals(tag)) {
            return new NovelItemPlayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_play_history is invalid. Received: " + tag);
        }
        // Locals 15 and 17 are different layouts with different tags,
        // novel_item_read_recharge_product and novel_item_recharge_product, so a view must carry
        // its own layout's tag.
        case LAYOUT_NOVEL_ITEM_READ_RECHARGE_PRODUCT: {
          if ("layout/novel_item_read_recharge_product_0".equals(tag)) {
            return new NovelItemReadRechargeProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_read_recharge_product is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ITEM_READ_VIP_PRODUCT: {
          if ("layout/novel_item_read_vip_product_0".equals(tag)) {
            return new NovelItemReadVipProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_read_vip_product is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_ITEM_RECHARGE_PRODUCT: {
          if ("layout/novel_item_recharge_product_0".equals(tag)) {
            return new NovelItemRechargeProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item_recharge_product is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_READ_DRAWER_TITLE: {
          if ("layout/novel_read_drawer_title_0".equals(tag)) {
            return new NovelReadDrawerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_read_drawer_title is invalid. Received: " + tag);
        }
        // Local 19: the tag "layout/novel_read_menu_dialog_0" is also the key that getLayoutId
        // maps back to this same resource.
        case LAYOUT_NOVEL_READ_MENU_DIALOG: {
          if ("layout/novel_read_menu_dialog_0".equals(tag)) {
            return new NovelReadMenuDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_read_menu_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_RECHARGE_INFO_ADAPTER_LAYOUT: {
          if ("layout/novel_recharge_info_adapter_layout_0".equals(tag)) {
            return new NovelRechargeInfoAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_recharge_info_adapter_layout is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_REMOVE_BOTTOM_SHEET: {
          if ("layout/novel_remove_bottom_sheet_0".equals(tag)) {
            return new NovelRemoveBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_remove_bottom_sheet is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_UNLOCK_INFO_ADAPTER_LAYOUT: {
          if ("layout/novel_unlock_info_adapter_layout_0".equals(tag)) {
            return new NovelUnlockInfoAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_unlock_info_adapter_layout is invalid. Received: " + tag);
        }
        case LAYOUT_NOVEL_UNLOCK_RECHARGE_PRODUCT_ADAPTER_LAYOUT: {
          if ("layout/novel_unlock_recharge_product_adapter_layout_0".equals(tag)) {
            return new NovelUnlockRechargeProductAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_unlock_recharge_product_adapter_layout is invalid. Received: " + tag);
        }
        // Local 24, the last case. A new layout needs a constant 25, a put in
        // INTERNAL_LAYOUT_ID_LOOKUP, a key in InnerLayoutIdLookup and a case here.
        case LAYOUT_NOVEL_UNLOCK_VIP_PRODUCT_ADAPTER_LAYOUT: {
          if ("layout/novel_unlock_vip_product_adapter_layout_0".equals(tag)) {
            return new NovelUnlockVipProductAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_unlock_vip_product_adapter_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids not in the lookup, and for a local number with no case, which can't happen
    // while constants and cases stay paired.
    return null;
  }

  /**
   * Form for a layout bound from several root views at once. In this module it never returns a
   * binding, whatever the input, though it can still throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; unknown ids skip to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are never read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that doesn't throw ends here, so a known layout passed as views yields null
    // rather than a binding.
    return null;
  }

  /**
   * Reverse of the tag check: "layout/novel_item_favorite_0" returns R.layout.novel_item_favorite,
   * and a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Kept as Integer so that a missing key reads as null instead of failing on unboxing; the
    // ternary turns that null into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 3 have names; any other id returns null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names the base adapters mapper as this module's one dependency; the returned list is new on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids to names. The table sits in a nested class, so it is built only when that
   * class is first used, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // Id 0 is "_all", the id data binding uses to mean every variable; ids 1 to 3 name bean,
      // novelInfo and readTheme.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "novelInfo");
      sKeys.put(3, "readTheme");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId; its 24 keys are exactly the strings the
   * switch in getDataBinder accepts. Like InnerBrLookup, it is filled on first use of the nested
   * class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Changing a key here without changing the matching string in getDataBinder leaves tag
      // lookup and binding disagreeing about the same layout.
      sKeys.put("layout/novel_activity_detail_0", com.quatetix.playlet.novel.R.layout.novel_activity_detail);
      sKeys.put("layout/novel_activity_favorite_remove_0", com.quatetix.playlet.novel.R.layout.novel_activity_favorite_remove);
      sKeys.put("layout/novel_activity_main_0", com.quatetix.playlet.novel.R.layout.novel_activity_main);
      sKeys.put("layout/novel_activity_read_0", com.quatetix.playlet.novel.R.layout.novel_activity_read);
      sKeys.put("layout/novel_discount_adapter_layout_0", com.quatetix.playlet.novel.R.layout.novel_discount_adapter_layout);
      sKeys.put("layout/novel_fragment_favorite_0", com.quatetix.playlet.novel.R.layout.novel_fragment_favorite);
      sKeys.put("layout/novel_fragment_history_0", com.quatetix.playlet.novel.R.layout.novel_fragment_history);
      sKeys.put("layout/novel_fragment_main_0", com.quatetix.playlet.novel.R.layout.novel_fragment_main);
      sKeys.put("layout/novel_item_101_0", com.quatetix.playlet.novel.R.layout.novel_item_101);
      sKeys.put("layout/novel_item_detail_header_0", com.quatetix.playlet.novel.R.layout.novel_item_detail_header);
      sKeys.put("layout/novel_item_detail_short_content_0", com.quatetix.playlet.novel.R.layout.novel_item_detail_short_content);
      sKeys.put("layout/novel_item_favorite_0", com.quatetix.playlet.novel.R.layout.novel_item_favorite);
      sKeys.put("layout/novel_item_layout_0", com.quatetix.playlet.novel.R.layout.novel_item_layout);
      sKeys.put("layout/novel_item_play_history_0", com.quatetix.playlet.novel.R.layout.novel_item_play_history);
      sKeys.put("layout/novel_item_read_recharge_product_0", com.quatetix.playlet.novel.R.layout.novel_item_read_recharge_product);
      sKeys.put("layout/novel_item_read_vip_product_0", com.quatetix.playlet.novel.R.layout.novel_item_read_vip_product);
      sKeys.put("layout/novel_item_recharge_product_0", com.quatetix.playlet.novel.R.layout.novel_item_recharge_product);
      sKeys.put("layout/novel_read_drawer_title_0", com.quatetix.playlet.novel.R.layout.novel_read_drawer_title);
      sKeys.put("layout/novel_read_menu_dialog_0", com.quatetix.playlet.novel.R.layout.novel_read_menu_dialog);
      sKeys.put("layout/novel_recharge_info_adapter_layout_0", com.quatetix.playlet.novel.R.layout.novel_recharge_info_adapter_layout);
      sKeys.put("layout/novel_remove_bottom_sheet_0", com.quatetix.playlet.novel.R.layout.novel_remove_bottom_sheet);
      sKeys.put("layout/novel_unlock_info_adapter_layout_0", com.quatetix.playlet.novel.R.layout.novel_unlock_info_adapter_layout);
      sKeys.put("layout/novel_unlock_recharge_product_adapter_layout_0", com.quatetix.playlet.novel.R.layout.novel_unlock_recharge_product_adapter_layout);
      // Last of the 24 entries, matching the last case and the last put in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/novel_unlock_vip_product_adapter_layout_0", com.quatetix.playlet.novel.R.layout.novel_unlock_vip_product_adapter_layout);
    }
  }
}
