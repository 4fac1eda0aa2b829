/*
 * Turns a layout resource ID and an inflated view into the matching binding object for this
 * module's 53 layouts, and answers the reverse and auxiliary lookups the data binding library asks
 * of a mapper. A static block fills INTERNAL_LAYOUT_ID_LOOKUP, which maps each R.layout ID to a
 * small case number from 1 to 53. getDataBinder uses that number to pick a switch case, checks the
 * root view's tag against the one accepted tag string, and builds the binding. getLayoutId goes
 * the other way, from tag string to R.layout ID, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. The three tables must agree entry for entry, and
 * collectDependencies hands back mappers from three other packages.
 */
package com.solvanix.wallpaper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvanix.wallpaper.databinding.ActivityAboutUsBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityAttentionCategoryBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityBuyVipHomeBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityCategoryHomeBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityFeedbackBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityHomeConstellationBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityLiveWallpaperSettingBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityLoginBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityMainBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityMessageBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityMineWallpaperHomeBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityPublishWallpaperBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityPwdLoginBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityRecommendBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityRegisterBindingImpl;
import com.solvanix.wallpaper.databinding.ActivitySelectCategoryHomeBindingImpl;
import com.solvanix.wallpaper.databinding.ActivitySelectLiveWallpaperBindingImpl;
import com.solvanix.wallpaper.databinding.ActivitySerchBindingImpl;
import com.solvanix.wallpaper.databinding.ActivitySplashBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityUserInfoBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityWallpaperDetailListBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityWallpaperDetailsBindingImpl;
import com.solvanix.wallpaper.databinding.ActivityWebViewBindingImpl;
import com.solvanix.wallpaper.databinding.CategoryHomeBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentBuyVipBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentBuyVipUserListBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentCategoryBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentConstellationBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentHomeBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentHomeConstellationBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentHomeRecommendBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentHotMainBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentMineBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentWallpaperDetailsBindingImpl;
import com.solvanix.wallpaper.databinding.FragmentWebViewBindingImpl;
import com.solvanix.wallpaper.databinding.IncludeRefreshRecyclerViewBindingImpl;
import com.solvanix.wallpaper.databinding.ItemBuyVipUserBindingImpl;
import com.solvanix.wallpaper.databinding.ItemCategoryBindingImpl;
import com.solvanix.wallpaper.databinding.ItemConstellationBindingImpl;
import com.solvanix.wallpaper.databinding.ItemConstellationContBindingImpl;
import com.solvanix.wallpaper.databinding.ItemConstellationUlBindingImpl;
import com.solvanix.wallpaper.databinding.ItemDanmankuBindingImpl;
import com.solvanix.wallpaper.databinding.ItemLiveWallpaperSettingBindingImpl;
import com.solvanix.wallpaper.databinding.ItemMessageBindingImpl;
import com.solvanix.wallpaper.databinding.ItemMineWallpaperBindingImpl;
import com.solvanix.wallpaper.databinding.ItemPublishImageBindingImpl;
import com.solvanix.wallpaper.databinding.ItemSearchTextBindingImpl;
import com.solvanix.wallpaper.databinding.ItemSelectCategoryBindingImpl;
import com.solvanix.wallpaper.databinding.ItemSelectWallpaperBindingImpl;
import com.solvanix.wallpaper.databinding.ItemWallpaperBindingImpl;
import com.solvanix.wallpaper.databinding.ItemWallpaperDetailsBindingImpl;
import com.solvanix.wallpaper.databinding.LayoutHomeTodayBindingImpl;
import com.solvanix.wallpaper.databinding.ViewWallpaperDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the layouts under com.solvanix.wallpaper.R.layout. Adding a layout needs four
 * matching edits: a new LAYOUT_ constant, a put in the static block, a switch case in
 * getDataBinder, and a tag entry in InnerLayoutIdLookup. If any one is missing, lookups for that
 * layout return 0 or null, or they throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key.
   * getDataBinder relies on that and reads 0 as "not one of this module's layouts". A constant of
   * 0 would make its layout indistinguishable from an unknown one.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYATTENTIONCATEGORY = 2;

  private static final int LAYOUT_ACTIVITYBUYVIPHOME = 3;

  private static final int LAYOUT_ACTIVITYCATEGORYHOME = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYHOMECONSTELLATION = 6;

  private static final int LAYOUT_ACTIVITYLIVEWALLPAPERSETTING = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYMINEWALLPAPERHOME = 11;

  private static final int LAYOUT_ACTIVITYPUBLISHWALLPAPER = 12;

  private static final int LAYOUT_ACTIVITYPWDLOGIN = 13;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYSELECTCATEGORYHOME = 16;

  private static final int LAYOUT_ACTIVITYSELECTLIVEWALLPAPER = 17;

  private static final int LAYOUT_ACTIVITYSERCH = 18;

  private static final int LAYOUT_ACTIVITYSPLASH = 19;

  private static final int LAYOUT_ACTIVITYUSERINFO = 20;

  private static final int LAYOUT_ACTIVITYWALLPAPERDETAILLIST = 21;

  private static final int LAYOUT_ACTIVITYWALLPAPERDETAILS = 22;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;

  private static final int LAYOUT_CATEGORYHOME = 24;

  private static final int LAYOUT_FRAGMENTBUYVIP = 25;

  private static final int LAYOUT_FRAGMENTBUYVIPUSERLIST = 26;

  private static final int LAYOUT_FRAGMENTCATEGORY = 27;

  private static final int LAYOUT_FRAGMENTCONSTELLATION = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTHOMECONSTELLATION = 30;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 31;

  private static final int LAYOUT_FRAGMENTHOTMAIN = 32;

  private static final int LAYOUT_FRAGMENTMINE = 33;

  private static final int LAYOUT_FRAGMENTWALLPAPERDETAILS = 34;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 35;

  private static final int LAYOUT_INCLUDEREFRESHRECYCLERVIEW = 36;

  private static final int LAYOUT_ITEMBUYVIPUSER = 37;

  private static final int LAYOUT_ITEMCATEGORY = 38;

  private static final int LAYOUT_ITEMCONSTELLATION = 39;

  private static final int LAYOUT_ITEMCONSTELLATIONCONT = 40;

  private static final int LAYOUT_ITEMCONSTELLATIONUL = 41;

  private static final int LAYOUT_ITEMDANMANKU = 42;

  private static final int LAYOUT_ITEMLIVEWALLPAPERSETTING = 43;

  private static final int LAYOUT_ITEMMESSAGE = 44;

  private static final int LAYOUT_ITEMMINEWALLPAPER = 45;

  private static final int LAYOUT_ITEMPUBLISHIMAGE = 46;

  private static final int LAYOUT_ITEMSEARCHTEXT = 47;

  private static final int LAYOUT_ITEMSELECTCATEGORY = 48;

  private static final int LAYOUT_ITEMSELECTWALLPAPER = 49;

  private static final int LAYOUT_ITEMWALLPAPER = 50;

  private static final int LAYOUT_ITEMWALLPAPERDETAILS = 51;

  private static final int LAYOUT_LAYOUTHOMETODAY = 52;

  /**
   * The highest case number, 53, equals the count of layouts and the initial capacity given to
   * both lookup tables. The numbers run without gaps, so every value the lookup can return has a
   * switch case.
   */
  private static final int LAYOUT_VIEWWALLPAPERDETAILS = 53;

  /**
   * Keys are R.layout resource IDs, which are arbitrary large ints. Values are the dense 1..53
   * case numbers above. A SparseIntArray avoids boxing on each lookup, and its default 0 for
   * missing keys serves as the "not found" signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // The static initializer runs once, when the class is first used, so the table is full before
    // any getDataBinder call can read it. For example, R.layout.activity_main is stored with value
    // 9, so a later lookup of that ID selects the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_attention_category, LAYOUT_ACTIVITYATTENTIONCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_buy_vip_home, LAYOUT_ACTIVITYBUYVIPHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_category_home, LAYOUT_ACTIVITYCATEGORYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_home_constellation, LAYOUT_ACTIVITYHOMECONSTELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_live_wallpaper_setting, LAYOUT_ACTIVITYLIVEWALLPAPERSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_mine_wallpaper_home, LAYOUT_ACTIVITYMINEWALLPAPERHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_publish_wallpaper, LAYOUT_ACTIVITYPUBLISHWALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_pwd_login, LAYOUT_ACTIVITYPWDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_select_category_home, LAYOUT_ACTIVITYSELECTCATEGORYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_select_live_wallpaper, LAYOUT_ACTIVITYSELECTLIVEWALLPAPER);
        // The resource name activity_serch is used as spelled here. The constant, the tag string
        // "layout/activity_serch_0", the error message and the InnerLayoutIdLookup key all repeat
        // that exact spelling, so renaming the layout means changing every one of them together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_serch, LAYOUT_ACTIVITYSERCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_wallpaper_detail_list, LAYOUT_ACTIVITYWALLPAPERDETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_wallpaper_details, LAYOUT_ACTIVITYWALLPAPERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.category_home, LAYOUT_CATEGORYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_buy_vip, LAYOUT_FRAGMENTBUYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_buy_vip_user_list, LAYOUT_FRAGMENTBUYVIPUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_constellation, LAYOUT_FRAGMENTCONSTELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_home_constellation, LAYOUT_FRAGMENTHOMECONSTELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_hot_main, LAYOUT_FRAGMENTHOTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_wallpaper_details, LAYOUT_FRAGMENTWALLPAPERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.include_refresh_recycler_view, LAYOUT_INCLUDEREFRESHRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_buy_vip_user, LAYOUT_ITEMBUYVIPUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_category, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_constellation, LAYOUT_ITEMCONSTELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_constellation_cont, LAYOUT_ITEMCONSTELLATIONCONT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_constellation_ul, LAYOUT_ITEMCONSTELLATIONUL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_danmanku, LAYOUT_ITEMDANMANKU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_live_wallpaper_setting, LAYOUT_ITEMLIVEWALLPAPERSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_message, LAYOUT_ITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_mine_wallpaper, LAYOUT_ITEMMINEWALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_publish_image, LAYOUT_ITEMPUBLISHIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_search_text, LAYOUT_ITEMSEARCHTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_select_category, LAYOUT_ITEMSELECTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_select_wallpaper, LAYOUT_ITEMSELECTWALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.item_wallpaper_details, LAYOUT_ITEMWALLPAPERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.layout_home_today, LAYOUT_LAYOUTHOMETODAY);
        // Last of the 53 puts. Put order does not matter for SparseIntArray lookups, but each
        // R.layout ID must appear only once, or a later put would overwrite the earlier case
        // number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvanix.wallpaper.R.layout.view_wallpaper_details, LAYOUT_VIEWWALLPAPERDETAILS);
  }

  /**
   * Builds the binding for a single-root layout. The R.layout ID is translated to a case number,
   * the root view's tag is checked against that layout's expected tag, and the matching
   * BindingImpl is constructed with the given component and view. It returns null only when the
   * layout ID is not in this module's table. A known ID with a missing or unexpected tag throws
   * instead, so a mismatched view is not silently treated as "someone else's layout".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any ID not put in the static block, such as a layout from another module. That
    // case skips everything below and returns null on the last line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are case numbers. The 0 default means "unknown" and falls through to
    // the null return.
    if(localizedLayoutId > 0) {
      // The root tag tells the binder which variant of the layout was inflated. Without it no case
      // can choose a binding, so a null tag is an error here rather than a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<name>_0", and throws IllegalArgumentException,
      // including the received tag in the message, for anything else. Every value the lookup can
      // yield (1..53) has a case. So for a known layout the switch either returns a binding or
      // throws, and never reaches the null return.
      switch(localizedLayoutId) {
        // Trace: layoutId = R.layout.activity_about_us gives case 1. If the tag is
        // "layout/activity_about_us_0", the result is a new ActivityAboutUsBindingImpl(component,
        // view). The literal is the receiver of equals, so a non-String tag just compares false
        // and reaches the throw instead of failing inside equals.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Throwing rather than returning null keeps a wrong view from being reported as "no
          // binding available". The message names the expected layout and the tag actually found.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENTIONCATEGORY: {
          if ("layout/activity_attention_category_0".equals(tag)) {
            return new ActivityAttentionCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attention_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVIPHOME: {
          if ("layout/activity_buy_vip_home_0".equals(tag)) {
            return new ActivityBuyVipHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYHOME: {
          if ("layout/activity_category_home_0".equals(tag)) {
            return new ActivityCategoryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMECONSTELLATION: {
          if ("layout/activity_home_constellation_0".equals(tag)) {
            return new ActivityHomeConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEWALLPAPERSETTING: {
          if ("layout/activity_live_wallpaper_setting_0".equals(tag)) {
            return new ActivityLiveWallpaperSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_wallpaper_setting is invalid. Received: " + tag);
        }
        // activity_login and activity_pwd_login (below) are separate cases with different tags. A
        // view inflated from activity_pwd_login but passed with the activity_login ID fails the
        // equals test here and throws.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEWALLPAPERHOME: {
          if ("layout/activity_mine_wallpaper_home_0".equals(tag)) {
            return new ActivityMineWallpaperHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_wallpaper_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHWALLPAPER: {
          if ("layout/activity_publish_wallpaper_0".equals(tag)) {
            return new ActivityPublishWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPWDLOGIN: {
          if ("layout/activity_pwd_login_0".equals(tag)) {
            return new ActivityPwdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pwd_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMEND: {
          if ("layout/activity_recommend_0".equals(tag)) {
            return new ActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCATEGORYHOME: {
          if ("layout/activity_select_category_home_0".equals(tag)) {
            return new ActivitySelectCategoryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_category_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLIVEWALLPAPER: {
          if ("layout/activity_select_live_wallpaper_0".equals(tag)) {
            return new ActivitySelectLiveWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_live_wallpaper is invalid. Received: " + tag);
        }
        // Same spelling rule as the static block: the tag compared here must match the
        // InnerLayoutIdLookup key character for character, or getLayoutId and getDataBinder would
        // disagree about this layout.
        case  LAYOUT_ACTIVITYSERCH: {
          if ("layout/activity_serch_0".equals(tag)) {
            return new ActivitySerchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_serch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERDETAILLIST: {
          if ("layout/activity_wallpaper_detail_list_0".equals(tag)) {
            return new ActivityWallpaperDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERDETAILS: {
          if ("layout/activity_wallpaper_details_0".equals(tag)) {
            return new ActivityWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // This resource name has no activity_, fragment_ or item_ prefix. The tag still follows
        // the same pattern of "layout/" plus the resource name plus "_0".
        case  LAYOUT_CATEGORYHOME: {
          if ("layout/category_home_0".equals(tag)) {
            return new CategoryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYVIP: {
          if ("layout/fragment_buy_vip_0".equals(tag)) {
            return new FragmentBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYVIPUSERLIST: {
          if ("layout/fragment_buy_vip_user_list_0".equals(tag)) {
            return new FragmentBuyVipUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_vip_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSTELLATION: {
          if ("layout/fragment_constellation_0".equals(tag)) {
            return new FragmentConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_constellation is invalid. Received: " + tag);
        }
        // Matching uses whole-string equals, not a prefix test. So
        // "layout/fragment_home_constellation_0" does not satisfy this fragment_home case even
        // though it starts with the same text, and a view from that layout passed with the
        // fragment_home ID throws.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONSTELLATION: {
          if ("layout/fragment_home_constellation_0".equals(tag)) {
            return new FragmentHomeConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERECOMMEND: {
          if ("layout/fragment_home_recommend_0".equals(tag)) {
            return new FragmentHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTMAIN: {
          if ("layout/fragment_hot_main_0".equals(tag)) {
            return new FragmentHotMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERDETAILS: {
          if ("layout/fragment_wallpaper_details_0".equals(tag)) {
            return new FragmentWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // Handled like every other layout here: when its root view carries
        // "layout/include_refresh_recycler_view_0" and this layout's ID is passed, it gets its own
        // binding.
        case  LAYOUT_INCLUDEREFRESHRECYCLERVIEW: {
          if ("layout/include_refresh_recycler_view_0".equals(tag)) {
            return new IncludeRefreshRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_refresh_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIPUSER: {
          if ("layout/item_buy_vip_user_0".equals(tag)) {
            return new ItemBuyVipUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSTELLATION: {
          if ("layout/item_constellation_0".equals(tag)) {
            return new ItemConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSTELLATIONCONT: {
          if ("layout/item_constellation_cont_0".equals(tag)) {
            return new ItemConstellationContBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_constellation_cont is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSTELLATIONUL: {
          if ("layout/item_constellation_ul_0".equals(tag)) {
            return new ItemConstellationUlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_constellation_ul is invalid. Received: " + tag);
        }
        // The resource name item_danmanku is used as it stands, in the same exact spelling across
        // the constant, tag, message and lookup key.
        case  LAYOUT_ITEMDANMANKU: {
          if ("layout/item_danmanku_0".equals(tag)) {
            return new ItemDanmankuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_danmanku is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEWALLPAPERSETTING: {
          if ("layout/item_live_wallpaper_setting_0".equals(tag)) {
            return new ItemLiveWallpaperSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_wallpaper_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEWALLPAPER: {
          if ("layout/item_mine_wallpaper_0".equals(tag)) {
            return new ItemMineWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUBLISHIMAGE: {
          if ("layout/item_publish_image_0".equals(tag)) {
            return new ItemPublishImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_publish_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTEXT: {
          if ("layout/item_search_text_0".equals(tag)) {
            return new ItemSearchTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCATEGORY: {
          if ("layout/item_select_category_0".equals(tag)) {
            return new ItemSelectCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTWALLPAPER: {
          if ("layout/item_select_wallpaper_0".equals(tag)) {
            return new ItemSelectWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if ("layout/item_wallpaper_0".equals(tag)) {
            return new ItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERDETAILS: {
          if ("layout/item_wallpaper_details_0".equals(tag)) {
            return new ItemWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETODAY: {
          if ("layout/layout_home_today_0".equals(tag)) {
            return new LayoutHomeTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_today is invalid. Received: " + tag);
        }
        // Case 53, the last value the lookup can produce. A new layout would take 54, which would
        // also need a new constant and a put in the static block.
        case  LAYOUT_VIEWWALLPAPERDETAILS: {
          if ("layout/view_wallpaper_details_0".equals(tag)) {
            return new ViewWallpaperDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wallpaper_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID was not in INTERNAL_LAYOUT_ID_LOOKUP. The null tells the
    // caller this mapper has no binding for the layout, so it can try elsewhere, such as the
    // mappers from collectDependencies.
    return null;
  }

  /**
   * Multi-root variant, given an array of root views instead of one. It has the same lookup and
   * tag check as the single-view method, but its switch has no cases. For every input it therefore
   * either returns null or throws on a null first tag, and it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejecting a null or empty array first guarantees that views[0] below exists, so there is no
    // index error. In that case the layout ID is never looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown rule as the single-view method: unknown IDs skip straight to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. The other entries of the array are not inspected.
      final Object tag = views[0].getTag();
      // A null first tag throws even though the empty switch below could not have matched
      // anything. For a known layout ID the tag must therefore be present just to get the null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases, so control always leaves the switch and reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to the R.layout ID it was inflated from. Both a
   * null tag and an unknown tag give 0, so callers see one "not found" value. For example,
   * "layout/fragment_home_0" returns R.layout.fragment_home, which INTERNAL_LAYOUT_ID_LOOKUP maps
   * to case 29.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map access, so the lookup is never done with a null key.
    if (tag == null) {
      return 0;
    }
    // First touching InnerLayoutIdLookup.sKeys triggers that nested class's static initializer, so
    // its 53-entry map is built lazily on the first getLayoutId call, not when the outer class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, and a missing key yields null. The explicit null test stops
    // auto-unboxing from throwing NullPointerException and turns "missing" into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable ID to its name through InnerBrLookup. Only 0 and 1 are present: 0
   * gives "_all", 1 gives "danmakuInfo", and any other ID (for example 2) makes SparseArray.get
   * return null, which is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the three other packages this module's bindings depend on:
   * androidx.databinding.library.baseAdapters, com.chad.library and com.solvanix.mvvm. Fresh
   * instances are created on every call, and the list is built in that fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows while being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvanix.mvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable ID to name table, kept in a holder class so it is built only when
   * convertBrIdToString first reads it. ID 0, "_all", is the data binding library's identifier for
   * "every property". ID 1 is the one variable this module declares.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts. The keys are the dense IDs 0 and 1, and any ID outside them
     * reads back as null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "danmakuInfo");
    }
  }

  /**
   * Tag string to R.layout ID table used by getLayoutId. Its keys are exactly the tags the
   * getDataBinder cases accept, and its values are exactly the keys of INTERNAL_LAYOUT_ID_LOOKUP.
   * So a tag can be followed to an R.layout ID, then a case number, then a binding. An entry added
   * here without the matching case (or the reverse) breaks that chain for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by String, so a HashMap is used instead of a SparseArray. The initial capacity 53 is
     * the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Example entry: the tag "layout/activity_about_us_0", which getDataBinder's case 1 also
      // accepts, maps back to R.layout.activity_about_us. Each key ends in "_0", the only variant
      // any layout here has.
      sKeys.put("layout/activity_about_us_0", com.solvanix.wallpaper.R.layout.activity_about_us);
      sKeys.put("layout/activity_attention_category_0", com.solvanix.wallpaper.R.layout.activity_attention_category);
      sKeys.put("layout/activity_buy_vip_home_0", com.solvanix.wallpaper.R.layout.activity_buy_vip_home);
      sKeys.put("layout/activity_category_home_0", com.solvanix.wallpaper.R.layout.activity_category_home);
      sKeys.put("layout/activity_feedback_0", com.solvanix.wallpaper.R.layout.activity_feedback);
      sKeys.put("layout/activity_home_constellation_0", com.solvanix.wallpaper.R.layout.activity_home_constellation);
      sKeys.put("layout/activity_live_wallpaper_setting_0", com.solvanix.wallpaper.R.layout.activity_live_wallpaper_setting);
      sKeys.put("layout/activity_login_0", com.solvanix.wallpaper.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.solvanix.wallpaper.R.layout.activity_main);
      sKeys.put("layout/activity_message_0", com.solvanix.wallpaper.R.layout.activity_message);
      sKeys.put("layout/activity_mine_wallpaper_home_0", com.solvanix.wallpaper.R.layout.activity_mine_wallpaper_home);
      sKeys.put("layout/activity_publish_wallpaper_0", com.solvanix.wallpaper.R.layout.activity_publish_wallpaper);
      sKeys.put("layout/activity_pwd_login_0", com.solvanix.wallpaper.R.layout.activity_pwd_login);
      sKeys.put("layout/activity_recommend_0", com.solvanix.wallpaper.R.layout.activity_recommend);
      sKeys.put("layout/activity_register_0", com.solvanix.wallpaper.R.layout.activity_register);
      sKeys.put("layout/activity_select_category_home_0", com.solvanix.wallpaper.R.layout.activity_select_category_home);
      sKeys.put("layout/activity_select_live_wallpaper_0", com.solvanix.wallpaper.R.layout.activity_select_live_wallpaper);
      sKeys.put("layout/activity_serch_0", com.solvanix.wallpaper.R.layout.activity_serch);
      sKeys.put("layout/activity_splash_0", com.solvanix.wallpaper.R.layout.activity_splash);
      sKeys.put("layout/activity_user_info_0", com.solvanix.wallpaper.R.layout.activity_user_info);
      sKeys.put("layout/activity_wallpaper_detail_list_0", com.solvanix.wallpaper.R.layout.activity_wallpaper_detail_list);
      sKeys.put("layout/activity_wallpaper_details_0", com.solvanix.wallpaper.R.layout.activity_wallpaper_details);
      sKeys.put("layout/activity_web_view_0", com.solvanix.wallpaper.R.layout.activity_web_view);
      sKeys.put("layout/category_home_0", com.solvanix.wallpaper.R.layout.category_home);
      sKeys.put("layout/fragment_buy_vip_0", com.solvanix.wallpaper.R.layout.fragment_buy_vip);
      sKeys.put("layout/fragment_buy_vip_user_list_0", com.solvanix.wallpaper.R.layout.fragment_buy_vip_user_list);
      sKeys.put("layout/fragment_category_0", com.solvanix.wallpaper.R.layout.fragment_category);
      sKeys.put("layout/fragment_constellation_0", com.solvanix.wallpaper.R.layout.fragment_constellation);
      sKeys.put("layout/fragment_home_0", com.solvanix.wallpaper.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_constellation_0", com.solvanix.wallpaper.R.layout.fragment_home_constellation);
      sKeys.put("layout/fragment_home_recommend_0", com.solvanix.wallpaper.R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_hot_main_0", com.solvanix.wallpaper.R.layout.fragment_hot_main);
      sKeys.put("layout/fragment_mine_0", com.solvanix.wallpaper.R.layout.fragment_mine);
      sKeys.put("layout/fragment_wallpaper_details_0", com.solvanix.wallpaper.R.layout.fragment_wallpaper_details);
      sKeys.put("layout/fragment_web_view_0", com.solvanix.wallpaper.R.layout.fragment_web_view);
      sKeys.put("layout/include_refresh_recycler_view_0", com.solvanix.wallpaper.R.layout.include_refresh_recycler_view);
      sKeys.put("layout/item_buy_vip_user_0", com.solvanix.wallpaper.R.layout.item_buy_vip_user);
      sKeys.put("layout/item_category_0", com.solvanix.wallpaper.R.layout.item_category);
      sKeys.put("layout/item_constellation_0", com.solvanix.wallpaper.R.layout.item_constellation);
      sKeys.put("layout/item_constellation_cont_0", com.solvanix.wallpaper.R.layout.item_constellation_cont);
      sKeys.put("layout/item_constellation_ul_0", com.solvanix.wallpaper.R.layout.item_constellation_ul);
      sKeys.put("layout/item_danmanku_0", com.solvanix.wallpaper.R.layout.item_danmanku);
      sKeys.put("layout/item_live_wallpaper_setting_0", com.solvanix.wallpaper.R.layout.item_live_wallpaper_setting);
      sKeys.put("layout/item_message_0", com.solvanix.wallpaper.R.layout.item_message);
      sKeys.put("layout/item_mine_wallpaper_0", com.solvanix.wallpaper.R.layout.item_mine_wallpaper);
      sKeys.put("layout/item_publish_image_0", com.solvanix.wallpaper.R.layout.item_publish_image);
      sKeys.put("layout/item_search_text_0", com.solvanix.wallpaper.R.layout.item_search_text);
      sKeys.put("layout/item_select_category_0", com.solvanix.wallpaper.R.layout.item_select_category);
      sKeys.put("layout/item_select_wallpaper_0", com.solvanix.wallpaper.R.layout.item_select_wallpaper);
      sKeys.put("layout/item_wallpaper_0", com.solvanix.wallpaper.R.layout.item_wallpaper);
      sKeys.put("layout/item_wallpaper_details_0", com.solvanix.wallpaper.R.layout.item_wallpaper_details);
      sKeys.put("layout/layout_home_today_0", com.solvanix.wallpaper.R.layout.layout_home_today);
      // Last of the 53 entries. Each key must be unique, since a duplicate put would silently
      // replace the earlier R.layout ID and make getLayoutId return the wrong layout for that tag.
      sKeys.put("layout/view_wallpaper_details_0", com.solvanix.wallpaper.R.layout.view_wallpaper_details);
    }
  }
}
