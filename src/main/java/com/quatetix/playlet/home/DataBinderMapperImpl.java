/*
 * Maps this module's data-binding layouts to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns an R.layout id into a local number, and getDataBinder switches on that number, checks the
 * root view's tag and builds the matching binding. getLayoutId works the other way, from a tag
 * string to an R.layout id, while convertBrIdToString turns a BR id into its variable name.
 * collectDependencies names one further mapper to consult. Adding or renaming a layout means
 * changing the constant, both lookup tables and the switch together.
 */
package com.quatetix.playlet.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quatetix.playlet.home.databinding.HomeActivitySearchBindingImpl;
import com.quatetix.playlet.home.databinding.HomeActivityViewMoreBindingImpl;
import com.quatetix.playlet.home.databinding.HomeBannerHorizontalBindingImpl;
import com.quatetix.playlet.home.databinding.HomeBannerItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeBannerVerticalBindingImpl;
import com.quatetix.playlet.home.databinding.HomeDialogNotiOpenBindingImpl;
import com.quatetix.playlet.home.databinding.HomeDialogRecommendNewBindingImpl;
import com.quatetix.playlet.home.databinding.HomeFragmentMainBindingImpl;
import com.quatetix.playlet.home.databinding.HomeFragmentRankListLayoutBindingImpl;
import com.quatetix.playlet.home.databinding.HomeFragmentRankListLayoutChildBindingImpl;
import com.quatetix.playlet.home.databinding.HomeFragmentSearchBindingImpl;
import com.quatetix.playlet.home.databinding.HomeFragmentSearchResultBindingImpl;
import com.quatetix.playlet.home.databinding.HomeFragmentTabBindingImpl;
import com.quatetix.playlet.home.databinding.HomeHRankBindingImpl;
import com.quatetix.playlet.home.databinding.HomeHeadPopularSearchBindingImpl;
import com.quatetix.playlet.home.databinding.HomeHeadSearchHistoryBindingImpl;
import com.quatetix.playlet.home.databinding.HomeHorizaontalBannerItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemCustomBackgroupViewBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHRankBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHeaderBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHorizontalBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHorizontalCurstomBackgroupBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHorizontalHistoryBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHorizontalLayout120BindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHorizontalOneBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHorizontalViewBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHotBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemHotItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemLikeBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemLikeItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemNavBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemPlayHistoryBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemPlayHistoryItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemRankBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemRankItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemRankMoreBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemRecommendDialogBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemRecommendItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemRemindBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemSearchHistoryBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemSearchKeywordBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemSearchResultBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemSubHRankBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemTabRankBindingImpl;
import com.quatetix.playlet.home.databinding.HomeItemViewAllLayoutBindingImpl;
import com.quatetix.playlet.home.databinding.HomeNovelItem101BindingImpl;
import com.quatetix.playlet.home.databinding.HomeNovelItemLayoutBindingImpl;
import com.quatetix.playlet.home.databinding.HomeRecommendBannerItemBindingImpl;
import com.quatetix.playlet.home.databinding.HomeSearchNoDataBindingImpl;
import com.quatetix.playlet.home.databinding.HomeSearchPopularBindingImpl;
import com.quatetix.playlet.home.databinding.HomeSearchResultBindingImpl;
import com.quatetix.playlet.home.databinding.HomeSectionSearchHistoryBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 52, one per layout, in sorted order of layout name. 0 is never
   * used because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads as 0.
   */
  private static final int LAYOUT_HOME_ACTIVITY_SEARCH = 1;
  private static final int LAYOUT_HOME_ACTIVITY_VIEW_MORE = 2;
  private static final int LAYOUT_HOME_BANNER_HORIZONTAL = 3;
  private static final int LAYOUT_HOME_BANNER_ITEM = 4;
  private static final int LAYOUT_HOME_BANNER_VERTICAL = 5;
  private static final int LAYOUT_HOME_DIALOG_NOTI_OPEN = 6;
  private static final int LAYOUT_HOME_DIALOG_RECOMMEND_NEW = 7;
  private static final int LAYOUT_HOME_FRAGMENT_MAIN = 8;
  private static final int LAYOUT_HOME_FRAGMENT_RANK_LIST_LAYOUT = 9;
  private static final int LAYOUT_HOME_FRAGMENT_RANK_LIST_LAYOUT_CHILD = 10;
  private static final int LAYOUT_HOME_FRAGMENT_SEARCH = 11;
  private static final int LAYOUT_HOME_FRAGMENT_SEARCH_RESULT = 12;
  private static final int LAYOUT_HOME_FRAGMENT_TAB = 13;
  /**
   * home_h_rank sorts before home_head_* because '_' comes before 'e'. The code itself needs only
   * that each number be distinct, above 0 and the same in the table and the switch.
   */
  private static final int LAYOUT_HOME_H_RANK = 14;
  private static final int LAYOUT_HOME_HEAD_POPULAR_SEARCH = 15;
  private static final int LAYOUT_HOME_HEAD_SEARCH_HISTORY = 16;
  private static final int LAYOUT_HOME_HORIZAONTAL_BANNER_ITEM = 17;
  private static final int LAYOUT_HOME_ITEM_CUSTOM_BACKGROUP_VIEW = 18;
  private static final int LAYOUT_HOME_ITEM_H_RANK = 19;
  private static final int LAYOUT_HOME_ITEM_HEADER = 20;
  private static final int LAYOUT_HOME_ITEM_HORIZONTAL = 21;
  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_CURSTOM_BACKGROUP = 22;
  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_HISTORY = 23;
  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT_120 = 24;
  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_ONE = 25;
  private static final int LAYOUT_HOME_ITEM_HORIZONTAL_VIEW = 26;
  /**
   * The single and _item layouts, such as home_item_hot and home_item_hot_item, get separate
   * numbers and separate binding classes.
   */
  private static final int LAYOUT_HOME_ITEM_HOT = 27;
  private static final int LAYOUT_HOME_ITEM_HOT_ITEM = 28;
  private static final int LAYOUT_HOME_ITEM_LIKE = 29;
  private static final int LAYOUT_HOME_ITEM_LIKE_ITEM = 30;
  private static final int LAYOUT_HOME_ITEM_NAV = 31;
  private static final int LAYOUT_HOME_ITEM_PLAY_HISTORY = 32;
  private static final int LAYOUT_HOME_ITEM_PLAY_HISTORY_ITEM = 33;
  private static final int LAYOUT_HOME_ITEM_RANK = 34;
  private static final int LAYOUT_HOME_ITEM_RANK_ITEM = 35;
  private static final int LAYOUT_HOME_ITEM_RANK_MORE = 36;
  private static final int LAYOUT_HOME_ITEM_RECOMMEND_DIALOG = 37;
  private static final int LAYOUT_HOME_ITEM_RECOMMEND_ITEM = 38;
  private static final int LAYOUT_HOME_ITEM_REMIND = 39;
  private static final int LAYOUT_HOME_ITEM_SEARCH_HISTORY = 40;
  private static final int LAYOUT_HOME_ITEM_SEARCH_KEYWORD = 41;
  private static final int LAYOUT_HOME_ITEM_SEARCH_RESULT = 42;
  private static final int LAYOUT_HOME_ITEM_SUB_H_RANK = 43;
  private static final int LAYOUT_HOME_ITEM_TAB_RANK = 44;
  private static final int LAYOUT_HOME_ITEM_VIEW_ALL_LAYOUT = 45;
  private static final int LAYOUT_HOME_NOVEL_ITEM_101 = 46;
  private static final int LAYOUT_HOME_NOVEL_ITEM_LAYOUT = 47;
  private static final int LAYOUT_HOME_RECOMMEND_BANNER_ITEM = 48;
  private static final int LAYOUT_HOME_SEARCH_NO_DATA = 49;
  private static final int LAYOUT_HOME_SEARCH_POPULAR = 50;
  private static final int LAYOUT_HOME_SEARCH_RESULT = 51;
  /**
   * 52 is the highest number, matching the 52 entries in both lookup tables.
   */
  private static final int LAYOUT_HOME_SECTION_SEARCH_HISTORY = 52;

  /**
   * Maps resource ids to local numbers and is sized for the 52 layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Filled once, when the class is initialised, before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_activity_search, LAYOUT_HOME_ACTIVITY_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_activity_view_more, LAYOUT_HOME_ACTIVITY_VIEW_MORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_banner_horizontal, LAYOUT_HOME_BANNER_HORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_banner_item, LAYOUT_HOME_BANNER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_banner_vertical, LAYOUT_HOME_BANNER_VERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_dialog_noti_open, LAYOUT_HOME_DIALOG_NOTI_OPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_dialog_recommend_new, LAYOUT_HOME_DIALOG_RECOMMEND_NEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_fragment_main, LAYOUT_HOME_FRAGMENT_MAIN);
    // The rank-list layout and its _child layout are separate entries; neither one stands for the
    // other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_fragment_rank_list_layout, LAYOUT_HOME_FRAGMENT_RANK_LIST_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_fragment_rank_list_layout_child, LAYOUT_HOME_FRAGMENT_RANK_LIST_LAYOUT_CHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_fragment_search, LAYOUT_HOME_FRAGMENT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_fragment_search_result, LAYOUT_HOME_FRAGMENT_SEARCH_RESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_fragment_tab, LAYOUT_HOME_FRAGMENT_TAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_h_rank, LAYOUT_HOME_H_RANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_head_popular_search, LAYOUT_HOME_HEAD_POPULAR_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_head_search_history, LAYOUT_HOME_HEAD_SEARCH_HISTORY);
    // The tag text, the R.layout field and the binding class are all built from the same layout
    // name, so they must change together with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_horizaontal_banner_item, LAYOUT_HOME_HORIZAONTAL_BANNER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_custom_backgroup_view, LAYOUT_HOME_ITEM_CUSTOM_BACKGROUP_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_h_rank, LAYOUT_HOME_ITEM_H_RANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_header, LAYOUT_HOME_ITEM_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_horizontal, LAYOUT_HOME_ITEM_HORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_horizontal_curstom_backgroup, LAYOUT_HOME_ITEM_HORIZONTAL_CURSTOM_BACKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_horizontal_history, LAYOUT_HOME_ITEM_HORIZONTAL_HISTORY);
    // Digits in a layout name are part of the name and carry through unchanged to the constant and
    // the class name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_horizontal_layout_120, LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT_120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_horizontal_one, LAYOUT_HOME_ITEM_HORIZONTAL_ONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_horizontal_view, LAYOUT_HOME_ITEM_HORIZONTAL_VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_hot, LAYOUT_HOME_ITEM_HOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_hot_item, LAYOUT_HOME_ITEM_HOT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_like, LAYOUT_HOME_ITEM_LIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_like_item, LAYOUT_HOME_ITEM_LIKE_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_nav, LAYOUT_HOME_ITEM_NAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_play_history, LAYOUT_HOME_ITEM_PLAY_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_play_history_item, LAYOUT_HOME_ITEM_PLAY_HISTORY_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_rank, LAYOUT_HOME_ITEM_RANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_rank_item, LAYOUT_HOME_ITEM_RANK_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_rank_more, LAYOUT_HOME_ITEM_RANK_MORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_recommend_dialog, LAYOUT_HOME_ITEM_RECOMMEND_DIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_recommend_item, LAYOUT_HOME_ITEM_RECOMMEND_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_remind, LAYOUT_HOME_ITEM_REMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_search_history, LAYOUT_HOME_ITEM_SEARCH_HISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_search_keyword, LAYOUT_HOME_ITEM_SEARCH_KEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_search_result, LAYOUT_HOME_ITEM_SEARCH_RESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_sub_h_rank, LAYOUT_HOME_ITEM_SUB_H_RANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_tab_rank, LAYOUT_HOME_ITEM_TAB_RANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_item_view_all_layout, LAYOUT_HOME_ITEM_VIEW_ALL_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_novel_item_101, LAYOUT_HOME_NOVEL_ITEM_101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_novel_item_layout, LAYOUT_HOME_NOVEL_ITEM_LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_recommend_banner_item, LAYOUT_HOME_RECOMMEND_BANNER_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_search_no_data, LAYOUT_HOME_SEARCH_NO_DATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_search_popular, LAYOUT_HOME_SEARCH_POPULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_search_result, LAYOUT_HOME_SEARCH_RESULT);
    // The last entry; a layout left out of this block reads as 0 below and gets no binding from
    // this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatetix.playlet.home.R.layout.home_section_search_history, LAYOUT_HOME_SECTION_SEARCH_HISTORY);
  }

  /**
   * Returns a binding for one of this module's layouts and null for any other layout id. It throws
   * when the root view of a known layout has no tag or a different one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so a layout from another module
    // skips the switch and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only for layouts found in the table; an unknown layout with an untagged
      // view still returns null.
      final Object tag = view.getTag();
      if (tag == null) {
        // An untagged root view fails here for any known layout, before its case is reached.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through to the next.
      switch (localizedLayoutId) {
        // Each case compares the root tag with the exact string for its layout. On a mismatch it
        // throws IllegalArgumentException, naming the layout it expected and quoting the tag it
        // got.
        case LAYOUT_HOME_ACTIVITY_SEARCH: {
          if ("layout/home_activity_search_0".equals(tag)) {
            return new HomeActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ACTIVITY_VIEW_MORE: {
          if ("layout/home_activity_view_more_0".equals(tag)) {
            return new HomeActivityViewMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_view_more is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from home_banner_item but passed with
        // R.layout.home_banner_horizontal lands here and throws "The tag for
        // home_banner_horizontal is invalid. Received: layout/home_banner_item_0".
        case LAYOUT_HOME_BANNER_HORIZONTAL: {
          if ("layout/home_banner_horizontal_0".equals(tag)) {
            return new HomeBannerHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_horizontal is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_BANNER_ITEM: {
          if ("layout/home_banner_item_0".equals(tag)) {
            return new HomeBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_BANNER_VERTICAL: {
          if ("layout/home_banner_vertical_0".equals(tag)) {
            return new HomeBannerVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_vertical is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_DIALOG_NOTI_OPEN: {
          if ("layout/home_dialog_noti_open_0".equals(tag)) {
            return new HomeDialogNotiOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_dialog_noti_open is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_DIALOG_RECOMMEND_NEW: {
          if ("layout/home_dialog_recommend_new_0".equals(tag)) {
            return new HomeDialogRecommendNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_dialog_recommend_new is invalid. Received: " + tag);
        }
        // Worked example: R.layout.home_fragment_main maps to 8 in the table, so this case runs,
        // and a view tagged "layout/home_fragment_main_0" gets a HomeFragmentMainBindingImpl built
        // with the given component.
        case LAYOUT_HOME_FRAGMENT_MAIN: {
          if ("layout/home_fragment_main_0".equals(tag)) {
            return new HomeFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_main is invalid. Received: " + tag);
        }
        // The comparison uses equals, not a prefix test, so the child layout's tag
        // "layout/home_fragment_rank_list_layout_child_0" does not pass here.
        case LAYOUT_HOME_FRAGMENT_RANK_LIST_LAYOUT: {
          if ("layout/home_fragment_rank_list_layout_0".equals(tag)) {
            return new HomeFragmentRankListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_rank_list_layout is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_FRAGMENT_RANK_LIST_LAYOUT_CHILD: {
          if ("layout/home_fragment_rank_list_layout_child_0".equals(tag)) {
            return new HomeFragmentRankListLayoutChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_rank_list_layout_child is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_FRAGMENT_SEARCH: {
          if ("layout/home_fragment_search_0".equals(tag)) {
            return new HomeFragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_search is invalid. Received: " + tag);
        }
        // home_fragment_search_result, home_item_search_result and home_search_result are three
        // separate layouts, and each accepts only its own tag.
        case LAYOUT_HOME_FRAGMENT_SEARCH_RESULT: {
          if ("layout/home_fragment_search_result_0".equals(tag)) {
            return new HomeFragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_search_result is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_FRAGMENT_TAB: {
          if ("layout/home_fragment_tab_0".equals(tag)) {
            return new HomeFragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_tab is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_H_RANK: {
          if ("layout/home_h_rank_0".equals(tag)) {
            return new HomeHRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_h_rank is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_HEAD_POPULAR_SEARCH: {
          if ("layout/home_head_popular_search_0".equals(tag)) {
            return new HomeHeadPopularSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_head_popular_search is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_HEAD_SEARCH_HISTORY: {
          if ("layout/home_head_search_history_0".equals(tag)) {
            return new HomeHeadSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_head_search_history is invalid. Received: " + tag);
        }
        // The class name, the tag and the message here all follow the layout name exactly as it is
        // spelled in R.layout.
        case LAYOUT_HOME_HORIZAONTAL_BANNER_ITEM: {
          if ("layout/home_horizaontal_banner_item_0".equals(tag)) {
            return new HomeHorizaontalBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_horizaontal_banner_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_CUSTOM_BACKGROUP_VIEW: {
          if ("layout/home_item_custom_backgroup_view_0".equals(tag)) {
            return new HomeItemCustomBackgroupViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_custom_backgroup_view is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_H_RANK: {
          if ("layout/home_item_h_rank_0".equals(tag)) {
            return new HomeItemHRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_h_rank is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HEADER: {
          if ("layout/home_item_header_0".equals(tag)) {
            return new HomeItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_header is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HORIZONTAL: {
          if ("layout/home_item_horizontal_0".equals(tag)) {
            return new HomeItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HORIZONTAL_CURSTOM_BACKGROUP: {
          if ("layout/home_item_horizontal_curstom_backgroup_0".equals(tag)) {
            return new HomeItemHorizontalCurstomBackgroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_curstom_backgroup is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HORIZONTAL_HISTORY: {
          if ("layout/home_item_horizontal_history_0".equals(tag)) {
            return new HomeItemHorizontalHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_history is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HORIZONTAL_LAYOUT_120: {
          if ("layout/home_item_horizontal_layout_120_0".equals(tag)) {
            return new HomeItemHorizontalLayout120BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_layout_120 is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HORIZONTAL_ONE: {
          if ("layout/home_item_horizontal_one_0".equals(tag)) {
            return new HomeItemHorizontalOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_one is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HORIZONTAL_VIEW: {
          if ("layout/home_item_horizontal_view_0".equals(tag)) {
            return new HomeItemHorizontalViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_horizontal_view is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_HOT: {
          if ("layout/home_item_hot_0".equals(tag)) {
            return new HomeItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_hot is invalid. Received: " + tag);
        }
        // "layout/home_item_hot_0" and "layout/home_item_hot_item_0" are told apart by the full
        // string, so each case accepts only its own view.
        case LAYOUT_HOME_ITEM_HOT_ITEM: {
          if ("layout/home_item_hot_item_0".equals(tag)) {
            return new HomeItemHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_hot_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_LIKE: {
          if ("layout/home_item_like_0".equals(tag)) {
            return new HomeItemLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_like is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_LIKE_ITEM: {
          if ("layout/home_item_like_item_0".equals(tag)) {
            return new HomeItemLikeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_like_item is invalid. Received: " + tag);
        }
        // Worked example: with R.layout.home_item_nav and a view tagged "layout/home_item_rank_0",
        // the lookup gives 31, this case runs and throws "The tag for home_item_nav is invalid.
        // Received: layout/home_item_rank_0".
        case LAYOUT_HOME_ITEM_NAV: {
          if ("layout/home_item_nav_0".equals(tag)) {
            return new HomeItemNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_nav is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_PLAY_HISTORY: {
          if ("layout/home_item_play_history_0".equals(tag)) {
            return new HomeItemPlayHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_play_history is invalid. Received: " + tag);
        }
        // The history list layout and its item layout bind through different classes, so each must
        // be passed with its own layout id.
        case LAYOUT_HOME_ITEM_PLAY_HISTORY_ITEM: {
          if ("layout/home_item_play_history_item_0".equals(tag)) {
            return new HomeItemPlayHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_play_history_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_RANK: {
          if ("layout/home_item_rank_0".equals(tag)) {
            return new HomeItemRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_rank is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_RANK_ITEM: {
          if ("layout/home_item_rank_item_0".equals(tag)) {
            return new HomeItemRankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_rank_item is invalid. Received: " + tag);
        }
        // home_item_rank_more has its own tag and class, separate from home_item_rank and
        // home_item_rank_item.
        case LAYOUT_HOME_ITEM_RANK_MORE: {
          if ("layout/home_item_rank_more_0".equals(tag)) {
            return new HomeItemRankMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_rank_more is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_RECOMMEND_DIALOG: {
          if ("layout/home_item_recommend_dialog_0".equals(tag)) {
            return new HomeItemRecommendDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommend_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_RECOMMEND_ITEM: {
          if ("layout/home_item_recommend_item_0".equals(tag)) {
            return new HomeItemRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_recommend_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_REMIND: {
          if ("layout/home_item_remind_0".equals(tag)) {
            return new HomeItemRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_remind is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_SEARCH_HISTORY: {
          if ("layout/home_item_search_history_0".equals(tag)) {
            return new HomeItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_search_history is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_SEARCH_KEYWORD: {
          if ("layout/home_item_search_keyword_0".equals(tag)) {
            return new HomeItemSearchKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_search_keyword is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_SEARCH_RESULT: {
          if ("layout/home_item_search_result_0".equals(tag)) {
            return new HomeItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_search_result is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_SUB_H_RANK: {
          if ("layout/home_item_sub_h_rank_0".equals(tag)) {
            return new HomeItemSubHRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_sub_h_rank is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_TAB_RANK: {
          if ("layout/home_item_tab_rank_0".equals(tag)) {
            return new HomeItemTabRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_tab_rank is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_ITEM_VIEW_ALL_LAYOUT: {
          if ("layout/home_item_view_all_layout_0".equals(tag)) {
            return new HomeItemViewAllLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_view_all_layout is invalid. Received: " + tag);
        }
        // The two novel layouts have separate numbers, 46 and 47, and separate tags, so neither
        // accepts the other's view.
        case LAYOUT_HOME_NOVEL_ITEM_101: {
          if ("layout/home_novel_item_101_0".equals(tag)) {
            return new HomeNovelItem101BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_novel_item_101 is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_NOVEL_ITEM_LAYOUT: {
          if ("layout/home_novel_item_layout_0".equals(tag)) {
            return new HomeNovelItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_novel_item_layout is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_RECOMMEND_BANNER_ITEM: {
          if ("layout/home_recommend_banner_item_0".equals(tag)) {
            return new HomeRecommendBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_recommend_banner_item is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_SEARCH_NO_DATA: {
          if ("layout/home_search_no_data_0".equals(tag)) {
            return new HomeSearchNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_no_data is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_SEARCH_POPULAR: {
          if ("layout/home_search_popular_0".equals(tag)) {
            return new HomeSearchPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_popular is invalid. Received: " + tag);
        }
        case LAYOUT_HOME_SEARCH_RESULT: {
          if ("layout/home_search_result_0".equals(tag)) {
            return new HomeSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_result is invalid. Received: " + tag);
        }
        // The last of the 52 cases. A new layout needs a constant, a table entry, a case here and
        // an InnerLayoutIdLookup entry, or its views get no binding from this mapper.
        case LAYOUT_HOME_SECTION_SEARCH_HISTORY: {
          if ("layout/home_section_search_history_0".equals(tag)) {
            return new HomeSectionSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_section_search_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that the table doesn't hold, since every known case has already
    // returned or thrown.
    return null;
  }

  /**
   * The overload for layouts with several root views; a null or empty array returns null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case follows the tag check, so this overload always returns null, or throws for an
    // untagged first view of a known layout.
    return null;
  }

  /**
   * The reverse of the tag check: an exact tag string gives its R.layout id. For example,
   * "layout/home_item_hot_0" gives R.layout.home_item_hot, while a null tag,
   * "layout/home_item_hot_1" or any other unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and unboxing that null into an int would throw,
    // so the null check comes first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name: 0 gives "all", 1 gives "data", and any other id gives
   * null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Names the library's base-adapters mapper as the one dependency, in a new list on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 fits the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table is held in a nested class, Java builds it only when convertBrIdToString
   * first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>();

    static {
      // These ids agree with the constants in BR: all is 0 and data is 1.
      sKeys.put(0, "all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Maps tags to layout ids for getLayoutId. The keys are the same strings that getDataBinder
   * compares against, so both places must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 52 in all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Like InnerBrLookup, this table is built on first use, here the first getLayoutId call with
      // a non-null tag.
      sKeys.put("layout/home_activity_search_0", com.quatetix.playlet.home.R.layout.home_activity_search);
      sKeys.put("layout/home_activity_view_more_0", com.quatetix.playlet.home.R.layout.home_activity_view_more);
      sKeys.put("layout/home_banner_horizontal_0", com.quatetix.playlet.home.R.layout.home_banner_horizontal);
      sKeys.put("layout/home_banner_item_0", com.quatetix.playlet.home.R.layout.home_banner_item);
      sKeys.put("layout/home_banner_vertical_0", com.quatetix.playlet.home.R.layout.home_banner_vertical);
      sKeys.put("layout/home_dialog_noti_open_0", com.quatetix.playlet.home.R.layout.home_dialog_noti_open);
      sKeys.put("layout/home_dialog_recommend_new_0", com.quatetix.playlet.home.R.layout.home_dialog_recommend_new);
      sKeys.put("layout/home_fragment_main_0", com.quatetix.playlet.home.R.layout.home_fragment_main);
      sKeys.put("layout/home_fragment_rank_list_layout_0", com.quatetix.playlet.home.R.layout.home_fragment_rank_list_layout);
      sKeys.put("layout/home_fragment_rank_list_layout_child_0", com.quatetix.playlet.home.R.layout.home_fragment_rank_list_layout_child);
      sKeys.put("layout/home_fragment_search_0", com.quatetix.playlet.home.R.layout.home_fragment_search);
      sKeys.put("layout/home_fragment_search_result_0", com.quatetix.playlet.home.R.layout.home_fragment_search_result);
      sKeys.put("layout/home_fragment_tab_0", com.quatetix.playlet.home.R.layout.home_fragment_tab);
      sKeys.put("layout/home_h_rank_0", com.quatetix.playlet.home.R.layout.home_h_rank);
      sKeys.put("layout/home_head_popular_search_0", com.quatetix.playlet.home.R.layout.home_head_popular_search);
      sKeys.put("layout/home_head_search_history_0", com.quatetix.playlet.home.R.layout.home_head_search_history);
      sKeys.put("layout/home_horizaontal_banner_item_0", com.quatetix.playlet.home.R.layout.home_horizaontal_banner_item);
      sKeys.put("layout/home_item_custom_backgroup_view_0", com.quatetix.playlet.home.R.layout.home_item_custom_backgroup_view);
      sKeys.put("layout/home_item_h_rank_0", com.quatetix.playlet.home.R.layout.home_item_h_rank);
      sKeys.put("layout/home_item_header_0", com.quatetix.playlet.home.R.layout.home_item_header);
      sKeys.put("layout/home_item_horizontal_0", com.quatetix.playlet.home.R.layout.home_item_horizontal);
      sKeys.put("layout/home_item_horizontal_curstom_backgroup_0", com.quatetix.playlet.home.R.layout.home_item_horizontal_curstom_backgroup);
      sKeys.put("layout/home_item_horizontal_history_0", com.quatetix.playlet.home.R.layout.home_item_horizontal_history);
      sKeys.put("layout/home_item_horizontal_layout_120_0", com.quatetix.playlet.home.R.layout.home_item_horizontal_layout_120);
      sKeys.put("layout/home_item_horizontal_one_0", com.quatetix.playlet.home.R.layout.home_item_horizontal_one);
      sKeys.put("layout/home_item_horizontal_view_0", com.quatetix.playlet.home.R.layout.home_item_horizontal_view);
      sKeys.put("layout/home_item_hot_0", com.quatetix.playlet.home.R.layout.home_item_hot);
      sKeys.put("layout/home_item_hot_item_0", com.quatetix.playlet.home.R.layout.home_item_hot_item);
      sKeys.put("layout/home_item_like_0", com.quatetix.playlet.home.R.layout.home_item_like);
      sKeys.put("layout/home_item_like_item_0", com.quatetix.playlet.home.R.layout.home_item_like_item);
      sKeys.put("layout/home_item_nav_0", com.quatetix.playlet.home.R.layout.home_item_nav);
      sKeys.put("layout/home_item_play_history_0", com.quatetix.playlet.home.R.layout.home_item_play_history);
      sKeys.put("layout/home_item_play_history_item_0", com.quatetix.playlet.home.R.layout.home_item_play_history_item);
      sKeys.put("layout/home_item_rank_0", com.quatetix.playlet.home.R.layout.home_item_rank);
      sKeys.put("layout/home_item_rank_item_0", com.quatetix.playlet.home.R.layout.home_item_rank_item);
      sKeys.put("layout/home_item_rank_more_0", com.quatetix.playlet.home.R.layout.home_item_rank_more);
      sKeys.put("layout/home_item_recommend_dialog_0", com.quatetix.playlet.home.R.layout.home_item_recommend_dialog);
      sKeys.put("layout/home_item_recommend_item_0", com.quatetix.playlet.home.R.layout.home_item_recommend_item);
      sKeys.put("layout/home_item_remind_0", com.quatetix.playlet.home.R.layout.home_item_remind);
      sKeys.put("layout/home_item_search_history_0", com.quatetix.playlet.home.R.layout.home_item_search_history);
      sKeys.put("layout/home_item_search_keyword_0", com.quatetix.playlet.home.R.layout.home_item_search_keyword);
      sKeys.put("layout/home_item_search_result_0", com.quatetix.playlet.home.R.layout.home_item_search_result);
      sKeys.put("layout/home_item_sub_h_rank_0", com.quatetix.playlet.home.R.layout.home_item_sub_h_rank);
      sKeys.put("layout/home_item_tab_rank_0", com.quatetix.playlet.home.R.layout.home_item_tab_rank);
      sKeys.put("layout/home_item_view_all_layout_0", com.quatetix.playlet.home.R.layout.home_item_view_all_layout);
      sKeys.put("layout/home_novel_item_101_0", com.quatetix.playlet.home.R.layout.home_novel_item_101);
      sKeys.put("layout/home_novel_item_layout_0", com.quatetix.playlet.home.R.layout.home_novel_item_layout);
      sKeys.put("layout/home_recommend_banner_item_0", com.quatetix.playlet.home.R.layout.home_recommend_banner_item);
      sKeys.put("layout/home_search_no_data_0", com.quatetix.playlet.home.R.layout.home_search_no_data);
      sKeys.put("layout/home_search_popular_0", com.quatetix.playlet.home.R.layout.home_search_popular);
      sKeys.put("layout/home_search_result_0", com.quatetix.playlet.home.R.layout.home_search_result);
      // The last of the 52 tags; each key ends in _0, the same form the switch in getDataBinder
      // accepts.
      sKeys.put("layout/home_section_search_history_0", com.quatetix.playlet.home.R.layout.home_section_search_history);
    }
  }
}
