/*
 * Maps the module's data-binding layouts to their generated binding classes. A static table turns
 * each R.layout id into a local constant from 1 to 29. getDataBinder looks that constant up,
 * checks that the root view's tag is the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. getLayoutId runs the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The lookup tables and the tag
 * strings in the switch must list the same 29 layouts, and collectDependencies adds the
 * base-adapters mapper for ids this table lacks.
 */
package com.tallalix.swipedownsearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants run from 1 to 29 with no gaps, and none is 0. SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder treats any value above 0 as a known layout. Adding a layout
   * needs a new constant, a lookup entry here, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 1;

  private static final int LAYOUT_ACTIVITYSWITCHSETTINGS = 2;

  private static final int LAYOUT_APPSEARCHFRAGMENT = 3;

  private static final int LAYOUT_APPSEARCHITEM = 4;

  private static final int LAYOUT_AUTOCOMPLETEITEMVIEW = 5;

  private static final int LAYOUT_AUTOCOMPLETEVIEW = 6;

  private static final int LAYOUT_BASECARDTOP = 7;

  private static final int LAYOUT_BASENEWCARD = 8;

  private static final int LAYOUT_COMPLEXFRAGMENT = 9;

  private static final int LAYOUT_CONTACTITEMVIEW = 10;

  private static final int LAYOUT_DELETEALLHISTORYBOTTOMVIEW = 11;

  private static final int LAYOUT_FILEITEMVIEW = 12;

  private static final int LAYOUT_HISTORYCARDVIEW = 13;

  private static final int LAYOUT_HISTORYITEMVIEW = 14;

  private static final int LAYOUT_HOTWORDCARDVIEW = 15;

  private static final int LAYOUT_LIKEAPPITEMVIEW = 16;

  private static final int LAYOUT_LOCALAPPITEMVIEW = 17;

  private static final int LAYOUT_LOCALSEARCHFRAGMENT = 18;

  private static final int LAYOUT_PASTECARDVIEW = 19;

  private static final int LAYOUT_RECENTCONTACTITEMVIEW = 20;

  private static final int LAYOUT_SEARCHEDITTEXTVIEW = 21;

  private static final int LAYOUT_SEARCHSETTINGSVIEW = 22;

  private static final int LAYOUT_SETTINGSITEMVIEW = 23;

  private static final int LAYOUT_SMSITEMVIEW = 24;

  private static final int LAYOUT_SWIPENEWSEARCHCONTENTVIEWFIRST = 25;

  private static final int LAYOUT_SWIPENEWSEARCHCONTENTVIEWSECOND = 26;

  private static final int LAYOUT_SWIPESEARCHCONTENT = 27;

  private static final int LAYOUT_THEMEITEMVIEW = 28;

  private static final int LAYOUT_VIEWPAGERWEBSITEFRAGMENTLAYOUT = 29;

  /**
   * Keyed by R.layout id, valued by the local constant; the initial capacity 29 matches the
   * entries put below. The field is public and mutable, so any write to it changes which layouts
   * getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it. For example,
    // R.layout.sms_item_view maps to 24 and R.layout.theme_item_view to 28.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_settings, LAYOUT_ACTIVITYSWITCHSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_search_fragment, LAYOUT_APPSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_search_item, LAYOUT_APPSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.autocomplete_item_view, LAYOUT_AUTOCOMPLETEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.autocomplete_view, LAYOUT_AUTOCOMPLETEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_card_top, LAYOUT_BASECARDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_new_card, LAYOUT_BASENEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complex_fragment, LAYOUT_COMPLEXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_item_view, LAYOUT_CONTACTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deleteallhistory_bottomview, LAYOUT_DELETEALLHISTORYBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_item_view, LAYOUT_FILEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_card_view, LAYOUT_HISTORYCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item_view, LAYOUT_HISTORYITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hotword_card_view, LAYOUT_HOTWORDCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likeapp_item_view, LAYOUT_LIKEAPPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_app_item_view, LAYOUT_LOCALAPPITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.local_search_fragment, LAYOUT_LOCALSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paste_card_view, LAYOUT_PASTECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_contact_item_view, LAYOUT_RECENTCONTACTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_edittext_view, LAYOUT_SEARCHEDITTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_settings_view, LAYOUT_SEARCHSETTINGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_view, LAYOUT_SETTINGSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_item_view, LAYOUT_SMSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_new_search_content_view_first, LAYOUT_SWIPENEWSEARCHCONTENTVIEWFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_new_search_content_view_second, LAYOUT_SWIPENEWSEARCHCONTENTVIEWSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_search_content, LAYOUT_SWIPESEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theme_item_view, LAYOUT_THEMEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_website_fragment_layout, LAYOUT_VIEWPAGERWEBSITEFRAGMENTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh one-element list on every call, holding the androidx base-adapters mapper.
    // The data-binding runtime also consults the mappers listed here, which covers layout ids
    // outside this class's table.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId reads as 0 from the SparseIntArray, skips the whole block and falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag fails at once with a RuntimeException instead of
      // returning null, because each case below needs the tag to compare against the expected
      // layout name.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals, so the tag must be exactly that String. A tag of another
      // type, or one naming another layout, throws IllegalArgumentException naming the expected
      // layout and echoing the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.ActivitySettingBindingImpl(component, view);
          }
          // Reached when the tag differs even slightly, e.g. "layout/activity_setting_1"; only the
          // "_0" form is accepted for this layout.
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHSETTINGS: {
          if ("layout/activity_switch_settings_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.ActivitySwitchSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSEARCHFRAGMENT: {
          if ("layout/app_search_fragment_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.AppSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSEARCHITEM: {
          if ("layout/app_search_item_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.AppSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_search_item is invalid. Received: " + tag);
        }
        // Constants 5 and 6 are separate layouts, autocomplete_item_view and autocomplete_view. A
        // view inflated from one and passed with the other's id fails the tag check rather than
        // binding to the wrong class.
        case  LAYOUT_AUTOCOMPLETEITEMVIEW: {
          if ("layout/autocomplete_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.AutocompleteItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for autocomplete_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOCOMPLETEVIEW: {
          if ("layout/autocomplete_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.AutocompleteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for autocomplete_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECARDTOP: {
          if ("layout/base_card_top_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.BaseCardTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_card_top is invalid. Received: " + tag);
        }
        case  LAYOUT_BASENEWCARD: {
          if ("layout/base_new_card_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.BaseNewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLEXFRAGMENT: {
          if ("layout/complex_fragment_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.ComplexFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complex_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTITEMVIEW: {
          if ("layout/contact_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.ContactItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_item_view is invalid. Received: " + tag);
        }
        // Binding class names come from the layout file name with each underscore-separated part
        // capitalised. That is why deleteallhistory_bottomview becomes
        // DeleteallhistoryBottomviewBindingImpl and its tag keeps the lower-case one-word
        // spelling.
        case  LAYOUT_DELETEALLHISTORYBOTTOMVIEW: {
          if ("layout/deleteallhistory_bottomview_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.DeleteallhistoryBottomviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for deleteallhistory_bottomview is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEITEMVIEW: {
          if ("layout/file_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.FileItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYCARDVIEW: {
          if ("layout/history_card_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.HistoryCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYITEMVIEW: {
          if ("layout/history_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.HistoryItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTWORDCARDVIEW: {
          if ("layout/hotword_card_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.HotwordCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hotword_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEAPPITEMVIEW: {
          if ("layout/likeapp_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.LikeappItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for likeapp_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALAPPITEMVIEW: {
          if ("layout/local_app_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.LocalAppItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_app_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALSEARCHFRAGMENT: {
          if ("layout/local_search_fragment_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.LocalSearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASTECARDVIEW: {
          if ("layout/paste_card_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.PasteCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paste_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTCONTACTITEMVIEW: {
          if ("layout/recent_contact_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.RecentContactItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_contact_item_view is invalid. Received: " + tag);
        }
        // Constant 21: the resource spells edittext as one word, so the tag is
        // "layout/search_edittext_view_0" and the class is SearchEdittextViewBindingImpl; a tag
        // with "edit_text" would not match.
        case  LAYOUT_SEARCHEDITTEXTVIEW: {
          if ("layout/search_edittext_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.SearchEdittextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_edittext_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSETTINGSVIEW: {
          if ("layout/search_settings_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.SearchSettingsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_settings_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMVIEW: {
          if ("layout/settings_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.SettingsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SMSITEMVIEW: {
          if ("layout/sms_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.SmsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sms_item_view is invalid. Received: " + tag);
        }
        // Cases 25 and 26 are two layouts that differ only in the first/second suffix. Each tag
        // must carry its own suffix, so passing the second layout's view with the first layout's
        // id throws.
        case  LAYOUT_SWIPENEWSEARCHCONTENTVIEWFIRST: {
          if ("layout/swipe_new_search_content_view_first_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_new_search_content_view_first is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPENEWSEARCHCONTENTVIEWSECOND: {
          if ("layout/swipe_new_search_content_view_second_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_new_search_content_view_second is invalid. Received: " + tag);
        }
        case  LAYOUT_SWIPESEARCHCONTENT: {
          if ("layout/swipe_search_content_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.SwipeSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for swipe_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMEITEMVIEW: {
          if ("layout/theme_item_view_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.ThemeItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for theme_item_view is invalid. Received: " + tag);
        }
        // Last case, constant 29. A constant above 0 with no case would skip the switch and
        // silently return null, so every constant declared above needs its case here.
        case  LAYOUT_VIEWPAGERWEBSITEFRAGMENTLAYOUT: {
          if ("layout/viewpager_website_fragment_layout_0".equals(tag)) {
            return new com.tallalix.swipedownsearch.databinding.ViewpagerWebsiteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewpager_website_fragment_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layout ids outside this table, so the caller can try the dependency mappers
    // from collectDependencies instead.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the single BR entry, id 0 named "_all"; the initial capacity 1 matches it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the exact tag strings tested in getDataBinder, and values are the R.layout ids. A tag
   * spelled differently here than in the switch makes getLayoutId and getDataBinder disagree about
   * that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_switch_settings_0", R.layout.activity_switch_settings);
      sKeys.put("layout/app_search_fragment_0", R.layout.app_search_fragment);
      sKeys.put("layout/app_search_item_0", R.layout.app_search_item);
      sKeys.put("layout/autocomplete_item_view_0", R.layout.autocomplete_item_view);
      sKeys.put("layout/autocomplete_view_0", R.layout.autocomplete_view);
      sKeys.put("layout/base_card_top_0", R.layout.base_card_top);
      sKeys.put("layout/base_new_card_0", R.layout.base_new_card);
      sKeys.put("layout/complex_fragment_0", R.layout.complex_fragment);
      sKeys.put("layout/contact_item_view_0", R.layout.contact_item_view);
      sKeys.put("layout/deleteallhistory_bottomview_0", R.layout.deleteallhistory_bottomview);
      sKeys.put("layout/file_item_view_0", R.layout.file_item_view);
      sKeys.put("layout/history_card_view_0", R.layout.history_card_view);
      sKeys.put("layout/history_item_view_0", R.layout.history_item_view);
      sKeys.put("layout/hotword_card_view_0", R.layout.hotword_card_view);
      sKeys.put("layout/likeapp_item_view_0", R.layout.likeapp_item_view);
      sKeys.put("layout/local_app_item_view_0", R.layout.local_app_item_view);
      sKeys.put("layout/local_search_fragment_0", R.layout.local_search_fragment);
      sKeys.put("layout/paste_card_view_0", R.layout.paste_card_view);
      sKeys.put("layout/recent_contact_item_view_0", R.layout.recent_contact_item_view);
      sKeys.put("layout/search_edittext_view_0", R.layout.search_edittext_view);
      sKeys.put("layout/search_settings_view_0", R.layout.search_settings_view);
      sKeys.put("layout/settings_item_view_0", R.layout.settings_item_view);
      sKeys.put("layout/sms_item_view_0", R.layout.sms_item_view);
      sKeys.put("layout/swipe_new_search_content_view_first_0", R.layout.swipe_new_search_content_view_first);
      sKeys.put("layout/swipe_new_search_content_view_second_0", R.layout.swipe_new_search_content_view_second);
      sKeys.put("layout/swipe_search_content_0", R.layout.swipe_search_content);
      sKeys.put("layout/theme_item_view_0", R.layout.theme_item_view);
      // Last of 29 entries, matching the initial capacity and the count of local layout constants.
      sKeys.put("layout/viewpager_website_fragment_layout_0", R.layout.viewpager_website_fragment_layout);
    }
  }
}
